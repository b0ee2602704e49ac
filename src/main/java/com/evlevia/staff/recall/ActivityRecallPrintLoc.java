/*
 * Screen for printing warehouse location labels on a label printer. Three spinners narrow the
 * choice step by step: loading the houses fills the first spinner, and each selection clears
 * everything below it and asks the server for the next level. The last level, or the area itself
 * when it has no sub-areas, fetches the locations into the list. Tapping a row stores its
 * container code, and the print button builds a label command and sends it through a bound print
 * service. Load errors, spinner refreshes and printer status changes reach the UI as numbered
 * messages on myHandler, with errMsg carrying the text shown in the error dialogs.
 */
package com.evlevia.staff.recall;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallPrintLoc extends AppCompatActivity implements View.OnClickListener  {

    private static final String TAG="WHPrintLoc";
    private PullToRefreshListView mPullRefreshListView;
    private StockLocationAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter. loadLoc replaces its contents and every spinner selection clears
     * it, so a tapped index is only meaningful until the next selection or load.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();
    StockLocation stock =new StockLocation();

    private Spinner spinner_house=null;//仓库
    private Spinner spinner_parent=null;//区  域
    private Spinner spinner_parent_small=null;//区域

    private ArrayAdapter<SpinnerItem> adapter_house=null;
    private ArrayAdapter<SpinnerItem> adapter_parent=null;
    private ArrayAdapter<SpinnerItem> adapter_parent_small=null;

    Button btn_connect;//连接
    Button btn_print;//打印

    /**
     * Set when the binding connects and read by onClick and printLabel. It is null until then, and
     * both button paths in onClick check it before calling reconnect.
     */
    private PrintService printService = null;
    /**
     * Backing list of adapter_house. After a successful loadHouse, index 0 is the 请选择 placeholder
     * with ID -1 and the houses follow it.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * The area and sub-area lists get no placeholder, so messages 13 and 14 select their first
     * real entry.
     */
    private List<SpinnerItem> list_parent = new ArrayList<>();
    private List<SpinnerItem> list_parent_small = new ArrayList<>();

    JsonUtil jsonUtil;
    /**
     * Shared text slot: it is set just before an error message is sent to myHandler, which reads
     * it when it builds the dialog or toast.
     */
    public String errMsg;
    String houseName="";
    String areaName="";
    String parentname="";
    /**
     * Code of the tapped location; it is printed as both barcode and text. Every spinner selection
     * resets it to empty, and only fillPrintData sets it.
     */
    String ContainerCode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printloc);
        jsonUtil = new JsonUtil();
        // Sounds and views are set up before any load, because initView creates orderAdapter,
        // which the spinner listeners and loadLoc use.
        initSoundPool();
        initView();
        // initView has already sent one house request and this sends a second. Each successful
        // answer clears list_house before refilling it.
        loadHouse();
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; conn receives the binder.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException for a connection that was never bound,
        // which is the case when onResume skipped binding because no MAC was saved. The empty
        // catch absorbs that.
        try{unbindService(conn);}catch (Exception err){ }

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the saved printer MAC with index 0. An empty value shows a toast asking the user
        // to configure the port, and no binding is made.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * On connect this keeps the service, subscribes to its status changes and posts an initial
     * status. On disconnect it posts 144, so the button reads 连接 again.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            printService = binder.getService();
            // Each status change is forwarded as message 100 with the state in arg1, so only
            // myHandler updates btn_connect.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // Initial state right after binding: true is posted as 1152, which the handler shows
            // as 断开, and false as 144, shown as 连接.
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Sample IDs returned by soundPool.load; each stays 0 until initSoundPool runs. Message -300
     * plays voiceIdChongfusaomiao.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep =0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    SoundPool soundPool;
    public void initSoundPool() {

        // Allows up to 15 sounds at once, routed through the music stream by way of the legacy
        // stream type.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // load returns an ID at once and decodes in the background. Playing an ID whose sample has
        // not finished loading produces no sound, and the empty listener below does not track
        // completion.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Both buttons route to onClick. The spinners are built first, then the list and its adapter,
     * and finally a house request is sent.
     */
    public void initView() {
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        initViewSpinner();
        initListview();
        loadHouse();
    }

    private void initViewSpinner(){

        // All three spinners follow one pattern: an ArrayAdapter over a field list that a load
        // method refills, a selection listener that clears the lower levels and loads the next
        // one, and no-op touch and focus listeners.
        spinner_house = (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new house invalidates everything below it. The location list, the highlighted
                // row (-1 means none), the stored code and both area lists are emptied before the
                // areas for the new house are requested.
                listStock.clear();//选择了新仓库，清空数据
                orderAdapter.selectPostion = -1;
                ContainerCode = "";
                orderAdapter.notifyDataSetChanged();
                list_parent.clear();
                adapter_parent.notifyDataSetChanged();
                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();

                // Selecting the placeholder still calls loadParent, which then sends an empty
                // HouseCode.
                if (spinner_house.getSelectedItem() != null) {
                    loadParent();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_parent = (Spinner)findViewById(R.id.spinner_parent);
        adapter_parent = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent);
        adapter_parent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent.setAdapter(adapter_parent);
        spinner_parent.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same reset one level down: the house and area list stay, while locations and
                // sub-areas are cleared before loadParentSmall asks for the children of the new
                // area.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                ContainerCode = "";
                orderAdapter.notifyDataSetChanged();
                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();
                if (spinner_parent.getSelectedItem() != null) {
                   loadParentSmall();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_parent.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_parent_small = (Spinner)findViewById(R.id.spinner_parent_small);
        adapter_parent_small = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent_small);
        adapter_parent_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent_small.setAdapter(adapter_parent_small);
        spinner_parent_small.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a sub-area only clears the locations and reloads them for that
                // sub-area.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                ContainerCode = "";
                orderAdapter.notifyDataSetChanged();
                if (spinner_parent_small.getSelectedItem() != null) {
                  loadLoc();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_parent_small.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the refresh listener below only fires if the
        // mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the current date and time as the last-updated label on the pull header.
                String label = DateUtils.formatDateTime(ActivityRecallPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);//注册上下文菜单：长按菜单
        // orderAdapter is created here over listStock. loadLoc and the spinner listeners change
        // the rows by editing listStock and calling notifyDataSetChanged.
        actualListView.setAdapter(orderAdapter = new StockLocationAdapter(ActivityRecallPrintLoc.this, R.layout.wh_item_stocklocation, listStock));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw click position goes into selectPostion, which validate tests, while
                // listStock is read at position-1. For example, clicking position 3 takes
                // ContainerCode from listStock.get(2).
                orderAdapter.selectPostion = position;
                fillPrintData(position-1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Precondition: 0 <= index < listStock.size().
     */
    public void fillPrintData(int index){
        ContainerCode = listStock.get(index).getContainerCode();
    }
    //region【加载仓库】
    public void loadHouse(){
        // Posts a non-multipart request for the first page of at most 1000 houses, with Delflag 0
        // and ParentID 0 in the body. As in every load here, the token and app version go in the
        // headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +  "wh/house/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // 60-second connect timeout, the same in all four load methods.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped silently: no message is sent and the spinner
                    // keeps its old entries.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_house.clear();
                                // The placeholder goes first, so the user has to pick a house
                                // unless message 11 auto-selects the only one.
                                list_house.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr = JSONArray.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // Each JSON item supplies ID, HouseName and HouseCode;
                                        // loadParent later sends the code, not the ID.
                                        list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                    }
                                }
                                // The adapter refresh and auto-selection are left to message 11.
                                myHandler.sendEmptyMessage(11);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Error code 99999 is treated as an expired login, and message 995
                                // leads to the login screen. Any other failure code shows errMsg
                                // in dialog 994.
                                if("99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }
                                else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    } catch (Exception esx) {
                        // Any exception while parsing or filling the list shows dialog 993 with
                        // the exception text.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Transport failures are prefixed with the method name, so dialog 992 shows
                    // which load failed.
                    errMsg = "loadHouse:"+ex.getMessage();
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
    //endregion

    //region【获取区域】
    public void loadParent(){
        // GET for the areas of the selected house by HouseCode. With the placeholder or no
        // selection, an empty HouseCode is sent rather than left out.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +  "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_house.getSelectedItem()!=null) {
            if (spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("HouseCode", "");
            } else {
                pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }else {
            pdest.addQueryStringParameter("HouseCode", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Unlike loadHouse, the array is read directly from the "data" field
                            // of the parsed response.
                            JSONObject objdata = JSON.parseObject(result);
                            list_parent.clear();
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_parent.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                                }
                            }
                            // Message 13 refreshes the area adapter and selects the first entry;
                            // the area listener is what calls loadParentSmall.
                            myHandler.sendEmptyMessage(13);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }
                            else {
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
                errMsg = "loadParent:"+ex.getMessage();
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
    //endregion

    //region【获取子区域】
    public void loadParentSmall(){
        // Children are looked up by the area's ID sent as ParentID, not by its code. The
        // placeholder text or no selection sends an empty ParentID.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +  "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_parent.getSelectedItem()!=null) {
            if (spinner_parent.getSelectedItem().toString().equals("") || spinner_parent.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("ParentID", "");
            } else {
                pdest.addQueryStringParameter("ParentID", ((SpinnerItem) spinner_parent.getSelectedItem()).getID());
            }
        }else {
            pdest.addQueryStringParameter("ParentID", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject objdata = JSON.parseObject(result);
                            list_parent_small.clear();
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_parent_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                                }
                            }else {
                                // An area with no sub-areas leaves the sub-area spinner empty, so
                                // its listener has nothing to select. loadLoc is called directly
                                // and falls back to the area's own code.
                                loadLoc();
                            }
                            // Sent in both branches; with an empty list, message 14 only refreshes
                            // the adapter.
                            myHandler.sendEmptyMessage(14);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }
                            else {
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
                errMsg = "loadParentSmall:"+ex.getMessage();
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
    //endregion

    //region【获取库位】
    public void loadLoc(){
        // HouseCode is added only for a real house. AreaCode comes from the selected sub-area, or
        // from the selected area when no sub-area is selected.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +  "wh/housecontainer/getListByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_house.getSelectedItem()!=null) {
            if (!(spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))) {
                pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }
        // Example: with area A selected and its sub-area A2 chosen, A2's code is sent; for an area
        // with no sub-areas, A's own code is sent.
        if ( spinner_parent_small.getSelectedItem() == null || spinner_parent_small.getSelectedItem().toString().equals("") || spinner_parent_small.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_parent.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_parent_small.getSelectedItem()).getCode());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // This runs in the callback itself rather than through myHandler. The
                            // list is cleared and the adapter notified before the new rows are
                            // parsed, so a parse failure leaves an empty list plus dialog 993.
                            listStock.clear();
                            orderAdapter.notifyDataSetChanged();
                            // fastjson maps each array element onto StockLocation by matching
                            // field names.
                            List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);
                            listStock.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }
                            else {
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
                errMsg = "loadLoc:"+ex.getMessage();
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
    //endregion

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // btn_connect only asks the service to reconnect; the resulting status changes arrive as
        // message 100.
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null){
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // The button text doubles as the connection flag: only status 1152 sets it to 断开.
                // Any other text makes the click try a reconnect and show the not-connected dialog
                // instead of printing.
                if (!(btn_connect.getText().toString().startsWith("断开"))){

                    if (printService != null){
                        printService.reconnect();
                    }

                    errMsg="打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                    return ;
                }

                // Printing also needs a selected row; validate shows its own dialog when none is
                // chosen.
                if(validate() ){
                    printLabel();
                }
                break;

        }

    }

    /**
     * Created on the main thread, so every message is handled there. msg.what selects the action
     * and errMsg supplies the text: 991 cancelled, 992 transport error, 993 exception, 994 server
     * failure code, 995 expired login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    //成功
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Closing the success dialog also finishes the activity.
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // Reloads the locations for the current spinner selection.
                    loadLoc();
                    break;
                case 11:
                    adapter_house.notifyDataSetChanged();
                    // Exactly two entries means the placeholder plus a single house, which is then
                    // picked automatically. With more houses the choice is left to the user.
                    if (list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 13:
                    adapter_parent.notifyDataSetChanged();
                    // Areas have no placeholder, so the first real area is chosen.
                    if (list_parent.size() > 0){
                        spinner_parent.setSelection(0);
                    }
                    break;
                case 14:
                    adapter_parent_small.notifyDataSetChanged();
                    if (list_parent_small.size() > 0){
                        spinner_parent_small.setSelection(0);
                    }
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Dialog 999 shows errMsg as both title and message.
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // The login screen opens only after the user confirms.
                                    PopupUtil.jumpLoginActivity(ActivityRecallPrintLoc.this);
                                }
                            }).create().show();
                    break;
                // Maps printer states onto the button text that onClick reads: 1152 shows 断开, 288
                // shows 连接中, and 144 and 576 show 连接. Any other state leaves the text unchanged.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 1152://已连接
                            btn_connect.setText("断开");
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                case -300:
                    // Plays voiceIdChongfusaomiao once at full volume on both channels, with no
                    // loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
            }
        }
    };


    /**
     * selectPostion is -1 before the first tap and after any spinner change, so printing requires
     * a row tapped since the last selection.
     */
    public boolean validate(){

        if(orderAdapter.selectPostion <= -1 ){
            errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    //打印库位标签
    void printLabel(){

        // Builds one label as a LabelCommand sequence: page setup, then buffer clear, content,
        // print, sound and drawer pulse, and hands the whole sequence to printService.printTSC.
        // Reaching here requires btn_connect to read 断开, which only a status posted after binding
        // sets.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开啟撕紙模式
        tsc.addSize(75, 50); // y軸是紙張前進的方向 Set label size.(寬, 高 單位mm)
        tsc.addGap(2); // Set label gap. (單位mm)
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL); // 設置整張標籤的打印方向

        // Set the printing direction. By default, the point of origin of the

        // coordinates is at the top left corner of the label, and

        // the labels are printed out of the printer backward.

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        // The coordinates below are measured from this origin.
        tsc.addReference(0, 0);

        tsc.addTear(EscCommand.ENABLE.ON);

        // Clears the image buffer so nothing from a previous label prints with this one.
        tsc.addCls();

        // Content is stacked by y: house at 50, area at 90, barcode from 130 and 150 high,
        // location text at 310, and the rule at 370.
        tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地区仓:" + spinner_house.getSelectedItem().toString());
        // When the area has sub-areas, the line reads 区域:area(sub-area); otherwise it shows only
        // the area.
        if(list_parent_small.size()>0) {
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString()+"("+spinner_parent_small.getSelectedItem().toString()+")");
        }else {
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString());
        }
        // The narrow-bar width drops from 3 to 2 for codes longer than 9 characters. For example,
        // an 11-character code gets width 2 and a 9-character code width 3.
        if(ContainerCode.length()>9){//库位编码较长时用较窄的条码
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150,
                    LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,
                    2, 7, ContainerCode);
        }else{
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150,
                    LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,
                    3, 7, ContainerCode);
        }
        // The code is repeated in double-size text, because the barcode is printed without its
        // readable line (READABEL.DISABLE).
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, "库位:"+ ContainerCode);

        // Horizontal rule 500 wide and 3 high below the location text.
        tsc.addBar(20,370,500,3);
        tsc.addPrint(1, 1); // Print label

        tsc.addSound(2, 100); // Sound

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        printService.printTSC(tsc);
    }

    /**
     * Short toast; message 4 uses it to report a save.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }
}
