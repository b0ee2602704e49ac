/*
 * Lists box-scan-in summaries for the current department and opens a detail screen for a chosen or
 * newly entered source order number. onCreate prepares sounds, wires the views, then asks the
 * server for the business list that fills the spinner. Pressing Enter in the barcode field or the
 * search button posts the date range and chosen business, and the reply fills the summary list.
 * Every network callback only records errMsg and sends a code to myHandler, which does all
 * dialogs, toasts and list refreshes, so the date fields, spinner, lists and errMsg are shared
 * between callbacks and handler.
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

public class ActivityWmsCommonBoxScanIn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Not read by any method of this class.
     */
    private static final String TAG = "ThirdPartCollect";


    EditText field_barcode;
    Button btn_search;
    Button btn_new;

    TextView txt_sdate;
    TextView txt_edate;


    private Spinner spinner_bussiness;

    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of the business spinner; index 0 is always the placeholder once loadBusiness
     * succeeds, so saved spinner positions refer to this order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private CommonBoxScanSumAdapter orderAdapter;
    /**
     * Backing list of orderAdapter; search() refills it and message 3 tells the adapter to redraw,
     * and the item click reads rows from it by position.
     */
    private List<CommonBoxScanSum> listOrder = new ArrayList<>();
    /**
     * Shared by both requests: each failure path writes it before sending its code, and the
     * handler shows whatever it holds when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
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
     * Remembers which date field opened the picker, so Datelistener writes the chosen date back
     * into that same field.
     */
    TextView textView_for_picker;
    /**
     * Set from the tapped field before the picker opens and overwritten by the picker's choice;
     * month follows the picker's zero-based convention.
     */
    private int year, month, day;
    private LinearLayout Lay_number;

    public int printer_lbl = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_common_boxscan_in);

        // Sounds load first so their sample IDs exist before any handler message can play one.
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

        // Needs initView to have run, because the reply's message 18 refreshes adapter_bussiness
        // and the spinner created there.
        loadBusiness();
    }

    /**
     * Builds one SoundPool of up to 15 simultaneous streams on the music stream type and keeps the
     * sample ID returned by each load in its own field.
     */
    public void initSoundPool() {
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder abBuilder = new AudioAttributes.Builder();
        abBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(abBuilder.build());
        soundPool = spBuilder.build();

        // load returns at once with an ID while decoding goes on in the background, so a sample
        // played too early may stay silent.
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
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to whatever title text the layout
        // already holds.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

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

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to yesterday and end date to today, so the first search covers two
        // days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter triggers work, so one press searches once rather
                // than also on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field lets the Enter key be handled normally
                    // instead of being consumed.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newline characters from the text before writing it back to the field.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(scanbarcode);

                    // search() builds its query from the dates and business only; the barcode text
                    // is cleared when the results arrive as message 3.
                    search();

                    return true;
                } else {
                    return false;
                }

            }
        });

        initListview();

        initViewSpinner();
    }

    /**
     * Linear search by equals; returns the first matching index, or -1 when the list is empty or
     * holds no match.
     */
    public int getArrayPostion(List<String> list, String findstr) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(findstr)) {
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


    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field text is parsed with the same pattern it was written with, and the picker
            // opens on that date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsCommonBoxScanIn.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Called when the user confirms the picker; it stores the choice in the shared fields
        // before writing it to the remembered field.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /// 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // monthOfYear is zero-based, hence the +1: a picker month of 2 is shown as 3. The year
            // is written in full and numbers are not zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off; the list changes only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        orderAdapter = new CommonBoxScanSumAdapter(this, R.layout.wms_item_common_boxscan_sum, listOrder);


        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityWmsCommonBoxScanIn.this, ActivityWmsCommonBoxScanInDetail.class);
                // The code treats position as one ahead of the listOrder index, so the first
                // summary row arrives as position 1 and reads listOrder.get(0). All six values of
                // the row are passed to the detail screen.
                intent.putExtra("SourceOrderNo", listOrder.get(position - 1).getSourceOrderNo());
                intent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
                intent.putExtra("InScanDate", listOrder.get(position - 1).getInScanDate());
                intent.putExtra("OutScanDate", listOrder.get(position - 1).getOutScanDate());
                intent.putExtra("QtyIn", listOrder.get(position - 1).getQtyIn());
                intent.putExtra("QtyOut", listOrder.get(position - 1).getQtyOut());
                startActivity(intent);
