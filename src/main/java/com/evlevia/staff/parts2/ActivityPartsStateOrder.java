/*
 * Lists warehouse state orders on a phone screen and creates new ones from a scanned container
 * code, using a server reached over xUtils HTTP. On creation it loads sound samples, wires the
 * views, then requests the warehouse and business lists that fill the two spinners. The search
 * button posts a JSON query built from the spinners, the two date fields, the barcode field and
 * the status radio group, and the add button sends the barcode text as a container code. Every
 * HTTP callback reports back by writing the shared errMsg field and sending a numeric code to
 * myHandler. The handler then refreshes an adapter, plays a sound, or shows a toast or dialog.
 * Tapping a row opens the detail screen for that order.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.parts2.adapter.StateOrderAdapter;
import com.evlevia.staff.parts2.model.StateOrder;
import com.evlevia.staff.parts2.model.StateOrderQuery;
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
 * The activity is its own click listener for the search and add buttons; onClick dispatches on the
 * view id. The back button and the date fields get separate listeners.
 */
public class ActivityPartsStateOrder extends AppCompatActivity  implements View.OnClickListener {
    private static final String TAG = "WHInOrder";
    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    Button btn_search;
    Button btn_add;

    /**
     * Shared between the HTTP callbacks and myHandler: a callback writes it just before sending an
     * error code, and handler cases 990 to 999 read it when they show the message. Only the most
     * recently written text is kept.
     */
    public String errMsg;
    /**
     * Serves two inputs: its text is the search keyword and also the container code that add()
     * sends. Handler cases 2 and 3 clear it after the list is refreshed.
     */
    TextView field_barcode;

    List<String> partCodeRules = new ArrayList<>();

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter< SpinnerItem> adapter_house;
    private ArrayAdapter< SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_house. After a successful load, index 0 is always the placeholder
     * "请选择" with id -1, and the warehouses follow in server order.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backing list of adapter_bussiness, with the same placeholder at index 0 after a successful
     * load. Each item's id packs the business ID and IsUniqueCode; see loadBusiness.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private LinearLayout Lay_number;

    JsonUtil jsonUtil ;
    private StateOrderAdapter orderAdapter;
    /**
     * Backing list of orderAdapter. search() and add() replace its contents, and the change only
     * shows once the handler calls notifyDataSetChanged.
     */
    private List<StateOrder> listOrder = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;

