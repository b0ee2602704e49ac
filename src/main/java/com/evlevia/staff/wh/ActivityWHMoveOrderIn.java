/*
 * Shows a searchable list of move orders for the current user's department and opens a detail
 * screen for a chosen order. On creation it loads sound samples, wires the views and requests the
 * department's warehouses. That reply fills the spinner behind a placeholder entry. The search
 * button runs validate and then search, which posts the date range, the selected warehouse code
 * and a status from the radio group, then replaces the rows of listOrder. Every outcome reported
 * through myHandler first writes the shared errMsg field and then sends a numeric code, and the
 * handler's switch picks a dialog, toast, sound or spinner refresh.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener, but only btn_search is routed to onClick; the back button and
 * the two date fields use their own listeners.
 */
public class ActivityWHMoveOrderIn  extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WHMoveOrder";

    List<String> partCodeRules = new ArrayList<>();

    private LinearLayout Lay_number;
    RadioGroup group_status;
    Button btn_search;
    /**
     * The chosen range is kept only as text in the "yy年MM月dd日" form, and both search and
     * listener_date_range parse that text back into dates.
     */
    TextView txt_sdate, txt_edate;

    /*查询条件：部门仓库*/
    private Spinner spinner_house;
    /**
     * Built in initViewSpinner over list_house, which loadHouse refills in place and then
     * announces through handler code 15.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderAdapter orderAdapter;
    /**
     * search clears and refills this list in place and then notifies orderAdapter, which was
     * constructed over it.
     */
    private List<MoveOrder> listOrder = new ArrayList<>();

    JsonUtil jsonUtil;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, zero until then; in this file only
     * voiceIdChongfusaomiao is played, through handler code -300.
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

    /**
     * Scratch date shared by listener_date_range, which fills it before opening the picker, and
     * Datelistener, which overwrites it with the picked values.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date fields opened the picker, so Datelistener writes the picked
     * date back into that same field.
     */
    TextView textView_for_picker;

    SoundPool soundPool;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_in);

        // The sound pool is built first so that its sample IDs exist before any handler code can
        // try to play one.
        initSoundPool();
        jsonUtil = new JsonUtil();

        // initView must run before loadHouse: the reply reaches handler code 15, which calls
        // adapter_house.notifyDataSetChanged, and adapter_house is created inside initView.
        initView();
        loadHouse();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 samples can play at the same time; SoundPool stops the lowest-priority stream
        // when a new play exceeds that limit.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these samples follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously and returns the ID at once, so a play issued before loading
        // finishes produces no sound.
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
        // The listener does nothing, so no code waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        group_status = (RadioGroup)findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to two days before today and the end date to today; with
        // search's times, the default range runs from 00:00:00 two days back to 23:59:59 today,
        // three calendar days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        // Both date fields share one listener, which tells them apart through the clicked view.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format( new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            // Must be stored before the dialog is shown, because Datelistener reads it when the
            // user confirms.
            textView_for_picker = (TextView)v;
            // The field text is parsed three times, once each for year, month and day, to seed the
            // picker with the date currently shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The picked date goes to Datelistener, not back to this listener.
            new DatePickerDialog(ActivityWHMoveOrderIn.this, Datelistener,
                    year, month, day).show();
        }
    };

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 if none matches;
     * a null element in the list throws, while a null str simply yields -1.
     */
    public int getArrayPostion(List<String> list, String str){
        for(int i=0; i< list.size(); i++){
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

    private void initListview(){
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are off, so the list changes only when search is run from the button.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new MoveOrderAdapter(this, R.layout.wh_item_moveorder_in, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Opens the detail screen for the tapped order.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the row's visible text, not from listOrder, so it
                // depends on MoveOrderAdapter filling field_orderno in every row.
                TextView p = view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHMoveOrderIn.this, ActivityWHMoveOrderDetailIn.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult does nothing beyond super, so the list is not
                // reloaded on return.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner(){
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter shows each SpinnerItem through its toString, which is also the text that
        // validate compares.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner is read by validate and search. Selecting an item here starts no load.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
        spinner_house.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event){
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View v, boolean hasFocus) {
            }});
    }

    /**
     * Fetches the warehouses of the current department with a GET request, rebuilds list_house on
     * a successful reply and reports failures through myHandler.
     */
    public void loadHouse(){
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // Only the connect timeout, 60 seconds, is set here.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns silently, with no message and no change to the
                    // spinner.
                    if (result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared only on a successful reply, so a failed reload keeps
                        // the earlier entries.
                        list_house.clear();
                        // Placeholder at index 0 with ID -1 and an empty code; validate rejects it
                        // by its text.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONObject job = null;
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size()>0) {
                            for (int i=0; i<arr.size(); i++){
                                job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the spinner and may auto-select the single warehouse.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog (995); any other
                        // server error shows the server message under code 994.
                        if ("99999".equals(errCode)){ //鉴权失败
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix tells this failure apart from search's, since both use
                // code 992.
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

    /**
     * Posts the query filters as body parameters and the paging values as query parameters; a
     * successful reply replaces the contents of listOrder, and failures go through the same
     * handler codes as loadHouse.
     */
    public void search(){
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The start date is sent at the beginning of its day.
        pdest.addBodyParameter("FrmReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        // The end date is sent at 23:59:59, so orders from the whole end day are included.
        pdest.addBodyParameter("ToReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Precondition: a warehouse is selected; onClick guarantees this by calling validate
        // first, since a null selection would throw here.
        pdest.addBodyParameter("THouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // rdo_status_1, rdo_status_2 and rdo_status_4 send their own numbers; any other checked
        // button, or none, sends "0".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            pdest.addBodyParameter("Status", "0");
        }
        // Asks for one page of up to 1000 rows; no further pages are requested.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied after the reply is parsed. If parsing throws, the
                        // catch shows message 993 and listOrder keeps the old rows.
                        List<MoveOrder> tmpList= JSON.parseArray(data, MoveOrder.class);
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The adapter is notified directly in onSuccess, unlike the spinner, which
                        // is refreshed through handler code 15.
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){ //鉴权失败
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception esx){
                    errMsg = "search:" + esx.getMessage();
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

    //输入校验
    public boolean validate(){
        // Fails when nothing is selected or the selection's text is empty or the placeholder; it
        // then shows a dialog through code 999 and returns false, so search is not run.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the detail screen are ignored.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose confirm button also closes this activity.
     */
    private void MessageBoxShow(String title, String err){
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        alertDialog.show();
    }
    /**
     * Short toast on the application context, used by handler code 4.
     */
    private void messageBox(String err){
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    //日期控件设置
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：组件
         * params：myyear：选择的年
         * params：monthOfYear：选择的月
         * params：dayOfMonth：选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker returns a 0-based month, so January arrives as 0.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期
        private void updateDate() {
            // month + 1 turns the 0-based month into the shown one, so monthOfYear 0 is written as
            // "1月".
            textView_for_picker.setText((year) + "年" + (month + 1) + "月"+day+"日" );
        }
    };

    /**
     * Shared by every sender of handler codes; it must be set before sendEmptyMessage, and a later
     * sender overwrites it before an earlier message is shown.
     */
    public String errMsg;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper and runs messages in the order they were sent.
     */
    public final Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Validation message: errMsg is used for both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Login timeout: confirming goes to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderIn.this);
                                }
                            }).create().show();
                    break;
                // Server replied with an error; the message comes from the reply.
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Same dialog as 994, but errMsg holds the exception text from parsing the reply.
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Transport failure reported by onError; the number in the title separates it from
                // 991, a cancelled request.
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Save failure dialog showing errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Short toast for a save that needs no confirmation.
                case 4:
                    messageBox("保存成功");
                    break;

                // Save success dialog; confirming closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Plays at full volume on both channels, priority 1, no repeat (loop 0) and normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Codes 10 and 15 share the spinner refresh.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one warehouse, so that warehouse
                    // is selected for the user; with more, the user must pick, and with only the
                    // placeholder, validate blocks the search.
                    if (list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //区分用户的点击事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is handled; other views that share this listener do nothing.
        switch(v.getId()){
            case R.id.btn_search:  // 查询
                // search runs only when validate passes, which keeps the placeholder's empty code
                // out of the request.
                if (validate()) search();
                break;
            default:
                break;
        }
    }
}
