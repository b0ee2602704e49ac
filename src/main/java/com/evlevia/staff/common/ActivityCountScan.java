/*
 * Lists count-scan records fetched from the server for a date range and keyword, and lets the user
 * start a new one. onCreate loads sounds, looks up the views, then clicks the search button, so
 * search() posts a query built from the two date labels and the barcode field and refills
 * listOrder, the list that backs CMScanAdapter. btn_add reveals the creation fields and hides the
 * list; btn_save calls add(), which asks the server for a new SID and opens
 * ActivityCountScanDetail with it. The network callbacks report mostly by storing errMsg or SID in
 * fields and posting a numeric code to myHandler, which shows dialogs or toasts, plays sounds or
 * navigates.
 */
package com.evlevia.staff.common;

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
import android.view.View;
import android.widget.AdapterView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.common.adapter.CMScanAdapter;
import com.evlevia.staff.common.model.CMScan;
import com.evlevia.staff.common.model.CMScanQuery;
import com.evlevia.staff.recall.ActivityRecallCheckOrderDetail;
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
 * Implements View.OnClickListener so that btn_search, btn_add and btn_save all route through the
 * single onClick switch at the end of the class.
 */
public class ActivityCountScan extends AppCompatActivity  implements View.OnClickListener {
    private static final String TAG = "RecallCheckOrder";
    Button btn_save;
    Button btn_search,btn_add;
    /**
     * Made visible together in the btn_add branch of onClick, which also hides the record list to
     * make room for them.
     */
    LinearLayout layout_add1,layout_add2,layout_add3;
    /**
     * add() sends the selected item's text as SType and refuses to send while the selection reads
     * "请选择".
     */
    private Spinner spinner_stype;
    /**
     * Looked up as an EditText in initView; add() sends its text unchanged as RefNo.
     */
    TextView field_refno;
    /**
     * Doubles as the search keyword: search() sends its text, and message 3 empties it once a
     * query result has been applied.
     */
    TextView field_barcode;

    /**
     * The selected range exists only as this label text in the pattern yy年MM月dd日; search() and the
     * date picker both parse it back from the labels.
     */
    TextView txt_edate,txt_sdate;

    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and myHandler: a callback assigns it before posting a
     * code, and the matching dialog or toast reads it.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private CMScanAdapter orderAdapter;
    /**
     * Passed to CMScanAdapter in initListview, so the list shown on screen and this field must
     * stay the same instance.
     */
    private List<CMScan> listOrder = new ArrayList<CMScan>();