    SoundPool soundPool;
    /**
     * These fields hold sample ids returned by SoundPool.load and stay 0 until initSoundPool runs.
     * Of them, the handler plays only voiceIdChongfusaomiao (code -300) and voiceIdChenggong (code
     * 2).
     */
    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 没有记录
    int voiceIdsaomiaoshibai = 0;// 扫描失败
    int voiceIdyisaomiao = 0;// 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;// 请扫描容器码
    int voicebaofeijian = 0;// 报废件
    int  voiceIdShibai = 0;//失败

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before initView looks up views. jsonUtil
        // and the spinner adapters created inside initView must exist before loadHouse and
        // loadBusiness, because their callbacks parse with jsonUtil and the handler codes 10 and
        // 18 notify those adapters.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.w_activity_stateorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds one SoundPool that can play up to 15 streams at once on the music stream, then loads
     * each raw resource at priority 1 and stores its sample id. Loading is asynchronous and the
     * completion listener is empty, so nothing waits for the samples before play is called.
     */
    public void initSoundPool() {
        /*
         * 新的构造函数需要一个AudioAttributes对像，该对像通过AudioAttributes.Builder创建
         * 这里最大音频流设置为15
         */
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // (说明：第一个参数是Context,第二个参数是资源文件，第三个参数是优先级)

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
       scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }
    /**
     * Wires the back button to finish(), hooks up the search and add buttons, and sets the date
     * range to default from two days before today up to today, both in the "yy年MM月dd日" pattern. It
     * then sets up barcode key handling, the order list and the spinners.
     */
    public void initView(){
        TextView btn_back =   (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = (Button)findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The start of the default range is two days back, so opening the screen on a Friday makes
        // the range run from Wednesday to Friday.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        //对扫码枪或者无线耳机的支持
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Scanners and similar devices end their input with an Enter key. On Enter key down with
        // non-empty text, the listener strips newline characters from the field and consumes the
        // event. With empty text, or for any other key or action, it returns false so normal
        // handling continues. It never starts a search or an add by itself.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }else{
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

       // The list and the spinners are created here, inside initView. onCreate therefore has to
       // call initView before the loads whose handler messages touch the adapters.
       initListview();
        initViewSpinner();
    }
    /**
     * Remembers which of the two date fields opened the picker, so onDateSet writes the chosen
     * date back to that same field. year, month and day are shared by the click listener and the
     * date-set listener.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // The field's current text is parsed three times with the display pattern to seed the
            // dialog's year, month and day. Both date fields use this one listener.
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsStateOrder.this,
                    Datelistener,
                    year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // The picker reports a zero-based month, so 1 is added: monthOfYear 0 and dayOfMonth 5
            // become "1月5日". The year is written as the picker gives it, and month and day are not
            // zero-padded. search() and the next picker open parse this text back with
            // "yy年MM月dd日".
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when there is
     * none, including for an empty list. For ["A","B","A"] and "A" it returns 0. It calls equals
     * on each element, so a null element throws.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0; i< list.size(); i++){
            if(list.get(i).equals(str))
                return  i;
        }
        return  -1;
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
        // Pull-to-refresh is disabled, so the widget acts as a plain list. The adapter is bound to
        // listOrder itself, so changes to that list show once notifyDataSetChanged is called.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new StateOrderAdapter(this,R.layout.w_item_stateorder,listOrder);
        actualListView.setAdapter(orderAdapter);

        // The clicked order's number and warehouse code are read from the row's text views rather
        // than from listOrder. They are passed to the detail screen under the keys "OrderNo" and
        // "HouseCode", with request code 1.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        TextView p    = (TextView)view.findViewById(R.id.field_orderno);
                        TextView p1    = (TextView)view.findViewById(R.id.field_housecode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityPartsStateOrder.this,
                                ActivityPartsStateOrderDetail.class);
                        intent.putExtra("OrderNo",p.getText().toString());
                        intent.putExtra("HouseCode",p1.getText().toString());
                        startActivityForResult(intent, 1);

                    }
                });
    }

    /**
     * Binds each spinner to its backing list through a custom item layout and the platform
     * dropdown layout. The selection, touch and focus listeners take no action; touch returns
     * false so the spinner still opens normally. Selected values are read only later, by search()
     * and validate().
     */
    private void initViewSpinner(){

        spinner_house= (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter< SpinnerItem>(this, R.layout.cust_simple_spinner_item,  list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // An item counts as unselected when it is null, has empty text, or is the "请选择"
                // placeholder. search() and validate() use the same test. Both branches here are
                // empty.
                if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")){

                }else {
                    if(spinner_house.getSelectedItem().toString().equals("请选择")){

                    }
                }
            }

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

            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness= (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter< SpinnerItem>(this, R.layout.cust_simple_spinner_item,  list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")){
                }else {

                }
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

            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it runs
     * handleMessage on the main thread's looper. Every UI reaction to an HTTP result goes through
     * here: codes 2 and 3 refresh the order list, 10, 15 and 18 refresh the spinners, and 990 to
     * 999 report errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    //播放
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);// 重复扫描
                    break;
                case 1:
                    // This success dialog's confirm button also finishes the activity, unlike the
                    // error dialogs below, which only dismiss themselves.
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2://新增状态单成功，并更新UI
                    // Sent by add() after listOrder was replaced with the newly created order. The
                    // barcode field is cleared so the next scan starts empty, and the success
                    // sample is played.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3://查询状态单，并更新UI
                    // Sent by search(). Clearing the barcode field here also removes the keyword
                    // that was just searched for.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    //保存成功
                    messageBox("保存成功");
                    break;
                case 10://加载仓库成功
                    // When exactly one warehouse came back, the list holds the placeholder plus
                    // that warehouse, which makes its size 2, so index 1 is selected
                    // automatically. With two or more warehouses the size is at least 3 and the
                    // placeholder stays selected.
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }

                    break;
                case 15://加载仓库成功
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }

                    break;
                case 18://加载业务成功
                    adapter_bussiness.notifyDataSetChanged();
                    // Stored preference holding a default spinner index, where -1 means there is
                    // none. Index 0 is the placeholder, so a stored 3 selects the third business
                    // and needs the list size to be at least 4; an index out of range is ignored.
                    int _Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(_Default_bussiness>-1){
                        if(list_bussiness.size()>_Default_bussiness){
                            spinner_bussiness.setSelection(_Default_bussiness);
                        }
                    }

                    break;
                case 990:

