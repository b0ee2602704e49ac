/*
 * Lists third-party shipping transfers for the current department within a chosen date range.
 * Tapping a row opens a scan screen for that shipping, and the add button opens an add screen.
 * onCreate prepares sounds, the JSON helper and the views, then runs search once; search posts a
 * JSON query and refills listOrder, which the ShippingAdapter displays. The two date TextViews
 * hold the range as text, and the shared date listener and Datelistener read and rewrite that text
 * through the year, month, day and textView_for_picker fields. Request failures store their text
 * in errMsg and post a numeric code to myHandler, which turns each code into a toast, a dialog or
 * a jump to login.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import com.evlevia.staff.thirdpartlogistic.adapter.ShippingAdapter;
import com.evlevia.staff.thirdpartlogistic.model.Shipping;
import com.evlevia.staff.thirdpartlogistic.model.ShippingQuery;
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
 * Also serves as the click listener for the search button, which initView registers with this
 * activity.
 */
public class ActivityThirdPartTransfer extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reads the server envelope: success flag, data, error code and message. It is created in
     * onCreate before search is called, so the response callbacks find it set.
     */
    JsonUtil jsonUtil;

    /**
     * Wraps the ListView that shows listOrder; initListview disables pulling, so it behaves as a
     * plain list.
     */
    private PullToRefreshListView mPullRefreshListView;

    final static private String TAG = "ThirdPartTransfer";

    /**
     * Holds the last error text from a request or exception. Handler cases read it, so it must be
     * assigned before the matching code is posted, as each callback below does.
     */
    public String errMsg;

    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that call runs.
     * The handler plays voiceIdChongfusaomiao for code -300.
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
    int voicebaofeijian=0;
    int voiceIdShibai = 0;


    private LinearLayout Lay_number;

    /**
     * Backing list of adapter_house. loadHouse rebuilds it with a placeholder item of ID -1 first,
     * then one item per returned warehouse.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();

    private ArrayAdapter<SpinnerItem> adapter_house;

    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;

    private Spinner spinner_house;

    /**
     * year, month and day are picker state shared by listener_date_range and Datelistener. month
     * is zero-based, as DatePickerDialog uses it, so the displayed text adds 1.
     */
    private int year;

    private int month;

    private int day;

    private ShippingAdapter orderAdapter;


    /**
     * Rows shown by orderAdapter. search clears and refills this same instance in place, because
     * the adapter was built on it, then notifies the adapter.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_transfer);
        this.initSoundPool();
        // Created before search, whose callbacks parse the response with it.
        this.jsonUtil = new JsonUtil();
        // Must run before search, which reads the text that initView puts into txt_sdate and
        // txt_edate.
        initView();
        this.search();
    }

    /**
     * Builds a pool of at most 15 simultaneous streams on the music stream type and loads every
     * clip with priority 1. The returned IDs are what soundPool.play takes later.
     */
    public void initSoundPool() {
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Wires the back, add and search buttons, sets the default range from yesterday through today,
     * then builds the list and the spinner. The add screen is started without expecting a result,
     * and listOrder changes only when search runs again.
     */
    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityThirdPartTransfer.this.finish();
            }
        });


        // add button
        Button btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityThirdPartTransfer.this, ActivityThirdPartTransferAdd.class);
                startActivity(intent);
            }
        });


        group_status = findViewById(R.id.group_status);

        btn_search = findViewById(R.id.btn_search);

        btn_search.setOnClickListener(this);


        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = findViewById(R.id.txt_sdate);
        // Start defaults to one day before now and end to now, both in the "yy年MM月dd日" pattern
        // that search and listener_date_range parse back. Changing the pattern here requires the
        // same change in those places.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),
                "yy年MM月dd日"));
        // listener_date_range is a field initializer, so it already exists when initView runs
        // during onCreate.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan for the first element equal to key, returning its index, or -1 when key is
     * absent or the list is empty. A null element throws NullPointerException, since equals is
     * called on the element. Example: ["A", "B", "B"] with key "B" returns 1.
     */
    public int getArrayPostion(List<String> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                return i;
            }
        }
        return -1;
    }


    /*
     * 显示DatePickerDialog
     * */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Remembers which TextView was clicked, so Datelistener writes the chosen date back to
            // that same field.
            textView_for_picker = (TextView) v;
            // The field's current text is parsed once per part to seed the picker, so the dialog
            // opens on the date already shown.
            year = DateUtil.getYear(DateUtil.formatDate(
                    textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(
                    textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(
                    textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            // Datelistener is a field created along with the activity, so it is ready here.
            new DatePickerDialog(ActivityThirdPartTransfer.this, Datelistener, year, month, day).show();

        }
    };

    /**
     * Target of the open picker. It is reassigned on each click, so the one Datelistener serves
     * both date fields.
     */
    TextView textView_for_picker;

    /* 选择时出发DateSelectedListener*/
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dateView, int years, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the shared fields before updateDate formats them.
            year = years;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /* 设置日期 */
        private void updateDate() {
            // monthOfYear is zero-based, so a picked January (0) is written as 1月.
            textView_for_picker.setText(new StringBuilder().append(year)
                    .append("年").append(month + 1).append("月").append(day)
                    .append("日"));

        }
    };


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

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the rows change only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter shares listOrder, so later edits to that list appear once
        // notifyDataSetChanged is called.
        orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping,
                listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityThirdPartTransfer.this, ActivityThirdPartTransferScan.class);
                // The click index counts one leading row ahead of the first shipping, so index 1
                // reads listOrder.get(0). The ID is passed under the extra key ShippingID.
                intent.putExtra("ShippingID", listOrder.get(index - 1).getShippingID());
                startActivity(intent);
            }

        });
    }

    /**
     * Binds spinner_house to list_house through adapter_house, so the choices are whatever
     * loadHouse last put into that list.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Returns early for a missing or empty selection, and next for the placeholder
                // label.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }
                String task = spinner_house.getSelectedItem().toString();
                if (task.equals("请选择")) {
                    return;
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // can open its dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


    }

    /**
     * Posts the current department to the warehouse list endpoint with token and app_version
     * headers and a 60-second connect timeout. On success it rebuilds list_house; an empty or
     * missing array leaves only the placeholder.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently and leaves list_house as it
                    // was.
                    if (result == null) {

                        return;
                    }
                    if (result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added right after clearing, so index 0 of the spinner
                        // never holds a real warehouse.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr == null || arr.size() <= 0) {

                        } else {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 maps to message 995, whose dialog sends the user to
                        // login. Any other code shows the 994 failure dialog with the server
                        // message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Parsing or handling exceptions become code 993, carrying the exception
                    // message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, since search and loadHouse post the same
                // codes 991 and 992.
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Builds a ShippingQuery for shipping type 1, the current department and the full days between
     * the two date fields. It sends the query as the JSON body and asks for page 1 of at most 100
     * rows, so rows beyond 100 are not fetched.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery query = new ShippingQuery();
        query.setShippingType(1);
        // Reparses the display text and rewrites it with fixed times. The start runs from 00:00:00
        // and the end to 23:59:59 of its day, so a range with the same start and end day still
        // covers that whole day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // fastjson's static toJSONString serializes the whole query object as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Paging goes in the query string while the filters go in the JSON body.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without touching listOrder, so the previous
                    // rows stay on screen.
                    if (result == null) {

                        return;
                    }
                    if (result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // Parses the data array straight into Shipping objects. A null parse
                        // result still clears the list, leaving it empty rather than showing old
                        // rows.
                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Required after the in-place edit; without it the ListView keeps drawing
                        // stale rows.
                        orderAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same mapping as in loadHouse: 99999 leads to the login dialog, anything
                        // else to the 994 failure dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix separates this failure from the same code posted by loadHouse.
                errMsg = "search:" + ex.getMessage();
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


    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Modal error dialog whose only button both closes it and finishes the activity, which returns
     * to the previous screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                ActivityThirdPartTransfer.this.finish();
            }
        }).create().show();

    }

    /**
     * Short toast of err on the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Central UI dispatcher: callbacks post a code, and each case shows the matching feedback,
     * reading errMsg for the error cases. A code without a case does nothing. The handler is
     * created while the activity is constructed on the main thread, so handleMessage runs there.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the clip once at full left and right volume, priority 1, no loop,
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button also finishes the activity.
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            ActivityThirdPartTransfer.this.finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    ActivityThirdPartTransfer.this.messageBox("保存成功");
                    break;
                // Codes 997 and 998 both toast errMsg and differ only in duration: 997 is short,
                // 998 is long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both title and message.
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    // Save-failure dialog that only dismisses, keeping the user on this screen.
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // no break: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Codes 993 and 994 show the same titled dialog with errMsg; only their
                    // sources differ, exceptions for 993 and server errors for 994.
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Uses fixed text instead of errMsg. Confirming closes the dialog and hands
                    // off to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityThirdPartTransfer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityThirdPartTransfer.this);
                        }
                    }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }
}
