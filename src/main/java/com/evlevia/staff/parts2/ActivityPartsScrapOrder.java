/*
 * Runs a screen for querying scrap orders. onCreate loads sound samples and wires the views, then
 * starts two GET requests that fill the warehouse and business spinners. The search button posts a
 * JSON query built from both spinners, the two date fields, the keyword field and the status radio
 * group, and the returned rows replace the contents of listOrder, which backs the list adapter.
 * Network callbacks report back by setting errMsg where needed and sending a numeric what code to
 * myHandler, which refreshes adapters, plays sounds, or shows toasts and dialogs. Tapping a row
 * opens the detail screen for that order.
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
import com.evlevia.staff.parts2.adapter.ScrapOrderAdapter;
import com.evlevia.staff.parts2.model.ScrapOrder;
import com.evlevia.staff.parts2.model.ScrapOrderQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own View.OnClickListener, so the search and add buttons share the onClick at
 * the end of the class, while every other view gets an anonymous listener.
 */
public class ActivityPartsScrapOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG="Scrap";

    Button btn_search, btn_add;
    TextView field_barcode;
    /**
     * Both fields hold a date as text in the yy年MM月dd日 pattern, and search and the date picker
     * parse that text back into a date.
     */
    TextView txt_sdate, txt_edate;
    RadioGroup group_status;

    private Spinner spinner_bussiness;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * These lists back adapter_house and adapter_bussiness. The load callbacks clear and refill
     * them in place, so each adapter keeps the same list object and only needs
     * notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Backs orderAdapter; search swaps its contents in place, and message 3 then redraws the list.
     */
    private List<ScrapOrder> listOrder = new ArrayList<ScrapOrder>();

    /**
     * Used by every request callback to read the success flag, the data payload, the error code
     * and the message from a response.
     */
    JsonUtil jsonUtil;
    /**
     * Written by the callbacks and by validate just before they send a message. The handler reads
     * it later, when the message runs, so the text shown is whatever the field holds at that
     * moment.
     */
    public String errMsg;
    /**
     * year, month and day are shared by listener_date_range, which seeds the picker dialog with
     * them, and Datelistener, which stores the picked date in them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The date field whose tap opened the current picker; Datelistener writes the chosen date back
     * into it.
     */
    TextView textView_for_picker;
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;

    private ScrapOrderAdapter orderAdapter;

    SoundPool soundPool;

    /**
     * Each field holds a sample ID returned by SoundPool.load and stays 0 until initSoundPool
     * runs. The handler plays two of them.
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
     * The order matters: the spinner and list adapters are created in initView before loadHouse
     * and loadBusiness start, because their responses lead to notifyDataSetChanged calls on those
     * adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder);

        // Runs first so that soundPool exists before any handler message can call play on it.
        initSoundPool();

        // Must exist before the loads start, since their callbacks parse responses with it.
        jsonUtil = new JsonUtil();

        initView();

        loadHouse();
        loadBusiness();
    }

    /**
     * Builds one SoundPool for the whole screen and loads every sample from raw resources. The
     * samples load asynchronously, and the empty completion listener does nothing, so a play call
     * made before a sample finishes loading may stay silent.
     */
    public void  initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to sound at once before SoundPool starts stopping lower-priority
        // streams.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the media volume stream, so the media volume setting controls
        // these sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // The third argument is the load priority. The returned ID is what play needs later.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);

        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode,1);

        voicebaofeijian = soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);
        SoundPool.OnLoadCompleteListener onLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        };
        soundPool.setOnLoadCompleteListener(onLoadCompleteListener);
    }

    /**
     * Looks up the views and attaches their listeners, then hands off to initListview and
     * initViewSpinner.
     */
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup)findViewById(R.id.group_status);

        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_add = (Button)findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The range defaults to two days ago through today, which covers three calendar days
        // because search stretches the end date to 23:59:59.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode= (TextView) findViewById(R.id.field_barcode);
        // Handles the Enter key that ends a line of typed or scanned input, so the keyword field
        // stays on one line.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled; the key-up event and all other keys
                // return false and follow normal handling.
                if( (keyCode == KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
                    // An empty field lets Enter pass through unhandled.
                    if("".equals(field_barcode.getText().toString()))
                        return false;

                    // Strips newline characters that earlier Enter presses may have left in the
                    // text, then consumes the event so no new newline is inserted.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to value, or -1 when none
     * matches or the list is empty. For example, the list [a, b, a] with value a returns 0.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value))
                return i;
        }
        return -1;
    }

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

    /**
     * Sets up the order list over listOrder and opens the detail screen when a row is tapped.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list only changes when search returns.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Registers the inner ListView so a long press asks the activity for a context menu.
        registerForContextMenu(actualListView);

        orderAdapter = new ScrapOrderAdapter(this, R.layout.w_item_scraporder, listOrder);
        actualListView.setAdapter(orderAdapter);

        // The values are read from the tapped row's own text views, not from listOrder, so they
        // are exactly what ScrapOrderAdapter rendered into field_orderno and field_housecode.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                TextView p1 = (TextView) view.findViewById(R.id.field_housecode);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsScrapOrder.this, ActivityPartsScrapOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                intent.putExtra("HouseCode", p1.getText().toString());

                // Started with request code 1; onActivityResult only passes the result on to the
                // superclass.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds each spinner to its list with a shared item layout. The lists are still empty at this
     * point and are filled later by loadHouse and loadBusiness.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // The closed spinner uses the custom layout, and the open drop-down uses the platform's
        // standard row.
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves every touch to the spinner's own handling, so it still opens
        // normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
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

    // 点击时间
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which date field was tapped, so one dialog and one listener serve both the
            // start and end fields.
            textView_for_picker = (TextView) v;

            // The field's text is parsed back with the same pattern that was used to display it,
            // and the year, month and day are taken from that date to seed the dialog.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The dialog starts at the field's current date, and its result goes to Datelistener.
            new DatePickerDialog(ActivityPartsScrapOrder.this, Datelistener, year, month, day).show();

        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stored in the shared fields, so the next dialog opened from a field reads its date
            // again from that field's text.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months run from 0 to 11, hence the plus one. For example, monthOfYear 0
            // is shown as 1月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * A Handler created without a Looper binds to the thread that creates it, here the one that
     * builds the activity. It turns the numeric codes sent by the callbacks, by validate and by
     * search into UI work. Codes not listed below are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays a single sample at full volume in both channels, priority 1, no loop,
                // normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Codes 10 and 15 both refresh the warehouse spinner; loadHouse sends 10.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one real entry, so that entry at
                    // index 1 is preselected. With two or more entries the placeholder at index 0
                    // stays selected, and the user must choose.
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2)
                        spinner_bussiness.setSelection(1);
                    break;
                // The dialog's only button closes the activity after dismissing the dialog.
                case 1: {
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                }
                break;
                // Redraws the list, clears the keyword field and plays a sound.
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Sent by a successful search. The keyword field is cleared after the list
                // redraws, so the next search runs without that keyword unless it is typed again.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4: {
                    messageBox("保存成功");
                }
                break;
                // 997 and 998 show the same errMsg toast, short and long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // validate sends this code; errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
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
                // All of these error dialogs only dismiss themselves and leave the screen open.
                case 990:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 无break，继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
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
                // 993 is sent when parsing a response throws, and 994 when the server reports a
                // failure with any code that is not routed to 995.
                case 993:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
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
                case 994:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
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
                // Sent when the server reports an expired login. The fixed text replaces errMsg,
                // and confirming leaves through PopupUtil to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsScrapOrder.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Fetches the current department's warehouses and rebuilds list_house. Every outcome except a
     * null or empty body ends in a handler message.
     */
    public void loadHouse() {
        // The server base URL, user token and department all come from SPUtil, so this request
        // depends on a prior login having stored them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // Only the connect phase is capped at 60 seconds.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns with no message, so the spinner simply stays as
                    // it was and no error appears.
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        // The placeholder goes in first, at index 0, with ID -1 and an empty code.
                        // search and validate compare the selected item's text with this label to
                        // tell that nothing has been chosen.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item keeps the warehouse ID, the name it displays and the
                                // HouseCode that search later sends as a filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // If the data array is null or empty, the list holds just the placeholder,
                        // and the handler still refreshes the spinner.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only error code 99999 is treated as an expired login here.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions raised while parsing, including fields missing from an entry,
                    // become a 993 dialog showing the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names the failing request in the 992 dialog. Cancellation uses 991,
                // which the handler's fall-through turns into both the 991 and the 992 dialogs.
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Mirrors loadHouse for the business spinner, but also filters by the user's personnel ID and
     * reports through message 18.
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
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added after parsing and before the rows, so it still
                        // lands at index 0.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item's code is the BusinessID field, which search sends as
                                // the business filter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadHouse, error code -502 also counts as an expired login.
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
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Posts one JSON query for scrap orders and, on success, replaces the list contents. Filters
     * that are left unset are simply omitted from the query object.
     */
    public void search()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/scraporder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Always requests page 1 with a size of 1000, so at most the first 1000 matching orders
        // reach the list.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        ScrapOrderQuery query = new ScrapOrderQuery();
        // A spinner item whose text is empty or the placeholder label adds no business filter;
        // otherwise the item's code is sent.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Each date field's text is re-read and widened to full days. The start date becomes
        // 00:00:00 and the end date becomes 23:59:59 in yy-MM-dd form, so orders on both end days
        // are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is sent even when empty.
        query.setKeyword(field_barcode.getText().toString());

        // Radio button 1 sends Delflag "1" and radio button 2 sends "2"; with neither checked, no
        // Delflag is set on the query.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setDelflag("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setDelflag("2");
        } else {
            pdest.addBodyParameter("Status", "");
        }

        // The query object is serialized as a single JSON object and sent as the raw JSON request
        // body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared only after the server reports success, so a failed
                        // search leaves the previous rows on screen.
                        // If data parses to null, the copy throws before the list is touched, and
                        // the catch reports it as 993.
                        List<ScrapOrder> tmpList = JSON.parseArray(data, ScrapOrder.class);
                        List<ScrapOrder> newList = new ArrayList<ScrapOrder>(tmpList);
                        listOrder.clear();
                        listOrder.addAll(newList);

                        // Code 3 redraws the list from the new rows and clears the keyword field.
                        myHandler.sendEmptyMessage(3);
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
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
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
     * Reports false and raises the 999 dialog when no real warehouse is selected, that is, when
     * the spinner is empty or shows the empty or placeholder text; any other selection passes.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Passes the result straight to the superclass, so returning from the detail screen does not
     * re-run search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a short toast with the given text; message code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button has an action here; clicks from any other view do nothing.
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }
}
