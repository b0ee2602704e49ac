/*
 * Lists outbound warehouse orders filtered by a date range, a status choice, a supplier and a
 * typed or scanned keyword, and opens a detail screen for a tapped row. On creation the activity
 * builds its views and then fires three POST requests that fill the house, customer and supplier
 * spinner lists. Their callbacks post integer codes to myHandler, which refreshes the matching
 * spinner or shows an error dialog or toast. search() posts a JSON query built from the current
 * widget values and refills the order list that the list adapter was built on. All requests report
 * failures through the shared errMsg field, which the handler reads only when it shows the
 * message.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.OutOrderAdapter;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener itself so the search button can register the activity directly;
 * onClick routes only the btn_search id to search().
 */
public class ActivityWHOutOrder extends AppCompatActivity implements View.OnClickListener{
    private final static String TAG="WHOutOrder";

    EditText field_barcode;

    private LinearLayout Lay_number;

    private Spinner spinner_house;
    /**
     * Wraps list_house itself, so loadHouse changes that list and the handler then calls
     * notifyDataSetChanged to redraw the spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;

    private Spinner spinner_customer;
    private ArrayAdapter<SpinnerItem> adapter_customer;

    Button btn_search;
    private OutOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    TextView txt_sdate,txt_edate;

    /**
     * Set by listener_date_range to whichever of txt_sdate or txt_edate was tapped, so the
     * picker's result is written back to that same view.
     */
    TextView textView_for_picker;//用于保存选择钮
    /**
     * Hold the picker's working date. month follows DatePickerDialog's zero-based months, so
     * January is 0.
     */
    private int year,month,day;

    JsonUtil jsonUtil;
    /**
     * Written by each request callback and by validate() just before a code is posted; the handler
     * reads it when the message is handled, so a dialog shows whatever value it holds at that
     * moment.
     */
    public String errMsg;

    List<String> partCodeRules = new ArrayList<String>();

    private List<SpinnerItem> list_house=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_customer=new ArrayList<SpinnerItem>();
    private List<OutOrder> listOrder=new ArrayList<OutOrder>();
    /**
     * After a successful supplier load, index 0 is always the placeholder item and real suppliers
     * start at index 1.
     */
    private List<SpinnerItem> list_supplier=new ArrayList<SpinnerItem>();

