/*
 * Shows a list of important recall-shop records for staff to scan. The list is searched either by
 * a typed or scanned keyword or by check-date range, import-scan status and business type.
 * onCreate builds the sound pool, views, list and spinner, then fetches the business list and runs
 * a first search. Each request uses the xUtils HTTP client with the saved server address, token
 * and app version. Failures are not shown from the callbacks themselves: each callback stores its
 * text in the shared errMsg field and posts a numeric code to myHandler, which turns the code into
 * a dialog, toast or sound. Tapping a row opens the detail screen for that order number.
 */
package com.evlevia.staff.recall;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.adapter.ImportantScanAdapter;
import com.evlevia.staff.recall.model.BusinessView;
import com.evlevia.staff.recall.model.RecallShop;
import com.evlevia.staff.recall.model.RecallShopQuery;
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

public class ActivityRecallImportantScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticShipping";
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * Set by each request callback just before it posts an error code; myHandler reads it when
     * showing the dialog or toast, so it must be assigned before the message is sent.
     */
    public String errMsg;
    RadioGroup group_status;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Raw business records parsed from the business list reply; replaced on every successful load.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<>();
    /**
     * Backing list of the business spinner; index 0 is always the placeholder item added in
     * loadBusiness, and businesses follow from index 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Shared with orderAdapter, so it is cleared and refilled in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RecallShop> listOrder = new ArrayList<>();
    private ImportantScanAdapter orderAdapter;

    EditText field_barcode;
    /**
     * The int fields below hold the sample IDs that SoundPool.load returns; play needs these IDs,
     * not the raw resource IDs.
     */
    SoundPool soundPool;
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
     * The barcode Enter handler starts a search only while this is false.
     */
    boolean uploading = false;
    private Spinner spinner_bussiness;

    TextView txt_sdate, txt_edate;
    /**
     * year, month and day are shared between listener_date_range, which seeds the picker from the
     * tapped field, and Datelistener, which writes the chosen value back.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The date field that was tapped last, so the single Datelistener knows which of the two
     * fields to update.
     */
    TextView textView_for_picker;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_important_scan);
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        search();
        field_barcode.requestFocus();
    }
    /**
     * Builds one SoundPool with up to 15 concurrent streams, routed through the music stream, and
     * preloads every clip at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous; an ID can be played only after loading finishes, and an empty
        // completion listener is registered.
        voiceIdChenggong = soundPool.load(ActivityRecallImportantScan.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityRecallImportantScan.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityRecallImportantScan.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityRecallImportantScan.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityRecallImportantScan.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityRecallImportantScan.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityRecallImportantScan.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityRecallImportantScan.this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(ActivityRecallImportantScan.this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(ActivityRecallImportantScan.this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(ActivityRecallImportantScan.this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Finds the views and wires the back, enter, date and barcode listeners. The date fields are
     * filled here because search parses their text.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name from saved settings, in parentheses, to the title
        // text from the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One button serves both search modes. With text in the barcode field, it sends a
        // synthetic Enter key-down to that field so the same key listener path runs, including
        // newline stripping and the uploading check. With an empty field, it searches by date
        // range directly.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                if (!field_barcode.getText().toString().equals("")) {
                    KeyEvent mKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    field_barcode.dispatchKeyEvent(mKeyEvent);
                }else {
                    search();
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from three months before today to today. Both fields use the same
        // "yy年MM月dd日" pattern that search and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addMonth(new Date(), -3),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles Enter from a keyboard or from a scanner that ends its input with Enter.
        field_barcode.setOnKeyListener(
                new EditText.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int key_code, KeyEvent event) {
                        // Only key-down is handled, so one Enter press triggers one search rather
                        // than one for the down event and one for the up event.
                        if ((key_code == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // Returning false on empty input lets the Enter event continue to
                            // other handlers instead of starting a search.
                            if ("".equals(field_barcode.getText().toString())) {
                                return false;
                            }
                            String tmpboxno = field_barcode.getText().toString();
                            //去掉输入中的换行符
                            tmpboxno = tmpboxno.replaceAll("\n", "");
                            // The cleaned text is written back before search, because search reads
                            // the keyword from the field itself rather than from this local
                            // string.
                            field_barcode.setText(tmpboxno);
                            if (!uploading) {
                                search();
                            }
                            // Clearing is safe right after search because search copies the field
                            // text into the request while it is being built; the next scan starts
                            // with an empty field.
                            field_barcode.setText("");
                            return true;
                        }
                        return false;
                    }
                });
    }
    /**
     * Linear scan that returns the index of the first element equal to str, or -1 if none matches.
     * With duplicates the earliest index wins, so for ["a","b","a"] and "a" it returns 0.
     */
    public int getArrayPostion(List<String> list,String str){
        for (int i=0;i<list.size();i++){
            if (list.get(i).equals(str)){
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
     * Binds listOrder to the pull-to-refresh list through ImportantScanAdapter and opens the
     * detail screen when a row is tapped.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED); // 禁止下拉刷新
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which is why search mutates that list in place.
        orderAdapter = new ImportantScanAdapter(this, R.layout.recall_item_important_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityRecallImportantScan.this, ActivityRecallImportantScanDetail.class);
                // Here the click position is one ahead of the listOrder index, so subtracting one
                // maps the tapped row to its record: position 1 reads listOrder.get(0).
                intent.putExtra("OrderNo", listOrder.get(position-1).getOrderNo());
                startActivity(intent);
            }
        });
    }

    /**
     * Attaches list_bussiness to the spinner and remembers the user's choice as a saved default;
     * the touch and focus listeners do nothing.
     */
    private void initViewSpinner() {

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        // The spinner starts empty; case 18 in myHandler refreshes it after loadBusiness has
        // filled list_bussiness.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
            {
                // The spinner position, not the business code, is saved, and only for a real
                // business, so the placeholder at index 0 never becomes the default. Case 18 reads
                // the value back by position, so it stays valid only while the server returns the
                // businesses in the same order.
                if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
                    SPUtil.saveConfig(getApplicationContext(),"Default_bussiness", position,1,true);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }
    /**
     * Posts a warehouse-list request for the current department. On success it parses the data
     * envelope and posts code 15; any failure is routed through errMsg and the shared error codes.
     */
    public void loadHouse() {
        // 读取仓库列表
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");

        // Every request carries the saved user token and the numeric app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // Connect timeout in milliseconds: 60 * 1000 is 60000 ms, one minute.
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty reply ends the callback quietly, with no message posted.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // jsonUtil reads the server's success flag from the reply envelope; on
                    // failure, code 99999 leads to the re-login dialog (995) and any other code
                    // shows the server message (994).
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //token 过期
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Fetches the businesses of type "F0001" with a GET request and rebuilds the spinner items
     * from them, then posts 18 so the handler refreshes the spinner and restores the saved
     * default.
     */
    public void loadBusiness() {
        // 读取业态列表
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getListByType");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessTypeID", "F0001");
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String jsonData = "";
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonData = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the placeholder is re-added first, so repeated
                        // loads do not add duplicates and the placeholder always stays at index 0.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        // Each spinner item packs two values into one int as ID*10+IsMarket. For
                        // example, ID 12 with IsMarket 1 gives 121. The business ID string goes
                        // into the item's code, which search later sends as the filter.
                        list_bussinessData = JSON.parseArray(jsonData, BusinessView.class);
                        if (list_bussinessData != null && list_bussinessData.size() > 0) {
                            for (int i = 0; i < list_bussinessData.size(); i++) {
                                // ID*10+IsMarket
                                list_bussiness.add(new SpinnerItem(
                                        (list_bussinessData.get(i).getID() * 10 +
                                                list_bussinessData.get(i).getIsMarket()),
                                        list_bussinessData.get(i).getBusinessName(),
                                        list_bussinessData.get(i).getBusinessID()));
                            }
                        }
                        // Posted only after list_bussiness is complete, so the handler's bounds
                        // check on the saved default sees the final size.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //token 过期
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Builds a RecallShopQuery from the current screen state and posts it as a JSON body for page
     * 1, with up to 100 rows. A successful reply replaces listOrder.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/shop/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        RecallShopQuery query = new RecallShopQuery();
        // The date range is applied only when no keyword is given, so a scanned code is looked up
        // across all dates.
        if (field_barcode.getText().toString().equals("")) {
            // Each displayed date is parsed back with the display pattern and sent from 00:00:00
            // on the start day to 23:59:59 on the end day, so both end days are included in full.
            query.setFrmCheckDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
            query.setToCheckDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        }
        // Every query is limited to important records with check status "1".
        query.setOnlyIsImportant(true);
        query.setCheckStatus("1");
        query.setKeyword(field_barcode.getText().toString());
        // Maps the status radio buttons to the filter value: rdo_status_2 sends "2", rdo_status_0
        // sends the list "0,1", and any other selection sends an empty string.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setStateImportScan("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0){
            query.setStateImportScan("0,1");
        }else {
            query.setStateImportScan("");
        }

        // The business filter is added only for a real selection; the placeholder or an empty
        // spinner leaves BusinessID unset.
        if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // The query object is serialized to JSON and sent as the request body, while the paging
        // values go in the query string.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        // Only the first page is ever requested, so at most 100 records are shown at a time.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String jsonData = "";
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonData = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter notified before parsing. If parsing
                        // then throws, the screen stays empty and code 993 shows the exception
                        // text.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<RecallShop> tmpList = JSON.parseArray(jsonData, RecallShop.class);
                        listOrder.addAll(tmpList);
                        // listOrder is the list the adapter holds, so this second notify is what
                        // makes the new rows appear.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //token 过期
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
                errMsg = "search:" + ex.getMessage();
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

    public boolean validate(){
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Turns the integer codes posted by the request callbacks into user feedback, reading any text
     * from errMsg. Codes with no case here are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Plays the sample loaded from R.raw.chongfusaomiao at full volume in both
                // channels, with no loop and at normal rate.
                case -300: // 重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                // Success dialog; pressing its button also closes this activity with finish.
                case 1:
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Short toast through messageBox with a fixed text.
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // There is no break after this case, so a 991 cancel shows two dialogs, the 991
                // one and the 992 one below it, both with the same errMsg.
                case 991:  //连接服务器失败
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // 继续显示992的提示框
                case 992:  //连接服务器失败
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993: //解析返回数据错误
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994: //服务器返回数据错误
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 18: // 下拉框数据获取成功
                    adapter_bussiness.notifyDataSetChanged();
                    // 获取默认配置
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", 0);
                    // Index 0 is the placeholder, so only positions from 1 up are restored, and
                    // only when they exist in the freshly loaded list. A saved 3 needs at least 4
                    // items: the placeholder plus 3 businesses.
                    if (Default_bussiness > 0 &&
                            list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Uses errMsg as both the dialog title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Pressing the button hands this activity to PopupUtil.jumpLoginActivity to log in
                // again.
                case 995: //token 过期
                    new AlertDialog.Builder(ActivityRecallImportantScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallImportantScan.this);
                        }
                    }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, short or long.
                case 997: // 消息提示框(短时)
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: // 消息提示框(长时)
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    /**
     * Shows a short toast with the given text, using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }
    /**
     * Seeds the date picker from whichever date field was tapped, by parsing that field's own text
     * with the display pattern.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // Stored in a field because Datelistener is created once and shared by both fields;
            // the last tapped field is the one that gets updated.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            // The picker is built with the parsed year, month and day as its starting date, and
            // the result arrives in Datelistener.
            new DatePickerDialog(ActivityRecallImportantScan.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Copies the chosen date into the shared year, month and day fields and rewrites the tapped
     * field. The new range is used only on the next search.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            year = myyear;

            month = monthOfYear;

            day = dayOfMonth;

            updateDate();

        }

        private void updateDate() {

            // DatePickerDialog months run from 0, so one is added for display: picker month 0 is
            // shown as 1月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }

    };
    /**
     * Handles clicks on this activity used as a listener; the search button runs the same query as
     * an empty-field Enter.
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
