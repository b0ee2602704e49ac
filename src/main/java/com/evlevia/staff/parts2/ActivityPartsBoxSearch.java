/*
 * Shows a screen for looking up warehouse boxes: the user picks a date range, optionally a
 * warehouse, and types or scans a keyword, then matching boxes are fetched from the server and
 * listed. On create, the sound pool and views are set up first, and then two GET requests fill the
 * business and warehouse spinners. Each network callback writes its outcome into the shared errMsg
 * field and posts a numeric code to myHandler, which updates the UI or shows an error dialog. A
 * search is a JSON POST whose result replaces listOrder in place, and tapping a row opens the
 * detail screen for that box number.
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
import com.evlevia.staff.parts2.adapter.BoxAdapter;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.parts2.model.WHBoxQuery;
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

public class ActivityPartsBoxSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG        = "BoxSearch";
    private LinearLayout           Lay_number;
    /**
     * Remembers which of the two date TextViews opened the picker, so that Datelistener writes the
     * chosen date back into the same field.
     */
    TextView textView_for_picker;
    Button   btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    private Spinner          spinner_house;
    private Spinner          spinner_bussiness;


    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    EditText     field_barcode;
    public  String errMsg;
    /**
     * Holds the date handed between listener_date_range, which seeds the picker from the tapped
     * field, and Datelistener, which overwrites these values with the picked date.
     */
    private int year;
    private int month;
    private int day;

    private PullToRefreshListView mPullRefreshListView;
    private BoxAdapter            orderAdapter;
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<>();

    /**
     * Backing lists for the two spinner adapters; they are cleared and refilled in place, because
     * the adapters keep a reference to these exact list objects. After a successful load, index 0
     * is always the placeholder item with id -1.
     */
    private List<SpinnerItem> list_house      = new ArrayList<>();
    private List<SpinnerItem> list_bussiness      = new ArrayList<>();
    /**
     * Shared with BoxAdapter as its data, so search results are applied with clear/addAll followed
     * by notifyDataSetChanged rather than by assigning a new list.
     */
    private List<WHBox> listOrder            = new ArrayList<>();

    /**
     * Each voiceId field holds the sample ID returned by SoundPool.load and stays 0 until
     * initSoundPool runs; myHandler passes these IDs to play.
     */
    SoundPool soundPool;
    int  voiceIdChenggong         = 0;
    int  voiceIdChongfusaomiao    = 0;
    int  voiceIdmeiyoujilu        = 0;
    int  voiceIdsaomiaoshibai     = 0;
    int  voiceIdyisaomiao         = 0;
    int  voiceIdBeep              = 0;
    int  voiceIdDing              = 0;
    int  voiceIdDing2             = 0;
    int  scancontainercode        = 0;
    int  voicebaofeijian          = 0;
    int  voiceIdShibai            = 0;

    /**
     * initView must run before loadBusiness and loadHouse, because the handler messages those
     * requests post (15 and 18) call notifyDataSetChanged on adapters that initViewSpinner
     * creates. jsonUtil is also set up before the requests because their callbacks use it to parse
     * the responses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_boxsearch);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once, and they are routed through the music stream, so the
        // media volume controls their loudness.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load call is asynchronous; the returned ID can be passed to play right away, but
        // the sound stays silent until its loading completes.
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
        // The load-complete listener is empty, so nothing waits for the clips to be ready before
        // they are played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after today, written in the
        // same pattern that search and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // A hardware scanner typically ends its input with Enter. This listener turns that Enter
        // key into a search, and only on ACTION_DOWN, so one key press does not trigger two
        // searches.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 按下回车键时搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, returning false leaves the key unconsumed so default
                    // handling proceeds, and no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips any newline that the Enter key or scanner may have inserted, so the
                    // keyword sent to the server is only the scanned text.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();

    }

    // 获取指定元素在集合中的下标索引
    public int getArrayPostion(List<String> list, String ret) {
        // Returns the index of the first element equal to ret, or -1 when nothing matches or the
        // list is empty. For example, ["A","B","B"] with "B" gives 1, because the loop breaks at
        // the first hit. A null element throws, because equals is called on the element.
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(ret)) {
                result = i;
                break;
            }
        }
        return result;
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
        // Pull gestures are disabled, so the widget works as a plain list that is refreshed only
        // by search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder directly, and each row uses the w_item_box layout.
        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsBoxSearch.this, ActivityPartsBoxSearchDetail.class);
                // The position reported here counts the pull-to-refresh header row, so subtracting
                // one maps it to the index in listOrder. For example, tapping the first box
                // reports 1 and reads listOrder.get(0).
                intent.putExtra("BoxNo", listOrder.get(position - 1).getBoxNo());
                // Starts the detail screen with request code 1; onActivityResult only calls super,
                // so the list is not reloaded on return.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds both spinners to their lists. Their selection, touch and focus listeners do nothing,
     * and the touch listeners return false so a tap still opens the dropdown.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Both branches of this check are empty; the selected warehouse is read only when
                // search builds its query.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }




    /*
        从服务器取数据-业务
     */
    public void loadBusiness(){
        // Fetches the businesses for the current department and user and fills list_bussiness.
        // Every request in this screen carries the stored token and app version as headers and
        // uses a 60-second connect timeout.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty body returns without posting any message, so the spinner
                    // keeps its previous contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder is inserted first, so a department with no businesses
                        // still leaves exactly one selectable row.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int ii = 0; ii < arr.size(); ii++) {
                                JSONObject job = arr.getJSONObject(ii);
                                // Each array element must provide ID, BusinessName and BusinessID;
                                // getInteger returns null for a missing ID, and that null would
                                // throw while being unboxed if SpinnerItem takes an int.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Code 18 tells the handler to refresh the business adapter and, when
                        // there is exactly one real entry, select it.
                        ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(18);

                    } else {
                        // Server error code 99999 maps to handler code 995, the login-timeout
                        // dialog that sends the user to the login screen; any other server error
                        // maps to 994, which shows errMsg.
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg= jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(995);
                        }else{
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, such as data that is not a JSON array, is
                    // reported as 993 with the exception's message.
                    errMsg = esx.getMessage();
                    ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992 and cancellations post 991, each after storing a
                // message in errMsg for the dialog to show.
                errMsg = "loadHouse:" + ex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /*
        从服务器取数据-仓库
     */
    public void loadHouse(){
        // Works the same way as loadBusiness, but only by department, and it fills list_house with
        // HouseName labels and HouseCode codes.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int ii = 0; ii < arr.size(); ii++) {
                                JSONObject job = arr.getJSONObject(ii);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the warehouse adapter; with one real warehouse plus
                        // the placeholder, that warehouse is auto-selected.
                        ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg= jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(995);
                        }else{
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*
        搜索
     */
    public void search() {
        // Builds a WHBoxQuery from the on-screen filters and POSTs it as JSON. A successful reply
        // replaces the whole contents of the list.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));
        // Asks for page 1 with a page size of 100; no later page is ever requested.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        WHBoxQuery query=new WHBoxQuery();
        // The start text is parsed with the display pattern and re-formatted with a 00:00:00 time.
        // For example, a field reading 24年05月01日 becomes 24-05-01 00:00:00.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        // The end date gets 23:59:59, so boxes created at any time on the last chosen day fall
        // inside the range.
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // A warehouse code is added only for a real selection; the placeholder leaves the house
        // filter unset, so the query is not limited to one warehouse.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")) {
            if (spinner_house.getSelectedItem().toString().equals("请选择")) {
            } else {
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }
        // Serialises the query object to a JSON string as the request body. setAsJsonContent marks
        // the body as JSON for the POST.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data field is parsed straight into WHBox objects; a null result
                        // leaves the list empty after the clear.
                        List<WHBox> tmpList = JSON.parseArray(data, WHBox.class);
                        listOrder.clear();

                        if (tmpList != null) listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();

                        // Code 8 clears the keyword field, so the next scan starts from an empty
                        // input.
                        ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(8);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg= jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(995);
                        }else{
                            ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityPartsBoxSearch.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent_call = new Intent();
        switch (v.getId()) {
            // The search button and the Enter key both call search directly.
            case R.id.btn_search:
                search();
                break;


        }
    }


    /**
     * Parses the tapped field's text with the display pattern to seed the picker's year, month and
     * day. DatePickerDialog treats the month argument as zero-based.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBoxSearch.this, Datelistener, year,
                    month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的对象
         * myyear：选择的年
         * monthOfYear：选择的月
         * dayOfMonth：选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // DatePicker months are zero-based, so one is added for display. For example, picking
            // 3 June gives monthOfYear 5, and the text shows 6月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Always returns true, whatever is on screen.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a modal dialog whose only button both dismisses it and closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsBoxSearch.this)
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
     * Shows a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the UI updates for the request callbacks, which signal only by message code and put any
     * detail in errMsg. Because errMsg is a single field, each dialog shows whatever text was
     * stored last before its message is handled.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // Every code in the 990s except 995 shows errMsg in a dismiss-only dialog and
                    // leaves the screen open.
                    return;
                case 991: {
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                }
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // Login timeout: the dialog ignores errMsg, and its button opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxSearch.this);
                                }
                            }).create().show();
                    return;
                case 8:
                    field_barcode.setText("");
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so index 1 is
                    // selected for the user.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 999: {
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                }
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                // Success dialog whose button also finishes the activity.
                case 1:
                    new android.app.AlertDialog.Builder(ActivityPartsBoxSearch.this)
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
                    return;

                // Plays the repeat-scan clip once, at full volume on both channels and at normal
                // speed.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };
}
