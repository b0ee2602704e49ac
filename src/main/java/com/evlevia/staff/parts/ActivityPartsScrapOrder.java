/*
 * Shows a list of scrap orders that the user filters by warehouse, business, date range, status
 * and a keyword typed or scanned into the barcode field. onCreate sets up sounds and views, then
 * starts two asynchronous GET requests that fill the warehouse and business spinner lists. The
 * search button posts a JSON query and refills listOrder in place. Each network callback records
 * its outcome in the shared lists or in errMsg and then sends a numeric code to myHandler, whose
 * switch refreshes adapters or shows a dialog or toast. Tapping a row opens the detail screen with
 * that row's order number and house code.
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
import com.evlevia.staff.parts.adapter.ScrapOrderAdapter;
import com.evlevia.staff.parts.model.ScrapOrder;
import com.evlevia.staff.parts.model.ScrapOrderQuery;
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
 * Implements View.OnClickListener so that the search and add buttons can share the single onClick
 * dispatcher at the bottom of the class.
 */
public class ActivityPartsScrapOrder extends AppCompatActivity implements View.OnClickListener{
    Button btn_search;
    Button btn_add;
    private PullToRefreshListView mPullRefreshListView;
    SoundPool soundPool;
    TextView field_barcode;
    RadioGroup group_status;
    private Spinner spinner_bussiness;
    private Spinner spinner_house;
    private static final String TAG = "Scrap";
    /**
     * Backing list of the warehouse spinner adapter; loadHouse refills it in place, so it must
     * never be reassigned after initViewSpinner binds it.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backing list of the business spinner adapter, refilled in place by loadBusiness under the
     * same rule as list_house.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Shared message slot: network callbacks and validate write it just before sending an error
     * code, and myHandler reads it when it shows that code's dialog or toast.
     */
    public String errMsg;
    private ScrapOrderAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter; search clears and refills this same instance.
     */
    private List<ScrapOrder> listOrder = new ArrayList<>();
    private LinearLayout Lay_number;

    TextView txt_sdate;
    TextView txt_edate;
    /**
     * year, month and day hold the picker state shared between listener_date_range and
     * Datelistener; month is zero-based, as DatePickerDialog uses it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which date TextView opened the picker, so the chosen date is written back to that
     * field and not to the other one.
     */
    TextView textView_for_picker;

