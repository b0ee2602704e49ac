/*
 * Lists warehouse move orders filtered by a date range, a target warehouse and a status, and opens
 * a detail screen for a tapped order. onCreate loads the sounds and wires up the views, then calls
 * loadHouse. The reply from loadHouse fills list_house and posts message 15, so myHandler
 * refreshes the spinner and selects its first entry. The search button runs validate and then
 * search, which posts the filters and refills listOrder, the list behind orderAdapter. Network
 * callbacks report failures by storing text in errMsg and posting a numeric code, which myHandler
 * turns into a dialog or toast.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.MoveOrderAdapter;
import com.evlevia.staff.whgtu.model.MoveOrder;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, but only for the search button; the back button, date
 * views and list rows get their own listeners.
 */
public class ActivityWHMoveOrderIn extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "WHMoveOrder";
    /**
     * Created in onCreate before loadHouse runs, because both HTTP callbacks use it to test for
     * success and to pull out the data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the HTTP callbacks and myHandler: a callback stores text here and then posts
     * a code, and the handler shows whatever errMsg holds when it processes that message.
     */
    public String errMsg;

    RadioGroup group_status;
    Button btn_search;

    TextView txt_sdate;
    TextView txt_edate;

    List<String> partCodeRules = new ArrayList<>();

    private LinearLayout Lay_number;

    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backs adapter_house. The loadHouse callback clears and refills it, and the spinner redraws
     * only when message 15 calls notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderAdapter orderAdapter;
    /**
     * The list orderAdapter was built with. search changes it in place with clear and addAll
     * rather than replacing the field, then notifies the adapter.
     */
    private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();

    //声音池
    SoundPool soundPool;
    /**
     * Each of these holds the sample ID that soundPool.load returned in initSoundPool, and is 0
     * until then. In the shown code only voiceIdChongfusaomiao is played, by message -300.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_moveorder_in);

        // Runs before initView and loadHouse. jsonUtil must exist before loadHouse, because its
        // callback uses it. initView must come first too, because message 15 touches adapter_house
        // and spinner_house.
        initSoundPool();

        jsonUtil = new JsonUtil();
        //调用initView初始化各个变量
        initView();

        loadHouse();
    }
    /**
     * Builds one SoundPool for the activity and loads eleven raw clips into it, keeping each
     * returned sample ID in its field for later play calls.
     */
    public void initSoundPool(){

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

            // load returns an ID at once, but the clip decodes in the background, so a play call
            // made before loading ends gives no sound.
            voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
            voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
            voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
            voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
            voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
            voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
            voiceIdDing = soundPool.load(this, R.raw.ding, 1);
            voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
            scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
            voicebaofeijian= soundPool.load(this, R.raw.baofeijian, 1);
            voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

            // The listener does nothing, so no code tracks which clips are ready.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                }
            });

    }



    /**
     * Finds the filter views and sets the default date range, then sets up the list and the
     * spinner. It must run before any network reply arrives.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup)findViewById(R.id.group_status);

        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        // The default range starts two days before today and ends today, so the first search
        // covers three calendar days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        // Both date views share one listener, which records which view was tapped so the picked
        // date goes back to that view.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        //初始化ListView
        initListview();

        //初始化Spinner
        initViewSpinner();


    }


    //查找字符串在列表中的位置，找不到返回-1
    public int getArrayPostion(List<String> list,String item){
        // Linear scan with equals; a duplicate entry returns the first index, and a null item
        // never matches, so it returns -1.
        for(int i=0;i < list.size();i++){
            if(list.get(i).equals(item)){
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
     * Connects the pull-to-refresh list to orderAdapter and opens the detail screen when a row is
     * tapped.
     */
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list changes only when search runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);



        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new MoveOrderAdapter(ActivityWHMoveOrderIn.this,R.layout.whgtu_item_moveorder_in, listOrder)   ;
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The order number is read from the row's displayed field_orderno text, so
                // whatever the adapter wrote there is sent as "OrderNo".
                TextView p = (TextView)view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();

                intent.setClass(ActivityWHMoveOrderIn.this, ActivityWHMoveOrderDetailIn.class);
                intent.putExtra("OrderNo",p.getText().toString());
                //开启子Activity，获取新的返回数据
                startActivityForResult(intent,1);

            }
        });


    }
    /**
     * Binds list_house to the spinner. cust_simple_spinner_item draws the closed spinner and the
     * platform layout draws the open list, and ArrayAdapter shows each SpinnerItem's toString.
     */
    private void initViewSpinner(){


        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a warehouse makes no request here; it only changes the code that the
                // next search sends.
                if(spinner_house.getSelectedItem()!=null){
                    if(!spinner_house.getSelectedItem().toString().equals("")){
                        if(spinner_house.getSelectedItem().toString().equals("请选择")){

                        }else{

                        }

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
                // Returning false leaves the touch unhandled here, so the spinner still opens as
                // usual.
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
     * Posts to whhouse/queryPage with the stored token and the app version code, then refills the
     * warehouse spinner from the JSON array in the reply.
     */
    public void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderIn.this)));
        // Filters on Delflag "0" and asks for page 1 of up to 1000 rows, so a single request gets
        // at most 1000 warehouses.
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // With multipart off, the body parameters go out form-encoded; the connect timeout is
        // 60000 ms.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try{
                    //解析返回信息
                    if(result == null || result.equals("")){
                        // An empty or null reply returns silently: no message is posted, so
                        // neither the spinner nor any error dialog changes.
                        return;
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result) == true){
                            String data = jsonUtil.jsonReturnData(result);

                            // Cleared before parsing. If parsing throws, the catch posts 993 and
                            // message 15 is never posted, so the adapter is not told of the
                            // change.
                            list_house.clear();
                            JSONArray arr = JSON.parseArray(data);
                            if(arr!=null){
                                if (arr.size()>0){
                                    for(int i=0; i<arr.size();i++){
                                        JSONObject job = arr.getJSONObject(i); // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                        // Each row becomes one SpinnerItem of ID, name and code.
                                        // The code is what search later sends as THouseCode.
                                        list_house.add(new SpinnerItem(job.getInteger("ID"),
                                                job.getString("HouseName"),
                                                job.getString("HouseCode")));
                                    }

                                }else{

                                }
                            }else{

                            }

                            //执行后续代码

                            myHandler.sendEmptyMessage(15);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Server code "99999" leads to message 995, the login-timeout dialog;
                            // any other failure code shows the server's message through 994.
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }


                }catch(Exception esx){
                    // Any exception while parsing the success reply is shown as 993, using the
                    // exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to 992 and cancellations to 991; both carry the
                // exception's message.
                errMsg = ex.getMessage();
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
    /**
     * Sends the filters to whmoveorder/queryPage and replaces the listed orders. It expects
     * validate to have passed, because it casts the spinner's selected item.
     */
    public void search(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "whmoveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderIn.this)));

        // Each date view's text is parsed back with the display pattern. The start is sent with
        // time 00:00:00 and the end with 23:59:59, so the whole end day is included.
        pdest.addBodyParameter("FrmReceiptDateActual",
                DateUtil.format(
                        DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),
                        "yy-MM-dd 00:00:00"
                ));
        pdest.addBodyParameter("ToReceiptDateActual",
                DateUtil.format(
                        DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),
                        "yy-MM-dd 23:59:59"
                ));
        // Sends the code of the selected SpinnerItem, not its display text.
        pdest.addBodyParameter("THouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());

        // Maps the checked radio button to a status: rdo_status_1, 2 and 4 send "1", "2" and "4".
        // Any other button, or none, sends "0".
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1) {
            pdest.addBodyParameter("Status","1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            pdest.addBodyParameter("Status","2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_4) {
            pdest.addBodyParameter("Status","4");
        }else{
            pdest.addBodyParameter("Status","0");
        }

        // Page 1 with size 1000, so one search lists at most 1000 orders.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try{
                    //解析返回信息
                    if(result == null || result.equals("")){
                        return;
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result) == true){
                            String data = jsonUtil.jsonReturnData(result);

                            // listOrder is the adapter's backing list and is cleared after
                            // parsing. If parsing throws, the list is kept and the error goes out
                            // as 993.
                            List<MoveOrder> tmpList = JSON.parseArray(data,MoveOrder.class);
                            listOrder.clear();
                            // A null parse result leaves the list empty, so no orders are shown.
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
                            // The list is refreshed right here in the callback, not through
                            // myHandler as loadHouse does.
                            orderAdapter.notifyDataSetChanged();
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }


                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    /**
     * Fails in three cases: no selection, a selection whose text is empty, or the placeholder
     * entry. Each case sets the same prompt in errMsg and posts 999 before returning false.
     */
    public boolean validate(){

        if(spinner_house.getSelectedItem()!=null){
            if(!spinner_house.getSelectedItem().toString().equals("")){
                if(spinner_house.getSelectedItem().toString().equals("请选择")){
                    errMsg = "请先选择部门！！";
                    myHandler.sendEmptyMessage(999);
                    return false;
                }else{

                }

            }else{
                errMsg = "请先选择部门！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }else{
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Reached only when a real warehouse is selected, which makes the cast in search safe to
        // perform.
        return true;

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super, so results from the detail screen (request code 1) are ignored.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Unlike the handler's error dialogs, pressing the button here also finishes the activity.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHMoveOrderIn.this.finish();
                    }
                }).create().show();
    }

    /**
     * Shows a short toast through the application context; message 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intent_stock_number = new Intent();
        switch (v.getId()){
            case R.id.btn_search:{
                // Nothing is sent when validate fails; in that case validate has already posted
                // 999 to explain why.
                if(validate()) search();
                break;
            }

            default:
                break;
        }
    }

    //日期选择，记住点击的是哪个控件
    TextView textView_for_picker;
    /**
     * Records the tapped view, then opens a DatePickerDialog set to the date that view currently
     * shows. The view's text is parsed once for each of year, month and day.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            //记住点击的是哪个控件
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            new DatePickerDialog(ActivityWHMoveOrderIn.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Shared by the opening listener and Datelistener; they hold the date last shown or picked.
     */
    private int year;
    private int month;
    private int day;
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date and writes it back into whichever view opened the dialog.
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 更新时间
        private void updateDate() {
            // The picker's month is zero-based, so 1 is added: picking the third month gives
            // monthOfYear 2, and the text shows 3.
            textView_for_picker.setText(year+"年"+(month+1) +"月"+day+"日");
        }
    };

    /**
     * Created with the default constructor while the activity is being built, so it runs its
     * messages on that thread's looper. The HTTP callbacks post codes here rather than showing UI
     * themselves.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays one loaded clip at full volume on both channels, with priority 1, no loop
                // and normal speed.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;

                // Success dialog; its button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

                // 10 and 15 both redraw the warehouse spinner from list_house.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Selects the first entry only when one exists, since an empty adapter has no
                    // position 0.
                    if(list_house.size()>0){
                        spinner_house.setSelection(0);
                    }

                    break;

                // 990 through 994 each show a dialog that only dismisses. The title tells which
                // path failed, and the body is errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 is posted from onCancelled.
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 992 is posted from onError.
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 is posted when parsing a success reply throws.
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 994 is posted when the server reports failure with a code other than "99999".
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // Shows fixed text and ignores errMsg. Its button opens the login screen through
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderIn.this);

                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                // Used by validate; errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // Codes not listed here are dropped without any effect.
                default:
                    break;
            }
        }
    };
}
