/*
 * Builds a receiving screen for move orders: on start it loads sound samples, sets up two date
 * fields, a status radio group, a warehouse spinner and a list, then asks the server for the
 * warehouses of the current department. Pressing search checks that a real warehouse is chosen,
 * then posts the date range, warehouse code and status to the move-order query and refills
 * listOrder, the list that backs the list adapter. The network callbacks store error text in
 * errMsg and post a code to myHandler, and that code decides whether a toast or a dialog is shown.
 * Tapping a row opens the detail screen for that row's order number.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Lists move orders for receiving, filtered by the chosen warehouse, a receipt date range and a
 * status, and opens ActivityPartsMoveOrderDetailIn for a tapped order. Server failures are
 * reported through myHandler message codes.
 */
public class ActivityPartsMoveOrderIn extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHMoveOrder";
    private LinearLayout Lay_number;

    private ArrayAdapter<SpinnerItem> adapter_house;
    Button btn_search;
    /**
     * day, month and year are shared by listener_date_range and Datelistener; after a pick, month
     * holds the DatePicker's zero-based month.
     */
    private int day;
    /**
     * Shared error text, written by a callback or validate just before a code is posted and read
     * later when myHandler runs; a second error that arrives before the first message is handled
     * overwrites it.
     */
    public String errMsg;

    RadioGroup group_status;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private int month;
    private MoveOrderAdapter orderAdapter;

    SoundPool soundPool;

    private Spinner spinner_house;

    /**
     * Remembers which of the two date fields opened the picker, so onDateSet writes the chosen
     * date back into that same field.
     */
    TextView textView_for_picker;
    TextView txt_edate;
    TextView txt_sdate;

    private int year;
    List<String> partCodeRules = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<MoveOrder> listOrder = new ArrayList<>();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until that method runs.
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
    int voicebaofeijian = 0;//废件
    int voiceIdShibai = 0;

    /**
     * One listener serves both txt_sdate and txt_edate: it parses the shown text with the pattern
     * "yy年MM月dd日" and opens the picker at that date, so each field's picker starts from its own
     * current value.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsMoveOrderIn.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Copies the picked values into the shared year, month and day fields and then rewrites the
     * field saved in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // The +1 is needed because DatePicker months are zero-based: monthOfYear 2 with day 5
            // is shown as "…年3月5日". This text has a full year and no zero padding, unlike the
            // two-digit, padded text set in initView, and search parses it again with the same
            // pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * A Handler made with no arguments is tied to the Looper of the thread that builds it, which
     * here is the thread creating the activity, so dialogs and toasts for every posted code are
     * shown on that thread.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan sample once: left and right volume 1, priority 1, loop
                    // 0, which means no repeat, and normal rate 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //save data
                    // Success dialog whose only button closes the dialog and then finishes this
                    // activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsMoveOrderIn.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                case 15:
                    // Codes 10 and 15 refresh the spinner after list_house has been rebuilt. Index
                    // 0 is always the "请选择" placeholder added by loadHouse, so a size of 2 means
                    // exactly one warehouse came back, and index 1 selects it.
                    adapter_house.notifyDataSetChanged();
                    // 只有一个仓库时自动选中
                    if (list_house.size() == 2)
                    {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 998: //提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997: //提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999://验证错误
                    // Validation dialog that uses errMsg as both the title and the message.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityPartsMoveOrderIn.this);
                    builder2.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityPartsMoveOrderIn.this);
                    builder1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 991://onCancelled
                case 992://onError
                    // Codes 991 and 992 share one dialog, and the title adds the code, so an
                    // onError failure shows "连接服务器错误992".
                    new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    // Session timeout is reported with code 995, which loadHouse and search post
                    // when the server returns error code "99999"; the button sends the user to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderIn.this);
                                }
                            }).create().show();
                    break;
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: jsonUtil must exist before loadHouse's callback parses a reply, and
        // initView must create the spinner adapter before message 15 calls notifyDataSetChanged on
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_in);
        this.initSoundPool();
        jsonUtil = new JsonUtil();
        this.initView();
        this.loadHouse();
    }

    public void initSoundPool() {
        // Sets up a pool that plays at most 15 streams at once on the music stream;
        // SoundPool.Builder requires API level 21 or higher.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 最后一个参数为加载优先级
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
        // The load-complete listener is empty, so the class does not track when samples become
        // ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // Back text view that simply finishes the activity.
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        this.btn_search = (Button) findViewById(R.id.btn_search);
        this.btn_search.setOnClickListener(this);
        this.txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        this.txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to today, and both ends are written in
        // the "yy年MM月dd日" pattern that listener_date_range and search parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        this.txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        this.initListview();
        this.initViewSpinner();

    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when there is no
     * match or the list is empty. A null element throws when equals is called on it, and a null
     * str never matches.
     */
    public int getArrayPostion(List<String> list, String str) {
        int nPos = -1;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).equals(str)) {
                nPos = i;
                break;
            }
        }
        return nPos;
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
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list changes only when search is run.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is built over the same listOrder instance that search clears and refills,
        // which is why search calls notifyDataSetChanged instead of making a new adapter.
        orderAdapter = new MoveOrderAdapter(this, R.layout.wh_item_moveorder_in, listOrder);

        actualListView.setAdapter(orderAdapter);
        // The order number comes from the tapped row's field_orderno text, so the lookup does not
        // depend on the position value. The detail screen starts with request code 1, and
        // onActivityResult does nothing with the result.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsMoveOrderIn.this, ActivityPartsMoveOrderDetailIn.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter wraps list_house, the same list loadHouse rebuilds; ArrayAdapter shows each
        // SpinnerItem through its toString.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉框的下拉列表项布局样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 为Spinner控件设置显示数据的ArrayAdapter
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {// 选择监听

                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                                                            if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                                                            }
                                                        }
                                                    }

                                                    public void onNothingSelected(AdapterView<?> parent) {

                                                    }

                                                }

        );
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {  // spinner 获取焦点监听事件

            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    public void loadHouse() {

        // GET request carrying the user token and app version code as headers and the current
        // department as the DepartmentID query parameter, with a 60-second connect timeout.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);//超时设置60S
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns with no message and no change to the spinner.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch: a placeholder with ID -1, text "请选择"
                        // and an empty code goes first, then one item per entry from the ID,
                        // HouseName and HouseCode fields.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder, a size of 1, so
                        // message 15 selects nothing automatically.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // The spinner is refreshed through message 15, not here in the callback.
                        myHandler.sendEmptyMessage(15);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as a session timeout (995); any other
                        // failure reply becomes 994, and a parsing exception becomes 993.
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

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    public void search() {
        // POST to the move-order query: the filters are sent as form body fields, and paging goes
        // in the query string.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The start date is sent as the beginning of its day and the end date as its last second,
        // so for a range from day S to day E the server gets "S 00:00:00" to "E 23:59:59" and the
        // whole end day is included.
        pdest.addBodyParameter("FrmReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("ToReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // validate runs first from onClick, so the selected item is not the placeholder here; the
        // placeholder would send an empty code.
        pdest.addBodyParameter("THouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // The three radio buttons send "1", "2" and "4"; any other checked ID, including -1 when
        // nothing is checked, sends "0".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            pdest.addBodyParameter("Status", "0");
        }

        // Only page 1 with a page size of 1000 is requested, so any rows past the first 1000 are
        // not loaded.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);//超时设置60S
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // listOrder is cleared after the data is parsed, so a parse failure
                        // keeps the old rows and is reported as 993 with a "search:" prefix.
                        List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);
                        listOrder.clear();
                        // A null parse result still clears the list, so the screen shows no rows
                        // instead of the old ones.
                        if (tmpList != null) listOrder.addAll(tmpList);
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

                } catch (Exception esx) {
                    // The "search:" prefix tells these failures apart from loadHouse failures,
                    // which share the same message codes.
                    errMsg = "search:" + esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    public boolean validate() {
        // Passes only when an item is selected, its text is not empty and it is not the "请选择"
        // placeholder; otherwise it shows the message through code 999 and returns false.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {

        } else {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;

        }
        return true;
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is reloaded here, so returning from the detail screen keeps the list as it was
        // until search is pressed again.
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Error dialog that adds a "press OK to go back" note to err and finishes the activity when
     * the button is pressed.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();
                        finish();
                    }
                }).create().show();

    }

    private void messageBox(String err) {
        // Short toast used for message code 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_search:

                if (validate()) search();
                break;

        }
    }
}
