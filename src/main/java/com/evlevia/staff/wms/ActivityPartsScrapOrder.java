/*
 * Lists scrap orders for the current department and lets the user filter them by warehouse,
 * business, date range, keyword and status before opening one in a detail screen. onCreate builds
 * the views, then loadHouse and loadBusiness fetch the two spinner lists from the server, and
 * search posts the chosen filters and refills listOrder, which the list adapter shares. Each
 * network callback reports back only by storing errMsg and sending a numbered message to
 * myHandler, which updates adapters, plays sounds or shows dialogs. Because handleMessage reads
 * errMsg, every sender assigns it before sending its message code.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ScrapOrderAdapter;
import com.evlevia.staff.wms.model.ScrapOrder;
import com.evlevia.staff.wms.model.ScrapOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsScrapOrder extends AppCompatActivity implements View.OnClickListener  {

    private static final String TAG ="Scrap";

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Both adapters wrap list_house and list_bussiness directly, so the load callbacks change
     * those lists in place and then ask myHandler to call notifyDataSetChanged.
     */
    private ArrayAdapter<SpinnerItem> adapter_house,adapter_bussiness;

    Button btn_search,btn_add;

    private Spinner spinner_house,spinner_bussiness;

    TextView txt_sdate,txt_edate,field_barcode;
    RadioGroup group_status;

    JsonUtil jsonUtil;
    /**
     * One slot shared by every request and by validate, so the text the next dialog or toast shows
     * is whatever the most recent writer stored.
     */
    public String errMsg;

    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private List<ScrapOrder> listOrder = new ArrayList<>();

    private ScrapOrderAdapter orderAdapter;

    private LinearLayout Lay_number;

    SoundPool soundPool;
    /**
     * year, month and day are shared by listener_date_range, which fills them from the tapped
     * field, and Datelistener, which overwrites them with the picked date before writing the text
     * back.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of txt_sdate or txt_edate opened the date dialog, so onDateSet writes the
     * picked date into that same field.
     */
    TextView textView_for_picker;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool, each 0 until that method runs;
     * message -300 plays voiceIdChongfusaomiao and message 2 plays voiceIdChenggong.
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
        setContentView(R.layout.w_activity_scraporder);

        // initSoundPool runs before anything can send a sound message, and jsonUtil is created
        // before loadHouse and loadBusiness because their callbacks parse responses with it;
        // initView must also run first so the adapters exist when those callbacks refresh them.
        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();
        loadHouse();
        loadBusiness();
    }


    /**
     * Builds a pool that can play up to 15 clips at once on the legacy music stream, then loads
     * each raw clip at priority 1 and keeps the returned sample id in its field. The load-complete
     * listener does nothing, so no code waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuiler = new AudioAttributes.Builder();
        attrBuiler.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuiler.build());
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

    public void initView() {
        // The back label just closes the activity; nothing is returned to a caller.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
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
        // The range defaults to two days ago through today, both written in the yy年MM月dd日 pattern
        // that listener_date_range and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // On Enter key-down with non-empty text, hides the soft keyboard, strips any newline
        // characters from the text and consumes the key by returning true. Empty text returns
        // false so the key is handled normally. No search starts here; search reads the field
        // later as the keyword.
        field_barcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                if(keyCode== KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {

                    {
                        if("".equals(field_barcode.getText().toString())) return false;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));

                        return true;

                    }
                }
                return false;
            }
        });

        // These attach the adapters that the load and search callbacks later refresh, so they must
        // run before onCreate starts the requests.
        initListview();
        initViewSpinner();

    }

    /**
     * Linear scan returning the index of the first string equal to target, or -1 when none matches
     * or the list is empty; a null element in the list would throw on equals.
     */
    public int  getArrayPostion(List<String> list, String target) {
        int i;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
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
        mPullRefreshListView =(PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are switched off, so rows only change when search refills listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ScrapOrderAdapter(ActivityPartsScrapOrder.this,R.layout.w_item_scraporder,listOrder);
        actualListView.setAdapter(orderAdapter);

        // Row clicks read the order number and house code from the TextViews in the tapped row
        // rather than from listOrder, and pass them as the OrderNo and HouseCode extras with
        // request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                TextView p1 = (TextView) view.findViewById(R.id.field_housecode);


                Intent intent = new Intent();
                intent.setClass(ActivityPartsScrapOrder.this, ActivityPartsScrapOrderDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                intent.putExtra("HouseCode",p1.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Both spinners use the same custom item layout and the platform dropdown layout; their
        // lists stay empty until the load callbacks fill them.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") ){

                    spinner_house.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false leaves the touch to the spinner's own handling.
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
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position under Default_bussiness so message 18 can restore it
                // after the list is reloaded; choosing the placeholder at position 0 is stored
                // too.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",position,1,true);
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
     * Fetches the warehouses of the current department. On success the list is rebuilt with a
     * placeholder entry of id -1 first, then one entry per returned object with its ID, HouseName
     * and HouseCode. Error code 99999 leads to the login-timeout dialog (995), other server errors
     * to 994, exceptions while parsing to 993, transport errors to 992 and cancellation to 991.
     */
    public void loadHouse() {
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is 1000*60*1 = 60000 ms, one minute.
        pdest.setConnectTimeout(1000*60*1);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no message is sent and the spinner
                    // keeps its old entries.
                    if(result == null || result.equals("")) return;


                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Clearing and re-adding the placeholder keeps it at index 0 on every
                        // reload, which message 11 relies on when it picks index 1 for a single
                        // warehouse.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder in the spinner.
                        if(arr!=null &&arr.size()>0){

                            for(int i =0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        // Message 11 refreshes the house adapter and may auto-select the only
                        // warehouse.
                        myHandler.sendEmptyMessage(11);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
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
     * Fetches the businesses open to the current user in the current department, with the same
     * response handling as loadHouse except that error code -502 also leads to the login-timeout
     * dialog. Success sends message 18, which also restores the saved selection.
     */
    public void loadBusiness() {
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60*1);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")) return;


                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray arr =JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if(arr!=null &&arr.size()>0){

                            for(int i =0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two values as ID*10 + IsUniqueCode, so ID 7 with
                                // IsUniqueCode 1 gives 71. The code field holds BusinessID, which
                                // search sends as the business filter. A missing ID or
                                // IsUniqueCode unboxes null and throws, ending in message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode")
                                        ,job.getString("BusinessName")
                                        ,job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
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
                // The prefix names the request so the shared 992 dialog shows which call failed.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Parses the tapped field's text with the yy年MM月dd日 pattern into year, month and day, then
     * opens a DatePickerDialog at that date with Datelistener as its callback.
     */
    final View.OnClickListener listener_date_range =new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView)v;

            year   = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month  = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day    = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            new DatePickerDialog(ActivityPartsScrapOrder.this ,Datelistener,year, month,  day ).show();
        }
    };

    /**
     * The picker reports monthOfYear counting from 0, hence the +1 when the text is written:
     * picking March gives monthOfYear 2, written as 3月.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public  void onDateSet(DatePicker view, int myyear, int monthOfYear,
                               int dayOfMonth) {
            ActivityPartsScrapOrder.this.year = myyear;
            ActivityPartsScrapOrder.this.month = monthOfYear;
            ActivityPartsScrapOrder.this.day = dayOfMonth;

            updateDate();
        }

        private void updateDate() {
            textView_for_picker.setText(year+"年" + (month + 1) + "月" + day+"日");
        }
    };


    /**
     * Requests page 1 with page size 1000 and shows only that page. Business and house filters are
     * set only when a real entry rather than the placeholder is selected; the date range and
     * keyword are always sent.
     */
    public void search() {

        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        ScrapOrderQuery query = new ScrapOrderQuery();

        // The placeholder check compares the selected item's string form with the placeholder
        // label, so any entry whose string form matches that label is treated as no choice.
        if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("")){
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }

        if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("")){
            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }
        // Start time 00:00:00 and end time 23:59:59 of the chosen days make both end days count in
        // full.
        query.setFrmOrderDate( DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));

        query.setToOrderDate( DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // Status buttons 1 and 2 map to Delflag values "1" and "2"; with any other choice Delflag
        // is left unset on the query.
        if(group_status.getCheckedRadioButtonId()== R.id.rdo_status_1){
            query.setDelflag("1");
        }else  if(group_status.getCheckedRadioButtonId()== R.id.rdo_status_2){
            query.setDelflag("2");
        }else {
            pdest.addBodyParameter("Status", "");
        }

        // The JSON body carries the filters, while page index and page size travel as query-string
        // parameters.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60*1);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body sends no message, so the list and the keyword field
                    // stay unchanged.
                    if(result == null || result.equals("")) return;

                    if(jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // listOrder is the same list instance handed to orderAdapter. It is
                        // refilled in place, and the adapter is told to redraw by message 3.
                        // If parseArray yields null, the copy throws before the list is touched.
                        // The failure is then shown as 993.
                        List<ScrapOrder> tmpList = new ArrayList<ScrapOrder>(com.alibaba.fastjson.JSON.parseArray(data, ScrapOrder.class));
                        listOrder.clear();
                        listOrder.addAll(tmpList);

                        // Message 3 redraws the list and clears the keyword field.
                        myHandler.sendEmptyMessage(3);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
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
     * Returns false and shows message 999, with errMsg as both title and body, when no warehouse
     * or the placeholder is selected; otherwise returns true with no side effect.
     */
    public boolean validate() {
        boolean res = true;

        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            res = false;
            return res;
        }

        return res;
    }

    /**
     * Created with the activity, so handleMessage runs on the looper of the thread that built it.
     * Codes fall into three groups: list and spinner refreshes (2, 3, 10, 11, 15, 18), feedback
     * (-300, 1, 4, 997, 998) and error dialogs (990 to 995, 999); codes not listed are ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Confirming this dialog also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("成功")//设置对话框的标题
                            .setMessage("保存成功，请点击\"确定\"返回")//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Same refresh as message 3, plus a sound.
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
                // Restores the saved business position only if it still falls inside the reloaded
                // list: a saved 3 with four entries selects index 3, while a saved 4 is ignored,
                // and the default -1 selects nothing.
                case 18:

                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    if (Default_bussiness > -1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;
                case 10:
                // With exactly two entries, the placeholder and one warehouse, that warehouse is
                // selected automatically.
                case 11:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2) spinner_house.setSelection(1);
                    break;
                case 997:
                    // 997 shows errMsg as a short toast, 998 as a long one.
                    Toast.makeText(getApplicationContext(), errMsg,  Toast.LENGTH_SHORT).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("保存失败990")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("连接服务器错误991")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("连接服务器错误992")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("获取数据失败")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("获取数据失败")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Shows a fixed text instead of errMsg; confirming sends the user to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("登陆超时")//设置对话框的标题
                            .setMessage("登陆超时,点击“确定”进行登陆")//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsScrapOrder.this);
                                }
                            })
                            .create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,  Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsScrapOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle(errMsg)//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only calls through to super, so returning from the detail screen leaves the list as it was
     * until the next search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast helper used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared click handler for btn_search and btn_add, dispatched by view id; the search button
     * calls search with whatever filters are set, and a placeholder warehouse simply omits the
     * house filter.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                break;
            default:
                break;
        }
    }
}
