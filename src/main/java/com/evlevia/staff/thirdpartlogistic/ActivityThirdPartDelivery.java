/*
 * Lists shipping records of type 2 for the current department within a chosen send-date range, and
 * opens an add screen or a per-shipping scan screen from that list. onCreate builds the sound
 * pool, then the views (which fill both date labels), then runs search once; the search button
 * runs it again. search turns the two date labels into a JSON query, posts it with the server
 * address, token and app version, and refills listOrder, which ShippingAdapter displays. Request
 * failures write text into the shared errMsg field and post a numeric code to myHandler, which
 * shows the dialog or toast mapped to that code. The date picker writes its choice back to
 * whichever date label was tapped.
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
 * Implements View.OnClickListener so the search button can use the activity itself as its
 * listener, which dispatches by view id in onClick.
 */
public class ActivityThirdPartDelivery extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "ThirdPartTransfer";
    /**
     * Shared between the network callbacks and myHandler: each failure path sets it just before
     * posting a code, and the handler reads it when the message is handled, so a later failure can
     * overwrite an earlier text before it is shown.
     */
    public String errMsg;
    private Spinner spinner_house;

    private LinearLayout Lay_number;

    /**
     * Backing list of the house spinner adapter; loadHouse clears and refills it in place so the
     * adapter created in initViewSpinner keeps pointing at the same list.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;

    /**
     * Owned list handed to ShippingAdapter at construction; search mutates it in place and then
     * notifies the adapter, so replacing this reference would leave the adapter showing the old
     * list.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();
    private ShippingAdapter orderAdapter;

    Button btn_search;
    JsonUtil jsonUtil;

    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Each int below holds a sample id returned by SoundPool.load; they stay 0 until initSoundPool
     * has run.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing =0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Must run after initView, because search parses the text of txt_sdate and txt_edate,
        // which initView creates and fills with the default range.
        search();
    }

    public void initSoundPool()
    {
        SoundPool.Builder spb = new SoundPool.Builder();
        // Up to 15 samples can play at once before the pool starts stopping older streams.
        spb.setMaxStreams(15);
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
        // Routes playback through the legacy music stream, so the media volume controls these
        // sounds.
        audioAttributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(audioAttributes.build());
        soundPool = spb.build();

        // load starts loading and returns an id right away; play with that id produces sound only
        // after the sample has finished loading.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);

        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu= soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao =soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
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
                intent.setClass(ActivityThirdPartDelivery.this, ActivityThirdPartDeliveryAdd.class);
                startActivity(intent);
            }
        });

        //状态
        group_status = (RadioGroup) findViewById(R.id.group_status);

        //查询
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default range runs from yesterday (today plus -1 day) to today, both written in the same
        // pattern that search and the date listener later parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to sz, or -1 when none matches or
     * the list is empty; a null element throws because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String sz)
    {
        for (int i=0;i<list.size();i++) {
            if(list.get(i).equals(sz))
            {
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


    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the widget behaves as a plain list and new data arrives
        // only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter reads listOrder directly, so its rows always reflect that list's current
        // contents after a notify.
        orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityThirdPartDelivery.this, ActivityThirdPartDeliveryScan.class);
                // The position is shifted by one because row 0 of the pull-to-refresh list is its
                // header. List position maps to listOrder.get(position-1).
                intent.putExtra("ShippingID", listOrder.get(position-1).getShippingID());
                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The spinner shows each SpinnerItem through the cust_simple_spinner_item layout and the
        // platform dropdown layout; the label shown is what ArrayAdapter takes from each item.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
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
                // dropdown normally.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /*
     *仓库适配
     */
    public void loadHouse() {
        // Posts the current department id as a query parameter, not multipart, with a 60 second
        // connect timeout, and expects the usual success/data/error-code envelope read through
        // JsonUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder goes in first with id -1 and an empty code, so index 0
                        // always means no house chosen and real houses start at index 1.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each array element must carry ID, HouseName and HouseCode; the
                                // same three fields fill every SpinnerItem.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is the one case routed to 995, whose dialog sends the
                        // user to the login screen; every other server error goes to 994 and shows
                        // errMsg.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the envelope or the array lands here and is
                    // shown by message 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells the 992 dialog which request failed, since search
                // uses the same code.
                errMsg ="loadHouse:"+ ex.getMessage();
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

    /*
     * 查找单据
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ShippingQuery query = new ShippingQuery();
        // Shipping type 2 is fixed, so this screen never queries other types.
        query.setShippingType(2);
        // The label is parsed with the yy年MM月dd日 pattern and reformatted with the time part
        // written as fixed text, so the range covers whole days: the default range runs from
        // yesterday at 00:00:00 to today at 23:59:59.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // The query object is serialized by fastjson into the request body, and setAsJsonContent
        // marks that body as JSON.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // Asks only for page 1 with a page size of 100; no other page is requested anywhere here.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old rows are cleared after parsing. If parsing throws, the catch
                        // reports it as message 993; a null result leaves the list empty.
                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Needed after the in-place change so the list view redraws with the new
                        // rows.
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
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="search:"+ ex.getMessage();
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

    //校验
    public boolean validate() {

        // Always returns true; nothing on this screen calls it.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //Message对话框
    private void MessageBoxShow(String title, String err) {
        // The dialog's only button both dismisses it and finishes the activity, so showing this
        // ends the screen.
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    //屏幕底部Message对话框
    private void messageBox(String err) {
        // Short toast on the application context, so it stays visible after the activity closes.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * One listener serves both date labels; it reads the tapped label's current text back into
     * year, month and day so the picker opens on the date already shown.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which label was tapped; Datelistener writes its result into this same
            // view, so the start and end labels never get mixed up.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityThirdPartDelivery.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Set only by listener_date_range and read only by Datelistener, so a picker result always
     * goes to the label that opened it.
     */
    TextView textView_for_picker;
    private int year, month, day;
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Caches the chosen date in the fields, so the next dialog opened from the same label
            // can start from it.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // monthOfYear from DatePicker is zero-based, hence the +1: picking 5 March 2024 gives
            // year 2024, month 2, day 5 and the text 2024年3月5日.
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
        }
    }

    /**
     * Created on the main thread during construction, so it runs on that thread's looper; the
     * codes split into success messages (1, 4), a sound cue (-300), plain toasts (997, 998) and
     * error dialogs (990 to 995, 999), most of which show the shared errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample loaded into voiceIdChongfusaomiao once, at full volume on both
                // channels and at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Unlike the error dialogs, pressing OK on this success dialog also finishes the
                // activity.
                case 1:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                // Uses errMsg as both title and message, so that text should be short enough to
                // read as a title.
                case 999:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for server error code "99999"; pressing OK dismisses the dialog and hands
                // control to PopupUtil.jumpLoginActivity, which receives this activity as its
                // argument.
                case 995:
                    new AlertDialog.Builder(ActivityThirdPartDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartDelivery.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

}