    SoundPool soundPool;
    /**
     * Sample handles returned by soundPool.load in initSoundPool; they stay 0 until that method
     * has run.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0,
            voiceIdDing=0,voiceIdDing2=0,scancontainercode=0,voicebaofeijian=0,voiceIdShibai=0;

    /**
     * Shared by both date views; the clicked view decides which text is parsed and later
     * overwritten.
     */
    final View.OnClickListener listener_date_range= new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker=(TextView) v;//保存选择钮的id用于设置文本信息
            //获取日期，显示对话框
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // Each of the three lines parses the view's current text again with the pattern
            // yy年MM月dd日, so the picker opens on the date already shown.
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // Datelistener receives the chosen date; nothing changes if the dialog is dismissed
            // without setting a date.
            new DatePickerDialog(ActivityWHOutOrder.this, Datelistener, year, month, day).show();
        }

    };

    /*
     *@brief 日期选择完成后回调
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
            // 修改日期控件的年，月，日
            year = years;
            month = monthOfYear;
            day = dayOfMonth;
            // updateDate adds 1 to the month because the picker delivers zero-based months:
            // choosing the fifth of March gives monthOfYear 2, and the view then reads 3月.
            updateDate();
        }

        /*
         * @brief 用来更新控件
         */
        private void updateDate() {
            //使用setText方法使改变的时间显示到按钮上
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Maps integer codes to UI work: 10 and 15 refresh houses, 16 customers, 17 suppliers, -300
     * plays a sound, 1 and 4 confirm a save, and 991 to 999 report errors using errMsg.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        // Codes with no matching case are ignored, since the switch has no default branch.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // SoundPool.play arguments are sample id, left and right volume, priority, loop
                // count and rate; here that means full volume, played once, at normal speed.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                // Unlike the error dialogs, confirming this one also finishes the activity.
                case 1: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHOutOrder.this.finish();
                                }
                            }).create().show();
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }
                // loadHouse posts 15; both codes redraw the house spinner and select its first
                // entry, but only when the list is non-empty, because setSelection(0) on an empty
                // spinner has nothing to select.
                case 10:
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 0) {
                        spinner_house.setSelection(0);
                    }
                    break;
                }
                case 16: {
                    adapter_customer.notifyDataSetChanged();
                    if (list_customer.size() > 0) {
                        spinner_customer.setSelection(0);
                    }

                    break;
                }
                // Index 1 skips the placeholder, so the first real supplier becomes the default.
                // When the server returns no suppliers the list holds only the placeholder, size
                // is 1, and the selection is left alone.
                case 17:{
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                }
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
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
                // Because there is no break, a cancelled request shows this dialog and then the
                // 992 dialog, both carrying the same errMsg text.
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的提示
                case 992: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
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
                }
                // validate() sets errMsg before posting 999, and the text is used as both the
                // title and the message.
                case 999: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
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
                }
                case 993: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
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
                }
                case 994: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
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
                }
                // Posted when the server answers with error code 99999. Confirming the dialog
                // hands control to PopupUtil.jumpLoginActivity.
                case 995: {
                    new AlertDialog.Builder(ActivityWHOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrder.this);
                                }
                            }).create().show();
                    break;
                }
                // 997 and 998 both toast errMsg and differ only in how long the toast stays
                // visible.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
            }

        }
    };

    /**
     * The order matters: jsonUtil must exist before any request callback parses a response, and
     * initView must create the spinners and adapters before codes 15, 16 or 17 are handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whgtu_activity_outorder);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        // The three requests run independently and may finish in any order. Each one touches only
        // its own list and spinner, so no load depends on another.
        loadHouse();
        loadCustomer();
        loadSupplier();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // Up to 15 samples can play at once, routed through the legacy music stream type.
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

        // load returns a sample id at once while decoding continues asynchronously, so a play call
        // made before decoding finishes can produce no sound.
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

        // The listener body is empty, so nothing waits for loading to finish before the screen
        // becomes usable.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Wires the back button, the search button, the date range, the barcode field, the order list
     * and the spinners. It must run before the loaders' results are handled.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHOutOrder.this.finish();
            }
        });

        group_status=(RadioGroup)findViewById(R.id.group_status);

        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        txt_edate=(TextView) findViewById(R.id.txt_edate);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today, both formatted with the same yy年MM月dd日
        // pattern that search() and the picker listener parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode=(EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press triggers one search. On
                // an empty field it returns false and the key is left to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString()))
                        return false;

                    // Removes any newline that entered the text, so "A123\n" becomes "A123" before
                    // search() reads the field as the keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                    search();

                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();

    }

    /**
     * Linear search for the first element equal to str. For example, ["A","B"] with "B" returns 1,
     * and the method returns -1 when nothing matches.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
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
        // With pull-to-refresh disabled, the list changes only when search() refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter=new OutOrderAdapter(this,R.layout.whgtu_item_outorder,listOrder);

        actualListView.setAdapter(orderAdapter);

        // The order number is read from the tapped row's field_orderno view, not from listOrder,
        // and is passed as the "OrderNo" extra with request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p=(TextView)view.findViewById(R.id.field_orderno);
                Intent intent=new Intent();
                intent.setClass(ActivityWHOutOrder.this, ActivityWHOutOrderDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                ActivityWHOutOrder.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Each spinner is bound to its backing list. The selection listeners start no requests; the
     * chosen items are read later by search() and validate().
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") ){

                }
                else if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // normally.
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

        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
        adapter_customer = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);
        spinner_customer.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_customer.getSelectedItem().toString().equals("")) {

                    if (spinner_customer.getSelectedItem().toString().equals("请选择")) {
                    }

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {

                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

     /**
      * Posts Delflag=0 as a form body, with paging in the query string. Only the first page of at
      * most 1000 houses is requested, so any beyond that never reach the spinner.
      */
     public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        //头信息
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty response returns without posting any code, so the spinner
                    // keeps its previous contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //判断是否成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is rebuilt from scratch on each successful load, keeping the
                        // server's array order. Each entry takes its id, display name and code
                        // from the ID, HouseName and HouseCode fields.
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" leads to the login-timeout dialog (995); any
                        // other error code shows the generic fetch-failure dialog (994) with the
                        // server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Any exception thrown while parsing, including malformed JSON, is reported
                    // through code 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                // Transport failures post 992; cancellation posts 991, which also ends up showing
                // the 992 dialog.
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
     * Works the same way as loadHouse, but reads the CustomerName and CustomerCode fields and
     * posts 16. No placeholder is added, so the handler selects the first real customer.
     */
    public void loadCustomer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcustomer/queryPage");
        //头信息
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //判断是否成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_customer.clear();
                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_customer.add(new SpinnerItem(job.getInteger("ID"), job.getString("CustomerName"),job.getString("CustomerCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(16);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
     * Differs from the other two loaders: the paging values sit in the URL with a page size of
     * 5000, the request is flagged as JSON content, and a placeholder is inserted before the
     * server rows.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        //头信息
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //判断是否成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_supplier.clear();
                        // The placeholder has id -1 and an empty code, which is what search()
                        // sends as the supplier filter when it is selected.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"),job.getString("SupplierCode")));
                            }
                        }
                        // Code 17 makes the handler select index 1, the first real supplier, when
                        // one exists.
                        myHandler.sendEmptyMessage(17);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
     * Builds an OutOrderQuery from the date views, the status radio group, the supplier spinner
     * and the barcode field, posts it as JSON, and on success replaces the rows shown by
     * orderAdapter.
     */
    public void search(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"whoutorder/queryPage");
        //头信息
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Paging is sent in the query string while the filter goes in the JSON body. Only the
        // first 1000 matching orders are returned.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        OutOrderQuery query=new OutOrderQuery();
        // The start day is sent as 00:00:00 and the end day as 23:59:59, so both boundary days are
        // fully included. Picking the same date in both views covers exactly that one day.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));


        // Every branch sends StatusPrepare "1,2"; only StatusStr changes. rdo_status_0 gives
        // "1,2", rdo_status_1 gives "3", rdo_status_2 gives "2", and any other state, including no
        // checked button (id -1), gives "1,2,3,4".
        if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatusPrepare("1,2");
            query.setStatusStr("1,2");
        }else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatusPrepare("1,2");
            query.setStatusStr("3");
        }else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatusPrepare("1,2");
            query.setStatusStr("2");
        }else{
            query.setStatusPrepare("1,2");
            query.setStatusStr("1,2,3,4");
        }

        // The placeholder, or no supplier loaded yet, contributes an empty code.
        query.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());

        // The keyword is the raw field text and may be empty, for example when the search button
        // is pressed without a scan.
        query.setKeyword(field_barcode.getText().toString());

        //上传数据
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        //设置超时时间60秒
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //判断是否成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The adapter was built on this same list object, so rows are replaced in
                        // place. Assigning a new list would leave the adapter showing the old one.
                        // A parse exception reaches the 993 branch before the list is cleared.
                        List<OutOrder> tmpList = JSON.parseArray(data,OutOrder.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        orderAdapter.notifyDataSetChanged();
                    } else {

                        // On a server-side failure the list is left untouched, so the previous
                        // results stay on screen behind the dialog.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
     * Checks the house spinner first, then the customer spinner. The first one whose selection is
     * missing, empty or the placeholder text sets errMsg, posts 999 and returns false. It returns
     * true only when both checks pass.
     */
    public boolean validate(){

        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        } else if (spinner_customer.getSelectedItem() == null || spinner_customer.getSelectedItem().toString().equals("") || spinner_customer.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a prompt to press OK to the message, and closes the activity once the dialog is
     * confirmed.
     */
    private void MessageBoxShow(String title,String err) {
        new AlertDialog.Builder(ActivityWHOutOrder.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHOutOrder.this.finish();
                    }
                }).create().show();
    }

    /**
     * Shows a short toast through the application context; handler code 4 uses it to report a
     * successful save.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_search registers this listener, and any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }

}
