/*
 * Lists shipping records of type 0 for the current department within a start/end date range and
 * opens a scan screen for the one the user taps. onCreate sets up the sound pool and JsonUtil,
 * then builds the views, then runs the first search, which reads the date texts that initView has
 * just filled. Both date texts share one picker listener, which remembers the tapped view in
 * textView_for_picker so the date-set callback knows which text to update. The network callbacks
 * fill listOrder or list_house in place, store any failure text in errMsg, and post a numeric code
 * to myHandler, which shows the matching dialog or toast.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityThirdPartShipping extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ThirdPartShipping";
    private LinearLayout Lay_number;
    RadioGroup group_status;
    TextView textView_for_picker;
    TextView txt_sdate, txt_edate;
    Button btn_search;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for the warehouse spinner; adapter_house is built over this same list object,
     * so loadHouse refills it in place rather than replacing it.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list for the shipping list adapter; search clears and refills this same instance so
     * orderAdapter keeps pointing at current data.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();
    private ShippingAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    public String errMsg;
    private int year;
    private int month;
    private int day;

    /**
     * Sample ids returned by soundPool.load in initSoundPool; 0 until loaded, and passed to
     * soundPool.play, as in the -300 handler case.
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
     * Shared by txt_sdate and txt_edate: the clicked view is saved so Datelistener writes the
     * chosen date back to the same text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            textView_for_picker = (TextView) v;
            // Each component is parsed from the current text with the same short-year pattern that
            // initView uses to fill the texts, so the picker opens on the date already shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            // The dialog is not kept; the result comes back only through Datelistener, which
            // relies on textView_for_picker having been set above.
            new DatePickerDialog(ActivityThirdPartShipping.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Keeps the picked values in the activity fields so the next picker or updateDate sees
            // them.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        //选择日期后，更新日期显示

        private void updateDate() {
            // DatePicker months count from 0, so 1 is added for display: monthOfYear 0 shows as
            // 1月, monthOfYear 11 as 12月.
            textView_for_picker.setText(year + "年"
                    + (month + 1) + "月" + day + "日");
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shipping);
        // Sounds load asynchronously, so they are started before the views so loading can overlap
        // with layout.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // search reads txt_sdate and txt_edate, so it must run after initView has filled them: by
        // default from yesterday to today.
        search();
    }
    public void initSoundPool() {
        // 初始化声音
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
        // Every clip uses priority 1; the pool allows up to 15 streams at once, so overlapping
        // beeps do not cut each other off until that limit.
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
        // The listener ignores load results, so a play call made before a clip finishes loading
        // gets no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the add screen with startActivity, not for a result, so onActivityResult receives
        // nothing from it and the list is only reloaded by pressing search.
        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ActivityThirdPartShipping.this,ActivityThirdPartShippingAdd.class);
                ActivityThirdPartShipping.this.startActivity(intent);
            }
        });
        // Held in a field but not read by search, which always queries shipping type 0.
        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before today and the end date to today, both in the
        // pattern that search and the picker listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        // The list and spinner are built after the date views; initListview must create
        // orderAdapter before search's callback calls notifyDataSetChanged.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan by equals: returns the first matching index, or -1 when the list is empty or has
     * no match; a null element in the list throws.
     */
    public int getArrayPostion(List<String> list, String st) {
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(st)) {
                pos = i;
                break;
            }
        }
        return pos;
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
        // Pull gestures are turned off, so the list is refreshed only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter receives listOrder itself, so search changes that list and then calls
        // notifyDataSetChanged to redraw.
        orderAdapter = new ShippingAdapter(ActivityThirdPartShipping.this, R.layout.tp_item_shipping, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(ActivityThirdPartShipping.this,ActivityThirdPartShippingScan.class);
                // The click position is offset by one from listOrder, so position 1 opens entry 0;
                // only the ShippingID is passed on to the scan screen.
                intent.putExtra("ShippingID",listOrder.get(position-1).getShippingID());
                ActivityThirdPartShipping.this.startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Items are shown through SpinnerItem.toString, which is also what the selection check
        // below compares against.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips a missing selection and an item whose text is empty before the placeholder
                // check.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }

                if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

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
    }

    /**
     * Requests the warehouses of the current department; on success list_house holds the "请选择"
     * placeholder first, then one SpinnerItem per returned entry.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The department id goes as a query parameter, while the token and app version travel as
        // headers like in search.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // 60 * 1000 ms gives a 60 second connect timeout.
        pdest.setConnectTimeout(60 * 1000); // 60秒

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty body is dropped without any message to myHandler, so the
                    // user sees nothing.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder has id -1 so it cannot clash with a warehouse ID; the
                        // spinner listener treats its text as no choice.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {

                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each element must carry ID, HouseName and HouseCode; a missing
                                // ID gives null from getInteger, and unboxing it throws, which the
                                // catch reports as code 993.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {
                        // Error code "99999" means the session is over and leads to the re-login
                        // dialog (995); any other code shows the server message (994).
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures land here; the exception message becomes the dialog text of
                    // code 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with the method name so the 992 dialog tells which request failed.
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
     * Posts a JSON query for shipping type 0 in the chosen date range and current department,
     * asking for page 1 with up to 100 rows, and replaces listOrder with the result.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ShippingQuery query = new ShippingQuery();
        query.setShippingType(0);
        // The start date takes the time 00:00:00 and the end date 23:59:59, so both chosen days
        // are covered in full: a text yy年MM月dd日 becomes yy-MM-dd 00:00:00.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // The query object goes as the JSON body, while the paging values go as query-string
        // parameters, so both reach the server in one request.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 60秒
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 60秒

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data array is mapped straight to Shipping objects by field name; a
                        // null result still clears the list below, so an empty answer shows an
                        // empty list.
                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }

                        // Called after the list is changed so the ListView redraws from the
                        // updated listOrder.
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
                } catch (Exception e) {
                    // Any exception while parsing is shown as code 993 with its message.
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

    @Override
    public void onClick(View view) {
        Intent goIntent = new Intent();
        // Only the search button is routed here; other clicks fall through without effect, and
        // goIntent is not used.
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Always returns true, so callers treat any input as valid.
     */
    public boolean validate() {

        return true;
    }


    /**
     * Created with the no-argument constructor during construction of the activity, so it binds to
     * the looper of the thread that builds the activity; each failure path sets errMsg before
     * sending a code, and the case for that code reads it.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog whose button also closes the activity.
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    // Codes 990 to 994 differ only in title; 993 and 994 share the same title, so
                    // the text in errMsg tells them apart.
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Code 995 ignores errMsg and sends the user to the login screen after the
                    // dialog is confirmed.
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityThirdPartShipping.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    // Code 998 uses a long toast, while code 997 goes through messageBox, which
                    // uses a short one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Code 999 uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The only negative code: plays the repeat-scan sample loaded in initSoundPool,
                // with full volume on both channels, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a return prompt to the given text; confirming the dialog also finishes the activity,
     * unlike the plain error dialogs.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityThirdPartShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * Uses the application context so the toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
}
