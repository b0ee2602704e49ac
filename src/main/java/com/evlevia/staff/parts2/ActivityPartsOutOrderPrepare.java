/*
 * Lists orders fetched from the outorder query endpoint, filtered by a date range, a status radio
 * choice, a supplier and a typed or scanned keyword, and opens a detail screen for a tapped order.
 * onCreate loads sound samples, builds the views and starts two requests that fill the business
 * and supplier spinner lists. A third request, search, runs when the search button is pressed or
 * Enter is pressed in a non-empty barcode field. Each request sends the stored server address,
 * token and app version. Its callback either refills a list that backs an adapter, or writes
 * errMsg and posts a numeric code to myHandler, which turns codes into spinner refreshes, dialogs,
 * toasts or a sound.
 */
package com.evlevia.staff.parts2;

import android.annotation.SuppressLint;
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
 * Implements View.OnClickListener only for the search button; every other view gets its own
 * anonymous listener.
 */
public class ActivityPartsOutOrderPrepare extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrderPrepare";
    /**
     * Its text is sent as the query keyword, and Enter in it starts a search.
     */
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    Button btn_search;

    private LinearLayout Lay_number;
    /**
     * Holds whichever date view was tapped last, so the single picker callback knows which text to
     * overwrite.
     */
    TextView textView_for_picker;
    /**
     * Shared by both date views: filled from the tapped view's text, then overwritten by the
     * picker's choice.
     */
    private int year;
    private int month;
    private int day;

    JsonUtil jsonUtil;
    /**
     * One message slot shared by all requests. Each failure path writes it before posting a code,
     * and myHandler reads it only when the message is handled, so a dialog shows whatever was
     * written last by then.
     */
    public String errMsg;

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backs orderAdapter. It is cleared and refilled in place rather than replaced, so the adapter
     * keeps seeing the same list object.
     */
    private List<OutOrder> listOrder=new ArrayList<>();
    private OutOrderPrepareAdapter orderAdapter;
    /**
     * Backing lists for the two spinner adapters. Each is rebuilt with a placeholder at index 0
     * followed by the server's rows.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();


    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Sample IDs returned by load are kept in the int fields below, which stay 0 until
     * initSoundPool runs.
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


    //
    // OnCreate
    //
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare);
        TextView textView_title = (TextView) findViewById(R.id.activity_title);
        textView_title.setText("按单备货");
        // Runs first so the sample IDs are set before any handler message can try to play one.
        initSoundPool();
        // Must exist before the loads below, because their callbacks parse replies with it.
        jsonUtil = new JsonUtil();
        // Creates the spinner adapters. It has to run before the loads, because their replies post
        // 17 and 18, whose handling calls notifyDataSetChanged on those adapters.
        initView();
        // The two requests run side by side; neither waits for the other, and their replies may
        // arrive in either order.
        loadBusiness();
        loadSupplier();

    }

    /**
     * Builds a pool of up to 15 simultaneous streams and loads each raw sample with priority 1.
     * Loading is asynchronous: the returned ID is usable at once, but playing a sample that has
     * not finished loading gives no sound. The load-complete listener does nothing, so nothing
     * signals readiness.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        android.media.AudioAttributes.Builder attrBuilder = new android.media.AudioAttributes.Builder();
        // The legacy stream type makes these sounds follow the media volume.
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
     * Wires the back button, search button, date views and barcode field, then builds the order
     * list and the spinners. It must run after setContentView, since every view is looked up in
     * that layout.
     */
    public void initView() {
        //关闭当前窗口
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        group_status=(RadioGroup)findViewById(R.id.group_status);
        btn_search=(Button)findViewById(R.id.btn_search);
        // The search button goes through this class's onClick.
        btn_search.setOnClickListener(this);

        //开始日期、结束日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        // Dates are shown with a two-digit-year pattern, and search and the picker listener read
        // them back with the same pattern. The start defaults to today and the end to tomorrow.
        txt_sdate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode=(EditText) findViewById(R.id.field_barcode);
        // Only the Enter key's down event is handled here. The up event and all other keys return
        // false and keep their normal effect.
        field_barcode.setOnKeyListener(new View.OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event){
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field it returns false, so Enter is passed on and no search is
                    // sent.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Newlines are stripped first so they do not reach the keyword. Returning true
                    // consumes the Enter press.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                }
                return false;
            }
        });

        // Creates orderAdapter, which the reply to search needs before it can refresh the list.
        initListview();

        initViewSpinner();

    }


    /**
     * Shared by both date views. It records the tapped view, parses its current text into year,
     * month and day, and opens a picker preset to them. The picked date then goes to Datelistener.
     */
    final View.OnClickListener listener_date_range=new View.OnClickListener(){
        public void onClick(View v) {
            textView_for_picker = (TextView)v;
            // The same text is parsed three times, once per field, each time with the pattern used
            // when it was first written.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            DatePickerDialog dialog = new DatePickerDialog(ActivityPartsOutOrderPrepare.this,Datelistener,year,month,day);
            dialog.show();
        }
    };

    /**
     * Receives the picked date and writes it into textView_for_picker. The year, month and day
     * fields are updated too, so the next picker opens from them only after they are parsed again
     * from the text.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // monthOfYear is zero-based, so one is added: month index 2 with day 5 is written as
            // 3月5日 after the full year, with no zero padding.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when nothing
     * matches or the list is empty. A null str simply never matches, but a null element in the
     * list throws.
     */
    public int getArrayPostion(List<String> list, String str){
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

    //
    // Handler
    //
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    adapter_supplier.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one real entry, so that entry is
                    // selected automatically. With more entries, the placeholder stays selected.
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Shows a dialog whose only button closes both the dialog and this activity.
                case 1: //成功 1
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("成功");
                    builder.setMessage("保存成功，请点击\"确定\"返回");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
                break;
                // A short toast via messageBox; the activity stays open.
                case 4: //成功 2
                    messageBox("保存成功");
                    break;
                // Same handling as code 10. loadSupplier posts 17.
                case 15:
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // A dialog showing errMsg. Dismissing it leaves the screen as it is.
                case 990: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("保存失败990");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
                // Posted when a request is cancelled. No break follows this block, so handling
                // runs on into 992. Two dialogs open, the 992 one on top, both showing the same
                // errMsg.
                case 991: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("连接服务器错误991");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                // 继续显示 992 对话框
                case 992: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("连接服务器错误992");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
                // Posted when handling a reply throws, for example on unparsable data. errMsg
                // holds the exception message.
                case 993: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("获取数据失败");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
                // Posted when the server reports failure with a code not treated as a login
                // timeout. errMsg holds the server's message.
                case 994: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("获取数据失败");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
                // 997 shows errMsg as a short toast and 998 as a long one. Neither opens a dialog.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
                            .show();
                }
                break;
                // errMsg serves as both title and message.
                case 999: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle(errMsg);
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
                // Posted for server code 99999, and also -502 from loadBusiness. Confirming opens
                // the login screen through PopupUtil; this activity is not finished here.
                case 995: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("登陆超时");
                    builder.setMessage("登陆超时,点击“确定”进行登陆");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsOutOrderPrepare.this);
                        }
                    });
                    builder.create().show();
                }
                break;
                // Plays the voiceIdChongfusaomiao sample once at full volume on both channels,
                // with no loop and at normal rate.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                }
                break;


            }
        }
    };

    //
    // 界面事件
    //
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the search button is registered with this listener. Other IDs reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

    //初始化下拉菜单
    private void initViewSpinner() {

        //供应商
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // The adapter is built over list_supplier itself, so loadSupplier's in-place rebuild plus
        // notifyDataSetChanged is what updates the spinner. Each row shows the text ArrayAdapter
        // gets from SpinnerItem.toString().
        adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityPartsOutOrderPrepare.this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both comparisons lead to empty blocks, so picking a supplier has no immediate
                // effect. The choice is only read later by search.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling, so it still
                // opens normally.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                }
            }
        });

        //专卖店、服务中心
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Same pattern as the supplier spinner, backed by list_bussiness. search does not read
        // this spinner's selection.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsOutOrderPrepare.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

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
                if (hasFocus) {

                } else {
                }
            }
        });

    }
    /**
     * Fetches the business spinner entries with a GET, sending the current department and user IDs
     * taken from stored preferences. On success it rebuilds list_bussiness and posts 18. On
     * failure it sets errMsg and posts a 99x code.
     */
    public void loadBusiness() {
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepare.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        // Parameters are sent plain, not as multipart. The 60-second limit covers connecting only.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(
                            org.xutils.common.Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "loadBusiness:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty reply returns quietly. No message is posted, and the
                            // list keeps its previous entries.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_bussiness.clear();
                                JSONArray arr = JSON.parseArray(data);
                                //请选择
                                list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                                // Rows follow the placeholder, whose ID is -1 and code empty. A
                                // null or empty array leaves only the placeholder, which message
                                // 18 then shows alone.
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // The ID packs two values as ID times ten plus
                                        // IsUniqueCode, so ID 37 with IsUniqueCode 1 gives 371.
                                        // Division by ten and the remainder recover them only
                                        // while IsUniqueCode stays between 0 and 9. A missing ID
                                        // or IsUniqueCode makes getInteger return null, whose
                                        // unboxing throws and ends in 993.
                                        list_bussiness.add(new SpinnerItem(job
                                                .getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job
                                                .getString("BusinessName"), job
                                                .getString("BusinessID")));
                                    }
                                }
                                myHandler.sendEmptyMessage(18);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Here both -502 and 99999 count as a login timeout. loadSupplier
                                // and search treat only 99999 that way.
                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

                });
    }
    /**
     * Fetches suppliers with a POST carrying an empty JSON object and asks in the URL for page 1
     * with up to 5000 rows, so at most 5000 suppliers reach the spinner. Success rebuilds
     * list_supplier and posts 17.
     */
    public void loadSupplier() {
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepare.this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(
                            org.xutils.common.Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "loadSupplier:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_supplier.clear();
                                //请选择
                                list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr = JSON.parseArray(data);
                                // The placeholder is added before parsing here, so it sits at
                                // index 0 whatever the array holds.
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // The display name and SupplierCode are kept with each
                                        // row; search sends that code as the supplier filter.
                                        list_supplier.add(new SpinnerItem(job
                                                .getInteger("ID"), job
                                                .getString("SupplierName"), job
                                                .getString("SupplierCode")));
                                    }
                                }
                                myHandler.sendEmptyMessage(17);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Only 99999 maps to the login prompt here. Every other server
                                // code gives 994.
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

                });
    }
    /**
     * Until loadSupplier has filled the list, getSelectedItem() returns null and no supplier
     * filter is sent.
     */
    public void search() {
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepare.this)));
        // Only the first page, of at most 100 orders, is requested. Pull-to-refresh is disabled on
        // the list, so no further pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");


        OutOrderQuery query=new OutOrderQuery();
        // The start date is widened to midnight and the end date to 23:59:59, so the end day is
        // included. The default range of today to tomorrow therefore covers two whole days.
        query.setFrmOrderDate(DateUtil.format( DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // The three status buttons map to 2, 1 and 0. Any other checked button, or none at all (ID
        // -1), sends an empty status.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatusPrepare("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatusPrepare("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatusPrepare("0");
        }else{
            query.setStatusPrepare("");
        }
        // When the placeholder or nothing is selected, an empty code is sent as the supplier.
        SpinnerItem supplierItem = (SpinnerItem) spinner_supplier.getSelectedItem();
        query.setSupplierCode(supplierItem == null ? "" : supplierItem.getCode());
        // The barcode field's text goes in unchanged as the keyword, so an empty field sends an
        // empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // toJSONString is the static method inherited from JSON. It serializes the query object
        // itself, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(
                            org.xutils.common.Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "search:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                // The list is cleared only after a successful reply. On failure,
                                // the previous results stay on screen.
                                // A body whose data is not a JSON array of orders throws here and
                                // is reported as 993.
                                List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                                listOrder.clear();
                                if (tmpList != null) listOrder.addAll(tmpList);
                                // The order list is refreshed right here, unlike the spinner
                                // loads, which refresh through a posted message.
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Only 99999 leads to the login prompt; any other code gives 994.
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

                });
    }
    //
    // 验证
    //
    public boolean validate() {
        // Returns true unconditionally, so any caller goes on without a check.
        return true;
    }

    //子页面返回
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Nothing beyond the default handling runs when the detail screen returns, so the order
        // list is not reloaded until search runs again.
        super.onActivityResult(reqCode, resCode, data);

    }

    /**
     * Sets up the order list with pull-to-refresh turned off and an adapter over listOrder.
     * Tapping a row opens the detail screen.
     */
    private void initListview(){
        // Set up the list view
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        this.orderAdapter = new OutOrderPrepareAdapter(this
                , R.layout.wh_item_outorder_prepare, listOrder);


        actualListView.setAdapter(orderAdapter);

        //单击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The order number is read from the row view's field_orderno text rather than from
                // listOrder by position, so it is exactly what the adapter displayed there.
                TextView p=(TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsOutOrderPrepare.this,ActivityPartsOutOrderPrepareDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1. onActivityResult ignores the outcome.
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Shows a dialog with the given title and err plus a fixed suffix. Confirming dismisses it and
     * finishes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this);
        builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
        builder.setTitle(title);
        builder.setMessage(err + "，请点击\"确定\"返回");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * A short toast built with the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

}