                    // Codes 990 to 994 each show errMsg in a dialog with its own title, and
                    // dismissing it leaves the screen open.
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 991: // 被取消991

                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 992: // 请求错误992

                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 993: // 处理返回数据异常993
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 994: // 接口返回994
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 995: // 登陆超时995
                    // Code 995 means the server reported an expired login. Confirming the dialog
                    // hands control to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil
                                                    .jumpLoginActivity(ActivityPartsStateOrder.this);
                                        }
                                    }).create().show();
                    break;
                case 998: // 提示998
                    // 998 and 997 both show errMsg as a toast; 998 stays up longer (LENGTH_LONG)
                    // than 997 (LENGTH_SHORT).
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 999: // 提示999
                    // The same errMsg text is used as both the dialog title and its message.
                    // validate() uses this code.
                    new AlertDialog.Builder(ActivityPartsStateOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 997: // 提示997
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * GET request for the warehouses of the current department, sending the user token and the app
     * version code as headers, with a 60-second connect timeout. A null or empty body returns
     * without sending any message, so the spinner keeps its old items. An error code of "99999"
     * leads to the login prompt (995), any other failure code to 994, a thrown exception to 993, a
     * transport error to 992 and a cancellation to 991.
     */
    public void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return ;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the placeholder added before the array is
                        // parsed. If parsing throws, the list is left holding only the placeholder
                        // while code 993 is sent, and code 10 is not.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr==null||arr.size()<=0){

                        }else{
                            for(int i=0;i<arr.size();i++){
                                JSONObject job =arr.getJSONObject(i);
                                // Each warehouse becomes a SpinnerItem of ID, HouseName and
                                // HouseCode. search() later sends the item's code, which is the
                                // HouseCode, as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        // Code 10 is sent even when the array is null or empty, so the spinner
                        // then shows only the placeholder.
                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Works like loadHouse but filters by both department and user ID. It also treats error code
     * "-502", as well as "99999", as an expired login.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return ;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();

                        // Unlike loadHouse, parsing happens before the placeholder is added, so a
                        // parse exception leaves the list empty rather than holding only the
                        // placeholder.
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if(arr==null||arr.size()<=0){

                        }else{
                            for(int i=0;i<arr.size();i++){
                                JSONObject job =arr.getJSONObject(i);
                                // The item id packs two fields into one number as
                                // ID*10+IsUniqueCode: ID 7 with IsUniqueCode 1 gives 71. Splitting
                                // it back with /10 and %10 only holds while IsUniqueCode is a
                                // single digit from 0 to 9. A missing ID or IsUniqueCode yields a
                                // null Integer, and unboxing it throws, which ends in code 993.
                                // The code stored on the item is BusinessID.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * POSTs a JSON query for the first page of up to 1000 state orders, with the page index and
     * page size sent in the query string. Warehouse and business filters are set only when a real
     * spinner item is selected. The dates come from the two text fields, the keyword from the
     * barcode field, and the status from the radio group.
     */
    public void search(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/stateorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        StateOrderQuery query = new StateOrderQuery();
        if(spinner_bussiness.getSelectedItem()==null
                ||spinner_bussiness.getSelectedItem().toString().equals("")
                 ||spinner_bussiness.getSelectedItem().toString().equals("请选择")){

        }else{
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if(spinner_house.getSelectedItem()==null
                ||spinner_house.getSelectedItem().toString().equals("")
                ||spinner_house.getSelectedItem().toString().equals("请选择")){

        }else{
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The start date is set to 00:00:00 and the end date to 23:59:59, so the end day is
        // included: choosing the same day in both fields covers that whole day. Both fields are
        // parsed with the display pattern.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // Status button 1 maps to Delflag "1" and button 2 to "2". For any other choice, including
        // no choice, Delflag stays unset on the query and a "Status" body parameter is added
        // instead.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setDelflag("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setDelflag("2");
        }else{
            pdest.addBodyParameter("Status","");
        }

        // The body is the query object serialized by fastjson, which leaves out null properties by
        // default, so filters that were never set are not sent.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return ;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared after parsing, so it shows only this response. If
                        // tmpList is null, the list is left empty.
                        List<StateOrder> tmpList = JSON.parseArray(data,StateOrder.class);
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The handler clears the barcode field after the refresh, so the next
                        // search runs without this keyword unless the text is entered again.
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "search:"+ex.getMessage();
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
     * Sends the current barcode text as ContainerCode in a GET request. The spinners and dates
     * play no part, and validate() is not called here. On success the single returned order
     * replaces the whole list, so only the new order is shown. A success response whose data
     * parses to null is turned into a 994 message with a fixed error text.
     */
    public void add(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/Add");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return ;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        StateOrder tmpobj = JSON.parseObject(data,StateOrder.class);
                        if(tmpobj!=null){
                            // The list is replaced only when an object was parsed, so a null
                            // result keeps the orders that were shown before.
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else{
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "add:"+ex.getMessage();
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
     * Returns false, and shows errMsg through code 999, when the warehouse spinner holds nothing,
     * empty text or the placeholder. It returns true once a real warehouse is selected.
     */
    public boolean validate(){
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg="请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the detail screen (request code 1) are not acted on here, so returning from
        // it does not reload the list.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows title and err in a dialog, appending a fixed suffix to the message. Confirming
     * dismisses the dialog and finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsStateOrder.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();

                    }
                }).create().show();
    }
    /**
     * Short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both actions run at once with the fields' current contents. Because each one clears the
        // barcode field only when its result arrives, pressing again before then sends the same
        // text again.
        switch (v.getId()) {

            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                add();
                break;
        }
    }
}
