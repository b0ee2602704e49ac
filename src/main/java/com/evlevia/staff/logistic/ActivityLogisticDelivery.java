/*
 * Shows a list of shipping records of type 2 for the current department, sent within a chosen date
 * range, and fetched from the server. onCreate loads the sound samples, builds the views with a
 * default range of yesterday through today, and runs search at once; the search button runs it
 * again. search posts a JSON query and refills listOrder in place, which the list adapter renders.
 * Tapping a row opens the scan screen with that row's ShippingID, and the add button opens the add
 * screen. Request failures store their text in errMsg and post a numeric code to myHandler, which
 * shows the matching dialog or toast.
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

public class ActivityLogisticDelivery extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticTransfer";

    private PullToRefreshListView mPullRefreshListView;

    private ShippingAdapter orderAdapter;
    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate ;
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool; each voiceId field below holds the sample ID that load returned,
     * which play needs later.
     */
    SoundPool soundPool;

    /**
     * Backing list of the house spinner. adapter_house holds this same list, so loadHouse clears
     * and refills it in place rather than assigning a new list, which the adapter would never see.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house ;

    /**
     * Rows of the shipping list, shared by reference with orderAdapter. search mutates it in place
     * and then notifies the adapter; replacing the list object would leave the adapter showing the
     * old rows.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();

    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 没有记录
    int voiceIdsaomiaoshibai = 0;// 扫描失败
    int voiceIdyisaomiao = 0; //已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    int scancontainercode = 0; //请扫描箱码
    int voicebaofeijian = 0; //报废件
    int voiceIdShibai = 0;//失败

    /**
     * Scratch date used by both date fields: the tap listener loads it from the tapped field's
     * text to seed the picker, and the date-set callback overwrites it with the picked date before
     * writing it back.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date fields was tapped, so the single shared picker callback
     * knows where to write the result. It is only set in listener_date_range, so a picker must be
     * opened through that listener before onDateSet runs.
     */
    TextView textView_for_picker;
    private LinearLayout Lay_number;

    /**
     * Attached to both txt_sdate and txt_edate. It parses the tapped field's current text with the
     * same pattern used to fill it, splits it into year, month and day, and opens a
     * DatePickerDialog preset to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v; // 一个对象的两个引用，你做任何修改都会在textView_for_picker的基础上进行，同样也会影响到到v.所以直接使用v就可以了。
            // The text is parsed three times, once for each part, always with the "yy年MM月dd日"
            // pattern that initView used to fill the field.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            DatePickerDialog dialog = new DatePickerDialog(ActivityLogisticDelivery.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Receives the date chosen in the dialog opened by listener_date_range and writes it back into
     * textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的组件 params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();

        }

        // 选择日期后，更新日期显示
        private void updateDate() {

            // DatePicker months are zero-based, so one is added for display: picking March gives
            // monthOfYear 2 and the text shows 3月.
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: sounds first, then jsonUtil, which the request callbacks use, then the
        // views, because search reads txt_sdate and txt_edate and would fail if initView had not
        // set them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();


        // The first query runs at once, with the default range filled in by initView.
        search();

    }
    public void initSoundPool() {
        // Up to 15 sounds can play at the same time. The legacy music stream type routes playback
        // like media audio.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load reads a raw resource and returns a sample ID at once; the sample itself
        // finishes loading later.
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

        // 异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Load results are ignored here, so nothing records whether a sample finished loading
            // or failed.
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without starting any request.
                finish();
            }
        });

        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the add screen; this screen does not wait for a result from it, and
                // nothing here re-runs search when it returns.
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticDelivery.this, ActivityLogisticDeliveryAdd.class);
                startActivity(intent);
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        // The activity itself handles the search button; see onClick at the end of the class.
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default range starts yesterday. Both fields use the "yy年MM月dd日" pattern, which search
        // later parses back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        // Default range ends today, so the first query covers two calendar days.
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        initListview();
        initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty. A null element in the list throws NullPointerException,
     * because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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
     * 初始化listview
     */
    private void initListview() {

        // Pulling is set to DISABLED, so the list can only be refreshed through the search button
        // or at startup.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Registered on the inner ListView, which is the view that actually holds the rows.
        registerForContextMenu(actualListView);
        // The adapter takes listOrder itself, which is why search must update that list in place.
        orderAdapter = new ShippingAdapter(this,R.layout.tp_item_shipping,listOrder);
        actualListView.setAdapter(orderAdapter);

        // 设置listview item点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityLogisticDelivery.this, ActivityLogisticDeliveryScan.class);
                // The click position counts one extra leading row ahead of the data rows, so one
                // is subtracted to index listOrder: the first data row arrives as position 1 and
                // maps to listOrder.get(0).
                intent.putExtra("ShippingID", listOrder.get(position-1).getShippingID());

                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {

        // Shows list_house; each entry's toString becomes the text shown in the spinner rows.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //将可选内容与ArrayAdapter连接起来
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips selections that have no item or an empty label; the same label check is
                // used below for the "请选择" placeholder that loadHouse puts first.
                if ((spinner_house.getSelectedItem() == null)
                        || (spinner_house.getSelectedItem().toString().equals(""))) {
                    return;
                }

                if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch to the spinner's normal handling, so it still
                // opens its drop-down.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }

        });

    }
    /**
     * Fetches the houses for the user's department and rebuilds list_house. A "请选择" placeholder
     * with ID -1 always goes first, so after any successful response the list has at least one
     * entry even if the server returns none.
     */
    public void loadHouse(){
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        // Every request carries the saved user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        // 60000 ms, so the connection attempt gives up after 60 seconds.
        pdest.setConnectTimeout(60000); // 超时时间单位毫秒
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback quietly: no message is posted and the
                    // list keeps its old contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr =  JSON.parseArray(data);
                        if(arr!=null  && arr.size()  > 0){
                            for(int i=0;i<arr.size() ;i++){
                                JSONObject job =arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID") ,
                                        job.getString("HouseName") ,job.getString("HouseCode")));
                            }
                        }
                        // Unlike search, this path tells the UI through the handler rather than
                        // calling notifyDataSetChanged directly.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as an expired login (995, which leads to
                        // the login screen); any other error code shows the server's message
                        // (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, including a malformed data array, is shown as
                    // code 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are prefixed with the method name, so the 992 dialog shows
                // which request failed.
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
     * Queries the first page of up to 100 records of shipping type 2 for the current department,
     * sent between the start of the start day and the end of the end day. The query object is sent
     * as a JSON body, while the page arguments go in the query string.
     */
    public void search(){
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery query = new ShippingQuery();
        query.setShippingType(2);
        // The field text is parsed and reformatted with the time set to midnight: a start field of
        // "24年05月01日" becomes "24-05-01 00:00:00".
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        // The end day gets 23:59:59, so records sent at any time on that day are included.
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // The query object is serialized to JSON by fastjson and sent as a JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 超时时间单位毫秒

        // Only page 1 is ever requested; records beyond the first 100 that match are not fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 超时时间单位毫秒



        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty response leaves the current rows and shows nothing to the user.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied after parsing. If parsing throws, the catch below
                        // shows 993 and the old rows stay.
                        List<Shipping> tmpList= JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // The adapter is refreshed directly from this callback, so the list is
                        // redrawn right after listOrder is replaced.
                        orderAdapter.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same error mapping as loadHouse: "99999" goes to login (995), other
                        // codes show the server's message (994).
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
                // Prefixed with "search:" to tell it apart from loadHouse failures in the same 992
                // dialog.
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
     * Always returns true; no input is checked before searching.
     */
    public boolean validate() {
        return true;
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose only button also closes the activity, so it suits failures after which
     * this screen cannot continue.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * Short toast on the application context, so it can outlive this activity.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Error text shared between the request callbacks and myHandler. It is written before each
     * message is posted and read when the message is handled, so a later failure that arrives
     * first overwrites the text an earlier message will show.
     */
    public String errMsg;

    /**
     * 异步消息处理
     */
    public final Handler myHandler = new Handler() {
        // Dispatches on msg.what: 1 and 4 report a save, 990 to 995 and 999 show error dialogs
        // using errMsg, 997 and 998 show errMsg as a toast, and -300 plays a sound. Codes not
        // listed, such as 15, do nothing here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog; confirming it closes the activity as well.
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityLogisticDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and shows a fixed text; confirming sends the user to the
                    // login screen.
                    new AlertDialog.Builder(ActivityLogisticDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticDelivery.this);
                                }
                            }).create().show();
                    break;
                case 998:
                    // 998 shows errMsg for the long toast duration, and 997 for the short one.
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                case 997:
                    toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;

                case -300: // 重复扫描
                    // Plays the sample at full left and right volume, priority 1, no repeat,
                    // normal speed. If the sample has not finished loading, nothing is heard.
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1.0f);
                    break;
            }
        }
    };




    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is registered with this listener, so a click here re-runs the
        // query with whatever dates the two fields now show.
        if (v.getId() == R.id.btn_search) {
            search();
        }

    }
}
