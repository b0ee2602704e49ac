/*
 * Lets a user pick a warehouse, an area and, where one exists, a sub-area from three cascading
 * spinners, then lists the storage locations the server returns for that choice and prints a
 * barcode label for the tapped location through a bound printer service. Each spinner's selection
 * listener clears every level below it and starts the next xUtils HTTP request. Each response
 * fills a shared list and posts a code to myHandler, which refreshes the matching adapter and may
 * pick a default item. Failures store their text in errMsg and post an error code that myHandler
 * turns into a toast or dialog. The printer service is bound in onResume when a printer address is
 * stored and unbound in onStop; it reports its state through myHandler, and the connect button
 * text that results is what allows printing.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.StockLocationAdapter;
import com.evlevia.staff.wh.model.StockLocation;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registers itself as the click listener of both buttons, so onClick tells them apart by view id.
 */
public class ActivityWHPrintLoc extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WHPrintLoc";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Its selectPostion field holds the highlighted row, with -1 meaning none; every spinner
     * change resets it to -1, and validate refuses to print while it is -1.
     */
    private StockLocationAdapter orderAdapter;
    Button btn_print;
    Button btn_connect;
    /**
     * Built by initSoundPool; the voiceId fields below hold the sample ids returned by its load
     * calls, and 0 remains until those calls run.
     */
    SoundPool soundPool;
    /**
     * Backing list of orderAdapter, replaced as a whole by loadLoc and emptied by every spinner
     * selection change, so the rows shown always belong to the current spinner choice.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();
    StockLocation stock=new StockLocation();
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * loadHouse puts a placeholder entry with id -1 at index 0, so real warehouses start at index
     * 1; list_parent and list_parent_small get no placeholder.
     */
    private List<SpinnerItem> list_house= new ArrayList<SpinnerItem>();
    private Spinner spinner_parent;
    private ArrayAdapter<SpinnerItem> adapter_parent;
    private List<SpinnerItem> list_parent= new ArrayList<SpinnerItem>();
    private Spinner spinner_parent_small;
    private ArrayAdapter<SpinnerItem> adapter_parent_small;
    private List<SpinnerItem> list_parent_small= new ArrayList<SpinnerItem>();
    String houseName="";
    String areaName="";
    String parentname="";
    /**
     * Copied from the tapped row by fillPrintData and read by printLabel; it keeps its old value
     * after a spinner change, but validate blocks printing until a row is tapped again.
     */
    String ContainerCode="";
    /**
     * Shared between the network callbacks and myHandler: a sender must assign it before posting
     * an error code, and the handler reads it only when the message is handled, so a later error
     * can replace the text first.
     */
    public String 			errMsg;
    JsonUtil jsonUtil;
    /**
     * Stays null until onServiceConnected; onClick checks it, while printLabel relies on the
     * connect button showing "断开", a text only set through messages sent after this field is
     * assigned.
     */
    private PrintService printService = null;
    /**
     * The no-argument Handler takes the looper of the thread constructing the activity, which is
     * the UI thread, so the toasts, dialogs and adapter updates below run on the UI thread
     * whatever thread posted them.
     */
    public final Handler myHandler = new Handler(){
        public void handleMessage(Message msg){
            // Codes in the 990s report failures, 1 and 4 report success, 11, 13 and 14 refresh a
            // spinner after its list is reloaded, 2 reloads locations, 100 carries printer state
            // in arg1, and -300 plays a sound.
            switch(msg.what){
                case 997:
                    // 997 shows errMsg as a short toast and 998 as a long one.
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // 999 is the general alert that onClick and validate use; errMsg serves as
                    // both title and message.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // 995 is posted by every loader when the server's error code is "99999";
                    // confirming the dialog opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLoc.this);
                                }
                            }).create().show();
                    break;
                case 994:
                    // 994 is posted when the response parses but reports failure with any other
                    // error code.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 993 is posted when reading a response throws, for example when the expected
                    // "data" array is absent.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    // 990 shows errMsg under a save-failure title.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // 991 comes from a loader's onCancelled.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    // 992 comes from a loader's onError; errMsg is prefixed with the loader's
                    // name, such as "loadParent:", so the dialog shows which request failed.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the chongfusaomiao sample at full volume on both channels, priority 1,
                    // no loop and normal rate; if the sample has not finished loading, nothing is
                    // heard.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 1:
                    // 1 shows a success dialog whose confirm button also closes the activity
                    // through finish.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    // 4 confirms a save with a short toast instead of a dialog.
                    messageBox("保存成功");
                    break;
                case 13:
                    // 13 follows loadParent; list_parent has no placeholder, so selecting index 0
                    // picks a real area whenever one exists, and the area listener then loads
                    // sub-areas.
                    adapter_parent.notifyDataSetChanged();
                    if(list_parent.size()>0) {
                        spinner_parent.setSelection(0);
                    }
                    break;
                case 14:
                    // 14 follows loadParentSmall; with at least one sub-area, index 0 is selected
                    // so the sub-area listener can load locations.
                    adapter_parent_small.notifyDataSetChanged();
                    if(list_parent_small.size()>0) {
                        spinner_parent_small.setSelection(0);
                    }
                    break;
                case 11:
                    adapter_house.notifyDataSetChanged();
                    // A size of exactly 2 means the placeholder plus one warehouse, so that
                    // warehouse is chosen at once; with 1 (no warehouses) or 3 or more, the
                    // placeholder stays selected and the user must choose.
                    if(list_house.size()==2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 2:
                    // 2 reloads the location list for the current spinner choice.
                    loadLoc();
                    break;
                case 100:
                    // printer connection state
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and jsonUtil must exist
        // before any response callback reads a result.
        setContentView(R.layout.wh_activity_printloc);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadHouse();
    }

    private void autoBindPrintService()
    {
        // BIND_AUTO_CREATE starts the service when it is not running, so binding alone is enough
        // to reach it.
        Intent intent = new Intent(this,PrintService.class);
        bindService(intent,conn, BIND_AUTO_CREATE);
    }
    /**
     * Kept in a field because onStop must pass the same connection object to unbindService.
     */
    private ServiceConnection conn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The cast works only when the service returns its own MyBinder, meaning it runs in
            // this process, which lets the activity call it directly.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // State changes are forwarded as message 100, so the button text is changed only
            // inside myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // Printer index 0 matches the index onResume reads the stored address for; after the
            // reconnect request, queryStatus(0) chooses the first button text straight away
            // instead of waiting for a callback.
            printService.reconnect(0);
            if(printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }else
            {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service resets the button to the connect label, which blocks printing in
            // onClick.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws when nothing is bound, for example when onResume skipped binding
        // because no printer address was stored; the empty catch ignores that case.
        try{unbindService(conn);}catch(Exception ex){}
        super.onStop();
    }

    @Override
    public void onResume() {
        // Binding happens on every resume and unbinding on every stop, so the printer connection
        // follows the activity being visible.
        super.onResume();
        //设置热敏打印机
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals(""))
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        else
            autoBindPrintService();
    }
    public  void initSoundPool(){
        // SoundPool.Builder and AudioAttributes need API level 21 or later; up to 15 samples can
        // play at once.
        SoundPool.Builder builder =new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder =new  AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously and returns a sample id at once; the id is valid for play only
        // after loading completes.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public  void initView(){
        btn_print = (Button)findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        // The spinner listeners refer to orderAdapter, which initListview creates next; both run
        // during onCreate, before any selection callback is delivered.
        initViewSpinner();
        initListview();
        loadHouse();
    }
    private void initViewSpinner(){
            spinner_house = (Spinner) findViewById(R.id.spinner_house);
            // 建立Adapter并且绑定数据源
            adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
            // 设置下拉列表风格
            adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // 绑定Adapter到控件
            spinner_house.setAdapter(adapter_house);
            // Picking a warehouse empties the location list, the area list and the sub-area list
            // before loading areas, so nothing from the previous warehouse stays on screen or
            // selected.
            spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                    listStock.clear();
                    orderAdapter.selectPostion = -1;
                    orderAdapter.notifyDataSetChanged();

                    list_parent.clear();
                    adapter_parent.notifyDataSetChanged();

                    list_parent_small.clear();
                    adapter_parent_small.notifyDataSetChanged();

                    // The placeholder is a non-null item, so loadParent still runs for it and
                    // decides there to send an empty HouseCode.
                    if(spinner_house.getSelectedItem()!=null) {
                        loadParent();
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner_house.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }

            });

        spinner_parent = (Spinner) findViewById(R.id.spinner_parent);
        // 建立Adapter并且绑定数据源
        adapter_parent = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent);
        // 设置下拉列表风格
        adapter_parent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent.setAdapter(adapter_parent);
        // Picking an area clears locations and sub-areas, then loads sub-areas; the warehouse list
        // is left as it is.
        spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();

                if(spinner_parent.getSelectedItem()!=null) {
                    loadParentSmall();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_parent.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }

        });

        spinner_parent_small = (Spinner) findViewById(R.id.spinner_parent_small);
        // 建立Adapter并且绑定数据源
        adapter_parent_small = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent_small);
        // 设置下拉列表风格
        adapter_parent_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent_small.setAdapter(adapter_parent_small);
        // Picking a sub-area reloads locations for it; loadLoc reads the current selections of all
        // three spinners.
        spinner_parent_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                if(spinner_parent_small.getSelectedItem()!=null) {
                    loadLoc();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_parent_small.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }

        });
    }
    public  void  initListview(){
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // With mode DISABLED, pull gestures never refresh, so the listeners below only matter if
        // the mode is changed later.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label =DateUtils.formatDateTime(ActivityWHPrintLoc.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                // Shows the current date and time as the last-updated label of the pull header.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                final String label =DateUtils.formatDateTime(ActivityWHPrintLoc.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new StockLocationAdapter(this, R.layout.wh_item_stocklocation, listStock);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // PullToRefreshListView places a header row ahead of the data rows, so the click
                // position is one more than the index into listStock: tapping the first location
                // gives 1, stored as 0.
                orderAdapter.selectPostion=(position-1);
                fillPrintData(position - 1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }
    public void fillPrintData(int index)
    {
        // index must fall inside listStock; the only caller passes a clicked row index.
        this.ContainerCode=listStock.get(index).getContainerCode();
    }
    //加载仓库
    public void loadHouse() {

        // Warehouses are fetched by POST with form body fields, while the paging values go in the
        // query string.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag","0");
        pdest.addBodyParameter("ParentID","0");
        pdest.addQueryStringParameter("pageIndex","1");
        // Asks for the first page only, with a page size of 1000.
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns without any message, leaving the spinner as it was and
                    // showing no error.
                    if(result == null || result.equals(""))return ;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data= jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added before the server rows so it is always index 0;
                        // case 11 relies on this.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        // Unlike loadParent, which reads "data" from the whole response, this path
                        // gets the data text from jsonUtil and parses it as an array; a null or
                        // empty array leaves only the placeholder.
                        JSONArray arr= JSON.parseArray(data);
                        if (arr!=null && arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Message 11 refreshes the spinner on the UI thread after the list has
                        // been rebuilt.
                        myHandler.sendEmptyMessage(11);
                    }else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" is the one error code that leads to the login-timeout dialog;
                        // any other code gives 994.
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
                errMsg = "loadHouse:"+ex.getMessage();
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
    //加载区域
    public void loadParent() {
        // Areas are fetched by GET with the warehouse code as a query parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sends the selected warehouse's code only for a real warehouse; when the placeholder is
        // selected, HouseCode is sent as an empty string.
        if(spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")&& !spinner_house.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }else{
            pdest.addQueryStringParameter("HouseCode", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return ;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_parent.clear();
                        // A response without a "data" array makes size() throw, which lands in the
                        // catch and posts 993.
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if(jsonArray.size()>0){
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject job=jsonArray.getJSONObject(i);
                                list_parent.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"),job.getString("AreaCode")));
                            }
                        }
                        // 13 is posted even when no areas came back, so the adapter still shows
                        // the cleared list.
                        myHandler.sendEmptyMessage(13);
                    }else
                    {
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
                errMsg = "loadParent:"+ex.getMessage();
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
    //加载分仓
    public void loadParentSmall() {
        // Sub-areas are looked up by the selected area's ID rather than its code.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_parent.getSelectedItem() != null && !spinner_parent.getSelectedItem().toString().equals("")&& !spinner_parent.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("ParentID", ((SpinnerItem)spinner_parent.getSelectedItem()).getID());
        }else{
            pdest.addQueryStringParameter("ParentID", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return ;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_parent_small.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if(jsonArray.size()>0){
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject job=jsonArray.getJSONObject(i);
                                list_parent_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"),job.getString("AreaCode")));
                            }
                        }else{
                            // With no sub-areas, spinner_parent_small stays empty and its listener
                            // never fires, so locations are loaded here instead and loadLoc falls
                            // back to the area's code.
                            loadLoc();
                        }
                        // 14 is posted in both branches so the sub-area adapter always reflects
                        // the cleared or refilled list.
                        myHandler.sendEmptyMessage(14);
                    }else
                    {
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
                errMsg = "loadParentSmall:"+ex.getMessage();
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
    //加载库位
    public void loadLoc() {
        // Locations are fetched by warehouse code and by the most specific area code selected.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getListByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")&& !spinner_house.getSelectedItem().toString().equals("请选择")){
            // HouseCode is left out entirely when the placeholder or nothing is selected, unlike
            // loadParent, which sends it empty.
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        if(spinner_parent_small.getSelectedItem() != null && !spinner_parent_small.getSelectedItem().toString().equals("")&& !spinner_parent_small.getSelectedItem().toString().equals("请选择")){
            // A selected sub-area's code wins; for example, area code A with sub-area A1 selected
            // sends AreaCode A1, while an area with no sub-areas sends A.
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem)spinner_parent_small.getSelectedItem()).getCode());
        }else{
            // This branch expects an area to be selected, since it reads spinner_parent's item
            // without a null check.
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem)spinner_parent.getSelectedItem()).getCode());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return ;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String 		data= jsonUtil.jsonReturnData(result);
                        // fastjson maps each array element onto a StockLocation by property name.
                        List<StockLocation> tmpList=JSON.parseArray(data,StockLocation.class);
                        listStock.clear();
                        // parseArray can return null for empty data, which leaves the list empty
                        // rather than throwing.
                        if (tmpList != null) listStock.addAll(tmpList);
                        // Selection is not reset here; the spinner listeners that lead to this
                        // call have already set it to -1.
                        orderAdapter.notifyDataSetChanged();
                    }else
                    {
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
                errMsg = "loadLoc:"+ex.getMessage();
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

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.btn_connect:
                // The argument-free reconnect is used here, while onServiceConnected passes
                // printer index 0.
                if(printService!=null)
                    printService.reconnect();
                break;
            case R.id.btn_print:
                // The connect button's text doubles as the connection flag: only the "断开" text,
                // shown after state 1152, lets printing go ahead; otherwise a reconnect is
                // attempted and an alert is shown.
                if(!btn_connect.getText().toString().startsWith("断开")){
                    this.errMsg = "打印机未连接！！！";
                    if(printService!=null)
                        printService.reconnect();
                    myHandler.sendEmptyMessage(999);
                    break;
                }
                // Printing also needs a selected location row, which validate checks.
                if(validate()){
                    printLabel();
                }
                break;

        }
    }
    public boolean validate(){
        // selectPostion is -1 after any spinner change and only becomes 0 or more through a row
        // tap, which is also when ContainerCode is filled.
        if(orderAdapter.selectPostion<=-1){
            this.errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    void printLabel(){
        // Builds the whole label as one command list and sends it in a single call at the end;
        // nothing reaches the printer before printTSC.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 75 by 50 with a gap of 2 between labels, in the printer's own units.
        tsc.addSize(75, 50);
        tsc.addGap(2);

        // BACKWARD turns the print direction around; MIRROR.NORMAL leaves the image unmirrored.
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // addCls clears the image buffer so nothing left from an earlier label is drawn with this
        // one.
        tsc.addCls();
        // 绘制简体中文
        tsc.addText(30,50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地区仓:"+spinner_house.getSelectedItem().toString()+"  分仓:");
        // The first text row shows the warehouse; this second row shows the area and adds the
        // sub-area in parentheses only when sub-areas exist, so area A with sub-area A1 prints
        // "区域:A(A1)".
        if(list_parent_small.size()>0) {
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString() + "(" + spinner_parent_small.getSelectedItem().toString() + ")");
        }else{
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString());
        }
        // Codes longer than 9 characters use a narrow bar width of 2 instead of 3 so the wider
        // barcode still fits on the label; a 12-character code gets 2, an 8-character code gets 3.
        if(ContainerCode.length()>9){
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150,   LabelCommand.READABEL.DISABLE,
                    LabelCommand.ROTATION.ROTATION_0, 2, 7, ContainerCode);
        }else{
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150,   LabelCommand.READABEL.DISABLE,
                    LabelCommand.ROTATION.ROTATION_0, 3, 7, ContainerCode);
        }
        // The barcode starts at y 130 with height 150 and so ends near 280; the double-size
        // location text at y 310 sits below it.
        tsc.addText(30,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "库位:"+ContainerCode);
        // Draws a horizontal bar 500 wide and 3 thick under the location text.
        tsc.addBar(20, 370, 500, 3);
        // Prints one set of one copy, then adds a beep and a cash-drawer pulse to the same command
        // list.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the finished command list to the bound service, which must be non-null by this
        // point.
        printService.printTSC(tsc);
    }
    private void messageBox(String err){
        // Short toast used for message 4.
        Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT).show();
    }
}
