/*
 * Shows a searchable list of warehouse handover records and opens screens to view one or create
 * one. On creation it builds the views, then asks the server for the warehouse and business
 * options behind the two spinners. The query button, or Enter in the number field, posts the date
 * range, the selected spinner codes, the status and the number, then refills the list. Network
 * callbacks store any error text in errMsg and post a numeric code to myHandler, which turns each
 * code into a dialog, toast, sound or spinner refresh. Child screens opened with request code 1
 * trigger a new search when they return result code 1.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.warehouse.adapter.HandoverAdapter;
import com.evlevia.staff.warehouse.model.HandoverQuery;
import com.evlevia.staff.warehouse.model.WHHandover;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseHandover extends AppCompatActivity implements View.OnClickListener {

    Button btn_search;
    RadioGroup group_status;
    EditText field_barcode;
    JsonUtil jsonUtil;
    TextView txt_sdate;
    TextView txt_edate;
    private static final String TAG = "WHOutOrder";

    List<String> partCodeRules =new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Written by the network callbacks and by onClick just before they post a code to myHandler.
     * The dialogs and toasts for the 99x codes read it back, so it must be set before the message
     * is sent; it holds only the latest text written.
     */
    public String errMsg;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    /**
     * Option lists handed to the spinner adapters. The loaders clear and refill these same
     * objects, so the adapters show the changes after notifyDataSetChanged. After a successful
     * load, index 0 holds the placeholder item with ID -1.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Backing list of HandoverAdapter. search() replaces its contents in place, and the item click
     * handler indexes into it.
     */
    private List<WHHandover> listOrder = new ArrayList<>();

    private LinearLayout Lay_number;

    private HandoverAdapter orderAdapter;

    /**
     * Built in initSoundPool. The int fields below hold the sample IDs that load returns, and each
     * stays 0 until that method runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu= 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int  voiceIdDing=0;
    int  voiceIdDing2=0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * The date TextView tapped most recently. The single Datelistener writes the chosen date back
     * into whichever field this points at, so the start and end fields share one dialog listener.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Seeds the picker with the date already shown in the tapped field, parsed with the
            // yy年MM月dd日 pattern three times, once for each part.
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear( DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month =  DateUtil.getMonth( DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day =  DateUtil.getDay( DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog( ActivityWarehouseHandover.this,Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener =new DatePickerDialog.OnDateSetListener(){
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so updateDate adds one. Picking 5 March 2024
            // arrives as (2024, 2, 5) and is shown as 2024年3月5日.
            year  = myyear; month = monthOfYear; day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            textView_for_picker.setText(year + "年" +(month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created with the no-argument Handler constructor during field initialisation, so it is bound
     * to the thread that builds the activity, and handleMessage runs there. A message carries only
     * its what code; any text comes from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 confirms a save and closes this screen when the dialog button is pressed.
                case 1:// success
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回" ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWarehouseHandover.this.finish();
                        }
                    }).create().show();
                    break;

                case 4:
                    // 保存成功
                    ActivityWarehouseHandover.this.messageBox("保存成功");
                    break;
                // Plays the sample loaded from R.raw.chongfusaomiao. SoundPool plays nothing for a
                // sample whose loading has not finished.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // 997 and 998 both show errMsg as a toast and differ only in duration.
                case 997:
                    Toast.makeText( ActivityWarehouseHandover.this.getApplicationContext(),  ActivityWarehouseHandover.this.errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText( ActivityWarehouseHandover.this.getApplicationContext(),  ActivityWarehouseHandover.this.errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both title and message. onClick uses this code for its
                    // missing-selection prompts.
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle( ActivityWarehouseHandover.this.errMsg).setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Posted when a load or search gets the error code treated as a login timeout.
                    // Confirming the dialog hands over to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity( ActivityWarehouseHandover.this);
                        }
                    }).create().show();
                    break;
                case 994:
                    // 994 shows the server's own message for a rejected request, and 993 shows the
                    // exception text from handling a reply. Both codes build the same dialog.
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 992 reports xUtils onError failures, which carry the method-name prefix, and 991
                // reports cancelled requests.
                case 992:
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The title marks a failed save; errMsg supplies the detail.
                case 990:
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder( ActivityWarehouseHandover.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage( ActivityWarehouseHandover.this.errMsg ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Codes 10 and 15 do the same work. When the list holds exactly the placeholder
                // and one warehouse (size 2), that warehouse at index 1 is selected for the user.
                case 10:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the business position saved by the business spinner's selection
                    // listener; -1 means none was saved. Example: a saved 3 selects index 3 only
                    // when the list holds at least 4 items, that is, the placeholder plus three
                    // businesses.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
            }
        }
    };
    /**
     * Creates the sound pool with up to 15 streams on the music stream type and loads every
     * sample. SoundPool.Builder and AudioAttributes need API level 21. load works asynchronously,
     * so the returned IDs are valid handles before the audio is ready.
     */
    public void initSoundPool() {
        SoundPool.Builder builder=new SoundPool.Builder();
        //传入音频的数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool =builder.build();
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
                // Load completion is ignored, so nothing waits for the samples before play is
                // called.
                return;
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover);
        // Order matters. jsonUtil must exist before any reply is parsed, and initView must create
        // the spinner adapters before loadBusiness and loadHouse can post the handler codes that
        // notify them.
        this.initSoundPool();
        jsonUtil = new JsonUtil();
        this.initView();
        loadBusiness();
        loadHouse();

    }

    /**
     * Wires the back button, the date fields, the number field, the list and the spinners. The new
     * and search buttons are routed to this activity's onClick.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseHandover.this.finish();
            }
        });

        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);


        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The defaults give a range from yesterday to seven days ahead, written in the yy年MM月dd日
        // pattern that search and the date picker parse back.
        txt_sdate.setText( DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range );
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText( DateUtil.format( DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range );

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter runs a search, so one press sends one request.
                // An empty field returns false and leaves the key to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString()))
                        return false;
                    // Strips any newline from the text before it is used as the handover number
                    // filter.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                    search();
                    // Returning true consumes the Enter key, so the EditText does not handle it
                    // further.
                    return true;

                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }


    //根据值, 返回其在数组中的位置
    public int getArrayPostion(List<String> lst,String n ){

        // Linear scan that returns the first index whose element equals n. It returns -1 when
        // nothing matches or the list is empty, and a null element throws because equals is called
        // on it.
        for (int i = 0; i < lst.size() ; i++){
            if(lst.get(i).equals(n)){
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

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the widget works as a plain list and results reload only
        // through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);


        // The adapter keeps listOrder itself, so search updates the rows by changing that list
        // rather than setting a new adapter.
        orderAdapter = new HandoverAdapter(this, R.layout.w_item_handover,listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseHandover.this, ActivityWarehouseHandoverDetail.class);
                //数组从0开始, 头部占一个
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Request code 1 ties into onActivityResult, which searches again when the detail
                // screen returns result code 1.
                startActivityForResult(intent, 1);

            }
        });
    }
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);// 获得Spinner对象
        // ArrayAdapter keeps list_house itself, so the loader's in-place changes appear after
        // notifyDataSetChanged in codes 10 and 15.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);// 新建适配器
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 设置下拉列表的风格
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                if(ActivityWarehouseHandover.this.spinner_house.getSelectedItem() !=null && !ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("")){
                    if(ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("请选择")){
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
                return false;
            }
        });

        // 聚焦的变化
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);// 获得Spinner对象
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);// 新建适配器
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 设置下拉列表的风格
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Every selection, including the placeholder at position 0, is saved as
                // Default_bussiness, so case 18 can restore it after the next business load.
                SPUtil.saveConfig(ActivityWarehouseHandover.this.getApplicationContext(), "Default_bussiness", position, 1, true);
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

        // 聚焦的变化
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    public void loadHouse() {
        // Asks for the warehouses of the current department, with the user token and the app
        // version code as headers and a 60 second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1 * 1000); // 60s
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null or empty reply is ignored without any message, and the spinner keeps its
                // old items.
                try {
                    // 返回值不为空时
                    if (result != null && !result.equals("")) {
                        // 验证返回格式
                        if ( ActivityWarehouseHandover.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityWarehouseHandover.this.jsonUtil.jsonReturnData(result);
                            // Rebuilds the list with the placeholder at ID -1 first, then one item
                            // per JSON element built from ID, HouseName and HouseCode. That code
                            // is what search and onClick send as HouseCode.
                            ActivityWarehouseHandover.this.list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));

                                }
                            }
                            // Code 15 refreshes the warehouse spinner and selects a lone warehouse
                            // automatically.
                            ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(15);

                        } else {
                            String errCode =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWarehouseHandover.this.errMsg =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnMsg(result);
                            // Here and in search, error code 99999 is treated as a login timeout,
                            // while loadBusiness checks -502 instead.
                            if ("99999".equals(errCode))
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(995);
                            else
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (java.lang.Exception esx) {
                    // Any exception thrown while parsing the reply or building items is shown as
                    // code 993 with its message.
                    ActivityWarehouseHandover.this.errMsg = esx.getMessage();
                    ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(993);// 获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells which request failed, because all three requests
                // share the 992 dialog.
                ActivityWarehouseHandover.this.errMsg = "loadHouse:" + ex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(992);// 连接服务器错误
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                ActivityWarehouseHandover.this.errMsg = cex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(991);// 连接服务器错误
            }

            @Override
            public void onFinished() {
            }
        });
        return;
    }


    public void loadBusiness() {
        // Same flow as loadHouse, but filtered by both the current department and the current user
        // ID, with each item built from ID, BusinessName and BusinessID.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1 * 1000); // 60s
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // 返回值不为空时
                    if (result != null && !result.equals("")) {
                        // 验证返回格式
                        if ( ActivityWarehouseHandover.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityWarehouseHandover.this.jsonUtil.jsonReturnData(result);
                            ActivityWarehouseHandover.this.list_bussiness.clear();
                            JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                            // The placeholder takes index 0, so saved positions count it: a saved
                            // 1 means the first real business.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // Code 18 refreshes the business spinner and also restores the saved
                            // selection.
                            ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(18);

                        } else {
                            String errCode =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWarehouseHandover.this.errMsg =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnMsg(result);
                            // For this endpoint, -502 is the error code that leads to the
                            // login-timeout dialog.
                            if ("-502".equals(errCode))
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(995);
                            else
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (java.lang.Exception esx) {
                    ActivityWarehouseHandover.this.errMsg = esx.getMessage();
                    ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(993);// 获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWarehouseHandover.this.errMsg = "loadBusiness:" + ex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(992);// 连接服务器错误
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                ActivityWarehouseHandover.this.errMsg = cex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(991);// 连接服务器错误
            }

            @Override
            public void onFinished() {
            }
        });
        return;
    }

    public void search(){

        // Builds a POST to the paged handover query. Paging goes in the query string and the
        // filters go in a JSON body.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/handover/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Asks for page 1 with pagesize 100; nothing here requests later pages.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        HandoverQuery query = new HandoverQuery();
        // Widens the dates to whole days. A start of 24年05月01日 becomes 24-05-01 00:00:00 and an
        // end of 24年05月08日 becomes 24-05-08 23:59:59, so the end day is included.
        query.setFrmHandoverDate( DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToHandoverDate( DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));


        // A warehouse filter is sent only when a real item is selected. A null selection, an empty
        // label or the placeholder leaves HouseCode unset.
        if (ActivityWarehouseHandover.this.spinner_house.getSelectedItem() != null &&
                !ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("") &&
                !ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("请选择")) {

            query.setHouseCode(((SpinnerItem)(ActivityWarehouseHandover.this.spinner_house.getSelectedItem())).getCode());
        }
        // The same rule applies to the business spinner, whose item code goes out as BusinessID.
        if (ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem() != null &&
                !ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem().toString().equals("") &&
                !ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem().toString().equals("请选择")) {

            query.setBusinessID(((SpinnerItem)(ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem())).getCode());
        }

        // The two radio IDs map to statuses 0 and 1. Any other checked button, or none at all,
        // sends an empty status.
        if( group_status.getCheckedRadioButtonId() == R.id.rdo_status_0){
            query.setHandoverStatus("0");
        }else if( group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setHandoverStatus("1");
        }else{
            query.setHandoverStatus("");
        }
        // The number field is sent as typed, so an empty field sends an empty handover number.
        query.setHandoverNo(field_barcode.getText().toString());

        // JSONArray.toJSONString is fastjson's static JSON serializer, so this writes the query
        // object, not an array, as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1 * 1000); // 60s

        org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // 返回值不为空时
                    if (result != null && !result.equals("")) {
                        // 验证返回格式
                        if ( ActivityWarehouseHandover.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityWarehouseHandover.this.jsonUtil.jsonReturnData(result);
                            List<WHHandover> tmpList    = JSON.parseArray(data, WHHandover.class);
                            // The list is cleared and refilled in place rather than replaced,
                            // because orderAdapter holds this exact list. A null parse result
                            // leaves it empty.
                            ActivityWarehouseHandover.this.listOrder.clear();
                            if (tmpList != null) ActivityWarehouseHandover.this.listOrder.addAll(tmpList);
                            ActivityWarehouseHandover.this.orderAdapter.notifyDataSetChanged();

                        } else {
                            String errCode =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWarehouseHandover.this.errMsg =  ActivityWarehouseHandover.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode))
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(995);
                            else
                                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (java.lang.Exception esx) {
                    ActivityWarehouseHandover.this.errMsg = esx.getMessage();
                    ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(993);// 获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWarehouseHandover.this.errMsg = "search:" + ex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(992);// 连接服务器错误
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                ActivityWarehouseHandover.this.errMsg = cex.getMessage();
                ActivityWarehouseHandover.this.myHandler.sendEmptyMessage(991);// 连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });

    }
    public boolean validate(){

        return true;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 differs from RESULT_OK (-1), so a child screen must set 1 explicitly to
        // trigger a refresh. performClick routes through onClick to search with the current
        // filters.
        if(resultCode == 1 ) {
            btn_search.performClick();
        }
    }

    /**
     * Shows a dialog whose message gets a fixed suffix, and finishes this activity when its button
     * is pressed.
     */
    private void MessageBoxShow(String title, String err) {

        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityWarehouseHandover.this.finish();
            }
        }).create().show();
    }

    /**
     * Short toast used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the new and search buttons registered in initView; other views pass through with no
     * action.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new://添加点击事件
                // Creating a handover needs a real warehouse and a real business. Otherwise errMsg
                // is set, code 999 shows the prompt, and no screen opens.
                if (ActivityWarehouseHandover.this.spinner_house.getSelectedItem() == null ||
                    ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("") ||
                    ActivityWarehouseHandover.this.spinner_house.getSelectedItem().toString().equals("请选择")   ){
                    ActivityWarehouseHandover.this.errMsg = "请选择仓库";
                    myHandler.sendEmptyMessage(999);// 通知
                    return;
                }
                if (ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem() == null ||
                        ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem().toString().equals("") ||
                        ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem().toString().equals("请选择")   ){
                    ActivityWarehouseHandover.this.errMsg = "请选择业务";
                    myHandler.sendEmptyMessage(999);// 通知
                    return;
                }
                intent.setClass(ActivityWarehouseHandover.this, ActivityWarehouseHandoverAdd.class);
                // The add screen receives the code and display value of each selection as intent
                // extras.
                intent.putExtra("HouseCode",((SpinnerItem)(ActivityWarehouseHandover.this.spinner_house.getSelectedItem())).getCode());
                intent.putExtra("HouseName",((SpinnerItem)(ActivityWarehouseHandover.this.spinner_house.getSelectedItem())).getValue());
                intent.putExtra("BusinessID",((SpinnerItem)(ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem())).getCode());
                intent.putExtra("BusinessName",((SpinnerItem)(ActivityWarehouseHandover.this.spinner_bussiness.getSelectedItem())).getValue());

                // Request code 1 ties into onActivityResult, which searches again when the add
                // screen returns result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_search:
                search();
                break;

        }
    }


}