    JsonUtil jsonUtil;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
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
     * One listener serves both the start and end date fields: it parses the clicked field's text
     * with the pattern "yy年MM月dd日" to seed the picker with the date currently shown.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsScrapOrder.this, Datelistener, year, month,day).show();
        }
    };
    /**
     * DatePickerDialog reports a zero-based month, so updateDate adds 1 for display; picking the
     * fifth day of March gives monthOfYear 2 and shows the text "3月5日" after the year.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        // 选择日期后，更新日期显示
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+"日");
        }
    };



    /**
     * Central dispatcher for the codes sent by the network callbacks and validate. Each case
     * touches views, dialogs or sounds, and error cases read errMsg as it stands when the message
     * is handled.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code -300 only plays the repeat-scan sample.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Code 1 shows a success dialog whose OK button also closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Codes 2 and 3 both redraw the order list and clear the barcode field; only code
                // 2 also plays the success sample.
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Code 18 follows loadBusiness. A list of size 2 means the placeholder plus
                // exactly one real business, so that entry is selected automatically.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // loadHouse sends 11. Codes 10, 11 and 15 share the same refresh, and with a
                // single real warehouse (size 2, placeholder included) that warehouse is
                // preselected.
                case 10:
                case 11:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                // Codes 990 to 994 each show errMsg in a dialog that only dismisses itself; they
                // differ only in title, and 993 and 994 share the same title.
                case 990:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Code 995 is sent when the server reports error code "99999" (and, in
                // loadBusiness, also "-502"); confirming the dialog moves the user to the login
                // screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsScrapOrder.this);
                                        }
                                    }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a toast, short or long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Code 999 uses errMsg as both the dialog title and its message; validate sends
                // it.
                case 999:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
            }
        }
    };

    /**
     * The order matters here. jsonUtil must exist before the loaders' callbacks parse responses.
     * initView builds the spinner adapters, via initViewSpinner, that codes 11 and 18 notify, so
     * it must run before loadHouse and loadBusiness are started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type, then queues every
     * sample. load returns its id right away but decodes asynchronously, so a play call issued
     * before a sample finishes loading produces no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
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
     * Binds the buttons and date fields, then sets the default filter range: the start field shows
     * the day two days before today and the end field shows today, both in the "yy年MM月dd日" format
     * that search and the date picker parse back.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay (new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // On Enter key-down, an empty field returns false so the key is not consumed. Otherwise
        // newlines are stripped and the key is consumed. Nothing here starts a search, so a
        // scanned value is only applied when search runs.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果按下的是回车键
                if ((keyCode == event.KEYCODE_ENTER) && (event.getAction() == event.ACTION_DOWN)) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    //去除换行符
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });
        // Runs last because both helpers look up views in the layout already set by onCreate and
        // create the adapters that later handler codes notify.
        this.initListview();
        this.initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 if none matches.
     * For example, ["A","B","A"] with "A" gives 0. Elements must be non-null because equals is
     * called on each of them.
     */
    public int getArrayPostion(List<String> list,  String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
                return i;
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
     * Pull-to-refresh is disabled, so the widget acts as a plain list. The adapter is bound to
     * listOrder, whose contents search replaces.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new ScrapOrderAdapter(this,R.layout.w_item_scraporder,listOrder);
        actualListView.setAdapter(orderAdapter);
        // Reads the order number and house code from the tapped row's own TextViews rather than
        // from listOrder, then opens the detail screen with request code 1. onActivityResult only
        // calls super, so the result is not used here.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                TextView p1 = (TextView) view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsScrapOrder.this, ActivityPartsScrapOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                intent.putExtra("HouseCode", p1.getText().toString());
                startActivityForResult(intent,1);
            }
        });
    }



    /**
     * Binds each spinner to its backing list. search and validate decide whether a real entry is
     * chosen by comparing the selected item's toString with the placeholder text "请选择".
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both branches are empty, so changing the warehouse selection has no effect until
                // search or validate reads the spinner.
                if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")){
                    if(spinner_house.getSelectedItem().toString().equals("请选择")){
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
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Sends a GET request for the warehouses of the current department, with the user token and
     * app version code as headers and a 60-second connect timeout. An empty or null body returns
     * silently and leaves the spinner as it was.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // Rebuilds the list with the placeholder at index 0 (id -1, empty code),
                        // followed by one item per returned object (ID, HouseName, HouseCode). The
                        // auto-select in handler case 11 relies on this layout.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        JSONObject job;
                        if(arr!=null&&arr.size()>0){
                            for (int i = 0; i<arr.size(); i++){
                                job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(11);
                    }else{
                        // For an unsuccessful response, "99999" is treated as a login timeout
                        // (995); any other code is reported with the server message (994). A
                        // parsing exception becomes 993.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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
                // The "loadHouse:" prefix tells the user which request failed, since loadBusiness
                // and search report code 992 with the same dialog title.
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

    /**
     * Sends a GET request for the businesses available to the current user in the current
     * department. Its success and error handling match loadHouse, except that "-502" is also
     * treated as a login timeout.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));
                        JSONObject job;
                        if(arr!=null&&arr.size()>0){
                            for (int i = 0; i<arr.size(); i++){
                                job = arr.getJSONObject(i);
                                // Packs two values into the item id as ID*10 + IsUniqueCode; for
                                // example, ID 37 with IsUniqueCode 1 gives 371. This is reversible
                                // with /10 and %10 only while IsUniqueCode stays between 0 and 9.
                                // A missing numeric field fails on unboxing and is reported as
                                // 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)){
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
     * Posts a ScrapOrderQuery as JSON and asks for page 1 with a page size of 1000. Placeholder
     * spinner selections leave the business and house filters unset, which the query receives as
     * an absence of those filters.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex",  "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        ScrapOrderQuery query = new ScrapOrderQuery();
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")&&!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            // The business filter sends the item's code, which is BusinessID, not the packed
            // numeric id built in loadBusiness.
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")&&!spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The start day becomes that day at 00:00:00 and the end day becomes that day at 23:59:59,
        // so orders dated on the end day are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // Radio rdo_status_1 sets Delflag "1" and rdo_status_2 sets "2"; any other choice leaves
        // Delflag unset on the query.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setDelflag("1");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setDelflag("2");
        }
        else{
            pdest.addBodyParameter("Status","");
        }
        // The whole query object is serialized into the request body and sent as JSON content;
        // fastjson's static toJSONString works on any object, not only arrays.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // listOrder is the same list instance handed to the adapter at
                        // construction. It must be cleared and refilled in place, never
                        // reassigned, or notifyDataSetChanged would not see the new rows.
                        // If parsing yields a null list, the copy throws before the list is
                        // touched, and the catch reports it as 993.
                        List<ScrapOrder> tmpList = new ArrayList<ScrapOrder>(JSON.parseArray(data, ScrapOrder.class));
                        listOrder.clear();
                        listOrder.addAll(tmpList);
                        // Code 3 redraws the list and empties the barcode field, so the keyword
                        // used by this search is cleared once results arrive.
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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
     * Passes only when a real warehouse is selected. Otherwise it sets the prompt text and raises
     * code 999, so the caller only needs to check the boolean.
     */
    public boolean validate() {
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择仓库！！";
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
     * Short toast helper, used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches clicks by view id; only R.id.btn_search has a case, and it runs search with the
     * filters currently on screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;

        }
    }
}
