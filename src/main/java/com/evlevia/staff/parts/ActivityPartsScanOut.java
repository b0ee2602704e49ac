/*
 * Looks up outbound part orders. It loads business and supplier choices into two spinners, and the
 * user picks a date range and a status. These go with the barcode field text as a keyword to an
 * order query endpoint, and the results fill a list whose rows open a detail screen by order
 * number. The spinner loads write into shared backing lists and errMsg, then post a message code
 * to myHandler, which refreshes a spinner or shows a toast or dialog; the search callback updates
 * the order list directly. The sound pool, JSON helper and views must exist before the loads
 * start, because their callbacks and handler messages use them.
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.ScanOutAdapter;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.parts.model.OutOrderQuery;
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
 * Implements View.OnClickListener only to route the search button; the back button, date fields,
 * barcode field and list rows each get their own listeners.
 */
public class ActivityPartsScanOut extends AppCompatActivity implements
        View.OnClickListener {



    private final static String TAG = "PartsScanOut";
    Button btn_search;
    EditText field_barcode;
    TextView txt_edate;
    TextView txt_sdate;
    RadioGroup group_status;
    private Spinner spinner_supplier;
    private Spinner spinner_bussiness;
    List<String> partCodeRules = new ArrayList<String>();

    private PullToRefreshListView mPullRefreshListView;
    private ScanOutAdapter orderAdapter;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Backing list shared with adapter_bussiness; the load callback clears and refills this same
     * instance, so reassigning the field would leave the spinner showing the old list.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * The same list object is handed to ScanOutAdapter, so search must mutate it in place rather
     * than replace it.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list of adapter_supplier, refilled in place by loadSupplier under the same rule.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();

    /**
     * Created in onCreate before either load starts; every network callback uses it to read the
     * success flag, data, error code and message from a response.
     */
    JsonUtil jsonUtil;

    SoundPool soundPool;// 声明一个SoundPool


    /**
     * Sample ids returned by soundPool.load, 0 until initSoundPool runs; in this class only
     * voiceIdChongfusaomiao is played, by handler code -300.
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

    private LinearLayout Lay_number;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_scan_out);
 

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Order matters here: the callbacks of these two loads call jsonUtil, and the messages
        // they post call notifyDataSetChanged on adapters that initViewSpinner creates.
        loadBusiness();
        loadSupplier();
    }




    /**
     * Builds a pool that mixes at most 15 streams on the music stream type and loads each raw clip
     * with priority 1, keeping each returned sample id in its field. Loading is asynchronous, so a
     * play call made before a clip has finished loading is silent, and the load-complete listener
     * ignores the result.
     */
    public void initSoundPool() {// 初始化SoundPool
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

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title, so a title T
        // with department D reads T(D).
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish(); // 返回
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range starts seven days back and ends one day ahead; both texts use the
        // yy年MM月dd日 pattern that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -7), "yy年MM月dd日"));
        // Both date fields share one listener, which records which field was tapped.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With an empty field, Enter passes through unhandled, so the keyboard never
                    // starts an empty search; the search button still can.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Removes any newline characters from the field before search reads it as the
                    // keyword; returning true consumes the Enter key.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                }
                // Key-up events and every other key fall through to default handling.
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }


    /**
     * Scans from the start and returns the index of the first element equal to value, or -1 when
     * nothing matches or the list is empty; for ["a","b","a"] and "a" it returns 0.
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

        // Pull-to-refresh gestures are switched off, so the widget acts as a plain list that
        // changes only when search fills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);


        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView); // 注册上下文菜单

        orderAdapter = new ScanOutAdapter(this, R.layout.parts_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number comes from the tapped row's field_orderno text rather than from
                // listOrder, so it is whatever the adapter rendered there.
                TextView field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsScanOut.this, ActivityPartsScanOutDetail.class);
                intent.putExtra("OrderNo", field_orderno.getText().toString());

                // Request code 1; onActivityResult only forwards to super, so the list is not
                // reloaded when the detail screen returns.
                startActivityForResult(intent, 1);

            }
        });


    }


    /**
     * 供应商和业务下拉
     */
    private void initViewSpinner() {
        // Selecting a supplier triggers nothing here; search reads the current selection when it
        // runs.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // These touch and focus listeners return false or do nothing, so the spinner keeps its
        // default behaviour.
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        // Same wiring as the supplier spinner, over list_bussiness.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Written by network callbacks just before they post an error code and read by myHandler when
     * it builds the toast or dialog, so a later callback can replace it before an earlier message
     * is handled.
     */
    public String errMsg;
    /**
     * Built in a field initializer, so it binds to the looper of the thread that creates the
     * activity, the main thread; callbacks post codes here to change spinners and show dialogs
     * there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the clip once at full left and right volume, priority 1, no loop,
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //成功

                    // Confirming this dialog also closes the screen through finish.
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();

                                        }
                                    }).create().show();
                    break;

                case 4: //成功
                    // Shows a short toast instead of a dialog and keeps the screen open.
                    messageBox("保存成功");
                    break;
                // The 990 to 994 and 999 dialogs only dismiss themselves; the screen stays open
                // with its current data.
                case 990:
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // Posted when a request is cancelled; because this case runs on into 992, the
                    // user gets two dialogs built from the same errMsg.
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to 992
                case 992:
                    // Posted by onError, with errMsg prefixed by the failing method's name, such
                    // as loadSupplier: followed by the exception message.
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when handling a successful response throws; errMsg then holds the
                // exception message.
                case 993://数据格式有问题
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the server reports failure with an error code that is not treated as
                // a login timeout.
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After dismissing, the button sends the user to the login screen through
                // PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsScanOut.this);
                                }
                            }).create().show();
                    break;
                // Code 996 is accepted and ignored.
                case 996:
                    break;
                // Codes 997 and 998 differ only in toast duration.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityPartsScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 10, 15, 16 and 17 all refresh the supplier spinner; loadSupplier posts 17.
                // With exactly two entries, the placeholder and one real supplier, the real one is
                // selected automatically; with more, the selection is left to the user.
                case 10:
                case 15:
                case 16:
                case 17:    //loadSupplier
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // loadBusiness posts 18, and the same single-choice auto-selection applies to
                // businesses.
                case 18:    //loadBusiness
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the businesses for the current department and user with a GET. The request carries
     * the session token and app version headers and a 60 second connect timeout.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",   SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, leaving the
                    // spinner as it was.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and fully rebuilt before code 18 is posted, so the
                        // adapter is notified only once the whole list is ready.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder has id -1 and an empty code; search skips it by its
                        // text.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two values: ID times ten plus IsUniqueCode. For
                                // example, ID 7 with IsUniqueCode 1 gives 71, and when the second
                                // value is a single digit, 71 / 10 and 71 % 10 give back 7 and 1.
                                // The code is BusinessID, which search sends. A missing ID or
                                // IsUniqueCode makes getInteger return null, so unboxing throws
                                // and the error surfaces as 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 are treated as an expired login; any other
                        // failure code shows the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Posts an empty JSON object to the supplier page query, asking in the URL for page 1 with a
     * page size of 5000.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Placeholder first, so real suppliers start at index 1, which the
                        // auto-selection in handler code 17 relies on.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The code is SupplierCode, which search sends as the supplier
                                // filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 counts as a login timeout here, whereas loadBusiness also
                        // accepts -502.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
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
     * Builds an OutOrderQuery from the current screen state and posts it as JSON to the out-order
     * page query. It asks for page 1 with 100 rows and requests no further pages.
     */
    public void search() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();
        // Dates are parsed back from the text fields and widened to whole days. The start becomes
        // yy-MM-dd 00:00:00 and the end yy-MM-dd 23:59:59, so the end day itself is included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // Status comes from the checked radio button: rdo_status_2, rdo_status_1 and rdo_status_0
        // map to "2", "1" and "0", and with none of these checked an empty string is sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        }
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1");
        }
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        }
        else
            query.setStatusPrepare("");
        query.setDelflag("0");
        // The supplier filter is set only for a real choice; a null selection, empty text or the
        // placeholder leaves it unset. The cast relies on the adapter holding SpinnerItem entries.
        if(spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择"))
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        if(spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        // The barcode text is the keyword, and it is empty when the search button is pressed with
        // an empty field.
        query.setKeyword(field_barcode.getText().toString());

        // fastjson serializes the query object into the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter notified before parsing, so if
                        // parsing or addAll throws, the screen shows an empty list along with the
                        // 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);

                        // listOrder is the adapter's own list, so it is filled in place and then
                        // notified again.
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Returns true without checking any field.
     */
    public boolean validate() {
        return true;

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }






    /**
     * Shared by both date fields. It remembers the tapped view in textView_for_picker and seeds
     * year, month and day from that view's text. It then opens a picker whose result Datelistener
     * writes back to the same view.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker= (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsScanOut.this, Datelistener,
                    year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // The picker's monthOfYear is zero-based, so it is shifted by one for display;
            // monthOfYear 2 is written as 3. Month and day are not zero-padded.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Shows an error dialog whose message gets the return-prompt suffix appended, and finishes the
     * activity when the user confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsScanOut.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared between listener_date_range, which seeds them from the tapped text, and Datelistener,
     * which overwrites them with the picked date.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;

    @Override
    public void onClick(View v) {

        // Only btn_search registers this activity as its click listener, so no other view reaches
        // this method.
        if (v.getId() == R.id.btn_search) {
            search();
        }

    }
}
