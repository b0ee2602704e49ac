/*
 * Shows outbound collection orders fetched from the server, filtered by a date range, a status
 * group, a keyword typed or scanned into the barcode field, and an optional business chosen in a
 * spinner. onCreate builds the views, loads the business list with a GET request and runs a first
 * search; later searches run from the search button or from the Enter key in the barcode field.
 * The network callbacks fill the shared lists and the errMsg field, then post a numeric message to
 * myHandler, which refreshes the adapters or shows the matching dialog or toast. Tapping a row
 * opens the scan screen for that order's Awbno. The chosen business position is saved in
 * preferences and restored each time the business list loads.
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
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.subawb.ActivityPartsCollectScanFree;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.PartsCollectAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 集货出库
 */
public class ActivityWmsCollect extends AppCompatActivity implements OnClickListener {
    // Debugging
    final private static String TAG = "ThirdPartCollect";
    /**
     * Shared between the network callbacks, which write it before posting an error code, and
     * myHandler, which reads it as the dialog or toast text for codes 990 to 994, 997, 998 and
     * 999.
     */
    public String errMsg;

    private Spinner spinner_bussiness;
    /**
     * Backing list of the business spinner; index 0 is always the "请选择" placeholder once loaded,
     * so server items start at index 1 and saved positions refer to this combined list.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private LinearLayout Lay_number;
    TextView txt_sdate;
    TextView txt_edate;
    private PullToRefreshListView mPullRefreshListView;

    private PartsCollectAdapter orderAdapter;
    /**
     * Backing list handed to orderAdapter; search refills this same instance in place, so
     * replacing the reference would leave the adapter showing stale rows.
     */
    private List<Subawb> listOrder = new ArrayList<>();

    RadioGroup group_status;
    Button btn_search;
    EditText field_barcode;

