/*
 * Lists transfer shipping records (shipping type 1) for the current department within a chosen
 * date range, and opens follow-up screens to add a transfer or scan one. The two date views hold
 * dates as "yy年MM月dd日" text and share one date-picker flow that writes the picked date back to
 * whichever view was tapped. search() sends the query as a JSON POST through xUtils. On success it
 * refills the list shown by ShippingAdapter in place. On failure it stores a message in errMsg and
 * posts a numeric code to myHandler, which shows the matching dialog or toast. onCreate must build
 * jsonUtil and the views before the first search(), because search reads both date views and its
 * callback parses with jsonUtil.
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

/**
 * Screen that queries and lists transfer shipments; it handles its own search button through
 * onClick, and everything else through anonymous listeners set up in initView.
 */
public class ActivityLogisticTransfer extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticTransfer";

    private LinearLayout Lay_number;
    private Spinner spinner_house;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Shared between the network callbacks and myHandler: each failure path writes it just before
     * sending its code, and the handler reads it later when it builds the dialog or toast.
     */
    public String errMsg;

    private PullToRefreshListView mPullRefreshListView;
    private ShippingAdapter orderAdapter;

    /**
     * The same list object is handed to ShippingAdapter, so it must only be changed in place
     * (clear/addAll), never replaced, or the adapter would keep showing the old list.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();

    Button btn_search;

    TextView txt_sdate;
    TextView txt_edate;

    RadioGroup group_status;   //移库状态

    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Like the voiceId fields, this holds a SoundPool sample id returned by load; it stays 0 until
     * initSoundPool runs.
     */
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    JsonUtil jsonUtil;

    /**
     * Remembers which date view opened the picker, so the single Datelistener knows where to write
     * the chosen date; both txt_sdate and txt_edate use this flow.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;
    /**
     * Shared by the start-date and end-date views: it parses the tapped view's current text with
     * the "yy年MM月dd日" pattern and opens the picker preset to that year, month and day.
     */
    final View.OnClickListener listener_date_range=new View.OnClickListener(){
        public  void onClick (View v){
            textView_for_picker=(TextView)v;
            year= DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            // Each tap creates a new dialog; year, month and day are activity fields, so the
            // preset values are whatever was last parsed or picked.
            new DatePickerDialog(ActivityLogisticTransfer.this,Datelistener,year,month,day).show();
        }
    };

    /**
     * Receives the picker's result and copies it into the shared year/month/day fields before
     * rewriting the remembered view.
     */
    private DatePickerDialog.OnDateSetListener Datelistener=new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year=myyear;
            month=monthOfYear;
            day=dayOfMonth;
            updateDate();
        }
        private void updateDate(){
            // DatePicker months are zero-based, hence month+1: choosing the first month gives
            // monthOfYear 0 and the text shows 1月. The year is written as the picker delivers it.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Sets up sounds, the JSON helper and the views, then runs one search so the list is filled as
     * soon as the screen opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_transfer);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        search();
    }

    /**
     * Builds a SoundPool with up to 15 simultaneous streams routed as music-stream audio, and
     * stores the sample id of each prompt sound in its field for later play calls.
     */
    public void initSoundPool() {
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
        // SoundPool.load works asynchronously: the returned id is valid at once, but a play call
        // on it only produces sound after loading of that sample has finished.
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
     * Wires the back, add and search buttons, seeds the date range and builds the list and house
     * spinner. The date views must get their text here, before onCreate calls search, which parses
     * them.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticTransfer.this, ActivityLogisticTransferAdd.class);
                startActivity(intent);
            }

        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // The default range starts yesterday and ends today, so the first search covers two whole
        // days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();

        initViewSpinner();

    }

    /**
     * Linear search returning the index of the first element equal to str, or -1 if none matches;
     * for the list A, B, A and the string A it returns 0. equals is called on each element, so the
     * list must not contain null entries.
     */
    public int getArrayPostion(List<String> list,String str){
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return  i;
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
     * Sets up the result list: pull-to-refresh is disabled, the adapter is bound to listOrder, and
     * a tap on a row opens the scan screen for that shipment.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so search() only needs to refill that list and call
        // notifyDataSetChanged.
        orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticTransfer.this, ActivityLogisticTransferScan.class);
                // The click position is one higher than the index in listOrder, on the assumption
                // that the list has one leading header row; position 1 maps to the first shipment.
                intent.putExtra("ShippingID", listOrder.get(position-1).getShippingID());

                startActivity(intent);
            }
        });
    }

    /**
     * Binds the house spinner to list_house through adapter_house, so rows appear only once
     * list_house is filled and the adapter is refreshed.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (ActivityLogisticTransfer.this.spinner_house.getSelectedItem() != null &&
                        !ActivityLogisticTransfer.this.spinner_house.getSelectedItem().toString().equals("")) {
                    if (ActivityLogisticTransfer.this.spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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

    }

    /**
     * POSTs to the wh/house/GetListByDept endpoint with the session token and app version code in
     * headers, then rebuilds list_house from the returned array. Errors follow the same
     * errMsg-plus-code path as search().
     */
    public void loadHouse() {
        String url = "";
        RequestParams pdest = null;

        url = SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept";

        pdest = new RequestParams(url);

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and rebuilt on every success, so repeated loads
                        // never append duplicates.
                        list_house.clear();

                        // Index 0 is always the "请选择" placeholder with id -1, so real houses start
                        // at index 1, and an empty server array leaves only the placeholder.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each element must carry ID, HouseName and HouseCode. getInteger
                                // returns null for a missing ID, and that null would fail when
                                // unboxed into an int, sending the flow to the 993 path.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);    //仓库列表载入成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as an expired login (995, which leads to
                        // the login screen); any other server error shows its message through 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //载入数据解析异常
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);    //读取服务器失败
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);   //请求被取消
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Queries the first page of transfer shipments for the current department and the chosen
     * dates, then replaces the list contents. An empty response body returns without touching the
     * list.
     */
    public void search() {
        String url = "";
        RequestParams pdest = null;

        url = SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage";

        pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery query = new ShippingQuery();
        query.setShippingType(1);
        // The start date is taken from 00:00:00 and the end date up to 23:59:59, so both days are
        // included in full; choosing the same day for both covers that single day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().
                toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().
                toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));

        // The whole ShippingQuery bean is serialized as the JSON request body, while the paging
        // values travel as query-string parameters.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        // Only page 1 with a page size of 100 is requested, so at most that many rows are asked
        // for and no further pages are loaded.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        // A null parse result, for example when data is absent, leaves the list
                        // empty rather than failing; the adapter is notified either way.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Called directly inside the callback rather than through myHandler, which
                        // relies on xUtils delivering onSuccess on the main thread.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any parsing or adapter exception lands here; its message is shown in the 993
                    // "获取数据失败" dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //载入数据解析异常
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);    //读取服务器失败
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);   //请求被取消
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
     * Shows an error dialog with the instruction to tap 确定 appended to err; confirming dismisses
     * it and also closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        dlg.show();
    }

    /**
     * Short toast using the application context, so it does not depend on this activity still
     * being shown.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Turns the numeric codes sent by the network callbacks into user feedback on the main thread.
     * Most dialogs show the current errMsg, and codes with no case are silently ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1: a success dialog whose confirm button closes this activity.
                    AlertDialog dlg1 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage( "保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dlg1.show();
                    break;
                // Code -300 only plays the repeated-scan prompt at full volume, once, at normal
                // rate.
                case -300:     //重复扫描
                    soundPool.play(voiceIdChongfusaomiao,
                            1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Code 995: after confirming, the user is sent to the login screen through
                // PopupUtil, and this activity is not finished here.
                case 995:
                    AlertDialog dlg8 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage( "登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityLogisticTransfer.this);
                                }
                            }).create();
                    dlg8.show();
                    break;
                case 994:
                    AlertDialog dlg7 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage( errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg7.show();
                    break;
                case 993:
                    AlertDialog dlg6 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage( errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg6.show();
                    break;
                case 992:
                    AlertDialog dlg5 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage( errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg5.show();
                    break;
                case 991:
                    AlertDialog dlg4 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg4.show();
                    break;
                case 990:
                    AlertDialog dlg3 = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg3.show();
                    break;
                // Code 999 uses errMsg as both the dialog title and its message.
                case 999:
                    AlertDialog dlg = new AlertDialog.Builder(ActivityLogisticTransfer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage( errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
                // Codes 998 and 997 show errMsg as a toast, long and short respectively, with no
                // dialog.
                case 998:
                    Toast toast1 = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast1.show();
                    break;
                case 997:
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                // Code 4 shows a short "保存成功" toast and, unlike code 1, leaves the activity open.
                case 4:

                    messageBox("保存成功");

                    break;
            }
        }
    };

    /**
     * Only btn_search is registered with this activity as its click listener, so the switch
     * re-runs the query using the dates currently shown.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // 查询
            case R.id.btn_search:
                search();
                break;

        }
    }
}
