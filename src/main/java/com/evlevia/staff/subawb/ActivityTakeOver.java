/*
 * Receiving screen for incoming goods: the user picks a warehouse from a spinner loaded from the
 * server, types a piece count, and saves it, while a list and a running total show the records the
 * server returns. Every server call runs asynchronously through xUtils. Its callback stores
 * results in shared fields (listOrder, list_house, totalpcs, errMsg) and then posts a numeric code
 * to myHandler, which does all dialog and widget work. onCreate sets up sounds, then views (which
 * also starts the warehouse request), asks for camera permission, and posts code 2 to load the
 * list. A save goes onClick, then validate, then save, then code 3, which clears the input, plays
 * a sound and reloads the list.
 */
package com.evlevia.staff.subawb;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.subawb.adapter.TakeOverAdapter;
import com.evlevia.staff.subawb.model.TakeOver;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//接货
public class ActivityTakeOver extends AppCompatActivity  implements View.OnClickListener {
    //定义是一个全局变量，提供给各个方法使用
    private List<TakeOver> listOrder = new ArrayList<>();
    /**
     * Created in initListview over the same listOrder instance, so loadData only has to change
     * listOrder and call notifyDataSetChanged for rows to appear.
     */
    private TakeOverAdapter orderAdapter;

    /**
     * Disabled by handler code 12 while a save request is running and re-enabled by code 13, so a
     * second tap cannot send a duplicate save.
     */
    Button btn_save;

    /**
     * Shared parser used by every callback to read success, error code, message, data and single
     * fields from the server's JSON text.
     */
    JsonUtil jsonUtil;

    /**
     * Written by validate and by the callbacks just before they post an error code; the dialogs
     * for 990–994 and 999 read it only when the message is handled, so a later write before then
     * changes the text shown.
     */
    public String errMsg;

    /**
     * Bound to R.id.field_barcode; its raw text is sent as the "pcs" parameter in save and it is
     * cleared by handler code 3 after a successful save.
     */
    EditText field_pcs;
    /**
     * Shows totalpcs; starts at "0" and is updated only by handler codes 3 and 4.
     */
    TextView field_totalpcs;
    /**
     * Holds the loaded clips; in this class only voiceIdChenggong is ever played, by handler code
     * 3.
     */
    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load; each stays 0 until initSoundPool runs.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;


    TakeOver stock=new TakeOver();

    /**
     * Pull gestures are switched off in initListview, so it behaves as a plain list with a header
     * row.
     */
    private PullToRefreshListView mPullRefreshListView;


    private static final String TAG = "TakeOver";




    /**
     * Its selected item's text becomes the "cargo" parameter in save, and validate checks it
     * before any save.
     */
    private Spinner spinner_house;


    /**
     * Backed by list_house, which is empty when the adapter is built and is filled later by
     * loadHouse; handler code 15 then refreshes the adapter.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before code 2 is handled, because loadData writes into orderAdapter,
        // which initListview creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeover);


        jsonUtil=new JsonUtil();

        initSoundPool();

        initView();

        initPermission();

        myHandler.sendEmptyMessage(2);

    }



    /**
     * From API 23 (M) on, asks for the camera permission at runtime with request code 0 if it is
     * not granted yet; on older versions nothing is checked here.
     */
    public void initPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteCameraPermission = this.checkSelfPermission(Manifest.permission.CAMERA);
            if (hasWriteCameraPermission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }



