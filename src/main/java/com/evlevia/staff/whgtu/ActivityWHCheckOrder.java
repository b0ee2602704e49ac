/*
 * Lists and creates stock-check orders on one screen. Warehouse and supplier spinners are filled
 * from the server, and a date range, a status radio group and a barcode field supply the query and
 * create requests. Each server call is an xUtils HTTP request that carries the stored token and
 * app version as headers. Its callback fills a shared list and then sends a numeric code to
 * myHandler, which refreshes adapters, plays a sound or shows a dialog or toast. Errors travel the
 * same way, with their text put in errMsg before the code is sent. Tapping a listed order opens
 * its detail screen with the order number.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.whgtu.adapter.CheckOrderAdapter;
import com.evlevia.staff.whgtu.model.CheckOrder;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for the search and add buttons; every other widget
 * gets an anonymous listener.
 */
public class ActivityWHCheckOrder extends AppCompatActivity implements View.OnClickListener {

    /**
     * Barcode or keyword input. Search sends its text as the Keyword filter and add sends it as
     * the ContainerCode. Both clear it after they succeed.
     */
    TextView field_barcode;
    /**
     * Backed by list_supplier, whose index 0 holds a placeholder entry after each successful load.
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;
    /**
     * Backed by list_house, which holds only server rows and has no placeholder.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    Button btn_search;
    Button btn_add;
    /**
     * Both date fields hold text in the pattern yy年MM月dd日. Search and the date picker parse that
     * text back into dates.
     */
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * The checked button becomes the Status body parameter of search. When none of the three known
     * buttons is checked, search sends 0.
     */
    RadioGroup group_status;
    JsonUtil jsonUtil;
    /**
     * Shared error text. Each failure path assigns it before sending its code, and the handler
     * reads it only when the message is processed, so a later assignment replaces one that has not
     * been shown yet.
     */
    public String errMsg;
    /**
     * Shared between listener_date_range, which seeds the picker from a field, and Datelistener,
     * which stores the picked values before writing them back.
     */
    private int year;// 这里用来记录 年、月、日
    private int month;
    private int day;
    /**
     * Remembers which date field opened the picker, so the chosen date is written back to that
     * same field.
     */
    TextView textView_for_picker;
    private static final String TAG = "WHInOrder";
    private PullToRefreshListView mPullRefreshListView;
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Wraps listOrder. Search and add clear and refill that list in place rather than replacing
     * it, so notifying this adapter is enough to show new rows.
     */
    private CheckOrderAdapter orderAdapter;
    private LinearLayout Lay_number;
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();
    /**
     * The sample IDs below are the values returned by SoundPool.load and stay 0 until
     * initSoundPool runs. Only the success and repeat-scan IDs are played in this class.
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_checkorder);
        // Sounds are set up first and views before the two loads, because the load replies notify
        // adapters that initView creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Both requests are asynchronous, so their replies can arrive in either order. Each reply
        // refreshes only its own spinner.
        loadHouse();
        loadSupplier();
    }

    /**
     * Builds a pool of at most 15 simultaneous streams on the music stream and loads each sound
     * resource with priority 1.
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
        // load is asynchronous. The returned ID can be used at once, but a sample plays only after
        // it has finished loading.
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
        // The completion callback ignores its arguments, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Wires the back button, both action buttons, the date fields and the barcode field, then
     * builds the list and the spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without calling setResult.
                ActivityWHCheckOrder.this.finish();
            }

        });
        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range starts two days before today and ends today. Both fields use the
        // yy年MM月dd日 pattern that search parses.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        // Both date fields share one listener, which opens a picker seeded from the tapped field's
        // current text.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled here. Other keys and the key-up event
                // return false and get normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When the field is empty, Enter passes on unconsumed.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Strips newlines and returns true to consume the Enter, so the field
                        // stays on one line. No search or add is started from here.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Scans linearly and returns the index of the first element equal to find_string, or -1 when
     * nothing matches or the list is empty. Elements must be non-null because equals is called on
     * each. Example: ["A","B","B"] with "B" gives 1.
     */
    public int getArrayPostion(List<String> list, String find_string) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(find_string)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * These lifecycle overrides only pass through to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the list changes only when search or add refill
        // listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Context menus are registered on the inner ListView, not on the pull-to-refresh wrapper.
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderAdapter(this, R.layout.whgtu_item_checkorder, listOrder);
        // The adapter is set on the inner ListView, while the item click listener below is set on
        // the wrapper.
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // 单击打开盘点单明细
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The order number is read from the tapped row's field_orderno view, not from
                // listOrder, so it is whatever text the adapter rendered there.
                TextView p = (TextView) v.findViewById(R.id.field_orderno);
                Intent it = new Intent();
                it.setClass(ActivityWHCheckOrder.this, ActivityWHCheckOrderDetail.class);
                it.putExtra("OrderNo", p.getText().toString());
                // Uses request code 1. onActivityResult only calls the superclass, so coming back
                // from the detail screen does not reload the list.
                startActivityForResult(it, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter shows each item through SpinnerItem.toString, which is also the text the
        // placeholder checks compare against.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips null, empty and placeholder selections. A real selection triggers nothing
                // here either; the choice is read when validate runs.
                if (spinner_house.getSelectedItem() != null &&
                        !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Uses the same layouts as the house spinner. list_supplier gains its placeholder only
        // when loadSupplier succeeds.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
    }

    /**
     * Parses the tapped field's text three times with the same pattern to seed the year, month and
     * day. A new DatePickerDialog is shown on each tap.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            //上面是从文本框获取日期，下面显示对应的选择器
            new DatePickerDialog(ActivityWHCheckOrder.this, Datelistener
                    , year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // 在这个回调中，你可以获得DatePicker用户选择的年，月，日，并且可以做对应处理。
            year = myyear;
            // DatePicker months start at 0, so a monthOfYear of 0 means January.
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Adds 1 to the zero-based month and applies no zero padding. For example, monthOfYear
            // 2 and day 5 are written as 3月5日 after the year.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + (day) + "日");
        }
    };

    /**
     * Every UI effect of a server reply passes through here by message code. Codes 2, 3, 10, 15
     * and 16 report data already placed in the shared lists, codes 1 and 4 report a save, and the
     * 99x codes report failures using errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Plays the repeat-scan sample and nothing else.
                case -300: {
                    //重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                }
                break;
                // Success dialog whose button also closes this screen.
                case 1: {
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityWHCheckOrder.this.finish();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent by add once listOrder holds only the created order. Clears the barcode so
                // the next scan starts empty, then plays the success sound.
                case 2: {
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");//扫码完成后手动清空
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                }
                break;
                // Sent by search after listOrder has been refilled. Does the same refresh and
                // clear as code 2, but without a sound.
                case 3: {
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");//扫码完成后手动清空
                }
                break;
                case 4: {
                    messageBox("保存成功");
                }
                break;
                // Sent by loadHouse. Because list_house has no placeholder, position 1 is the
                // second server row, and it is selected only when at least two houses exist. With
                // a single house the spinner stays on position 0.
                case 10: {
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                }
                break;
                // Handles the house spinner exactly as code 10 does.
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                }
                break;
                // Sent by loadSupplier. Position 1 is the first real supplier because position 0
                // is the placeholder. When only the placeholder exists, the size check leaves it
                // selected.
                case 16: {
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                }
                break;
                // Used by validate, and shows errMsg as both the title and the message.
                case 999: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Shows errMsg as a short toast; code 998 shows the same text as a long toast.
                case 997: {
                    //表示出错
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                break;
                case 998: {
                    //表示出错
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                }
                break;
                // Save-failure dialog with errMsg as its body.
                case 990: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent from the onCancelled callbacks.
                case 991: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent from the onError callbacks, carrying the throwable's message.
                case 992: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent when handling a reply in onSuccess throws, carrying the exception's
                // message.
                case 993: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent when the server reports failure with any code other than 99999, and when
                // add parses no order.
                case 994: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
                // Sent when the server's error code is 99999. The button dismisses the dialog and
                // passes this activity to PopupUtil.jumpLoginActivity.
                case 995: {
                    //表示出错
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定"
                                    , new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHCheckOrder.this);
                                        }
                                    }).create();
                    alertDialog.show();
                }
                break;
            }
        }
    };

    /**
     * Requests warehouse rows as a form POST, with Delflag and ParentID both 0 in the body. The
     * paging in the query string asks for page 1 with a size of 1000.
     */
    public void loadHouse() {
        String m_url = "whhouse/queryPage";
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + m_url);
        // Every request in this class carries the stored token and the app version code as
        // headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // Only the connect timeout is set, to 60 seconds (60 * 1000 ms).
        pdest.setConnectTimeout(60 * 1000); // 60s超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
// 成功获得服务器的数据
                try {
                    // A null or empty body returns without sending any message, so the spinner
                    // keeps its contents and no error appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after the reply reports success, so a failed
                        // reply leaves the old list in place.
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each row maps ID, HouseName and HouseCode into a SpinnerItem, in
                                // the order the server returned them.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString
                                        ("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Sent even when the array is empty or null, so the spinner is refreshed
                        // to show no houses.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 routes to the relogin dialog (995). Every other failure
                        // goes to 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            //未登录
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or mapping exception lands here after the clear, so list_house may
                    // be partly filled when 993 is shown.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
// 获取数据错误
                errMsg = ex.getMessage();
                // A network failure puts the throwable's message into errMsg before sending 992.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
// 用户取消服务器连接
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Fetches suppliers with the paging written straight into the URL (page 1, size 5000). The
     * body is sent as JSON content instead of form fields.
     */
    public void loadSupplier() {
        String m_url = "whsupplier/queryPage?pageIndex=1&pagesize=5000";
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + m_url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 60s超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
// 成功获得服务器的数据
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Placeholder at index 0, with ID -1 and an empty code. validate treats
                        // its text as no choice, and code 16 moves the selection past it.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job
                                        .getString
                                                ("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Sent even when no supplier rows arrive, leaving only the placeholder to
                        // show.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //未登录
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
// 获取数据错误
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
// 用户取消服务器连接
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Posts the date range, keyword and status filter, asking for page 1 with a size of 1000. The
     * returned orders replace the contents of listOrder.
     */
    public void search() {
        String m_url = "whcheckorder/queryPage";
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + m_url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Re-parses the start field and formats it as the start of that day. The end field below
        // is formatted to 23:59:59, so orders from the whole last day are included.
        pdest.addBodyParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate
                .getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate
                .getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // An empty field is still sent, as an empty Keyword.
        pdest.addBodyParameter("Keyword", field_barcode.getText().toString());
        // Radio IDs map to Status 1, 2 or 3. When no button is checked, or any other ID is, search
        // sends 0.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            pdest.addBodyParameter("Status", "3");
        } else {
            pdest.addBodyParameter("Status", "0");
        }
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 60s超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
// 成功获得服务器的数据
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied after parsing. If data is JSON null, parseArray
                        // returns null and the list stays empty.
                        List<CheckOrder> tmpList = com.alibaba.fastjson.JSON.parseArray(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Code 3 refreshes the list and clears the barcode field, without a sound.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //未登录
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Creates an order for the scanned container with a GET that puts ContainerCode in the query
     * string. No warehouse, supplier or date is sent with it.
     */
    public void add() {
        String m_url = "whcheckorder/Add";
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + m_url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 60s超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
// 成功获得服务器的数据
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The reply data is parsed as a single CheckOrder. A null result is
                        // treated as a failed creation, with a fixed message and code 994.
                        CheckOrder tmpobj = com.alibaba.fastjson.JSON.parseObject(data,
                                CheckOrder
                                        .class);
                        if (tmpobj != null) {
                            // The new order alone replaces the list, so any earlier search results
                            // leave the screen.
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        } else {
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //未登录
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Checks the warehouse first, then the supplier, and stops at the first missing choice by
     * sending 999 and returning false. A selection counts as missing when it is null, empty or the
     * placeholder text.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null ||
                spinner_house.getSelectedItem().toString().equals("") ||
                spinner_house.getSelectedItem().toString().equals("请选择")) {

            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_supplier.getSelectedItem() == null ||
                spinner_supplier.getSelectedItem().toString().equals("") ||
                spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Passes straight to the superclass, so result code 1 from the detail screen causes no
        // reload here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a dialog that appends a fixed prompt to err and closes this screen when its button is
     * pressed. messageBox, by contrast, only shows a toast.
     */
    private void MessageBoxShow(String title, final String err) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                ActivityWHCheckOrder.this)
                .setIcon(getResources().getDrawable(
                        R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHCheckOrder.this.finish();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Short toast, used for message code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Routes the two buttons registered in initView. Any other view ID passes through without
     * action.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                // Sends the barcode text exactly as entered; an empty field is not blocked here.
                add();
                break;
        }
    }
}
