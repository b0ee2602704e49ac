/*
 * Lists move-order requests for a chosen date range and status, fetched from the server when the
 * search button is pressed. Two date TextViews hold dates in "yy年MM月dd日" form and open a date
 * picker that writes the chosen date back to the field that was tapped. search() posts a JSON
 * query built from those fields and the status radio group, then refills listOrder in place and
 * notifies the adapter. Failures store their text in errMsg and send a code to myHandler, which
 * shows the matching toast or dialog. Tapping a row opens the detail screen for that row's order
 * number.
 */
package com.evlevia.staff.store;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.store.adapter.MoveOrderRequestAdapter;
import com.evlevia.staff.store.model.MoveOrderRequest;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.PlanOutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the search button. listOrder is the list handed to the
 * adapter, and myHandler is the single place where result codes become toasts and dialogs.
 */
public class ActivitySTMoveOrderRequest extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MoveOrderRequest";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Given to MoveOrderRequestAdapter in initListview. search() clears and refills this same
     * instance instead of assigning a new list, then calls notifyDataSetChanged.
     */
    private List<MoveOrderRequest> listOrder=new ArrayList<MoveOrderRequest>();
    private MoveOrderRequestAdapter orderAdapter;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they send a message code, and read by myHandler
     * when that message is handled. It holds the text of the most recent failure.
     */
    public String errMsg;
    /**
     * Each sound field holds the sample id returned by SoundPool.load in initSoundPool and stays 0
     * until that call runs.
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

    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate,txt_edate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_request);
        // Runs before initView so soundPool already exists before any message can reach myHandler,
        // whose -300 case plays a sample.
        initSoundPool();
        // Must be created before search() runs, because its success callback parses the reply
        // through jsonUtil.
        jsonUtil=new JsonUtil();
        initView();
    }
    //SoundPool初始化
    public void initSoundPool() {
        // SoundPool.Builder and AudioAttributes need API level 21 or later.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 同时允许的媒体流数
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流类型
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 实例化 AudioAttributes 对象
        AudioAttributes attr = attrBuilder.build();
        // 设置音频媒体流
        builder.setAudioAttributes(attr);
        // 实例化 SoundPool 对象
        soundPool = builder.build();
        // load() returns an id at once but decodes in the background, and a sample played before
        // loading finishes produces no sound. The listener set below does nothing, so nothing
        // waits for loading.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);// 成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);// 重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);//没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);//已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);//报废件
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);//失败
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Wires the back and search buttons and the two date fields, then builds the list.
     */
    public void initView(){
        TextView btn_back=(TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status=(RadioGroup)findViewById(R.id.group_status);
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to tomorrow. Both defaults use the pattern
        // "yy年MM月dd日", and search() and listener_date_range parse the text back with that same
        // pattern, so the format must match in all three places.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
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
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list only reloads when search() is called.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new MoveOrderRequestAdapter(this, R.layout.wh_item_moveorder_request, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Starts the detail screen with request code 1. onActivityResult only calls super, so
        // returning from the detail screen does not reload this list.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the row's field_orderno text, not from
                // listOrder.
                TextView p=(TextView) view.findViewById(R.id.field_orderno);
                Intent intent =new Intent();
                intent.setClass(ActivitySTMoveOrderRequest.this, ActivitySTMoveOrderRequestDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Remembers which date field opened the picker, so that onDateSet writes into that field.
     */
    TextView textView_for_picker;
    private void initViewSpinner(){
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may show dialogs and toasts. The codes are 991 for a
     * cancelled request, 992 for a request error, 993 for an exception while parsing, 994 for a
     * failure the server reports, and 995 for the server error code "99999".
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Only plays the repeat-scan sample and shows nothing.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog. Confirming it also closes this screen.
                case 1:
                    AlertDialog dialog1=new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dialog1.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // 998 and 997 differ only in toast length, long versus short. Both show errMsg.
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // errMsg serves as both the title and the message here.
                case 999:
                    AlertDialog dialog=new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                    break;
                // The dialogs from 990 through 994 share one layout and differ only in their fixed
                // title. Each shows errMsg as its body and closes on confirm without leaving the
                // screen.
                case 990:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent by onCancelled in search().
                case 991:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent by onError in search(). errMsg then begins with "search:".
                case 992:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when parsing a successful reply throws.
                case 993:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server reports failure with any error code other than "99999".
                case 994:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and sends the user to the login screen after confirm.
                case 995:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySTMoveOrderRequest.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Builds one POST request from the current screen state. The server address and token come
     * from SPUtil, and the app version code goes in a header.
     */
    public void search(){
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"st/moveorderrequest/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // Asks only for page 1 with a page size of 1000. The screen has no further paging.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        PlanOutOrderQuery query=new PlanOutOrderQuery();
        // Stretches the range to whole days. The start date is reparsed with the "yy年MM月dd日"
        // pattern and formatted as "yyyy-MM-dd 00:00:00", and the end date ends at 23:59:59, so
        // both end days are fully included.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 23:59:59"));
        // If no status button is checked, no status is set on the query.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatus("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatus("1");
        }else  if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatus("0");
        }

        // JSONArray.toJSONString is the static JSON.toJSONString inherited by JSONArray, so the
        // body is the query serialized as a single JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);//设置在请求体传递json字符串
        pdest.setMultipart(false);
        // 60000 ms, that is 60 seconds to connect.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns silently. The list keeps its old rows and no
                    // message is sent.
                    if(result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)){//成功
                        String data=jsonUtil.jsonReturnData(result);
                        // The list is cleared and redrawn before the data is parsed. If parseArray
                        // then throws, the list stays empty and the 993 dialog shows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<MoveOrderRequest> tmpList= JSON.parseArray(data,MoveOrderRequest.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Only the code "99999" is routed to the login-timeout dialog.
                        if("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);//登陆超时
                        else
                            myHandler.sendEmptyMessage(994);//数据库中取不到数据
                    }
                }catch (Exception esx){
                    // The exception message becomes the body of the 993 dialog.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993); //3 取不到数据
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix shows which request failed in the 992 dialog.
                errMsg="search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // The cancellation message becomes the body of the 991 dialog.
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
     * Appends a suffix to err asking the user to press 确定 to go back, and closes the screen when
     * the user confirms.
     */
    private void MessageBoxShow(String title,String err){
        AlertDialog dialog=new AlertDialog.Builder(ActivitySTMoveOrderRequest.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {  //2个参数：1、显示文本；2、点击事件监听器
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * A short toast, used by case 4 of myHandler.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        // Only btn_search is registered with this listener in initView. Any other id falls through
        // to default and does nothing.
        switch (v.getId()){
            case R.id.btn_search://搜索
                search();
                break;
            default:
                break;

        }
    }

    /**
     * Shared by the date listeners. month follows DatePicker's zero-based numbering, which is why
     * updateDate adds 1.
     */
    private int year, month, day;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on this listener being attached only to txt_sdate and txt_edate.
            textView_for_picker=(TextView)v;
            // The field's current text is parsed once for each part so that the picker opens on
            // the date already shown.
            year= DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month= DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day= DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
            new DatePickerDialog(ActivitySTMoveOrderRequest.this, Datelistener, year, month, day).show();
        }
    };
    private  DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the activity fields, not in locals, and updateDate reads
            // them from there.
            ActivitySTMoveOrderRequest.this.year = myyear;
            ActivitySTMoveOrderRequest.this.month = monthOfYear;
            ActivitySTMoveOrderRequest.this.day = dayOfMonth;
            // 更新界面上文本框的显示
            updateDate();
        }

        //更新日期显示
        private void updateDate() {
            // Rebuilds the text from the picker values. For example, monthOfYear 0 and dayOfMonth
            // 5 give "…年1月5日", with the year written exactly as the picker returned it.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
}
