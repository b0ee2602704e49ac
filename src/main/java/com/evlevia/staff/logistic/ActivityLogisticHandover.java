/*
 * Lists type-1 shippings for the current department between two chosen days, and lets the user
 * open one for scanning or start a new one. onCreate loads sounds, wires the views and runs search
 * at once, so the first query covers yesterday through today as shown in the two date labels.
 * search and loadHouse post JSON requests carrying the stored token and app version, refill
 * listOrder or list_house in place, and report failures by storing errMsg and sending a code to
 * myHandler, which shows the matching dialog or toast. The date labels are both display and state:
 * search parses their text back, and the date picker writes the picked day into whichever label
 * was tapped.
 */
package com.evlevia.staff.logistic;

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
import com.evlevia.staff.logistic.adapter.ShippingAdapter;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.logistic.model.ShippingQuery;
import com.evlevia.staff.model.SpinnerItem;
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

public class ActivityLogisticHandover extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LogisticHandover";
    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate, txt_edate;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;


    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<Shipping> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;

    public String errMsg;

    private ShippingAdapter orderAdapter;

    JsonUtil jsonUtil;

    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load in initSoundPool; each stays 0 until that method runs,
     * and only voiceIdChongfusaomiao is played in this class (message -300).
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
        setContentView(R.layout.logistic_activity_handover);


        // Order matters: initView must run before search, because search reads the text of
        // txt_sdate and txt_edate and notifies orderAdapter, both of which initView creates.
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

        search();
    }

    /**
     * 初始化声音
     */
    public void initSoundPool() {//初始化声音池
        // SoundPool.Builder and AudioAttributes need API level 21 or later.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns the sample id at once while decoding continues in the background, so the
        // ids are valid to store even before the sounds are playable.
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
     * Binds every control on the screen. Back closes the activity, add opens the handover-add
     * screen, and search reruns the query. Both date labels get the same picker listener, and the
     * list and spinner are then set up by their own helpers.
     */
    public void initView() {



        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(com.evlevia.staff.logistic.ActivityLogisticHandover.this,
                        com.evlevia.staff.logistic.ActivityLogisticHandoverAdd.class);
                startActivity(intent);
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday via addDay(-1) and the end date to today; search
        // and listener_date_range parse this text back with the same yy年MM月dd日 pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();

    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty; for example ["A","B","B"] with "B" gives 1. A null element
     * makes equals throw.
     */
    public int getArrayPostion(List<String> list, String str) {
        int indx = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                indx = i;
                break;
            }
        }
        return indx;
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


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull directions, so the list changes only when search runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so search must refill this same list rather than
        // assign a new one.
        orderAdapter = new ShippingAdapter(this, R.layout.logistic_item_handover, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticHandover.this, ActivityLogisticHandoverScan.class);
                // Click positions here are one ahead of listOrder indices, so position 1 opens
                // listOrder.get(0); the selected shipping's id is passed to the scan screen as the
                // ShippingID extra.
                intent.putExtra("ShippingID", listOrder.get(position - 1).getShippingID());
                startActivity(intent);

            }
        });
    }

    /**
     * 初始化下拉框控件
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter shows each SpinnerItem through its toString, which is why the selection
        // listener compares toString against the 请选择 placeholder that loadHouse puts first.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Separates three cases: no selection or blank text, the 请选择 placeholder, and a
                // real house.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {

                } else {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    } else {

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
                // drop-down.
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
     * Fetches the department's warehouses and rebuilds list_house as a 请选择 placeholder followed by
     * one SpinnerItem per returned row (ID, HouseName, HouseCode). Failures set errMsg and send
     * 991 to 995 to myHandler.
     */
    public void loadHouse() {
        // The endpoint is plain string concatenation onto the stored server base, so that base
        // must already end with a slash.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.setMultipart(false);
        // The connect timeout is given in milliseconds: 60000 means sixty seconds.
        params.setConnectTimeout(60000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns quietly, leaving list_house as it was and
                    // showing nothing.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            list_house.clear();
                            // The placeholder uses id -1 so it cannot collide with a real house id
                            // and always sits at index 0.
                            SpinnerItem item = new SpinnerItem(-1, "请选择", "");
                            list_house.add(item);

                            JSONArray arr = JSON.parseArray(data);
                            // A null or empty array leaves only the placeholder in the list.
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    SpinnerItem item1 = new SpinnerItem(job.getInteger("ID"),
                                            job.getString("HouseName"),
                                            job.getString("HouseCode"));
                                    list_house.add(item1);
                                }
                            }
                            myHandler.sendEmptyMessage(15);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Server error code 99999 leads to the login-timeout dialog (995); any
                            // other code shows the server's message (994).
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);

                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Builds a ShippingQuery (type 1, the whole of both chosen days, the current department),
     * posts it as a JSON body and replaces listOrder with the returned rows. Each failure path
     * sets errMsg and sends a code to myHandler.
     */
    public void search() {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery sq = new ShippingQuery();
        sq.setShippingType(1);
        // Each label is parsed with yy年MM月dd日 and reformatted. The start is pinned to 00:00:00 and
        // the end to 23:59:59, so both chosen days are included whole.
        sq.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        sq.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        sq.setDepartmentID(SPUtil.getCurrDept(this));
        // JSONArray inherits the static toJSONString from JSON, so this serializes the single
        // query bean as a JSON object, not an array.
        params.setBodyContent(JSONArray.toJSONString(sq));
        params.setAsJsonContent(true);
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        // Only the first page of at most 100 rows is requested; nothing here asks for later pages.
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "100");

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body shows nothing and leaves the current list unchanged.
                    if (result == null || result.equals("")) {

                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // The list is cleared before parsing. If parsing then throws, the
                            // catch below still notifies the adapter so the view matches the
                            // now-empty list.
                            listOrder.clear();
                            List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                            listOrder.addAll(tmpList);

                            orderAdapter.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);

                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Notifying here keeps the ListView consistent with listOrder when it was
                    // already cleared before the exception.
                    orderAdapter.notifyDataSetChanged();
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();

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
     * Always returns true and checks no fields.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    // Message codes not listed here (e.g. 15 after loading houses) are ignored
    public final Handler myHandler = new Handler() {
        // Runs on the thread that created the handler, so dialogs and toasts are built there. Each
        // case reads errMsg when the message is handled, not when it was sent, so it shows the
        // value stored last.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan sample once at full volume on both channels, with priority
                // 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // The success dialog closes this activity when confirmed.
                case 1:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                    break;
                // 992 comes from onError, 991 from onCancelled, 993 from an exception while
                // handling a reply, and 994 from a server-reported failure.
                case 992:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                // Code 995 follows server error code 99999. Confirming sends the user to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityLogisticHandover.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 differ only in toast length: short or long.
                case 997:
                    Toast.makeText(ActivityLogisticHandover.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(ActivityLogisticHandover.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Shows errMsg as both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityLogisticHandover.this)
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
                // Shows the fixed text 保存成功 as a short toast instead of a dialog.
                case 4:
                    messageBox("保存成功");
                    break;

            }
        }
    };

    /**
     * Appends the "click OK to return" suffix to err and finishes the activity once the dialog is
     * confirmed.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Uses the application context, so the toast does not hold on to this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Remembers which label was tapped in textView_for_picker, so Datelistener writes the picked
     * day back to that same label. It seeds the dialog with the day parsed from the label's
     * current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticHandover.this, Datelistener,
                    year, month, day).show();
        }
    };

    /**
     * 获得年、月、日
     */
    private int year;
    /**
     * Shared between listener_date_range, which seeds them from the label, and Datelistener, which
     * overwrites them with the picked day.
     */
    private int month;
    private int day;
    /**
     * Set on every label tap and read in updateDate; it is null until the first tap.
     */
    TextView textView_for_picker;

    /**
     * DatePickerDialog控件事件,
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            // Picking a date only rewrites the label; the list stays as it is until search runs
            // again.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();

        }

        /**
         * 更新日期显示
         */
        private void updateDate() {
            // DatePicker months are zero-based, so monthOfYear 0 is written as 1月 and 11 as 12月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
                    + "日");
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {


            case R.id.btn_search:

                search();

                break;

            default:
                break;
        }
    }
}
