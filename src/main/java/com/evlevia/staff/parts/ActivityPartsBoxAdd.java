/*
 * Screen that looks up pick orders by date range, house and a scanned or typed keyword, and lists
 * the results. onCreate loads the sound effects, wires the views, then sends one GET request for
 * businesses and one for houses; their callbacks refill the spinner lists and post codes to
 * myHandler, which refreshes the adapters and picks a default entry. search() posts a query built
 * from the two date labels, the barcode field and the selected house, and replaces the rows in
 * listOrder. Errors and notices are reported by storing text in errMsg and sending a numeric code
 * to myHandler. Tapping a row opens ActivityPartsPickOrderDetail with that order passed as JSON.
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

public  class ActivityPartsBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "OutOrderPrepareDirect";
    Button  btn_search;
    List<String> partCodeRules = new ArrayList<>();

    EditText field_barcode;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Backing lists for the two spinner adapters; index 0 is always the "请选择" placeholder once a
     * load has succeeded, so real entries start at index 1.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private LinearLayout Lay_number;

    private PullToRefreshListView mPullRefreshListView;

    private PickOrderAdapter orderAdapter;

    /**
     * Rows shown by orderAdapter; search() clears and refills this same list object, so the
     * adapter must keep referring to it rather than to a copy.
     */
    private  List<PickOrder> listOrder=new ArrayList<>();


    TextView txt_edate;
    TextView txt_sdate;
    TextView textView_for_picker;

    JsonUtil jsonUtil;

    /**
     * Built by initSoundPool before any view exists; the int fields below hold the sample ids
     * returned by load, which play() needs to pick a sound.
     */
    SoundPool soundPool;

    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Date currently being edited in the picker, shared between listener_date_range (which fills
     * it from the label) and Datelistener (which overwrites it with the chosen date).
     */
    private int year;
    private int month;
    private int day;


    /**
     * Order matters: jsonUtil must exist before the two load calls, and initView must create the
     * adapters and spinners before any load callback reaches myHandler and calls
     * notifyDataSetChanged on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }
    /**
     * Builds a pool of at most 15 simultaneous streams routed as music audio, then loads every
     * sound resource with priority 1.
     */
    public void initSoundPool(){
        SoundPool.Builder builder=new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Each load call below returns a sample id at once, but the sound only becomes playable
        // after the pool finishes decoding it; the completion listener registered after them does
        // nothing.
        soundPool = builder.build();
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }




    /**
     * 初始化页面元素
     */
    public void initView() {
        // The back label just closes the screen, with no result set for a caller.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself is the click listener, so the tap is routed through onClick below by
        // view id.
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        // Both labels start as "yy年MM月dd日" text, 30 days ago and today; search() and the date
        // picker parse them back with that same pattern, so the text format is part of the query
        // logic.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        //默认30天前
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-30),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        //默认当前时间
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // A hardware scanner or keyboard ending input with Enter triggers a search straight away,
        // without pressing the search button.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half is handled, so one Enter press starts one search rather
                // than two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String ean13 = field_barcode.getText().toString();
                    // Returning false on an empty field lets the Enter key be handled normally,
                    // and no request is sent.
                    if ("".equals(ean13)){
                        return false;
                    }
                    // Newlines the scanner may have put into the text are removed first, so the
                    // keyword sent by search() is the bare code; returning true then consumes the
                    // key.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    //直接查询
                    search();
                    return true;
                }
                return false;
            }
        });
        // The list and the spinners get their adapters here, before loadBusiness and loadHouse can
        // deliver data into them.
        initListview();
        initViewSpinner();
    }


    /**
     * Linear search that returns the index of the first element equal to value, or -1 when none
     * matches or the list is empty; elements are compared with equals on the list side, so they
     * must not be null.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i=0;i<list.size();i++) {
            if (list.get(i).equals(value)){
                return i;
            }
        }
        return  -1;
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

    /**
     * Pull-to-refresh is turned off, so the list changes only when search() replaces its rows.
     */
    private void initListview(){
        mPullRefreshListView =  (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why search() can update the list in
        // place and then call notifyDataSetChanged.
        orderAdapter=new PickOrderAdapter(this,R.layout.w_item_pickorder,listOrder);
        actualListView.setAdapter(orderAdapter);

        //点击后跳转明细页面
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsBoxAdd.this, ActivityPartsPickOrderDetail.class);
                // The position passed here counts one leading header row of the refreshable list,
                // so position-1 is the matching index in listOrder; the whole order is serialized
                // with fastjson and handed over under the key "json".
                intent.putExtra("json",JSON.toJSONString(listOrder.get(position-1)));
                startActivityForResult(intent,1);

            }
        });


    }

    /**
     * Both spinners use a custom closed-state layout and the platform drop-down layout; each
     * ArrayAdapter shows an item through SpinnerItem.toString().
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        //为mSpinner设置选择事件监听器
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // These checks mirror the ones in search(): an empty selection or the placeholder
                // text means no house filter.
                if  (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")) {

                }else {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")){

                    }else{

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false from the touch and focus listeners leaves the spinner's normal tap
        // handling in place.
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

        // The business spinner is set up the same way; its selection is not read by search().
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        //为mSpinner设置选择事件监听器
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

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
     * One listener serves both date labels; it stores the tapped label in textView_for_picker so
     * that Datelistener knows which label to write back.
     */
    final View.OnClickListener listener_date_range=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker=(TextView)v;
            // The label text is parsed with the same "yy年MM月dd日" pattern used when it was set, and
            // the year, month and day are taken from the result to open the picker on the date
            // already shown.
            year= DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));


            // The dialog is created on each tap, starting at the date read above, and reports the
            // user's choice to Datelistener.
            DatePickerDialog dateDialog=new DatePickerDialog(ActivityPartsBoxAdd.this,Datelistener,year,month,day);
            dateDialog.show();
        }
    };

    /**
     * Receives the picked date, stores it in the shared year, month and day fields, then rewrites
     * the label that opened the dialog.
     */
    private DatePickerDialog.OnDateSetListener Datelistener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year=myyear;
            month=monthOfYear;
            day=dayOfMonth;
            updateDate();
        }
        private void updateDate(){
            // DatePicker months run from 0, so month+1 turns the picker value into the calendar
            // month shown on the label, for example 4 becomes 5.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };


    /***====================================以下为数据处理业务逻辑======================================***/

    /**
     * 消息处理
     */
    public String errMsg;
    /**
     * All request callbacks report here by code: 990 to 999 are errors or notices that show
     * errMsg, 1 and 4 are success notices, 10, 15 and 18 refresh a spinner, and -300 plays a
     * sound.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /**
                 * 各种Toast提示
                 */
                case 997:
                    // 997 and 998 differ only in toast length, short and long; errMsg is read when
                    // the message is handled, so it shows whatever text was stored last.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // 999 uses errMsg both as the dialog title and as its message.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                // 991 has no break, so after its dialog the 992 dialog is also built and shown on
                // top of it with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                    //继续显示992提示
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
                    // 995 is sent when the server's error code is "99999"; confirming it hands
                    // over to PopupUtil.jumpLoginActivity instead of only closing the dialog.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //从头重启
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxAdd.this);
                                }
                            })
                            .create()
                            .show();
                    break;

                /**
                 * 操作提示
                 */
                case 1:
                    // Unlike the error dialogs, confirming this one also closes the screen.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // -300 plays the voiceIdChongfusaomiao sample at full volume on both channels,
                // priority 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                // 10 and 15 share the house refresh; with exactly two entries, the placeholder
                // plus one house, that single house is selected so the user need not choose it.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);//默认主门店
                    }
                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The stored business index defaults to -1, meaning no default; it is used
                    // only when it points inside the loaded list, for example 3 is selected when
                    // the list holds 4 entries and ignored when it holds 3.
                    int Default_bussiness=SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness>-1) {
                        if (list_bussiness.size()>Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);//默认商家
                        }
                    }


                    break;

            }
        }
    };


    /**
     * 获取商家
     */
    public void loadBusiness() {
        // GET request for the businesses of the current department and user; the token and app
        // version travel as headers, the ids as query parameters, with a 60 second connect
        // timeout.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        params.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxAdd.this)));
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        //当前用户
        params.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String request) {
                try {
                    String result=request;
                    // A null or empty body ends the callback silently: the list keeps its old
                    // content and no message is sent.
                    if (result==null || result.equals("")) {
                        return ;
                    }
                    // The success flag, data, error code and message are all pulled out of the
                    // same JSON body by jsonUtil.
                    boolean Success=jsonUtil.jsonReturnSuccess(result);
                    if (Success) {
                        String data=jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The list is cleared and the placeholder added with id -1 and an empty
                        // code before the real entries, so index 0 always means nothing chosen.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr= JSON.parseArray(data);//JSONArray
                        if (arr !=null && arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Two server fields are packed into one spinner id: ID times ten
                                // plus IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71; a null
                                // ID or IsUniqueCode would throw on unboxing and be reported as
                                // 993.
                                SpinnerItem item=new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID"));
                                list_bussiness.add(item);
                            }
                        }
                        // The spinner is refreshed through myHandler code 18 instead of directly
                        // in the callback, which also applies the stored default business.
                        myHandler.sendEmptyMessage(18);
                    }
                    else{
                        // Error code "99999" sends the user to the login prompt (995); any other
                        // server-side failure shows the 994 dialog with the server's message.
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Parse or data errors inside the callback end up here and show the exception
                    // text in the 993 dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to the 992 dialog with the exception message prefixed.
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is reported through 991, which as noted in the handler shows
                // two dialogs.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }


    /**
     * 获取门店
     */
    public void loadHouse() {
        // Same request pattern as loadBusiness, but only the department id is sent, and results go
        // to the house spinner.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        params.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxAdd.this)));
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String request) {
                try {
                    String result=request;
                    if (result==null || result.equals("")) {
                        return ;
                    }
                    boolean Success=jsonUtil.jsonReturnSuccess(result);
                    if (Success) {
                        String data=jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder again takes index 0, which is why the handler treats a
                        // list of size 2 as exactly one real house.
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr= JSON.parseArray(data);//JSONArray
                        if (arr !=null && arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The house id comes straight from ID, the label from HouseName
                                // and the code from HouseCode; the code is what search() sends as
                                // its house filter.
                                SpinnerItem item=new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        // Code 15 shares the house refresh branch with code 10.
                        myHandler.sendEmptyMessage(15);
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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




    /**查询**/
    public void search(){
        // POST request for the first page of up to 100 pick orders; the filters go in a JSON body,
        // while the paging values go in the query string.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/pickorder/queryPage");
        params.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxAdd.this)));
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query=new PickOrderQuery();
        // Each date label is parsed back with the "yy年MM月dd日" pattern and reformatted to cover
        // whole days, for example "24年05月01日" becomes "24-05-01 00:00:00" as start and "24-05-01
        // 23:59:59" as end.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // The house code is set only when a real house is selected; with nothing selected or the
        // placeholder chosen, the query is sent without a house code.
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")) {

        }else {
            if (spinner_house.getSelectedItem().toString().equals("请选择")){

            }else{
                query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
            }
        }
        // The query bean is serialized with fastjson and sent as the request body with a JSON
        // content type.
        params.setBodyContent(JSONArray.toJSONString(query));
        params.setAsJsonContent(true);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String request) {
                try {
                    String result=request;
                    if (result==null || result.equals("")) {
                        return ;
                    }
                    boolean Success=jsonUtil.jsonReturnSuccess(result);
                    if (Success) {
                        String data=jsonUtil.jsonReturnData(result);
                        // On success the rows are replaced, not appended, and the adapter is told
                        // at once; the handler is not involved in this refresh.
                        listOrder.clear();
                        List<PickOrder> tmpList=JSON.parseArray(data,PickOrder.class);
                        // If the data has no array, parseArray can return null and addAll then
                        // throws; that is caught below and reported as 993 with the list already
                        // cleared.
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // The adapter is notified before the error is shown so the list matches
                    // listOrder even if it was cleared before the failure.
                    orderAdapter.notifyDataSetChanged();
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures of the search go to the 992 dialog, prefixed with "search:".
                errMsg = "search:"+ex.getMessage();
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
     * Always returns true; nothing in the shown code depends on its result.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Results from the detail screen, started with request code 1, are passed to the base class
     * only; the list is not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose message always ends with the "确定" prompt; confirming it closes the screen
     * as well as the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsBoxAdd.this)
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
     * Short toast with the given text; myHandler uses it for code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared click handler for the views that registered this activity; views are told apart by
     * id.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is handled; clicks from any other view fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }






}
