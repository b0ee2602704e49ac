/*
 * Lists outbound orders for stock preparation and opens a chosen order in a detail screen.
 * onCreate builds a sound pool and wires the views, then requests the business list and the
 * supplier list from the configured server. Each network callback fills a backing list and posts a
 * numeric code to myHandler, which refreshes the matching spinner or shows a toast or dialog built
 * from the shared errMsg field. search() packs the date range, the status radio group, the
 * selected supplier and the barcode text into an OutOrderQuery, posts it, and replaces listOrder
 * with the parsed reply. errMsg is one shared field: each failing callback writes it just before
 * posting its code, and the handler reads it when the message is handled.
 */
package com.evlevia.staff.wh;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button can register the activity itself; onClick
 * then dispatches on the view id.
 */
public class ActivityWHOutOrderPrepare extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrderPrepare";

    List<String> partCodeRules = new ArrayList<String>();

    private LinearLayout Lay_number;
    RadioGroup group_status;
    Button btn_search;
    EditText field_barcode;

    private Spinner spinner_bussiness;
    /**
     * Backing list for adapter_bussiness; the adapter holds this same list, so loadBusiness
     * mutates it and the handler only has to call notifyDataSetChanged. After a successful load,
     * index 0 is always the 请选择 placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareAdapter orderAdapter;
    /**
     * Shared with orderAdapter and indexed by the row click listener, so its order must match what
     * the list view shows.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();

    private Spinner spinner_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Scratch date fields shared by listener_date_range and Datelistener; month is zero-based, as
     * DatePickerDialog expects.
     */
    private int year, month, day;

    /**
     * Written by network callbacks just before they post a code, and read by myHandler when it
     * shows a toast or dialog for 990 to 999.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    SoundPool soundPool;
    /**
     * Each field holds the sample id returned by SoundPool.load in initSoundPool. Of these, the
     * handler plays only voiceIdChongfusaomiao, on code -300.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0, voiceIdShibai = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare);

        ((TextView) findViewById(R.id.activity_title)).setText("按单备货");

        // The sound pool is set up before any request starts, so myHandler can play from it when a
        // message arrives.
        initSoundPool();

        // jsonUtil must exist before loadBusiness and loadSupplier run, because their callbacks
        // use it to read every reply.
        jsonUtil = new JsonUtil();

        // initView creates both spinner adapters; the loads must start after it, because the
        // handler cases 18 and 17 call notifyDataSetChanged on those adapters.
        this.initView();

        this.loadBusiness();
        this.loadSupplier();
    }

    public void initSoundPool() {
        // Up to 15 samples may play at once; they use the music stream, so the media volume
        // controls them.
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
        // Each load takes priority 1 and returns an id that play() needs later; loading runs in
        // the background.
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
        // The load-complete callback does nothing, so no code waits for a sample before it may be
        // played.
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
                // Closes this screen; no result is set for a caller.
                ActivityWHOutOrderPrepare.this.finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to today and end date to tomorrow, in the yy年MM月dd日 pattern that
        // search() and listener_date_range both parse back, so both labels must keep that pattern.
        txt_sdate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the key-down of Enter, so the matching key-up does not run a second
                // search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so Enter passes on to default handling and no
                    // request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Strips any newline characters the field picked up before the text is sent as
                    // the keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));

                    //处理事件
                    search();

                    // Returning true consumes the key so the EditText does not handle Enter
                    // itself.
                    return true;
                }
                return false;
            }
        });

        this.initListview();
        this.initViewSpinner();

    }


    /**
     * Linear search returning the index of the first element equal to Bing, or -1 when there is
     * none or the list is empty. equals is called on the list element, so a null entry throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> binglst, String Bing) {
        for (int i = 0; i < binglst.size(); i++) {
            if (binglst.get(i).equals(Bing)) {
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

        // Pull gestures are turned off; the list changes only when search() replaces listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //设置上下文菜单
        registerForContextMenu(actualListView);

        // The adapter is bound to listOrder itself, so search() refreshes rows by clearing and
        // refilling that list and then notifying.
        orderAdapter = new OutOrderPrepareAdapter(this, R.layout.wh_item_outorder_prepare, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the pull-to-refresh header row
                Intent intent = new Intent();

                intent.setClass(ActivityWHOutOrderPrepare.this, ActivityWHOutOrderPrepareDetail.class);
                // Both extras come from the same row of listOrder; position 0 is the header, so a
                // tap on it would index -1.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());

                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen leaves the list as it was until the next search.
                startActivityForResult(intent, 1);
            }
        });
    }


    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        // 设置下拉列表的风格
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a supplier starts no search; search() reads the current selection when
                // it runs.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the touch pass through, so the spinner opens as usual.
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position so the case 18 handler can restore it the next time
                // the business list loads.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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


    //消息处理中心
    public final Handler myHandler = new Handler() {
        // Runs on the thread that built the handler, which is the main thread because this field
        // is set while the activity is constructed; network callbacks post codes here so dialogs,
        // toasts and spinners are touched on that thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog whose OK button also closes this screen.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHOutOrderPrepare.this.finish();
                        }
                    }).create().show();
                    break;

                case 4: //更新成功
                    // Code 4 shows only a short toast through messageBox and stays on the screen.
                    messageBox("保存成功");
                    break;

                case 18:
                    // Posted by loadBusiness after list_bussiness has been rebuilt.
                    adapter_bussiness.notifyDataSetChanged();

                int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                // The saved index is applied only when the list has a row at that index; for
                // example a saved 3 with a list of 3 rows (placeholder plus two) is skipped, and a
                // saved -1 means nothing was stored.
                if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                    spinner_bussiness.setSelection(Default_bussiness);
                }

                    break;

                case 10:
                case 15:
                case 16:
                case 17: //供应商获取成功
                    adapter_supplier.notifyDataSetChanged();
                    // Two rows means the placeholder plus exactly one supplier, so that supplier
                    // is selected automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case -300:
                    // Full volume on both channels, priority 1, no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;

                case 997:
                    // Codes 997 and 998 differ only in toast length.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;

                case 999:
                    // errMsg is used as both title and message.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                case 991:
                    // Posted by onCancelled in each request.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                case 992:
                    // Posted by onError in each request; errMsg there starts with the request
                    // name.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 993:
                    // Posted when a reply throws while it is parsed.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // Posted when the server reports failure with a code that does not mean login
                    // expiry.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Posted when the reply code means login expiry; OK sends the user to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepare.this);
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // Remembers which label was tapped so Datelistener writes the picked date back to that
            // same label.
            textView_for_picker = (TextView) v;
            // The label text is parsed three times, once for each part, to seed the dialog with
            // the date the label shows.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWHOutOrderPrepare.this, Datelistener, year, month, day).show();
        }
    };

    TextView textView_for_picker;//记录当前是哪个View

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            // The picked values replace the shared fields, so the next dialog seeds from them only
            // after the label is parsed again.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * GET with the current department and user ids as query parameters; token and app_version
     * headers go on every request in this activity, and the connect timeout is 60,000 ms.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns silently: no message is posted and the spinner keeps
                    // its old rows.
                    if (result == null || result.equals("")) {
                    return;
                    } else {
                        // Only the success path clears and rebuilds list_bussiness; a failure
                        // leaves the earlier rows in place.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            //处理返回数据
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder is added whether or not any rows follow, so an empty
                            // or missing data array leaves a spinner holding only 请选择.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);

                                    // The item id packs two fields: ID times 10 plus IsUniqueCode,
                                    // so ID 12 with IsUniqueCode 1 gives 121, and the last digit
                                    // keeps the flag while it stays in 0 to 9. A missing ID or
                                    // IsUniqueCode throws on unboxing and lands in the catch as
                                    // code 993.
                                    list_bussiness.add(new SpinnerItem(
                                            job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                            job.getString("BusinessName"),
                                            job.getString("BusinessID")
                                    ));
                                }
                            }
                            myHandler.sendEmptyMessage(18); //binddata

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // For this request both -502 and 99999 send the user to login; the
                            // supplier and order requests check only 99999.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                // The request name is prefixed so the 992 dialog shows which call failed.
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

    public void loadSupplier() {
        // Asks for the first page with size 5000 in the URL, so the whole supplier list comes back
        // in one request; the body is an empty JSON object.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            //处理返回数据
                            list_supplier.clear();
                            // Here the placeholder goes in before parsing, so if parsing throws
                            // the list is left with only that row.
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);

                                    list_supplier.add(new SpinnerItem(
                                            job.getInteger("ID"),
                                            job.getString("SupplierName"),
                                            job.getString("SupplierCode")
                                    ));
                                }
                            }
                            // Code 17 shares a handler case with 10, 15 and 16.
                            myHandler.sendEmptyMessage(17); //binddata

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

    public void search() {
        //提交
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first 100 matching orders are requested; no code here fetches further pages.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();

            // The start label becomes midnight and the end label 23:59:59, so both end days are
            // included; the default range of today to tomorrow covers two full days.
            query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
            query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));


        // Maps the checked radio button to the status value sent; with no button checked, an empty
        // string is sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        } else if ( group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1");
        } else if ( group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        } else {
            query.setStatusPrepare("");
        }
        // If the placeholder row is selected, or the supplier list is not loaded yet, an empty
        // supplier code is sent.
        SpinnerItem supplier = (SpinnerItem) spinner_supplier.getSelectedItem();
        query.setSupplierCode(supplier == null ? "" : supplier.getCode());
        // The barcode field text is sent as the keyword, so the Enter key and the search button
        // send the same query.
        query.setKeyword(field_barcode.getText().toString());

        // Serializes the whole query object as the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns without touching listOrder, so the previous results
                    // stay on screen.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            //处理返回数据

                            // The server array is mapped straight onto OutOrder objects, and the
                            // list is cleared just after this. An empty array leaves the list
                            // empty.
                            List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                            listOrder.clear();
                            if (tmpList != null) listOrder.addAll(tmpList);

                            // The adapter is refreshed here directly rather than through
                            // myHandler.
                            orderAdapter.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // For this request only 99999 leads to the login dialog; any other
                            // failure code shows 994.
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
     * 画面校验.
     *
     * @return 校验结果
     */
    public boolean validate() {
        // Returns true for any screen state, so a caller is never stopped by this check.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 消息框.
     *
     * @param title 标题
     * @param err 消息内容
     */
    private void MessageBoxShow(String title, String err) {
        // Appends a fixed prompt to the message; pressing OK dismisses the dialog and also closes
        // this screen.
        new AlertDialog.Builder(ActivityWHOutOrderPrepare.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityWHOutOrderPrepare.this.finish(); //返回上一页
            }
        }).create().show();
    }

    /**
     * Short toast on the application context; used by the handler for code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search registers this activity as its click listener, so that is the one id
        // handled.
        switch (v.getId()) {

            case R.id.btn_search:
                search();
                break;
        }
    }
}