    JsonUtil jsonUtil;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; a value of 0 means the sample has
     * not been loaded yet.
     */
    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    public int printer_lbl=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_collect);

        // Sounds are loaded first so their ids are ready before any message can reach myHandler.
        initSoundPool();// 初始化声音池

        jsonUtil = new JsonUtil();
        initView();
        initListview();

        // The spinner and its adapter must exist before loadBusiness posts message 18 and before
        // search reads the selected item, so this order of setup calls is required.
        initViewSpinner();
        loadBusiness();

        // Runs an initial query with the default dates (yesterday to today), no status button
        // checked unless the layout presets one, an empty keyword and no business.
        search();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // Allows up to 15 sounds to play at once and routes them through the music stream, so the
        // media volume controls how loud they are.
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

        // load returns immediately with an id while decoding continues in the background; the
        // load-complete listener below takes no action, so a play call made before decoding
        // finishes may produce no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);// 成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);// 重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title already set in the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // 默认前一天
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before today and the end date to today, in the
        // "yy年MM月dd日" pattern that search and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 如果输入框是空的，直接返回
                    if ("".equals(field_barcode.getText().toString())) {//无效
                        return false;
                    }
                    // Strips newline characters and writes the cleaned text back, because search
                    // reads the keyword straight from field_barcode.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(scanbarcode);
                    search();

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the Enter key so it is not handled a second time;
                    // other keys return false and reach the EditText normally.
                    return true;
                }
                return false;
            }
        });

        //自由揽件
        Button btn_scanfree = (Button) findViewById(R.id.btn_scanfree);
        // Opens the free collection screen with no extras.
        btn_scanfree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsCollect.this, ActivityPartsCollectScanFree.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Linear scan that returns the index of the first element equal to value, so with duplicates
     * the earliest wins; returns -1 when nothing matches or the list is empty.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 所有的Activity完全（只）被覆盖的时候

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ///////////////////////////任务列表/////////////////////////////////

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search runs.
        mPullRefreshListView.setMode(Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 把ListView添加到Context的ContextMenu里。
        registerForContextMenu(actualListView);

        // The adapter shares listOrder by reference; myHandler case 3 calls notifyDataSetChanged
        // after search has refilled it.
        orderAdapter = new PartsCollectAdapter(this, R.layout.wms_item_collect, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsCollect.this, ActivityWmsOutOrderCollectScan.class);
                // Subtracts one from the clicked position to index listOrder, so position 1 maps
                // to listOrder element 0; this assumes the pull-to-refresh list counts one leading
                // row before the data rows.
                intent.putExtra("Awbno", listOrder.get(position - 1).getAwbno());
                startActivity(intent);
            }
        });
    }

    //////////////////////////end任务列表/////////////////////////////////


    /*站点******************************************start****************************************************/
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // The adapter wraps list_bussiness by reference, so loadBusiness rebuilds that list in
        // place and message 18 notifies the adapter.
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real business is remembered; the placeholder or an empty label leaves the
                // saved position unchanged.
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // Stores the spinner position, not the business id, so it is valid only while
                    // the server returns businesses in the same order.
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself, so it still opens
                // its drop-down.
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
        // GET request scoped to the current department and user, with the login token and app
        // version sent as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60秒。

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the spinner
                    // keeps its old contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared and rebuilt on every successful load, so calling loadBusiness
                        // again does not duplicate entries.
                        list_bussiness.clear();
                        // 请选择/////////////////////
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);

                        // A null or empty array leaves only the placeholder, and message 18 is
                        // still sent so the spinner shows that single item.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item keeps the numeric ID, the display name and the
                                // BusinessID string; search later sends that BusinessID string,
                                // read back through getCode.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // The error code "99999" is treated as an expired login and routed to 995,
                        // which sends the user to the login screen; any other code shows the
                        // server message through 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing or data errors inside onSuccess are caught here and reported through
                    // 993 instead of propagating.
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

    public void loadHouse() {

    }
    /*站点******************************************end****************************************************/

    /*列表******************************************start****************************************************/
    public void search() {
        // Posts a JSON query body to the paged collect endpoint; the page number and page size
        // travel as URL query parameters, not in the body.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        SubawbQuery query = new SubawbQuery();
        // Each date label is parsed with "yy年MM月dd日" and reformatted so the range runs from the
        // start day at 00:00:00 to the end day at 23:59:59; when both labels show the same day,
        // that whole day is covered.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Only rows with delflag "0" are requested.
        query.setDelflag("0");
        // Maps the checked radio button to a comma-separated status list: rdo_status_0 gives
        // "0,5", rdo_status_1 gives "1,2", rdo_status_5 gives "5", and anything else, including no
        // selection, asks for all of "0,1,2,3,4,5".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0,5");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1,2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_5) {
            query.setStatus("5");
        } else {//所有
            query.setStatus("0,1,2,3,4,5");
        }

        // The keyword is the raw field text, so an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // A business filter is added only when a real item is selected, using the same placeholder
        // test as the spinner listener; otherwise BusinessID stays unset.
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // JSONArray inherits the static toJSONString from JSON, so this serializes the single
        // query object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Always requests page 1 with 100 rows, so results beyond the first 100 are not fetched by
        // this screen.
        pdest.addQueryStringParameter("pageIndex", "1");//第一页
        pdest.addQueryStringParameter("pagesize", "100");//显示多少行数据

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60秒。

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The previous rows are replaced only when parsing yields a list; a null
                        // result keeps the old rows, yet message 3 is still posted and clears the
                        // barcode field.
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        if (tmpList != null) {
                            listOrder.clear();
                            listOrder.addAll(tmpList);
                        }
                        // Message 3 refreshes the order list and clears the barcode field so the
                        // next scan starts empty.
                        myHandler.sendEmptyMessage(3);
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
                // Transport failures get a method prefix on the message and are shown through 992.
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
    /*列表******************************************end****************************************************/

    // ///////////////////// 日期选择//////////////////////////////

    TextView textView_for_picker;
    /**
     * Scratch date parts shared by the two listeners below: listener_date_range seeds them from
     * the tapped label, and Datelistener overwrites them with the picked date.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The same listener serves both date labels; it remembers the tapped label in
     * textView_for_picker so the later date-set callback knows which label to rewrite.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed once for each field to seed the picker with the date
            // currently shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsCollect.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * DatePicker reports the month zero-based, so updateDate adds one when writing the label; a
     * monthOfYear of 2 is shown as 3.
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
            // Only the label changes here; no search runs until the user presses search or Enter,
            // and search then parses this text back with the "yy年MM月dd日" pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose only button both dismisses it and closes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast using the application context, so it does not depend on this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /*
     * Panel
     */

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // 查询
        if (v.getId() == R.id.btn_search) {
            search();

            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Created on the thread that constructs the activity, the UI thread, so the network callbacks
     * hand results to it as message codes and all view updates happen here; errMsg must be set
     * before the code is sent.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // listOrder has already been refilled by search, so notifying the adapter
                    // redraws the rows from it.
                    orderAdapter.notifyDataSetChanged();

                    field_barcode.setText("");
                    break;
                case 4://保存成功提示
                    messageBox("保存成功");
                    return;
                case 18://加载站点Adapter
                    // Redraws the spinner from the rebuilt list, then restores the saved position
                    // only if it exists in the new list: a saved position of 3 is applied when the
                    // list has 4 or more entries and skipped otherwise.
                    adapter_bussiness.notifyDataSetChanged();

                    int Default_bussiness=SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;
                // Plays the sample loaded as voiceIdChongfusaomiao once at full volume on both
                // channels, with no loop and normal rate.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // Sent when the server answers with error code "99999"; confirming the dialog
                // calls PopupUtil.jumpLoginActivity with this activity.
                case 995:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCollect.this);
                                }
                            }).create().show();
                    return;
                // 997 and 998 both toast errMsg and differ only in display length.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                default:
                    break;
            }
        }
    };
}
