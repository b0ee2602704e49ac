/*
 * Lists the current department's shipping records for a chosen start-to-end date range and opens a
 * scan screen for the record the user taps. onCreate loads the sounds, builds the views and then
 * runs search, which posts the range, the department and shipping type 0 to the server and refills
 * listOrder, the same list the ShippingAdapter draws from. Both date fields open one shared
 * DatePickerDialog, which writes back to whichever field opened it through textView_for_picker and
 * the year, month and day fields. loadHouse fills the house spinner's list in the same request
 * style. Network callbacks store text in errMsg and then send a numeric code to myHandler, which
 * turns each code into a dialog, toast or sound.
 */
package com.evlevia.staff.recall;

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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.adapter.ShippingAdapter;
import com.evlevia.staff.recall.model.Shipping;
import com.evlevia.staff.recall.model.ShippingQuery;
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

public class ActivityRecallTakeShipping extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticShipping";
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_house;
    Button btn_search;
    /**
     * year, month and day hold the date being edited: listener_date_range fills them from the
     * tapped field before opening the picker, and Datelistener overwrites them with the chosen
     * date before writing it back.
     */
    private int day;
    /**
     * Written by the HTTP callbacks just before they send a code to myHandler, and read by the
     * handler's dialogs and toasts; each later failure overwrites it.
     */
    public String errMsg;
    RadioGroup group_status;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private int month;
    private ShippingAdapter orderAdapter;
    SoundPool soundPool;
    private Spinner spinner_house;
    /**
     * The date TextView most recently tapped; Datelistener writes the chosen date into it, so it
     * must be set before the picker is shown.
     */
    TextView textView_for_picker;
    TextView txt_edate;
    TextView txt_sdate;
    private int year;
    /**
     * Backs spinner_house through adapter_house; loadHouse replaces its contents with a
     * placeholder entry followed by the server's houses.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    /**
     * Shared by reference with orderAdapter, so search edits this list in place and notifies the
     * adapter instead of replacing it; item clicks index into it.
     */
    private List<Shipping> listOrder = new ArrayList();
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until then. Of these,
     * myHandler plays only voiceIdChongfusaomiao, for code -300.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_shipping);
        initSoundPool();
        this.jsonUtil = new JsonUtil();
        // initView must run before search, because search reads the start and end date text and
        // its callback fills the list behind orderAdapter; jsonUtil is created first so every
        // response can be parsed.
        initView();
        search();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples may play at once; each load below queues one raw resource at priority 1
        // and returns its id right away, before decoding has finished.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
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
        // The completion listener is empty, so nothing here waits for loading or records which
        // samples are ready.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back and add buttons, the search button and both date fields, then builds the list
     * and the house spinner. The start field is set to one day before today and the end field to
     * today, both in the yy年MM月dd日 pattern that search and listener_date_range parse back, so text
     * written to these fields must stay readable by that pattern.
     */
    public void initView() {
        ((TextView) findViewById(R.id.activity_title)).setText("配载发运(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityRecallTakeShipping.this.finish();
            }
        });
        ((Button) findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            // Opens the add screen; onResume only calls super, so on return the list keeps the
            // last search result until search runs again.
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityRecallTakeShipping.this, ActivityRecallTakeShippingAdd.class);
                ActivityRecallTakeShipping.this.startActivity(intent);
            }
        });
        this.group_status = (RadioGroup) findViewById(R.id.group_status);
        this.btn_search = (Button) findViewById(R.id.btn_search);
        // This activity is the listener; its onClick dispatches on view id, and btn_search is the
        // only view registered with it here.
        this.btn_search.setOnClickListener(this);
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        this.txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        // Both fields share listener_date_range, which tells them apart by the view it is handed.
        this.txt_sdate.setOnClickListener(this.listener_date_range);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        this.txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        this.txt_edate.setOnClickListener(this.listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * Returns the index of the first element equal to target, or -1 when none matches or the list
     * is empty; a null target never matches, while a null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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
        // Pull gestures are turned off, so the list changes only when search runs.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why search mutates that list rather than
        // assigning a new one.
        this.orderAdapter = new ShippingAdapter(this, R.layout.recall_item_shipping, this.listOrder);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityRecallTakeShipping.this, ActivityRecallTakeShippingScan.class);
                // The code treats position as one ahead of the listOrder index, so the first data
                // row arrives as 1 and subtracting one selects the matching record, whose
                // ShippingID the scan screen receives.
                intent.putExtra("ShippingID", ActivityRecallTakeShipping.this.listOrder.get(position - 1).getShippingID());
                ActivityRecallTakeShipping.this.startActivity(intent);
            }

        });
    }

    private void initViewSpinner() {
        this.spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter shows each SpinnerItem by its toString() and reads list_house directly as
        // its data.
        this.adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_house);
        this.adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_house.setAdapter(this.adapter_house);
        this.spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ActivityRecallTakeShipping.this.spinner_house.getSelectedItem() != null && !ActivityRecallTakeShipping.this.spinner_house.getSelectedItem().toString().equals("") && ActivityRecallTakeShipping.this.spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down normally.
                return false;
            }
        });
        this.spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the houses of the current department and rebuilds list_house, sending the same token
     * and app_version headers as search and using the same result routing.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                String data;
                int i;
                try {
                    // A null body ends silently, and an empty body skips both branches, so neither
                    // case shows any message.
                    if (result == null) {
                        return;
                    }

                    if (!result.equals("")) {
                        if (ActivityRecallTakeShipping.this.jsonUtil.jsonReturnSuccess(result)) {
                            data = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnData(result);
                            // The list is cleared and the placeholder with id -1 added before
                            // parsing, so the placeholder is first even when the server returns no
                            // houses.
                            ActivityRecallTakeShipping.this.list_house.clear();
                            ActivityRecallTakeShipping.this.list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // A record without ID makes intValue() throw; the catch below
                                    // then reports code 993 with list_house left partly filled.
                                    ActivityRecallTakeShipping.this.list_house.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(15);
                            return;
                        }
                        String errCode = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityRecallTakeShipping.this.errMsg = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 routes to 995, the login-timeout prompt that sends the
                        // user to the login screen; every other failure shows errMsg under code
                        // 994.
                        if ("99999".equals(errCode)) {
                            ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the response becomes code 993, carrying the
                    // exception's message.
                    ActivityRecallTakeShipping.this.errMsg = esx.getMessage();
                    ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures get a prefix naming the call, so the 992 dialog shows whether
                // loadHouse or search failed.
                ActivityRecallTakeShipping.this.errMsg = "loadHouse:" + ex.getMessage();
                ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityRecallTakeShipping.this.errMsg = cex.getMessage();
                ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Queries the first page of shipping records for the chosen range and the current department
     * and replaces listOrder with the result. Each field's text is parsed with yy年MM月dd日 and
     * re-formatted, padding the start to 00:00:00 and the end to 23:59:59 so the whole end day is
     * included; the default start field, the day before today, becomes that day at midnight.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ShippingQuery query = new ShippingQuery();
        query.setShippingType(0);
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(this.txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(this.txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // The query object is serialized to JSON as the request body; paging goes in the query
        // string, asking for page 1 with up to 100 rows, and no later page is requested in this
        // class.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                String data;
                try {
                    if (result == null) {
                        return;
                    }

                    if (!result.equals("")) {
                        if (ActivityRecallTakeShipping.this.jsonUtil.jsonReturnSuccess(result)) {
                            data = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnData(result);
                            // The list is emptied and the adapter notified before parsing, so if
                            // parsing then throws, the screen shows no rows while the 993 dialog
                            // explains why.
                            ActivityRecallTakeShipping.this.listOrder.clear();
                            ActivityRecallTakeShipping.this.orderAdapter.notifyDataSetChanged();
                            List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                            // addAll appends to the same list the adapter holds, and the second
                            // notify makes the new rows appear.
                            ActivityRecallTakeShipping.this.listOrder.addAll(tmpList);
                            ActivityRecallTakeShipping.this.orderAdapter.notifyDataSetChanged();
                            return;
                        }
                        String errCode = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityRecallTakeShipping.this.errMsg = ActivityRecallTakeShipping.this.jsonUtil.jsonReturnMsg(result);
                        // Same error routing as loadHouse: 995 for the timeout code, 994
                        // otherwise.
                        if ("99999".equals(errCode)) {
                            ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityRecallTakeShipping.this.errMsg = esx.getMessage();
                    ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed so the 992 dialog names this call.
                ActivityRecallTakeShipping.this.errMsg = "search:" + ex.getMessage();
                ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityRecallTakeShipping.this.errMsg = cex.getMessage();
                ActivityRecallTakeShipping.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Always returns true.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Opens the date picker preset to the tapped field's date. The field is remembered first
     * because Datelistener serves both fields and writes to textView_for_picker; the text is
     * parsed three times with the same pattern initView writes.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            ActivityRecallTakeShipping.this.textView_for_picker = (TextView) v;
            ActivityRecallTakeShipping.this.year = DateUtil.getYear(DateUtil.formatDate(ActivityRecallTakeShipping.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityRecallTakeShipping.this.month = DateUtil.getMonth(DateUtil.formatDate(ActivityRecallTakeShipping.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityRecallTakeShipping.this.day = DateUtil.getDay(DateUtil.formatDate(ActivityRecallTakeShipping.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityRecallTakeShipping.this, ActivityRecallTakeShipping.this.Datelistener, ActivityRecallTakeShipping.this.year, ActivityRecallTakeShipping.this.month, ActivityRecallTakeShipping.this.day).show();
        }
    };
    /**
     * Stores the picked date in the shared fields and writes it back to the field that opened the
     * picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int yearOfDate, int monthOfYear, int dayOfMonth) {
            ActivityRecallTakeShipping.this.year = yearOfDate;
            ActivityRecallTakeShipping.this.month = monthOfYear;
            ActivityRecallTakeShipping.this.day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months start at 0, so one is added for display: choosing the fourth month
            // gives monthOfYear 3 and shows 4月. The year is written exactly as the picker gives
            // it, and neither month nor day is zero-padded.
            ActivityRecallTakeShipping.this.textView_for_picker.setText(ActivityRecallTakeShipping.this.year + "年" + (ActivityRecallTakeShipping.this.month + 1) + "月" + ActivityRecallTakeShipping.this.day + "日");
        }
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows err with a fixed suffix in a dialog whose only button also finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityRecallTakeShipping.this.finish();
            }
        }).create().show();
    }

    /**
     * Short toast shown on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the main thread with the default looper, so network callbacks can send codes here
     * and the dialogs and toasts are shown on that thread; codes without a case return without
     * effect.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sample at full left and right volume, priority 1, no loop, normal
                    // rate.
                    ActivityRecallTakeShipping.this.soundPool.play(ActivityRecallTakeShipping.this.voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                case 1:
                    // Code 1 confirms a save and, on OK, finishes the activity.
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityRecallTakeShipping.this.finish();
                        }
                    }).create().show();
                    return;
                case 4:
                    ActivityRecallTakeShipping.this.messageBox("保存成功");
                    return;
                case 990:
                    // The 99x dialogs show errMsg, so the sender must set it before sending the
                    // code; dismissing them keeps the activity open.
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 995:
                    // Its OK button hands off to PopupUtil.jumpLoginActivity, and its message is
                    // fixed text rather than errMsg.
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆" ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallTakeShipping.this);
                        }
                    }).create().show();

                    return;
                case 997:
                    // 997 and 998 differ only in toast duration.
                    Toast.makeText(ActivityRecallTakeShipping.this.getApplicationContext(), ActivityRecallTakeShipping.this.errMsg, Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(ActivityRecallTakeShipping.this.getApplicationContext(), ActivityRecallTakeShipping.this.errMsg, Toast.LENGTH_LONG).show();
                    return;
                case 999:
                    // errMsg serves as both the title and the message here.
                    new AlertDialog.Builder(ActivityRecallTakeShipping.this).setIcon(ActivityRecallTakeShipping.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityRecallTakeShipping.this.errMsg).setMessage(ActivityRecallTakeShipping.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Handles views registered with the activity itself; only btn_search is, and it reruns search
     * with the current date fields.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                return;
            default:
                return;
        }
    }
}
