/*
 * Shows a searchable list of outbound orders for handover, with a filter on business, date range,
 * status and a scanned or typed keyword. onCreate loads the sound samples, builds the views and
 * then asks the server for the business list that fills the spinner. search() gathers the filter
 * values into an OutOrderQuery, posts it, and refills the shared order list in place. Both network
 * callbacks put their error text in errMsg and then send a code to myHandler, which turns each
 * code into a dialog, toast or sound. Tapping a row opens the detail screen with that row's order
 * number.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.adapter.OutOrderHandoverAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallSupplierHandover extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "WHOutOrderPrepare";

    /**
     * Created in onCreate before any request is sent. Both network callbacks use it to read the
     * success flag, data payload, error code and message out of the raw response string.
     */
    JsonUtil jsonUtil= null;
    /**
     * Written by a callback just before it sends an error code to myHandler, which then shows this
     * text in the dialog or toast for that code. Only the latest value is kept, so each message
     * must be sent right after its own text is stored.
     */
    public String errMsg;

    List<String> partCodeRules = new ArrayList<String>();

    RadioGroup group_status;
    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;

    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of adapter_bussiness. An ArrayAdapter built from a List works on that same
     * list, so loadBusiness changes this list in place and then only needs notifyDataSetChanged
     * (through message 18) for the spinner to update.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem>();
    private OutOrderHandoverAdapter orderAdapter;
    /**
     * Handed to the order adapter in initListview and refilled in place by search. The reference
     * is never replaced, so the adapter and this field stay on one list.
     */
    private List<OutOrder> listOrder=new ArrayList<OutOrder>();

    /**
     * Set by listener_date_range to whichever date label was tapped, then written by Datelistener
     * when a date is chosen. This is how one picker listener serves both the start and end labels.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    private LinearLayout Lay_number;

    /**
     * Built in initSoundPool; the voiceId fields below hold the sample IDs that load returned for
     * it.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0,
            voiceIdChongfusaomiao=0,
            voiceIdmeiyoujilu=0,
            voiceIdsaomiaoshibai=0,
            voiceIdyisaomiao=0,
            voiceIdBeep=0,
            voiceIdDing=0,
            voiceIdDing2=0,
            scancontainercode=0,
            voicebaofeijian=0,
            voiceIdShibai=0
            ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The sound pool and jsonUtil must exist before any callback can use
        // them, and initView must create the spinner and its adapter before loadBusiness can
        // finish and send message 18, which refreshes them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recall_activity_supplier_handover);

        initSoundPool();

        jsonUtil=new JsonUtil();

        initView();
        loadBusiness();
    }
    public void initSoundPool(){

        // At most 15 samples can play at once. The legacy STREAM_MUSIC type means the samples
        // follow the media volume.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        //将语音资源进行加载
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep= soundPool.load(this, R.raw.beep,1);
        voiceIdDing= soundPool.load(this, R.raw.ding,1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2,1);
        scancontainercode= soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);
        //为soundPool添加加载完毕监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView(){

        TextView activity_title=(TextView)findViewById(R.id.activity_title);
        // Adds the current department name in parentheses after the title from the layout.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status=(RadioGroup) findViewById(R.id.group_status);
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The default range starts seven days before today and ends one day after, in the same
        // yy年MM月dd日 pattern that search and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-7),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode=(EditText)findViewById(R.id.field_barcode);
        // Scanners often finish a code with Enter. On an Enter key-down with text present,
        // newlines are removed, a search runs and the event is consumed. Empty text, key-ups and
        // other keys return false, so the default handling still runs.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }else{
                        // Newlines are removed so they do not reach the keyword that search sends.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));

                        search();
                        return true;
                    }

                }
                return false;
            }
        });

        initListview();//初始化ListView 列表
        initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first element equal to value, or -1 if none
     * match or the list is empty. A null element in the list would throw, because equals is called
     * on the element.
     */
    public int getArrayPostion(List<String> list,String value){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(value)){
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
     * 初始化ListView 列表
     */

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pull-to-refresh, so the list only changes when search runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        orderAdapter=new OutOrderHandoverAdapter(this,
                R.layout.recall_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the order number shown in the tapped row's field_orderno view, not from
                // listOrder, so the row layout must keep that view filled.
                TextView p=(TextView)view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityRecallSupplierHandover.this, ActivityRecallSupplierHandoverDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());

                // Request code 1. onActivityResult does nothing with the result beyond the
                // superclass call.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner(){
        spinner_bussiness=(Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);


        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Stores the selected position, including 0 for the placeholder, under the
                // Default_bussiness key each time the selection changes.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadBusiness(){

        // GET request sending the current department and user IDs, with the token and app version
        // code as headers. The result arrives in the callback below, which reports back through
        // myHandler.
        RequestParams pdest= new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connection timeout of 60000 ms, that is, 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                try{

                    // An empty or null reply returns with no dialog and leaves the spinner
                    // unchanged.
                    if(result==null||result.equals(""))return;

                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr=com.alibaba.fastjson.JSON.parseArray(data);

                        // A placeholder is always inserted first, so position 0 never stands for a
                        // real business. search skips the business filter when this entry is
                        // selected.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);

                                // The numeric key packs two fields: ID times ten plus
                                // IsUniqueCode. For example ID 7 with IsUniqueCode 1 gives 71. A
                                // missing ID or IsUniqueCode makes getInteger return null, which
                                // throws on unboxing and ends in message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the spinner and picks the only business when
                        // exactly one was returned.
                        myHandler.sendEmptyMessage(18);

                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error code -502 or 99999 sends the user to the login prompt (995). Any
                        // other failure code shows the server message (994).
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception ex){
                    // Parse or data errors, for example a payload that is not a JSON array, end up
                    // here and are shown as 993.
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures get a prefix naming the request, so the 992 dialog tells
                // which call failed.
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Sends the filter as a JSON body. Only the first page is asked for, with a page size of 100,
     * so the list shows at most what the server puts on that page.
     */
    public void search(){

        RequestParams pdest= new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/outorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize","100");

        OutOrderQuery  query=new OutOrderQuery();
        // The label text is parsed with the pattern it was shown in, then sent with a time of day
        // added. The start gets 00:00:00 and the end gets 23:59:59, so both end days are fully
        // included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Maps the checked radio button to a status value of "2", "1" or "0". With none of those
        // three checked, an empty string is sent.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatusPrepare("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatusPrepare("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatusPrepare("0");
        }else{
            query.setStatusPrepare("");
        }
        // Delflag is always sent as "0".
        query.setDelflag("0");
        // The business filter is added only when a spinner item is selected and its toString is
        // neither empty nor the placeholder text inserted at index 0 by loadBusiness. Otherwise
        // BusinessID is left as it is on the new query.
        if(spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        // The keyword is the barcode field's current text, which may be empty.
        query.setKeyword(field_barcode.getText().toString());

        // Serializes the whole query object to JSON. setAsJsonContent then sends it as a JSON
        // request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null||result.equals(""))return;

                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter notified before parsing. If parsing
                        // then throws, the screen shows an empty list plus the 993 dialog instead
                        // of the old results.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<OutOrder> tmpList = com.alibaba.fastjson.JSON.parseArray(data, OutOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Here only 99999 leads to the login prompt. Every other failure code,
                        // -502 included, shows the server message as 994.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception ex){
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                errMsg="search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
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
     * Error dialog whose only button closes both the dialog and this screen. The text after err
     * asks the user to tap the button to go back.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }


    /**
     * Short toast using the application context, so it does not depend on this activity's window.
     * myHandler uses it for message 4.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Opens a DatePickerDialog set to the date in the tapped label. The label is stored first so
     * Datelistener knows which one to update when the user confirms.
     */
    final View.OnClickListener listener_date_range=new View.OnClickListener(){
        public void onClick(View v) {
            textView_for_picker=(TextView)v;
            //根据所点击文本框中的日期初始化年月日
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new android.app.DatePickerDialog(ActivityRecallSupplierHandover.this
                    , Datelistener
                    ,year,month,day).show();
        }
    };


    /**
     * Receives the picked date, stores it in year, month and day, and writes it back to the label
     * recorded by listener_date_range.
     */
    private android.app.DatePickerDialog.OnDateSetListener Datelistener
            =new android.app.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year=myyear;
            month=monthOfYear;
            day=dayOfMonth;
            updateDate();
        }
        //更新日期
        private void updateDate() {
            // DatePicker months are zero-based, so one is added for display. A month index of 0 is
            // written as 1月.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Created with no Looper argument while the activity is built, so it runs messages on the main
     * thread's Looper, where dialogs, toasts and list updates can be made. Each case matches a
     * msg.what code that callers send with sendEmptyMessage.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample at full left and right volume, priority 1, no loop, normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose button also closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 990 through 994 each show errMsg in a dialog whose button only closes the
                // dialog, so the user stays on this screen. Only the title changes.
                case 990:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent when a request is cancelled.
                case 991:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent from onError, with a message that names the request that failed.
                case 992:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent when handling a reply throws an exception.
                case 993:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent when the server reports failure with an ordinary error code.
                case 994:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Session-expiry case. The button closes the dialog and then hands off to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallSupplierHandover.this);

                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 998 and 997 both show errMsg as a toast; 998 stays on screen longer
                // (LENGTH_LONG) than 997 (LENGTH_SHORT).
                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Uses errMsg as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityRecallSupplierHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent after loadBusiness refills list_bussiness. A size of 2 means the
                // placeholder plus exactly one business, so that business at index 1 is selected
                // automatically.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Shows a short success toast and leaves the screen open, unlike case 1.
                case 4:
                    messageBox("保存成功");
                    break;

            }
        }
    };
}
