/*
 * Shows recall shop records flagged as important in a pull-to-refresh list, filtered by a date
 * range, a scan-status radio group, a business spinner and a scanned or typed keyword. Each query
 * is posted as JSON through xUtils, and the fastjson-parsed rows refill listOrder in place before
 * the adapter is notified. Business options come from a separate request that fills list_bussiness
 * and then posts message 18 to restore the last saved choice. Dialogs, toasts and sounds go
 * through myHandler, keyed by integer codes, and the shared errMsg field must be set before each
 * message is sent. onCreate builds the views before loading anything, because search reads the
 * barcode field, dates, radio group and spinner.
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
import com.evlevia.staff.recall.adapter.ImportantScan2Adapter;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallImportantScan2 extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticShipping";
    /**
     * Raw business rows from the last loadBusiness response; fastjson replaces this list, so it is
     * never mutated in place.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<>();
    /**
     * Spinner items backing adapter_bussiness; after a successful load, index 0 is always the
     * placeholder entry and the real businesses follow in response order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private ImportantScan2Adapter orderAdapter;
    /**
     * Backing list handed to ImportantScan2Adapter at construction; search clears and refills this
     * same object rather than assigning a new list, and the item click handler reads rows from it
     * by position.
     */
    private List<RecallShop> listOrder = new ArrayList<RecallShop>();
    /**
     * Both views hold dates as text in the "yy年MM月dd日" pattern; search and the date listener parse
     * that text back, so anything written here must stay parseable by that pattern.
     */
    TextView txt_sdate, txt_edate;
    /**
     * Set to whichever date view was tapped, so the shared OnDateSetListener knows which view to
     * write the chosen date into.
     */
    TextView textView_for_picker;
    EditText field_barcode;
    JsonUtil jsonUtil;
    /**
     * Shared error text: every callback assigns it before sending its message code, and the
     * handler reads whatever it holds when the message is processed.
     */
    public String errMsg;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; zero until that load call has run,
     * and passed to soundPool.play (for example on message -300).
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
    SoundPool soundPool;
    /**
     * When true, an ENTER from the barcode field clears the text without starting a search.
     */
    boolean uploading = false;
    RadioGroup group_status;
    private LinearLayout Lay_number;
    /**
     * Year, month and day are shared between listener_date_range, which seeds the picker, and
     * Datelistener, which stores the picked values before writing them back.
     */
    private int year;
    private int month;
    private int day;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view reference is kept first, because the date callback fires later and has no
            // other way to find its target.
            textView_for_picker = (TextView) v;
            // The same text is parsed three times with the picker pattern; each DateUtil getter
            // pulls one field to seed the dialog's initial date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityRecallImportantScan2.this,
                    Datelistener,
                    year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            // DatePickerDialog reports monthOfYear zero-based, and it is stored unchanged;
            // updateDate adds one only when it builds the display text.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        private void updateDate() {
            // Writes the full year, for example picking 2024, month index 2, day 5 gives
            // "2024年3月5日"; search later re-parses this text with the "yy年MM月dd日" pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * Runs on the thread that created the activity, so network callbacks hand UI work here with
     * sendEmptyMessage codes; codes not listed fall to the default branch and do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Closing the dialog also finishes the activity,
                                            // returning to the previous screen after a success
                                            // message 1.
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case -300:
                    //如果条码扫描重复了
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Sent when a response carries error code "99999"; confirming the dialog sends the
                // user to the login screen through PopupUtil.
                case 995://token过期
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityRecallImportantScan2.this);
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 18:
                    // Message 18 arrives after loadBusiness has refilled list_bussiness, so the
                    // adapter is refreshed before any selection is restored.
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", 0);
                    // Restores the saved spinner position only when it is past the placeholder and
                    // still inside the new list, e.g. saved 3 with 5 items selects index 3, while
                    // saved 3 with 3 items leaves the selection alone.
                    if (Default_bussiness > 0 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Codes 994 (server reported failure) and 993 (exception while handling a
                // response) share one dialog showing errMsg.
                case 994:
                case 993:
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through to the 992 dialog
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 999:
                    // errMsg fills both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityRecallImportantScan2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: sounds and JsonUtil come first, views exist before initListview and
        // initViewSpinner wire adapters, and the spinner adapter exists before loadBusiness can
        // trigger message 18. The first search runs with an empty keyword, so it uses the default
        // date range.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_important_scan2);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        search();
        field_barcode.requestFocus();
    }

    public void initSoundPool() {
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

        // The listener body is empty, so load completion is not tracked anywhere.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text already set by the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty field gets a synthetic ENTER key-down sent to it, so the button
                // follows the same path as a scanner that ends its input with ENTER; an empty
                // field searches directly by date range.
                field_barcode.requestFocus();
                if (!field_barcode.getText().toString().equals("")) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    field_barcode.dispatchKeyEvent(event);
                } else {
                    search();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard after either branch, using the button's window token.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range starts three months before today and ends today, written in the same
        // pattern search parses.
        txt_sdate.setText(DateUtil.format(DateUtil.addMonth(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of ENTER is handled, so one physical press starts at most
                // one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (("").equals(field_barcode.getText().toString())) {
                        // Returning false for an empty field lets the EditText handle ENTER in its
                        // default way instead of consuming it.
                        return false;
                    }
                    // Newlines are stripped because scanner input can include a line break; the
                    // cleaned text is written back before search reads it.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(tmpboxno);
                    if (!uploading) {
                        // search builds its query synchronously from the field's current text, so
                        // the keyword is captured before the next line clears the field; the clear
                        // runs even when uploading skips the search.
                        search();
                    }
                    field_barcode.setText("");
                    // Returning true consumes the key so the EditText does not also insert the
                    // ENTER.
                    return true; //manually processed
                }
                return false;
            }
        });
    }

    /**
     * Linear scan returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty; each element is compared with equals, so list elements must be
     * non-null.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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
        // Pull gestures are turned off, so the list changes only when search replaces its
        // contents.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ImportantScan2Adapter(this, R.layout.recall_item_important_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

                intent.setClass(ActivityRecallImportantScan2.this, ActivityRecallImportantScanDetail2.class);
                // Position is reduced by one because this list counts a header row before the data
                // rows; clicking data row 1 reads listOrder index 0. Only the order number is
                // passed on to the detail screen.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                startActivity(intent);
            }
        });

    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The placeholder and empty entries are never saved, so a stored default always
                // points at a real business position.
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")
                        ) {
                    // Saves the spinner position, not a business id, so the restore in message 18
                    // is correct only while the server returns businesses in the same order.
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
     * 加载所有仓库
     */
    public void loadHouse() {
        // Posts to the warehouse-by-department endpoint with the same token and app_version
        // headers as the other requests and a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60秒
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // On success the returned data is read but not stored, and message 15 is
                        // posted, which the handler's switch has no case for.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" is routed to 995 (login timeout dialog); any
                            // other server error code goes to 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    // Any exception while reading the response is turned into message 993 with the
                    // exception's message as text.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * 加载 加载列表
     * /business/getListByType
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getListByType");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks only for businesses of type "F0001"; the request is a GET, unlike the other two
        // POSTs.
        pdest.addQueryStringParameter("BusinessTypeID", "F0001");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60秒
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no message is sent and the spinner
                    // keeps its previous items.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Clearing and re-adding the placeholder on every success keeps it at
                            // index 0, which the selection checks and the saved-default range test
                            // rely on.
                            list_bussiness.clear();
                            //默认为第一个
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                            list_bussinessData = JSON.parseArray(data, BusinessView.class);
                            if (list_bussinessData != null && list_bussinessData.size() > 0) {
                                for (int i = 0; i < list_bussinessData.size(); i++) {
                                    // Each spinner id packs two fields, e.g. ID 12 with IsMarket 1
                                    // gives 121; the business name is the label, and BusinessID is
                                    // passed as the third value.
                                    list_bussiness.add(new SpinnerItem(
                                            list_bussinessData.get(i).getID() * 10 + list_bussinessData.get(i).getIsMarket()
                                            , list_bussinessData.get(i).getBusinessName()
                                            , list_bussinessData.get(i).getBusinessID()));
                                }
                            }
                            // The spinner is refreshed only through the handler, after the list is
                            // fully rebuilt.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
     * Builds one query from every filter on screen and asks for page 1 with 100 rows, so results
     * beyond the first 100 are not shown.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/shop/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        RecallShopQuery query = new RecallShopQuery();
        // Dates are sent only when no keyword is entered, so a keyword search is not limited by
        // the date range; the range spans from the start day's 00:00:00 through the end day's
        // 23:59:59.
        if (field_barcode.getText().toString().equals("")) {
            query.setFrmCheckDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
            query.setToCheckDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        }
        // Every query asks only for records flagged as important with check status "1"; the
        // keyword is always set, and is empty when nothing was typed.
        query.setOnlyIsImportant(true);
        query.setCheckStatus("1");
        query.setKeyword(field_barcode.getText().toString());
        // The rdo_status_2 button filters by state "2", rdo_status_0 by states "0,1", and any
        // other choice sends an empty string.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStateImportScan("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStateImportScan("0,1");
        } else {
            query.setStateImportScan("");
        }
        // A business filter is added only when a real item is selected, using its getCode value;
        // the placeholder sends no business filter.
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")
                ) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // The query object is serialized as the JSON body, while paging goes in the query string.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60秒
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60秒
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The adapter is notified right after clearing, and again after the
                            // new rows are added from the parsed list.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            List<RecallShop> tmpList = JSON.parseArray(data, RecallShop.class);
                            // addAll needs a non-null list, so a response whose data parses to
                            // null throws and is reported through message 993.
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors keep the "search:" prefix in errMsg and go to message 992.
                errMsg = "search:" + ex.getMessage();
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
     * 查询条件验证
     */
    public boolean validate() {

        // Always returns true.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows err as a short toast.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_search is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }
}
