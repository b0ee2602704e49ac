/*
 * Shows the shipments whose send time falls within a user-chosen date range, for the user's
 * current department. The start and end TextViews hold the only copy of the chosen dates, as
 * "yy年MM月dd日" text. The date picker listener reads and rewrites that text, and search parses it
 * back into whole-day bounds, posts a JSON query and refills the list. Tapping a row opens
 * ActivityLogisticShippingScan for that shipment. Network callbacks report failures by storing
 * text in errMsg and then posting a code to myHandler, which turns each code into a dialog, a
 * toast or a sound.
 */
package com.evlevia.staff.logistic;

import android.annotation.SuppressLint;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *   物流发运单汇总
 *  按发运日期区间查询发运单列表
 */
public class ActivityLogisticDaySummary extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LogisticShipping";

    /**
     * Pull-to-refresh wrapper around the shipment list. initListview disables pulling, so here it
     * only holds the list and delivers row clicks.
     */
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;

    /**
     * Backing list for the warehouse spinner. adapter_house is built on this same instance, so
     * loadHouse clears and refills it in place instead of assigning a new list.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;

    Button btn_search;
    TextView txt_sdate, txt_edate;

    /**
     * Backing list for orderAdapter. search clears and refills this same instance, so the adapter
     * sees the new rows once notifyDataSetChanged is called.
     */
    private List<Shipping> listOrder = new ArrayList<>();
    private ShippingAdapter orderAdapter;
    RadioGroup group_status;

    /**
     * Reads the common response envelope (success flag, data, error code and message) for both
     * requests. onCreate creates it before any request can start.
     */
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * 提示音注册
     */
    int voiceIdChenggong = 0;
    /**
     * Each of these fields holds the sample ID that soundPool.load returns in initSoundPool, and
     * stays 0 until that method runs.
     */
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

        // The layout must be set before initView, which looks up every widget by ID.
        setContentView(R.layout.tp_activity_shipping);

        // SoundPool loads samples asynchronously, so starting early gives them time to be ready
        // before the handler plays one.
        initSoundPool();
        // Must exist before any request callback parses a response.
        jsonUtil = new JsonUtil();
        initView();


    }

    /**
     * SoundPool.Builder and AudioAttributes need API level 21; the annotation only silences lint's
     * API check for this method.
     */
    @SuppressLint("NewApi")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 最多15个音频流
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // The built pool plays through the music stream and allows up to 15 sounds at once.
        soundPool = builder.build();
        //
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load uses priority 1 and returns the sample ID that play() needs later. The ID is
        // usable at once, but the sound may stay silent until loading completes.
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
        //
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            // Load results are ignored, so a sample that fails to load is never reported.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back button, the search button and both date fields, then builds the list and the
     * spinner. The fields default to yesterday and today, so a first search covers two days.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Uses the same "yy年MM月dd日" pattern that search and the picker listener parse back, so the
        // text must keep this shape.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        // Both date fields share one listener, which tells them apart by the view it is handed.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();

        initViewSpinner();

    }


    /**
     * Scans from the front and returns the index of the first equal element, or -1 when the value
     * is absent or the list is empty. For example, ["A","B","B"] searched for "B" gives 1.
     * Elements must be non-null because equals is called on each one.
     */
    public int getArrayPostion(List<String> list, String itemvalue) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(itemvalue)) {
                result = i;
                break;
            }
        }
        return result;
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
        // Mode.DISABLED turns off pull gestures, so results change only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView rather than the wrapper, because the wrapper is a container
        // and not the list itself.
        this.registerForContextMenu(actualListView);
        // The adapter is built on listOrder itself, which is why search mutates that list rather
        // than replacing it.
        actualListView.setAdapter(orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping, listOrder));

        //
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticDaySummary.this, ActivityLogisticShippingScan.class);
                // One is subtracted because the wrapper's click position counts one row ahead of
                // the data. Tapping the first shipment gives position 1, which maps to listOrder
                // index 0. That row's ID is passed as the extra "ShippingID".
                intent.putExtra("ShippingID", listOrder.get(position - 1).getShippingID());
                startActivity(intent);
            }
        });

    }

    /**
     * Binds the spinner to list_house through adapter_house. None of the listeners attached here
     * act on a selection, so the chosen warehouse does not reach search.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 建立Adapter并且绑定数据源
        spinner_house.setAdapter(adapter_house);
        // 添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes only for non-empty text that is not the "请选择" placeholder loadHouse puts
                // first; the branch for a real warehouse does nothing.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Shared between the network callbacks and myHandler. Each failure path stores its text here
     * before sending a code, and the dialog or toast reads it when the message is handled.
     */
    public String errMsg;

    /**
     * Posts to wh/house/GetListByDept with token and app-version headers and a 60-second connect
     * timeout. On success it rebuilds list_house with a "请选择" placeholder (ID -1, empty code)
     * ahead of one item per returned warehouse.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityLogisticDaySummary.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticDaySummary.this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, so the user sees nothing.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        // The placeholder is added even when the data array is null or empty, so
                        // after a success the list always has at least one entry.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each warehouse becomes a SpinnerItem built from its ID,
                                // HouseName and HouseCode fields.
                                list_house.add(new SpinnerItem(
                                        job.getInteger("ID"),
                                        job.getString("HouseName"),
                                        job.getString("HouseCode")));
                            }
                        }
                        // Sent only after list_house has been fully rebuilt.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Putting the constant first means a null error code compares false
                        // instead of throwing. "99999" leads to 995 (the login-timeout dialog);
                        // any other code leads to 994, which shows errMsg.
                        if ("99999".equals(errCode))  //登陆超时报错处理。
                            myHandler.sendEmptyMessage(995);  //登录超时
                        else
                            myHandler.sendEmptyMessage(994); //其他业务错误
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response, such as malformed JSON, is
                    // reported as 993 with the exception's message.
                    errMsg = e.getMessage();

                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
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
     * Only the search button is registered with this listener; any other view ID falls through the
     * switch without effect.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:// 检索
                this.search();
                break;
        }
    }

    /**
     * Builds a ShippingQuery from the two date fields and the current department, and sends it as
     * a JSON body to Shipping/queryPage. Paging values go in the query string. On success the
     * result replaces the whole contents of listOrder.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityLogisticDaySummary.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticDaySummary.this)));

        ShippingQuery query = new ShippingQuery();
        // The start text is parsed with "yy年MM月dd日" and reformatted with a pattern that fixes the
        // time at 00:00:00; the end gets 23:59:59. So equal start and end fields still cover that
        // whole day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        query.setDepartmentID(SPUtil.getCurrDept(ActivityLogisticDaySummary.this));

        // JSONArray.toJSONString is fastjson's static serializer inherited from JSON, so the query
        // is sent as one JSON object, not as an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Only the first page, of at most 100 rows, is requested; no later pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Each element is mapped to Shipping. If parseArray yields null, the list
                        // is still cleared, so an empty result empties the screen.
                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Must follow the list change so the adapter redraws with the new rows.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))  //登陆超时报错处理。
                            myHandler.sendEmptyMessage(995);  //登录超时
                        else
                            myHandler.sendEmptyMessage(994); //其他业务错误
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();

                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same reporting path as loadHouse, with this method's name as the prefix.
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

    //日期选择
    private int year, month, day;
    /**
     * Remembers which date field opened the picker, so onDateSet writes back into that same field.
     */
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field's text is parsed with the display pattern to preselect the picker's date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month, where 0 means January.
            new DatePickerDialog(ActivityLogisticDaySummary.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            //修改日历控件的年，月，日
            //这里的年月日都是调用DatePicker的对应方法得到的
            year = myyear;
            // The picker reports a zero-based month; it is kept as-is here and adjusted only for
            // display.
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //选定日期后，更新日期显示
        private void updateDate() {
            // Adds 1 to the zero-based month, so a monthOfYear of 2 shows as "3月". The year is
            // written exactly as the picker gives it.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Returns true no matter what the screen holds.
     */
    public boolean validate() {


        return true;
    }

    /**
     * 消息处理
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps each message code to feedback. -300 plays the duplicate-scan sound. 1 shows a
            // success dialog that closes the screen, and 4 shows a success toast. 990–994 show
            // error dialogs with errMsg, and 995 shows a login-timeout dialog. 997 and 998 show
            // short and long toasts, 999 shows a dialog using errMsg, and any other code is
            // ignored.
            switch (msg.what) {
                case -300:
                    //扫描输入箱号重复
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    //保存成功
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes the screen only after the user acknowledges the save.
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 4: //保存成功
                    messageBox("保存成功");

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    //请求被取消
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    //服务器连接错误
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    //处理返回数据时异常
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    //业务错误
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    //99999-》登录超时
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // The dialog is dismissed first, then the user is sent to the
                                    // login screen.
                                    PopupUtil.jumpLoginActivity(ActivityLogisticDaySummary.this);
                                }
                            })
                            .create()
                            .show();

                    break;

                case 997:
                    //提示框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    //提示框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivityLogisticDaySummary.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;

                default:

                    break;
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results straight to the superclass; nothing here acts on them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // -------------- 消息提示框 -------------------
    private void MessageBoxShow(String title, String err) {
        // Adds a "press OK to return" suffix to the message, and pressing OK also finishes the
        // activity. It suits only errors after which the screen should close.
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
                })
                .create()
                .show();
    }

    /**
     * Short toast with the given text; myHandler's case 4 uses it.
     */
    private void messageBox(String err) {
        //提示框
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


}
