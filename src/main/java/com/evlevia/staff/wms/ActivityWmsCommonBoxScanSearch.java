/*
 * Lets staff filter box-scan summaries by a date range and an optional business, list them, and
 * open the detail screen for a chosen or newly typed source order number. onCreate prepares the
 * sounds and widgets, then asks the server for the user's businesses; search() posts the date
 * range and business to the summary endpoint. Both requests answer through xUtils callbacks that
 * fill shared lists and the errMsg field, then send a numeric code to myHandler, which refreshes
 * adapters or shows the matching dialog or toast. The two date labels hold text in the yy年MM月dd日
 * pattern, which both search() and the date picker parse back.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.CommonBoxScanSumAdapter;
import com.evlevia.staff.wms.model.CommonBoxScanQuery;
import com.evlevia.staff.wms.model.CommonBoxScanSum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity and click handler for the search and new buttons; network results, adapters and dialogs
 * meet only through the fields below and myHandler's message codes.
 */
public class ActivityWmsCommonBoxScanSearch extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ThirdPartCollect";

    /**
     * Reads the server's reply envelope: the success flag, the data payload, the error code and
     * the message all come through it.
     */
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    EditText field_barcode;
    Button btn_search;
    Button btn_new;
    TextView txt_sdate;
    TextView txt_edate;
    private LinearLayout Lay_number;
    /**
     * The date label tapped most recently; Datelistener writes the picked date into it.
     */
    TextView textView_for_picker;
    /**
     * Working values for the picker, overwritten from the tapped label before the dialog opens and
     * again when a date is set.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Spinner rows; after a successful load, index 0 is the 请选择 placeholder, so saved positions
     * count it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Shared by reference with orderAdapter, so it must be changed in place and never reassigned,
     * or the list would keep showing the old rows.
     */
    private List<CommonBoxScanSum> listOrder = new ArrayList<>();
    private CommonBoxScanSumAdapter orderAdapter;

    /**
     * Each int holds the sample id returned by SoundPool.load in initSoundPool, and 0 until then.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai=0;
    /**
     * Text for the next error dialog or toast; callbacks set it before sending a code because
     * myHandler reads this field, not the message.
     */
    public String errMsg;
    public int printer_lbl=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_common_boxscan_search);
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView must build the spinner and its adapter before loadBusiness runs, since message
        // 18 from that request touches both.
        initView();
        loadBusiness();
    }

    public void initSoundPool() {
        // Builds a pool of up to 15 simultaneous streams, routed as music, then loads eleven clips
        // at priority 1.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // Loading runs in the background; each call returns the sample id at once.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool. load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        //添加加载完成监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        // Appends the current department name in parentheses to the title text from the layout.
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        //返回按钮单击事件
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        //选择日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The range defaults to yesterday through today; both labels use the yy年MM月dd日 pattern
        // that search() and listener_date_range parse back, so text in any other form would fail
        // to parse there.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        // Both labels share one listener, which records which of them was tapped.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key-down, so the matching key-up does not start a second
                // search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 判断是否为空,保证不会连续提交
                    if (!"".equals(field_barcode.getText().toString())) {
                        // 获取视图并赋值
                        String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(scanbarcode);
                        // 回车后执行查询
                        search();
                        // Returning true consumes the Enter key; an empty field returns false and
                        // lets the key through untouched.
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });


        // These bind adapters to listOrder and list_bussiness, which the network callbacks fill
        // later.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to str, or -1 when none matches;
     * for [A, B, A] and A it stops at 0.
     */
    public int getArrayPostion(List<String> list, String str) {
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                pos = i;
                break;
            }
        }
        return pos;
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
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter goes on the inner ListView that the pull-to-refresh view wraps.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new CommonBoxScanSumAdapter(this, R.layout.wms_item_common_boxscan_sum, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsCommonBoxScanSearch.this, ActivityWmsCommonBoxScanInDetail.class);
                // Subtracts one from the click position to index listOrder, so position 1 opens
                // the first summary; its SourceOrderNo is the only data passed to the detail
                // screen.
                intent.putExtra("SourceOrderNo",listOrder.get(position - 1).getSourceOrderNo());
                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Shows list_bussiness through each SpinnerItem's text form and reflects later changes
        // once notified.
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen position under Default_bussiness so that message 18 can restore
                // it after the next load.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The touch and focus listeners take no action; returning false leaves normal spinner
        // touch handling in place.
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

    public void loadBusiness() {
        // GET request for the businesses of the current department and user, sent with the saved
        // token and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        // 不使用多文件上传
        pdest.setMultipart(false);
        // 设置连接超时时间
        pdest.setConnectTimeout(60000);
        // Every outcome below is passed on to myHandler as a code rather than shown here.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends quietly, with no list change and no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 成功获得数据
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String connResult = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch with the placeholder first, so business
                        // rows start at index 1 and saved positions match this layout.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(connResult);
                        // A null or empty array leaves only the placeholder, which message 18
                        // still shows.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 makes the handler refresh the spinner and restore the saved
                        // selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        //连接成功，返回错误结果
                        String str_errorcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog (995); any other code
                        // shows errMsg in a data-error dialog (994).
                        if ("99999".equals(str_errorcode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //提示数据错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures, such as a data field that is not a JSON array, end here
                    // and show code 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Transport failures show code 992 with the throwable's message after a prefix.
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Cancellation reports code 991.
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    public void loadHouse() {
    }



    public void search() {
        // POSTs the filter as a JSON body to the paged summary endpoint and replaces the rows of
        // listOrder with the result.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/queryPageSum");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        CommonBoxScanQuery query = new CommonBoxScanQuery();
        // The labels are parsed back from yy年MM月dd日 and widened to whole days: the start gets
        // 00:00:00 and the end 23:59:59, so a one-day range covers that entire day.
        Date frmInScanDate = DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日");
        query.setFrmInScanDate(DateUtil.format(frmInScanDate, "yy-MM-dd 00:00:00"));

        Date toInScanDate = DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日");
        query.setToInScanDate(DateUtil.format(toInScanDate, "yy-MM-dd 23:59:59"));

        // BusinessID is set only when a real business is chosen; a null selection, an empty text
        // or the 请选择 placeholder leaves it unset.
        if(spinner_bussiness.getSelectedItem()!=null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            // The cast holds because the spinner's adapter contains only SpinnerItem rows.
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The whole query object is serialized as the JSON body, with the date strings as built
        // above.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        // 不使用多文件上传
        pdest.setMultipart(false);
        // 设置连接超时时间
        pdest.setConnectTimeout(60000);

        // Asks for page 1 with a page size of 100; this screen requests no later page.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        // 不使用多文件上传
        pdest.setMultipart(false);
        // 设置连接超时时间
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 成功获得数据
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String connResult = jsonUtil.jsonReturnData(result);
                        // The list is cleared in place rather than replaced, because orderAdapter
                        // holds this same List instance. The clear is announced at once; the new
                        // rows show when message 3 reaches the UI handler.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // parseArray maps each element of the data array onto a CommonBoxScanSum
                        // by field name.
                        List<CommonBoxScanSum> tmpList = JSON.parseArray(connResult, CommonBoxScanSum.class);
                        listOrder.addAll(tmpList);
                        // Code 3 refreshes the list and clears field_barcode.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        //连接成功，返回错误结果
                        String str_errorcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(str_errorcode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //提示数据错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The search: prefix shows in the 992 dialog which request failed.
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose OK button also closes this screen; a prompt to press 确定 is appended to
     * the text.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
     * Short toast for brief notices.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the picked date and writes it into whichever label listener_date_range recorded.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // The picker's monthOfYear counts from 0, hence the +1; month and day are written
            // without zero padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recording the tapped label here lets one picker listener serve both the start and
            // the end date.
            textView_for_picker = (TextView) v;
            // Seeds the dialog with the date the label already shows, parsing the label once for
            // each field.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsCommonBoxScanSearch.this, Datelistener, year, month, day).show();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            // Asks for a source order number in a plain text field; 确定 opens the detail screen for
            // it.
            case R.id.btn_new:
                //弹出输入新来源单号的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this);
                builder.setTitle("新来源单号");
                builder.setMessage("请扫描或者输入新来源单号：");

                final EditText input = new EditText(ActivityWmsCommonBoxScanSearch.this);
                builder.setView(input);

                //确定后打开该单号的明细
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed as typed; an empty entry still opens the detail
                        // screen with an empty SourceOrderNo.
                        String text = input.getText().toString();
                        Intent intent = new Intent();
                        intent.setClass(ActivityWmsCommonBoxScanSearch.this, ActivityWmsCommonBoxScanInDetail.class);
                        intent.putExtra("SourceOrderNo", text);
                        startActivity(intent);
                    }
                });
                // 取消
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so messages sent from the
     * network callbacks are handled on the UI thread, where adapters and dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on the code alone; any text comes from errMsg, read when the message is
            // handled.
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan clip once, at full volume on both channels, at normal
                    // rate and without looping.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button closes this screen.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
                case 3:
                    //搜索成功
                    orderAdapter.notifyDataSetChanged();
                    // Clearing field_barcode readies it for the next scan.
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the saved position only when it is at least 0 and inside the
                    // refreshed list; with the placeholder plus two businesses, a saved 2 selects
                    // the second business and a saved 3 is ignored.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    //提示保存失败
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
                case 991:
                    //连接错误 onCancelled，随后继续显示992提示
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    //连接错误 onError
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
                    //提示数据错误
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
                case 994:
                    //提示数据错误
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
                // Unlike the other error dialogs, this one ignores errMsg, and its button leads to
                // the login screen.
                case 995:
                    //提示登陆超时
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转到登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityWmsCommonBoxScanSearch.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 both show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanSearch.this)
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
        }
    };
}
