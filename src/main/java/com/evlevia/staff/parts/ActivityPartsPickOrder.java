/*
 * Lists pick orders for the signed-in user's department, lets the user filter them, and opens a
 * chosen order in a detail screen. On creation it loads sound clips and builds the views. It then
 * sends three independent HTTP requests: business entries and warehouses for the two spinners, and
 * a first pick-order query. The query reads the date range, keyword box, selected warehouse and
 * the assigned-to-me checkbox at the moment it is sent, and its results replace listOrder, which
 * the list adapter shares. Each failure stores its text in errMsg and posts a numeric code to
 * myHandler, which turns codes into dialogs, toasts, sounds or spinner refreshes.
 */
package com.evlevia.staff.parts;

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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.parts.adapter.PickOrderAdapter;
import com.evlevia.staff.parts.model.PickOrder;
import com.evlevia.staff.parts.model.PickOrderQuery;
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

public class ActivityPartsPickOrder extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OutOrderPrepareDirect";
    /**
     * Shared by listener_date_range and Datelistener. They hold the date last read from or chosen
     * in a date view, with month in the zero-based form DatePickerDialog takes.
     */
    private int year, month, day;
    /**
     * Holds only the most recent failure text. Each request writes it before posting a code, and
     * myHandler reads it when the message is handled, so a later failure can replace an earlier
     * one before that one is shown.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<>();

    private LinearLayout Lay_number;
    Button btn_search;
    CheckBox chk_myself;

    EditText field_barcode;

    private Spinner spinner_house, spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private PickOrderAdapter orderAdapter;
    private List<PickOrder> listOrder = new ArrayList<PickOrder>();


    JsonUtil jsonUtil;
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Each voiceId field keeps the sample id returned by soundPool.load in initSoundPool and stays
     * 0 until then. myHandler passes these ids to play.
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
        setContentView(R.layout.parts_activity_pickorder);

        // Runs before the requests below so the clip ids exist before any handler message can play
        // one.
        initSoundPool();
        // Must be set before the requests start, because every success callback calls jsonUtil to
        // read the response envelope.
        jsonUtil = new JsonUtil();
        // Must come before search, because search reads txt_sdate, txt_edate, field_barcode,
        // spinner_house and chk_myself.
        initView();
        loadBusiness();
        loadHouse();
        // The two spinner loads are asynchronous, so this first query normally runs while
        // spinner_house is still empty. It therefore carries no warehouse filter.
        search();
    }

    /**
     * Builds a pool that can mix up to 15 streams on the music stream type and loads eleven raw
     * clips at priority 1. load returns at once and decoding finishes later, so a clip played
     * before its load completes may not sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // 第一个参数soundPool
                // 第二个参数声音ID
                // 第三个参数加载状态
            }
        });

    }

    /**
     * Wires the back and search buttons and sets the default date range. It hooks the Enter key of
     * the keyword box to search, then builds the list and both spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        chk_myself = (CheckBox) findViewById(R.id.chk_myself);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default start date is 30 days before today and the end date is 7 days after it, so
        // the first query covers 38 calendar days. Both are written in the same pattern that
        // search and listener_date_range parse back.
        String formatdate = DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日");
        txt_sdate.setText(formatdate);
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        formatdate = DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日");
        txt_edate.setText(formatdate);
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press runs one query
                // rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When the box is empty the method returns false, so the key is not consumed
                    // and no search runs.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // Removes any newline characters from the text before it becomes the query
                    // keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Shared by both date views. It parses the tapped view's current text back into year, month
     * and day and opens a picker preset to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // Remembers which of the two views was tapped, because the single Datelistener writes
            // its result back into this view.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsPickOrder.this, Datelistener, year, month, day).show();
        }
    };

    TextView textView_for_picker;
    /**
     * Stores the chosen date in the shared fields and writes it into the view that opened the
     * picker. month + 1 turns the picker's zero-based month into the displayed month number.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            //在textView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Does a linear scan and returns the index of the first element equal to keyword, or -1 if
     * none is equal. An empty list returns -1, and a null keyword never matches a non-null
     * element.
     */
    public int getArrayPostion(List<String> list, String keyword) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(keyword)) {
                return i;
            }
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
     * Puts the pull-to-refresh widget in DISABLED mode, so it acts as a plain list. Its adapter is
     * bound to listOrder itself, so every change to listOrder must be followed by
     * notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        orderAdapter = new PickOrderAdapter(this,
                R.layout.parts_item_pickorder, listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPickOrder.this, ActivityPartsPickOrderDetail.class);
                // The tapped position is taken as one past the listOrder index, so position 1
                // opens listOrder.get(0). The chosen order is handed over as a JSON string under
                // the key "json".
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Request code 1. onActivityResult only calls super, so the list is not reloaded
                // when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Binds each spinner to its list through an ArrayAdapter, which shows each SpinnerItem by its
     * toString. The lists start empty and are filled later by loadHouse and loadBusiness.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityPartsPickOrder.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    spinner_house.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
        // usual.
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsPickOrder.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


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
     * Sends a GET with the user token and app version headers, and the current department and user
     * ids as query parameters. On success it rebuilds list_bussiness and posts 18 so myHandler
     * refreshes the spinner.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, which is 60 seconds. A timeout arrives through onError.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently: no dialog is shown and the
                    // spinner keeps its old contents.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and rebuilt on each call, so repeated loads do not
                        // duplicate entries. Index 0 is always the placeholder with id -1 and an
                        // empty code.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {

                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields into one number, ID * 10 +
                                // IsUniqueCode. For example, ID 12 with IsUniqueCode 1 gives 121.
                                // A missing ID or IsUniqueCode makes getInteger return null, and
                                // unboxing it throws, which the catch reports as code 993.
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" maps to 995, the login-expired dialog that
                        // leads to the login screen. Any other code maps to 994, which shows the
                        // server's message.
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
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same request-and-reply pattern as loadBusiness, but only the department id is sent. The item
     * id is the plain ID and the code is HouseCode, which search later sends as the warehouse
     * filter. Success posts 15.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {

                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(15);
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
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts a JSON body for page 1 with page size 100, so at most the first 100 matches are
     * requested. The filters come from the current state of the views, and the reply replaces the
     * whole list.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query=new PickOrderQuery();
        // Each displayed date is parsed and reformatted with a time of day. The start becomes
        // midnight and the end becomes 23:59:59, so both boundary days are fully included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // The warehouse filter is added only when a real warehouse is selected. The placeholder
        // and an empty spinner leave HouseCode unset, which queries all warehouses.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                SpinnerItem item = (SpinnerItem)spinner_house.getSelectedItem();
                query.setHouseCode(item.getCode());
            }
        }
        // When checked, the query is narrowed to orders assigned to the current user id.
        if(chk_myself.isChecked())
            query.setAssignPerson(SPUtil.getUserId(this));

        // Serializes the query object to JSON text. setAsJsonContent below sends it as a JSON
        // request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The shared list is cleared and its adapter notified before the new rows
                        // are added. If parsing then throws, the list stays empty and the catch
                        // shows code 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        // The list is updated here directly rather than through myHandler, then
                        // the adapter is notified again to show the new rows.
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //全局错误捕捉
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
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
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

    /**
     * The single dispatcher for UI feedback. Callbacks post a code, and this handler shows the
     * matching toast, dialog or sound, or refreshes a spinner. Dialog codes show the current
     * errMsg, so it must be set before the code is posted.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Dismissing this dialog sends the user to the login screen through
                // PopupUtil.jumpLoginActivity.
                case 995://登陆超时
                    AlertDialog dlg995 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPickOrder.this);
                                }
                            })
                            .create();
                    dlg995.show();
                    break;
                case 994://全局错误
                    AlertDialog dlg994 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg994.show();
                    break;
                case 993://获取数据失败
                    AlertDialog dlg993 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg993.show();
                    break;
                case 991:
                    AlertDialog dlg991 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg991.show();
                    // falls through to also show the 992 dialog
                case 992:
                    AlertDialog dlg992 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg992.show();
                    break;
                case 990:
                    AlertDialog dlg990 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg990.show();
                    break;
                // 998 and 997 both toast errMsg and differ only in display length, long versus
                // short.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 999:
                    AlertDialog dlg0 = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg0.show();
                    break;
                // After the adapter is refreshed, a list of exactly two entries (the placeholder
                // and one business) selects index 1. The only real entry is then preselected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2)
                       spinner_bussiness.setSelection(1);
                    break;
                // 10 and 15 share the warehouse refresh. A single real warehouse is auto-selected
                // the same way, so a later search filters by its code.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2)
                        spinner_house.setSelection(1);
                    break;
                // The success dialog closes this screen when confirmed.
                case 1:
                    AlertDialog dlg = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a dialog with the given title and appends a prompt to the message. Confirming it also
     * closes this screen.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog dlg = new AlertDialog.Builder(ActivityPartsPickOrder.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        dlg.show();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_search registers this activity as its listener, and a tap on it reruns search with
     * the current filters.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }


}
