/*
 * An Android screen that lists special-line shipping orders for the current department and filters
 * them by date range, business, status group and a scanned or typed keyword. onCreate wires up the
 * views, fires an async GET that fills the business spinner, and runs a first search whose POST
 * refills the list in place. Network callbacks store error text in errMsg and post a numeric code
 * to myHandler, which turns each code into a dialog, a toast or a sound. Tapping a row opens the
 * scan screen with that row's ShippingID, and the add button opens the add screen. Picked dates
 * are written back into the two date fields, which search then parses.
 */
package com.evlevia.staff.specialline;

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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.evlevia.staff.specialline.adapter.ShippingAdapter;
import com.evlevia.staff.specialline.model.Shipping;
import com.evlevia.staff.specialline.model.ShippingQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发车单
 */
public class ActivitySpecialLineShipping extends AppCompatActivity implements OnClickListener{
    private static final String TAG = "ThirdPartShipping";

    private PullToRefreshListView mPullRefreshListView;
    private ShippingAdapter orderAdapter;
    /**
     * Shared with orderAdapter, which is built on this exact instance, so callers must clear and
     * refill it rather than assign a new list.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they post an error code, and read by myHandler
     * when it handles the message. A later failure therefore overwrites the text that an earlier
     * queued message will show.
     */
    public String errMsg;
    private LinearLayout Lay_number;
    private Spinner spinner_bussiness;
    /**
     * Backing list of adapter_bussiness. Index 0 is always the placeholder entry once loadBusiness
     * succeeds, so saved spinner positions count that entry.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    RadioGroup group_status;
    Button btn_search;
    TextView field_barcode;
    TextView txt_sdate;
    TextView txt_edate;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load. They stay 0 until initSoundPool runs, and of these
     * only voiceIdChongfusaomiao is played, by handler code -300.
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
        setContentView(R.layout.sp_activity_shipping);
        initSoundPool();
        jsonUtil = new JsonUtil();

        // initView and initViewSpinner must run before search, because search reads the date
        // fields, the keyword field, the status group and the spinner directly and would hit null
        // views otherwise.
        initView();
        initListview();
        initViewSpinner();
        // loadBusiness is asynchronous, so the search on the next line normally runs while the
        // spinner is still empty. That first query then carries no BusinessID.
        loadBusiness();
        search();

    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type, then queues each raw
     * clip for loading at priority 1. Loading completes in the background, and a play call made
     * before a clip is ready produces no sound.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);    //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivitySpecialLineShipping.this,ActivitySpecialLineShippingAdd.class);
                startActivity(intent);
            }
        });

        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The default range is yesterday through today, written in the same "yy年MM月dd日" pattern
        // that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView)findViewById(R.id.field_barcode);

        // Enter from a keyboard or scanner runs a search with the field's text as the keyword. The
        // field is then emptied so the next scan starts clean.
        field_barcode.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键去掉系统默认处理事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // With an empty field the key is not consumed, so the system's default Enter
                    // handling still happens and no search is made.
                    if("".equals(field_barcode.getText().toString()))
                    {
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                    field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName = false;
                    if (!isPartName) {
                        // search copies field_barcode's text into the query synchronously, so the
                        // keyword is captured before the setText("") below clears it.
                        if (!uploading)
                            search();
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Linear scan that returns the index of the first element equal to name, or -1 when none
     * matches or the list is empty. A null element in the list throws when it is reached.
     */
    public int getArrayPostion(List<String> list, String name) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * When true, the Enter-key path skips its search.
     */
    boolean uploading = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Only calls super, so coming back from the add or scan screen keeps the last loaded rows
     * until a search runs again.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds orderAdapter to listOrder and makes each row open the scan screen for that shipping.
     */
    private void initListview() {
        // 获取ListView对象
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are off, so the list only changes when search refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 注册一个菜单，长按列表项弹出
        registerForContextMenu(actualListView);

        // 新建一个适配器
        orderAdapter = new ShippingAdapter(this, R.layout.sp_item_shipping, listOrder);
        actualListView.setAdapter(orderAdapter);

        // 选中项事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivitySpecialLineShipping.this, ActivitySpecialLineShippingScan.class);
                // The click position counts the pull-to-refresh header row placed ahead of the
                // data, so one is subtracted to index listOrder. For example, the first data row
                // arrives as position 1 and maps to listOrder.get(0).
                intent.putExtra("ShippingID",listOrder.get(position-1).getShippingID());
                startActivity(intent);
            }

        });
    }


    /**
     * Attaches adapter_bussiness, which shares list_bussiness, and persists the chosen position so
     * case 18 can restore it after the next load.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Stores the raw spinner position under "Default_bussiness". Because the
                // placeholder sits at 0, the first real business is saved as 1.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_bussiness.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });
    }

    /**
     * GET for the businesses tied to the current department and user. On success it rebuilds
     * list_bussiness and posts 18 so the spinner refreshes and reselects the saved position.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil
                .getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil
                .getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {

                try {
                    // A null or empty body ends the callback silently: nothing is posted and the
                    // spinner keeps its previous entries.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // The list is cleared before refilling, so repeated loads do not
                            // duplicate entries.
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder is added even when the array is empty, so an empty
                            // reply still leaves exactly one selectable entry.
                            list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                            if (arr == null || arr.size() <= 0) {

                            }else{
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // ID and IsUniqueCode are packed into one int as ID*10 +
                                    // IsUniqueCode. For example, ID 12 with IsUniqueCode 1 gives
                                    // 121. The BusinessID string is passed separately and is what
                                    // search later sends.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"),job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }

                            // Posted only after the list is rebuilt, so case 18 sees the new size
                            // when it checks the saved index.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            final String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Either of these codes leads to the login-timeout dialog, and every
                            // other failure code leads to the generic data-failure dialog. search
                            // treats only 99999 this way.
                            if ("-502".equals(errCode)
                                    || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    // JSON parse errors and any other exception in this block, including a null
                    // from getInteger unboxed in the packing step, surface as dialog 993 with the
                    // exception message.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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


    /**
     * Builds a ShippingQuery from the current filter widgets, posts it as a JSON body with paging
     * in the query string, and refills listOrder from the returned array.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "SpecialLine/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery query = new ShippingQuery();
        query.setShippingType(0);
        // The start date is pinned to 00:00:00 and the end date to 23:59:59, so a range of one day
        // to the same day covers that whole day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        query.setKeyword(field_barcode.getText().toString());
        query.setDelFlag("");

        // The business filter is set only when a real entry is selected. A missing selection, or
        // one whose toString is empty or equals the placeholder label, sends no BusinessID.
        if(spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The first radio button sends states "0,1,4", the second sends "2,3", and any other
        // checked button, or none, sends an empty string.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_0){
            query.setState("0,1,4");
        }else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setState("2,3");
        }else{
            query.setState("");
        }

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Only page 1 with up to 100 rows is requested. Rows beyond that are not fetched, and the
        // list has no paging control.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // listOrder is the list instance handed to the adapter at
                            // construction, so it is refilled in place rather than reassigned. If
                            // parsing throws, the list keeps its rows and the 993 dialog shows; a
                            // null result leaves it empty.
                            List<Shipping> tmpList = JSON.parseArray(data,Shipping.class);
                            listOrder.clear();
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }

                            // Called directly in this callback, unlike loadBusiness, which routes
                            // its adapter refresh through myHandler.
                            orderAdapter.notifyDataSetChanged();

                        } else {
                            final String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Only 99999 triggers the login-timeout dialog here. Any other failure
                            // code, including -502, shows dialog 994 with the server message.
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
            public void onCancelled(CancelledException cex) {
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
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity.
     * Callbacks post codes here and each case reads errMsg at handling time.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case -300:
                    // Plays the clip at full left and right volume, priority 1, with no loop and
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:// 成功
                {

                    // The success dialog's button dismisses it and also finishes this activity.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();

                    break;
                }

                case 18:// 加载业务
                {
                    // Redraws the spinner from the rebuilt list_bussiness, then restores the saved
                    // position only when it is non-negative and still inside the list. For
                    // example, a saved 3 with only 2 entries is ignored.
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1)
                        if (list_bussiness.size() > Default_bussiness)
                            spinner_bussiness.setSelection(Default_bussiness);
                    break;
                }
                case 4:// 成功
                {
                    messageBox("保存成功");
                    break;
                }
                // /////////////////////////////////////////////////////
                case 990: {
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // Reached from onCancelled in both loadBusiness and search.
                case 991: {
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                }
                case 992: {
                    // Reached from onError, whose errMsg is prefixed with the name of the request
                    // that failed.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 993: {
                    // Shown when parsing or handling a reply throws inside onSuccess.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                }
                case 994: {
                    // Shown when the server replies with a non-success code that is not treated as
                    // a login timeout.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 995: {
                    // Confirming this dialog sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivitySpecialLineShipping.this);
                                        }
                                    }).create().show();
                    break;
                }
                case 997:
                {
                    // Cases 997 and 998 show errMsg as a toast and differ only in duration.
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998:
                {
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                }
                case 999:// 显示消息框
                {
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                default:
                    break;

            }
        }
    };


    /**
     * Shows err with a fixed suffix appended. Confirming the dialog finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivitySpecialLineShipping.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();

    }

    /**
     * Short toast on the application context, used by handler case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shared by both date fields. It remembers which field was tapped and opens the picker preset
     * to the date parsed from that field's text.
     */
    final OnClickListener listener_date_range = new OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView)v;

            // The same text is parsed three times, once for each of year, month and day, all with
            // the "yy年MM月dd日" pattern.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivitySpecialLineShipping.this, Datelistener, year, month, day).show();
        }
    };


    /**
     * The date field the open picker will write to. It is set on each tap, so the two fields never
     * share a pending pick.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;
    /**
     * DatePickerDialog reports a zero-based month, so updateDate adds one when writing the text.
     * For example, monthOfYear 2 is shown as "3月". The year is written in full and the month and
     * day without zero padding.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            /*
             * 修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
             */
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year+"年" + (month+1) + "月" + day + "日");
        }
    };


    @Override
    public void onClick(View v) {
        // The activity is itself the click listener for btn_search, which triggers the same search
        // as the Enter key.
        if(v.getId() == R.id.btn_search){
            search();
        }
    }
}
