/*
 * Shows a searchable list of check orders and lets the user create one from a scanned code.
 * onCreate builds the views and then loads warehouses and businesses from the server into two
 * spinners. The four requests (warehouses, businesses, query, add) go through xUtils with the
 * stored server address, the user token and the app version. Each callback fills a shared list or
 * errMsg and then posts a numeric code to myHandler, which refreshes adapters, plays sounds or
 * shows toasts and dialogs on the main thread. Tapping a row opens the detail screen with that
 * row's order number and warehouse code.
 */
package com.evlevia.staff.recall;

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
import com.evlevia.staff.parts.adapter.CheckOrderAdapter;
import com.evlevia.staff.parts.model.CheckOrder;
import com.evlevia.staff.parts.model.CheckOrderQuery;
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
 * Implements View.OnClickListener so the search and add buttons share onClick at the end of the
 * class; the back button uses its own listener.
 */
public class ActivityRecallCheckOrder extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RecallCheckOrder";
    Button btn_search,btn_add;
    TextView field_barcode;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    private LinearLayout Lay_number;
    /**
     * Both adapters wrap list_house and list_bussiness directly, so the network callbacks change
     * those lists and the spinners show the change only after myHandler calls
     * notifyDataSetChanged.
     */
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    private Spinner spinner_house,spinner_bussiness;
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<String>();
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderAdapter orderAdapter;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backs orderAdapter. search replaces its content with the query result, and add replaces it
     * with the single created order.
     */
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();
    /**
     * Written by a request callback or by validate just before an error code is posted. myHandler
     * reads it when the message runs, so the dialog or toast shows whatever was written last.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Each voice id below is the sample id that soundPool.load returns in initSoundPool, and stays
     * 0 until then.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫码
    int voiceIdmeiyoujilu = 0;//没有此记录
    int voiceIdsaomiaoshibai = 0;//扫码失败
    int voiceIdyisaomiao = 0;//已扫描物料箱请扫描货位
    int voiceIdBeep = 0;//扫描声音
    int voiceIdDing = 0;//数量加1
    int voiceIdDing2 = 0;//点击物料箱，数量加一
    int scancontainercode = 0;//请扫描货位或物料箱
    int voicebaofeijian = 0; //报废件
    int voiceIdShibai = 0;//失败
    /**
     * Set by listener_date_range to the date view that was tapped, so Datelistener knows whether
     * to rewrite txt_sdate or txt_edate.
     */
    TextView textView_for_picker;
    /**
     * year, month and day first hold the picker's starting values and then the picked date; month
     * follows DatePicker's zero-based numbering.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recall_activity_checkorder);
        // The sound ids must exist before any handler message tries to play one.
        initSoundPool();
        jsonUtil=new JsonUtil();

        // initView must run before the loads, because their callbacks end in handler cases that
        // use the adapters and spinners created there.
        initView();
        loadHouse();
        loadBusiness();

    }

    /**
     * 初始化语音流，设置声音
     */
    public void initSoundPool() {
        // SoundPool.Builder and AudioAttributes need API level 21 or higher.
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
        //异步需要等待加载完成，音频才能播放成功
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
        //异步加载监听，返回soundID，status加载状态，0表示成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * 初始化控件
     */

    public void initView() {
        //返回
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        // The back button only finishes this screen and returns no result.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status=(RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to today. Both texts use the yy年MM月dd日
        // pattern that listener_date_range and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的enter键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down is handled; the key-up and every other key fall through
                // to default handling because false is returned.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input is left to the default handling.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    // Any line break already in the text is removed, and returning true consumes
                    // the Enter, so the field keeps a single-line code for search and add.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }


    /**
     * Created as a field initializer, so it already exists when onCreate calls initView and
     * attaches it to both date views.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker= (TextView )v;
            // The tapped view's current text is parsed three times with the same pattern to set
            // the dialog's starting year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The choice goes to Datelistener; the dialog itself does not touch
            // textView_for_picker.
            new DatePickerDialog(ActivityRecallCheckOrder.this, Datelistener, year, month, day).show();

        }
    };
    /**
     * Stores the picked values and rewrites the text of the view recorded in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // DatePicker months are zero-based, so month + 1 is written; a picked month index of 0
            // is shown as 1.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+"日");
        }

    };

    /**
     * Scans in order for the first element equal to value and returns its index, or -1 when it is
     * absent or the list is empty. Elements must be non-null because equals is called on each one.
     */
    public int getArrayPostion(List<String> list,String value)
    {
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).equals(value))
                return i ;
        }
        return -1;
    }

    /**
     * The lifecycle overrides below only delegate to the superclass.
     */
    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    //初始化listview
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the wrapper only serves as a container for the inner
        // ListView.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Context menu registration and the adapter both go on the inner ListView returned by
        // getRefreshableView.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which is why search and add change that list in
        // place instead of replacing it.
        actualListView.setAdapter(orderAdapter = new CheckOrderAdapter(this,R.layout.w_item_checkorder,listOrder));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The order number and warehouse code are read back from the row's text views
                // rather than from listOrder.
                TextView orderNoView = (TextView) view.findViewById(R.id.field_orderno);
                TextView houseCodeView = (TextView) view.findViewById(R.id.field_housecode);

                //传递参数到详细界面，并显示详细界面
                Intent intent = new Intent();
                intent.setClass(ActivityRecallCheckOrder.this, ActivityRecallCheckOrderDetail.class);
                intent.putExtra("OrderNo", orderNoView.getText().toString());
                intent.putExtra("HouseCode", houseCodeView.getText().toString());
                // Request code 1. onActivityResult only calls super, so nothing on this screen
                // reacts when the detail screen closes.
                startActivityForResult(intent,1);

            }
        });
    }

    /// <summary>
    /// 初始化视图选择框
    /// </summary>
    private void initViewSpinner() {
        // search and validate read the warehouse selection when they run, not when it changes.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the touch reach the spinner's normal handling; the business spinner
        // does the same.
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Stores the selected position under the Default_bussiness key each time the
                // selection changes, including the automatic setSelection(1) in handler case 18.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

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
     * A no-argument Handler binds to the looper of the thread that creates the activity, the main
     * thread, so every case below touches views there. Messages carry only a code in what; any
     * text comes from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // 10 and 15 both refresh the warehouse spinner; loadHouse posts 15.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected automatically; with more entries the placeholder stays
                    // selected.
                    if(list_house.size()==2)
                        spinner_house.setSelection(1);
                    break;
                // Posted by loadBusiness; the same single-entry rule selects the only business.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2)
                        spinner_bussiness.setSelection(1);
                    break;
                // Posted by search after listOrder has been refilled. It redraws the list and
                // empties the barcode field.
                case 3://一个项目
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                // Posted by add. It does the same as case 3 and also plays the success sound.
                case 2://一个项目
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    // Left and right volume 1, priority 1, loop 0 so it plays once, and normal
                    // rate 1.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 1://保存成功
                    // Confirming this dialog closes the screen.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityRecallCheckOrder.this.finish();
                        return;
                    }
                    }).create().show();
                    break;
                case 4://保存成功
                    // Shows a short toast through messageBox.
                    messageBox("保存成功");
                    break;
                case -300:
                    // Only plays the duplicate-scan sound, with no text.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 999:
                    // Both the title and the message show errMsg; validate posts this code.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    break;
                case 998:
                    // 998 and 997 show errMsg as a toast, long and short respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 995:
                    // Posted when a reply carries the expired-token code. Confirming moves to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PopupUtil.jumpLoginActivity(ActivityRecallCheckOrder.this);
                        return;
                    }
                    }).create().show();
                    break;
                case 994:
                    // 994 follows a server reply that reports failure, or add receiving no order
                    // object.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    break;
                case 993:
                    // 993 follows an exception thrown while handling a reply, such as a JSON parse
                    // failure; errMsg holds the exception message.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    break;
                case 991:
                    // 991 is posted from each request's onCancelled.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    // 继续显示992对话框
                case 992:
                    // 992 is posted from onError, where errMsg is prefixed with the request
                    // method's name, for example loadHouse:.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    break;
                case 990:
                    // 990 shows a save-failure dialog carrying errMsg.
                    new AlertDialog.Builder(ActivityRecallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    //从数据库获取仓库信息
    public void loadHouse() {
        // GET to wh/house/GetListByDept under the stored server address, filtered by the current
        // department.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms, a 60-second connect timeout, the same for every request here.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped and no message is posted, so the spinner
                    // keeps its old entries.
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);

                        // The list is rebuilt from scratch with the placeholder at index 0 and id
                        // -1, so repeated loads do not duplicate entries.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择","" ));
                        JSONArray arr= JSON.parseArray(data);
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);
                                // Each warehouse keeps its ID as the id, HouseName as the text and
                                // HouseCode as the code that search sends.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Posted even for an empty array, which leaves only the placeholder.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        // Only errCode 99999 leads to the login dialog; any other failure shows
                        // errMsg through 994.
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        //token过期，调用登陆
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Catches parse failures of data and anything else thrown inside onSuccess.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    //从数据库获取事业部
    public void loadBusiness() {
        // GET filtered by both the current department and the logged-in user id.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        // If parsing throws here, the list has already been cleared and stays
                        // empty, and 993 is posted instead of 18.
                        JSONArray arr= JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择","" ));
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);
                                // The id packs two fields as ID*10 + IsUniqueCode, so ID 7 with
                                // IsUniqueCode 1 gives 71. The code is BusinessID, which search
                                // sends. If either integer is missing, getInteger returns null,
                                // unboxing throws, and the request ends in 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        //token过期，调用登陆
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    //查询
    public void search() {
        // POST to wh/checkorder/queryPage. Paging goes in the query string and always asks for
        // page 1 with up to 1000 rows; the filter goes in a JSON body.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        CheckOrderQuery query = new CheckOrderQuery();
        // A selection is skipped when it is null or its toString is empty or 请选择, so the
        // placeholder sends no BusinessID.
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")&&!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // The same test applies to the warehouse; a real selection sends its HouseCode.
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")&&!spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The start date is widened to midnight and the end date to 23:59:59 of its day, so both
        // ends of the shown range are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The barcode field's text is sent as the keyword, even when empty.
        query.setKeyword(field_barcode.getText().toString());
        // Each radio button maps to Delflag 1, 2 or 3. With none of them checked, Delflag stays
        // unset and an empty Status body parameter is added.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1)
            query.setDelflag("1");
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2)
            query.setDelflag("2");
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3)
            query.setDelflag("3");
        else
            pdest.addBodyParameter("Status", "");

        // fastjson serializes the query object, and the result is sent as the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        // listOrder is cleared and redrawn first, then refilled from data; message
                        // 3 triggers the second redraw and clears the barcode.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // parseArray maps each element onto CheckOrder fields by name.
                        List<CheckOrder> tmpList = JSON.parseArray(data, CheckOrder.class);
                        listOrder.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        //token过期，调用登陆
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    //新增
    public void add() {
        // GET to wh/checkorder/Add with the barcode text as ContainerCode; neither spinner's
        // selection is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Add");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        CheckOrder tmpobj = JSON.parseObject(data, CheckOrder.class);

                        // A null parse result becomes a 994 dialog with a fixed message instead of
                        // a list change.
                        if(tmpobj!=null) {
                            // On success the list shows only the created order, replacing any
                            // search results.
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else{
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }

                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        //token过期，调用登陆
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="add:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    //数据验证
    public boolean validate()
    {
        // Uses the same placeholder test as search. A missing selection sets a prompt, posts 999
        // and returns false; otherwise the result is true.
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg="请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a dialog that appends a fixed return prompt to err and finishes the activity when
     * confirmed.
     */
    private void MessageBoxShow(String title,String err)
    {
        AlertDialog dlg = new AlertDialog.Builder(ActivityRecallCheckOrder.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityRecallCheckOrder.this.finish();
                        return;
                    }
                }).create();
        dlg.show();
    }

    /**
     * Short toast on the application context; handler case 4 uses it.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v)
    {
        Intent intent  = new Intent();
        // Dispatches by view id; only the two buttons registered in initView reach this method.
        switch (v.getId()) {
            case R.id.btn_search:
                // search sends whatever filters are set; spinners left on the placeholder add
                // nothing to the query.
                search();
                break;
            case R.id.btn_add:
                // add sends only the barcode text, so an empty field is sent as an empty
                // ContainerCode.
                add();
                break;
        }
    }
}