    /**
     * Builds a SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * eight raw clips at priority 1; loading is asynchronous, so a play call made before a clip
     * has finished loading produces no sound.
     */
    public void initSoundPool(){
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

        // soundID要转为全局变量，要不然后面无法使用
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//播放的资源声音
        // Each load returns a new sample ID that play must be given later, which is why the IDs
        // are kept in fields.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//播放的资源声音
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);//播放的资源声音
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//播放的资源声音
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);//播放的资源声音
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);//播放的资源声音
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);//播放的资源声音
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);//播放的资源声音

        // 注册一个SoundPool加载事件的监听器 soundpool异步加载音频，需要设置此监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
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
     * Binds the total label, save button and input, builds the spinner and list, and finally
     * starts the warehouse request so its callback finds the spinner adapter already in place.
     */
    public void initView(){
        field_totalpcs=(TextView)this.findViewById(R.id.field_totalpcs);
        // Shows "0" until the first total arrives through handler code 4.
        field_totalpcs.setText("0");

        //申明button对象并设置监听事件
        btn_save=(Button) this.findViewById(R.id.btn_save);
        // The activity itself is the listener, and onClick dispatches on the view ID.
        btn_save.setOnClickListener(this);

        field_pcs=(EditText) this.findViewById(R.id.field_barcode);

        initViewSpinner();
        initListview();


        loadHouse();
    }


    //初始化Spinner
    private void initViewSpinner() {
        // Sets up the warehouse spinner over list_house using the platform's simple item layouts;
        // the selection, touch and focus listeners do nothing, and onTouch returns false so the
        // spinner still opens its drop-down normally.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item,
                list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        // 下拉菜单弹出的内容选项触屏事件处理
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        // 下拉菜单弹出的内容选项触屏事件处理
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 系统默认下拉选项事件
                return false;
            }
        });

        // 下拉菜单弹出的内容选项焦点改变事件处理
        spinner_house
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                    }
                });

    }


    //定义接收事件
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // After OK, finish closes this screen as well as the dialog.
                case 1 :
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            finish();
                                        }
                                    }).create().show();
                    break;

                case 2 :
                    loadData();
                    break;

                // Code 3 runs after a successful save: it shows the current totalpcs, refreshes
                // the list, empties the input for the next entry, plays the success sound and
                // reloads the list, and that reload posts code 4 again with the server's fresh
                // total.
                case 3 :
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();

                    field_pcs.setText("");

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    loadData();
                    break;

                case 4 :
                    field_totalpcs.setText(totalpcs);
                    break;

                // Code 15 comes from loadHouse after list_house has been rebuilt.
                case 15 :
                    adapter_house.notifyDataSetChanged();
                    break;

                // Code 5 calls save directly, so validate is skipped on this path.
                case 5 :
                    save();
                    break;

                case 12 :
                    btn_save.setEnabled(false);
                    break;

                case 13 :
                    btn_save.setEnabled(true);
                    break;

                // Code 999 uses errMsg as both title and message, for example "请先选择仓库！！" when no
                // warehouse is chosen.
                case 999 :
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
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

                // The code is appended to the title, so the user sees "保存失败990".
                case 990 :
                    //保存失败
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Code 991 (request cancelled) and code 992 (request error) share one dialog, and
                // the title ends with the actual code, for example "连接服务器错误992".
                case 992 :
                case 991 :
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+ msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Code 993 is posted when handling a successful reply throws, for example on JSON
                // that will not parse; errMsg holds the exception message.
                case 993 :
                    //下载数据异常
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Code 994 is posted when the server answers with a failure that is not a session
                // error; errMsg holds the server's message.
                case 994 :
                    //下载数据失败
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Code 995 is posted for the session error codes; after OK, PopupUtil takes the
                // user to the login screen.
                case 995 :
                    //Token过期，需要重新登陆
                    new AlertDialog.Builder(ActivityTakeOver.this)
                            .setIcon(ActivityTakeOver.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityTakeOver.this);
                                        }
                                    }).create().show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Builds the list: pull-to-refresh mode is DISABLED, so the refresh listener below only runs
     * if the mode is changed; a header row is added and the adapter is bound to listOrder.
     */
    public void initListview(){
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On pull-down, stamps the loading layout with the current date and time in
                // abbreviated form, then reloads from the server.
                String label = DateUtils.formatDateTime(ActivityTakeOver.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                //刷新后的操作
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityTakeOver.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //添加列表头部
        View headerView = View.inflate(getApplicationContext(),
                R.layout.item_takeover_header, null);
        // The header is added before setAdapter, because older ListView versions do not allow
        // addHeaderView after an adapter is set.
        actualListView.addHeaderView(headerView);

        registerForContextMenu(actualListView);

        // The adapter keeps the listOrder reference, so later clear and add calls on that list are
        // shown once notifyDataSetChanged runs.
        orderAdapter = new TakeOverAdapter(this, R.layout.item_takeover, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int selectItemId, long id) {

            }
        });
    }



    boolean uploading=false;
    /**
     * Total piece count as text from the "pcs" field of the latest loadData or loadPcs reply; it
     * starts empty and is read by handler codes 3 and 4.
     */
    String totalpcs="";
    /**
     * Posts action SearchPDAScanCount with the stored user, department area, token, device ID, app
     * version and OS; on success only the "pcs" field is taken into totalpcs and code 4 shows it.
     */
    public void loadPcs() {
        uploading = true;
        //连接服务器进行查询和相应操作
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));

        pdest.addQueryStringParameter("action", "SearchPDAScanCount");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        pdest.setMultipart(false);
        // Allows 60000 ms (60 s) to connect before onError fires.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading=false;
                // A null or empty reply is dropped with no dialog and no update.
                if(result!=null){
                    try{
                        if(!result.equals("")){

                            if(jsonUtil.jsonReturnSuccess(result)){
                                totalpcs=jsonUtil.jsonReturnString(result, "pcs");

                                myHandler.sendEmptyMessage(4);

                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                // Error code "-502" or "99999" means the session is no longer
                                // valid and leads to re-login (995); any other failure shows the
                                // generic dialog (994).
                                if("-502".equals(errCode) || "99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                } else{
                                    myHandler.sendEmptyMessage(994);
                                }

                            }
                        }
                    }catch (Exception ex){
                        errMsg=ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, for example "loadPcs:" followed by the
                // exception text in the 992 dialog.
                errMsg="loadPcs:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading=false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading=false;

                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading=false;
            }
        });
    }



    /**
     * Items for the warehouse spinner; index 0 is always the placeholder "请选择" after a successful
     * load.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Fetches the warehouse list with GET from the server base plus "wh/house/GetListByDept",
     * sending token and app version as headers rather than query parameters; here only error code
     * "99999" leads to re-login, so "-502" falls to the generic 994 dialog.
     */
    public void loadHouse(){
        //连接服务器进行查询和相应操作
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/house/GetListByDept");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityTakeOver.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTakeOver.this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        Log.d(TAG, "loadHouse--start :  "+String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "loadHouse--success :  "+String.valueOf(System.currentTimeMillis()));

                if(result!=null){
                    try{
                        if(!result.equals("")){

                            if(jsonUtil.jsonReturnSuccess(result)){
                                String data=jsonUtil.jsonReturnData(result);

                                // Clearing before adding the placeholder keeps a repeated load
                                // from adding the same entries twice.
                                list_house.clear();
                                // The placeholder has ID -1, and validate rejects a selection
                                // whose text equals "请选择".
                                list_house.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr=JSON.parseArray(data);
                                // A null or empty array leaves only the placeholder, so validate
                                // will block saving until a real warehouse exists.
                                if(arr!=null && arr.size()>0){
                                    for(int i=0;i<arr.size();i++){
                                        JSONObject job=arr.getJSONObject(i);
                                        // Each JSON object gives ID, HouseName and HouseCode in
                                        // that order to the SpinnerItem constructor.
                                        list_house.add(new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("HouseName"),
                                                job.getString("HouseCode"))
                                        );

                                    }
                                }
                                // The adapter is refreshed through the handler and not directly in
                                // this callback.
                                myHandler.sendEmptyMessage(15);

                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                if("99999".equals(errCode) ){
                                    myHandler.sendEmptyMessage(995);
                                }else{
                                    myHandler.sendEmptyMessage(994);
                                }

                            }
                        }
                    }catch (Exception ex){

                        errMsg=ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Posts action SearchIntputPcs with the same session parameters as loadPcs; on success it
     * replaces listOrder with the returned records, takes totalpcs from "pcs", and posts code 4.
     */
    public void loadData(){
        //连接服务器进行查询和相应操作
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));

        pdest.addQueryStringParameter("action", "SearchIntputPcs");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if(result!=null){
                    try{
                        if(!result.equals("")){
                            if(jsonUtil.jsonReturnSuccess(result)){
                                // The old rows are cleared before parsing, so if parsing then
                                // throws, the list stays empty and the 993 dialog appears.
                                listOrder.clear();
                                orderAdapter.notifyDataSetChanged();
                                String data=jsonUtil.jsonReturnData(result);
                                totalpcs=jsonUtil.jsonReturnString(result, "pcs");


                                Log.d("data", "data="+data);

                                // fastjson maps each element of the data array onto a TakeOver;
                                // the null check covers a reply that carries no data.
                                List<TakeOver> tmplistOrder = JSON.parseArray(data,TakeOver.class);
                                if(tmplistOrder!=null){
                                    for(int i=0;i<tmplistOrder.size();i++){
                                        listOrder.add(tmplistOrder.get(i));
                                    }
                                }

                                orderAdapter.notifyDataSetChanged();

                                // Code 4 shows totalpcs, which was read from this same reply.
                                myHandler.sendEmptyMessage(4);

                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                if("-502".equals(errCode) || "99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                } else{
                                    myHandler.sendEmptyMessage(994);
                                }

                            }
                        }
                    }catch (Exception ex){

                        errMsg=ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix marks which request failed in the 992 dialog.
                errMsg="loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }



    /**
     * Posts action IntputPcs with the session parameters plus "cargo" (the selected warehouse's
     * text) and "pcs" (the input text); it disables the save button first and re-enables it on
     * every completion path.
     */
    public void save(){
        uploading=true;
        //连接服务器进行查询和相应操作
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));

        pdest.addQueryStringParameter("action", "IntputPcs");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTakeOver.this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTakeOver.this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTakeOver.this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTakeOver.this)));
        pdest.addQueryStringParameter("client_os", "android");

        // Requires a selected spinner item, which onClick ensures by calling validate first;
        // otherwise getSelectedItem could be null.
        pdest.addQueryStringParameter("cargo", spinner_house.getSelectedItem().toString());
        pdest.addQueryStringParameter("pcs", field_pcs.getText().toString());

        // Posted before the request starts, so the button is already disabled while the request is
        // running.
        myHandler.sendEmptyMessage(12);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Re-enables the button as soon as any reply arrives; onFinished posts 13 again,
                // which does no harm.
                myHandler.sendEmptyMessage(13);
                uploading=false;

                if(result!=null){
                    try{
                        if(!result.equals("")){
                            if(jsonUtil.jsonReturnSuccess(result)){
                                JSONObject json = JSON.parseObject(result);

                                // Only the success flag is needed; code 3 then reloads the list
                                // and total from the server.
                                myHandler.sendEmptyMessage(3);

                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                if("-502".equals(errCode) || "99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                } else{
                                    myHandler.sendEmptyMessage(994);
                                }

                            }
                        }
                    }catch (Exception ex){


                        errMsg=ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The button is re-enabled before the error dialog so the user can retry right
                // away.
                myHandler.sendEmptyMessage(13);

                errMsg="save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading=false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(13);

                uploading=false;

                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);

                uploading=false;
            }
        });
    }



    /**
     * Checks in order and stops at the first failure, which sets errMsg, posts 999 and returns
     * false. With no item, empty text or the placeholder selected, the message is "请先选择仓库！！". Only
     * an exactly empty quantity is rejected; any other text, spaces included, is sent as typed.
     */
    public boolean validate() {
        if(spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg="请先选择仓库！！";

            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_pcs.getText().toString().equals("")) {
            errMsg="数量不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    //点击保存按钮时先校验再提交
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();

        // Only the save button is handled; other IDs fall through with no action.
        switch(v.getId()) {
            case R.id.btn_save:
                if(validate()){
                     save();
                }
                break;
        }
    }
}