// 点击查看货单详情
            }

        });
    }


    private void initViewSpinner() {

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Wraps list_bussiness directly, so filling that list followed by notifyDataSetChanged is
        // enough to show new entries.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Saves the chosen position, not a business ID, so after a reload message 18 can
                // only restore it if the list has the same order and length.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //事件注册放在adapter定义之后，并且先于adapter中数据的填充之前进行注册。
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

        // GET request carrying the user token and app version code as headers and the current
        // department and user as query parameters; connect timeout is 60000 ms (60 s).
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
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

                    // An empty or null reply returns silently, with no message and the spinner
                    // left unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder is added before the server rows, so real businesses
                        // start at spinner position 1.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);// 对应整个Json结构为[{...}]的情况，最外层是中括号，说明是jsonarray;当然也可以最外层不要中括号，这样就可以直接mJson.getJSONObject()了。

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);  // 遍历 jsonarray 数组，把每一个对象转成 json 对象

                                // The item's number packs two fields: ID times ten plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71. The third
                                // argument, BusinessID, is what search() later sends.
                                list_bussiness.add(new SpinnerItem((job.getInteger("ID") * 10) + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the spinner on the handler's thread and restores
                        // the saved position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 is sent as 995; any other server-reported failure is
                        // sent as 994.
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
                errMsg = "loadHouse:" + ex.getMessage();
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

    public void loadHouse() {

    }

    /**
     * POSTs a JSON query for page 1 with size 100, replaces listOrder with the returned rows, and
     * sends message 3 to redraw.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/queryPageSum");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        CommonBoxScanQuery query = new CommonBoxScanQuery();
        // The start field is widened to the first second of its day and the end field to the last,
        // so one field pair covers whole days inclusively.
        query.setFrmInScanDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToInScanDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // A business filter is added only when the selected item's text is neither empty nor the
        // placeholder label; otherwise BusinessID is left unset in the query.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The query object is serialized as the JSON request body, while paging goes in the query
        // string below.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null reply returns silently, leaving the previous rows in place.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter told at once, before the new rows
                        // are parsed.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        // If the data parses to null, addAll throws and the catch below reports it
                        // as message 993.
                        List<CommonBoxScanSum> tmpList = JSON.parseArray(data, CommonBoxScanSum.class);
                        listOrder.addAll(tmpList);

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
                errMsg = "search:" + ex.getMessage();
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


    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }

    private void MessageBoxShow(String title, String err) {
        // Appends a fixed prompt to the given text, and confirming both closes the dialog and
        // finishes this screen.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {

        // Short toast on the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 3 means search results, and 18 means the business list has loaded.
            // 991 is a cancelled request, 992 a network error, 993 an exception while handling the
            // reply, 994 a server-reported failure and 995 a login timeout. 1 and 995 also leave
            // this screen once confirmed.
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    // Plays one stored sample at full left and right volume, priority 1, no loop
                    // and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // The rows were already placed in listOrder by search(); this redraws them and
                    // clears the barcode for the next scan.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    // A stored position is applied only when it exists in the freshly loaded list;
                    // -1 (nothing saved) or a position past the end leaves the spinner as it is.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and offers to go to the login screen once confirmed.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCommonBoxScanIn.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    messageBox(errMsg);

                    break;
                case 998:
                    // Same as 997 but with a long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both the dialog's title and its message.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:

                // Asks for a new source order number in a dialog with a single text field.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("新来源单号");
                builder.setMessage("请扫描或者输入新来源单号：");

                final EditText input = new EditText(this);
                builder.setView(input);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The text is passed as entered, with no check for emptiness, and
                                // it is the only extra given to the detail screen, unlike a row
                                // click, which passes six.
                                String text = input.getText().toString();

                                Intent intent = new Intent();
                                intent.setClass(ActivityWmsCommonBoxScanIn.this, ActivityWmsCommonBoxScanInDetail.class);
                                intent.putExtra("SourceOrderNo", text);
                                startActivity(intent);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancel only closes the dialog; nothing else changes.
                                dialog.cancel();
                            }
                        });
                builder.show();
                break;
            default:
                break;
        }

    }
}