    /**
     * Each field receives the sample id that SoundPool.load returns in initSoundPool, and keeps 0
     * until that has run.
     */
    int  voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;
    /**
     * Built in initSoundPool and released in onDestroy; myHandler plays through it.
     */
    SoundPool soundPool;
    /**
     * Written by add()'s success callback just before message 5 is posted, and read by case 5 of
     * myHandler to open the new record.
     */
    String SID="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_scan);
        //加载音频（资源id、优先级）
        initSoundPool();
        // Created before the search is triggered, because every reply handler parses through it.
        jsonUtil=new JsonUtil();
        // Must run before performClick, because initView looks up btn_search and attaches the
        // click listener that performClick will invoke.
        initView();
        // Goes through onClick to search(), so the list loads on open with the default range, two
        // days ago through today, and the still-empty barcode as its keyword.
        btn_search.performClick();
    }

    public void initSoundPool(){

        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples can play at the same time; the legacy music stream type makes playback
        // follow the media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns an id at once and decodes in the background, so a play call made before
        // decoding has finished produces no sound.
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this,R.raw.beep, 1);
        voiceIdDing=soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2, 1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView(){
        // The back control is a TextView; tapping it only finishes this activity.
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCountScan.this.finish();
            }

        });
        layout_add1=(LinearLayout)this.findViewById(R.id.layout_add1);
        layout_add2=(LinearLayout)this.findViewById(R.id.layout_add2);
        layout_add3=(LinearLayout)this.findViewById(R.id.layout_add3);
        spinner_stype=(Spinner)this.findViewById(R.id.spinner_stype);
        field_refno=(EditText)this.findViewById(R.id.field_refno);
        btn_search=(Button)this.findViewById(R.id.btn_search);btn_search.setOnClickListener(this);
        btn_add=(Button)this.findViewById(R.id.btn_add);btn_add.setOnClickListener(this);
        btn_save=(Button)this.findViewById(R.id.btn_save);btn_save.setOnClickListener(this);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_sdate = (TextView)this.findViewById(R.id.txt_sdate);
        // The start label defaults to two days before today: opened on the 24th of a month, it
        // shows the 22nd, written with a two-digit year and zero-padded month and day.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        //扫描输入
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        // Only Enter on key-down with non-empty text is consumed: newlines are stripped from the
        // field and true keeps the key from adding another. An empty field returns false so the
        // key passes through; no search is started from here.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));

                    return true;
                }
                return false;
            }
        });

        // Both helpers run after the view lookups above; initListview needs listOrder and the
        // activity context for the adapter.
        initListview();
        initViewSpinner();
    }
    /**
     * Linear scan with equals that returns the first matching index, or -1 when nothing matches:
     * for ["A","B","A"] and "A" it returns 0. A null element in the list throws on equals.
     */
    public int getArrayPostion(List<String> list,String value){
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
    protected void onDestroy() {
        // The null check covers a teardown that happens before initSoundPool has assigned the
        // pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume(){

        super.onResume();
    }
    //初始化数据列表控件
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pull gestures are switched off, so the list only changes when search() refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        this.registerForContextMenu(actualListView);
        orderAdapter = new CMScanAdapter(ActivityCountScan.this,R.layout.comm_item_countscan, listOrder);
        actualListView.setAdapter(orderAdapter);
        // The SID is read from the tapped row's field_sid text rather than from listOrder by
        // position, so the row layout used by CMScanAdapter has to fill that view. The detail
        // opens with request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开选中扫描单的明细
                TextView p=(TextView)view.findViewById(R.id.field_sid);
                Intent intent =new Intent();
                intent.setClass(ActivityCountScan.this, ActivityCountScanDetail.class);
                intent.putExtra("SID",p.getText().toString());
                startActivityForResult(intent,1);

            }
        });
    }
    private void initViewSpinner() {

    }
    //查询
    public void search(){
        // Server base address from SPUtil plus the queryPage path; the token and app_version
        // headers go on every request this class sends.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cmscan/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page, of up to 1000 records, is requested; no later pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        CMScanQuery query=new CMScanQuery();
        // The start label's day is sent with 00:00:00 and the end label's day with 23:59:59, so
        // both end days are included in full. Both are re-emitted with a two-digit year.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // JSONArray.toJSONString serialises the single CMScanQuery object, and setAsJsonContent
        // sends it as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Waits up to 60 seconds to connect before onError is called.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply ends the callback silently: no dialog is shown and the list
                    // keeps its rows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // listOrder is the same list instance the adapter was built with, so it is
                        // cleared and refilled in place and never reassigned. The adapter is told
                        // of the clear at once, so a reply that fails to parse leaves it in step.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // A reply whose data does not parse throws here and reaches the catch,
                        // which reports it as message 993.
                        List<CMScan> tmpList=JSON.parseArray(data, CMScan.class);
                        listOrder.addAll(tmpList);
                        // Message 3 refreshes the adapter with the new rows and clears the barcode
                        // field.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        // Error code "99999" leads to message 995 and the login prompt; any other
                        // code shows the server's message through 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //表示token出了问题，需要重新登录
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch(Exception esx) {
                    // Any exception in parsing or list handling is reported with its message
                    // through 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation reports through 991 and transport errors through 992; the "search:"
                // prefix marks which request failed.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback){
                errMsg ="search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {

            }

        });
    }
    //新建扫描单
    public void add() {
        // A GET to the getSID endpoint; the reply carries the new record, whose SID is then opened
        // in the detail screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cmscan/getSID");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Checked before the request is sent: with the placeholder selected, message 999 shows the
        // prompt and nothing goes to the server.
        if(spinner_stype.getSelectedItem().toString().equals("请选择")){
            errMsg = "请选择扫描类型";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("SType", spinner_stype.getSelectedItem().toString());
        pdest.addQueryStringParameter("RefNo", field_refno.getText().toString());
        // isNew is always sent as "true" from this screen.
        pdest.addQueryStringParameter("isNew","true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A reply that parses to null is reported as a creation failure through
                        // 994 instead of opening a detail screen.
                        CMScan tmpobj=JSON.parseObject(data, CMScan.class);
                        if(tmpobj!=null) {
                            listOrder.clear();
                            // SID is stored before message 5 is posted, because case 5 reads the
                            // field rather than the message.
                            SID=tmpobj.getSID();
                            myHandler.sendEmptyMessage(5);
                        }else{
                            errMsg = "创建失败";
                            myHandler.sendEmptyMessage(994);
                        }

                    } else {
                        // Same error routing as in search(): "99999" leads to the login prompt and
                        // other codes show the server's message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //表示token出了问题，需要重新登录
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch(Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback){
                // The "add:" prefix tells this failure apart from one in search() in the 992
                // dialog.
                errMsg ="add:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }
        });

    }
    public boolean validate() {

        return true;
    }
    /**
     * Only calls super, so returning from a detail opened by a row tap does not reload the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Error dialog whose button both dismisses it and finishes the activity; err gets a fixed
     * suffix before it is shown.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(ActivityCountScan.this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                ActivityCountScan.this.finish();
                            }
                        }).create().show();
    }
    /**
     * Short toast on the application context, so it stays up even if the activity is finishing.
     */
    private void messageBox(String err){
        String mesg = err;
        Toast.makeText(getApplicationContext(), mesg,Toast.LENGTH_SHORT).show();
    }
    //日期选择
    TextView textView_for_picker;
    private int year;
    private int month;
    /**
     * month holds the picker's zero-based month; updateDate adds 1 when it writes the label.
     */
    private int day;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker =  (TextView) v;

            // The label is parsed three times with the same pattern, once for each of the year,
            // month and day passed to the picker.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));


            // 启动日期选择控件
            new DatePickerDialog(ActivityCountScan.this, Datelistener, year, month, day).show();

        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // Writes the four-digit year and an unpadded month and day, for example "1月" for month
            // index 0, unlike the labels set in initView; search() and the next picker opening
            // still parse it with yy年MM月dd日.
            textView_for_picker.setText(year + "年"
                    + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on the main thread's looper. Each code is an int in msg.what, and any text it needs
     * is taken from errMsg or SID.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // play arguments: left and right volume 1, priority 1, no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0,  1);
                    break;
                case 1: {//新建成功
                    // The dialog's button finishes the activity after dismissing it.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            ActivityCountScan.this.finish();
                                        }
                                    }).create().show();
                }
                break;
                case 2: {//扫码成功

                    // Refreshes the list, empties the scan field for the next code and plays
                    // voiceIdChenggong.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0,  1);
                }
                break;
                case 3: { //查询数据
                    // Runs after search() has refilled listOrder; clearing the barcode means the
                    // next search uses an empty keyword unless one is typed again.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");

                }
                break;
                case 4: { //保存成功
                    messageBox("保存成功");
                }
                break;
                case 5: { //打开新建的扫描单

                    // Opened with startActivity and then finish(), so going back from the new
                    // record does not return to this list.
                    Intent intent =new Intent();
                    intent.setClass(ActivityCountScan.this, ActivityCountScanDetail.class);
                    intent.putExtra("SID",SID);
                    startActivity(intent);
                    ActivityCountScan.this.finish();
                }
                break;
                case 990: {//保存失败
                    // Unlike case 1, this dialog only dismisses and leaves the activity open.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                break;
                case 991: {
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                case 992: {
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                break;
                case 993: {//获取数据失败
                    // Posted from the catch blocks, so errMsg holds an exception message.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                break;
                case 994: {//获取数据失败
                    // Posted for server refusals and for a null creation result; it shows the same
                    // dialog as 993.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                break;
                case 995: {//登陆超时

                    // Shows fixed text rather than errMsg; the button hands over to the login
                    // screen through PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityCountScan.this);
                                        }
                                    }).create().show();
                }
                break;
                case 997: {
                    // 997 shows errMsg as a short toast; 998 shows it as a long one.
                    Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
                case 998: {
                    Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_LONG)
                            .show();
                }
                break;
                case 999: {//验证错误
                    // errMsg serves as both title and body; add() posts this code when no scan
                    // type has been chosen.
                    new AlertDialog.Builder(ActivityCountScan.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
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
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        switch (v.getId()){
            case R.id.btn_search:
                // Also reached through performClick in onCreate.
                search();
                break;
            case R.id.btn_add:
                // Makes no server call; it only switches the screen from the list to the creation
                // fields.
                layout_add1.setVisibility(View.VISIBLE);
                layout_add2.setVisibility(View.VISIBLE);
                layout_add3.setVisibility(View.VISIBLE);
                mPullRefreshListView.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // Creation happens only here; add() checks the scan type before any request goes
                // out.
                add();
                break;
        }

    }
}
