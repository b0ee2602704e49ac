/*
 * Prints warehouse location labels on a bound label printer. Three cascading spinners (house,
 * large area, small area) are filled from the server, and the last choice loads a list of
 * locations; tapping a row picks the location code. The print button turns the current selections
 * and that code into a LabelCommand and sends it through PrintService. Network callbacks and the
 * printer status callback do not touch dialogs or the connect button directly: they store text in
 * errMsg and post numbered messages to myHandler. The button's "断开" label is the only
 * printer-ready flag that onClick checks.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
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
import com.evlevia.staff.wms.adapter.StockLocationAdapter;
import com.evlevia.staff.wms.model.StockLocation;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsPrintLoc extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHPrintLoc";

    /**
     * Pull-to-refresh wrapper whose inner ListView shows listStock through orderAdapter.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the row highlight in selectPostion; -1 means no row is chosen, and validate refuses to
     * print in that state.
     */
    private StockLocationAdapter orderAdapter;
    JsonUtil jsonUtil;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_parent;
    private Spinner spinner_parent;

    private ArrayAdapter<SpinnerItem> adapter_parent_small;
    private Spinner spinner_parent_small;

    Button btn_print;
    Button btn_connect;

    /**
     * Shared by every request callback and read only when myHandler later handles the 99x or
     * 997/998 message, so it holds whatever text was written last.
     */
    public String errMsg;

    /**
     * Backing list passed to orderAdapter, so each change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();
    StockLocation stock = new StockLocation();

    //音频工具类
    SoundPool soundPool;
    //声音资源id
    int voiceIdChenggong = 0;
    /**
     * Only this sample id is played, by myHandler case -300; the others are loaded but only hold
     * ids returned by SoundPool.load.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Backing lists for the three spinner adapters; they are cleared and refilled in place so each
     * adapter keeps the same list object.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_parent = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_parent_small = new ArrayList<SpinnerItem>();

    /**
     * Location code that printLabel encodes; fillPrintData sets it from a listStock row, and it
     * stays empty until a location list loads.
     */
    String ContainerCode = "";

    /**
     * The views must be set up before loadHouse, because its response posts message 11, which
     * notifies adapter_house. The spinner listeners also use orderAdapter, which initListview
     * creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_printloc);
        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();
        initViewSpinner();
        initListview();

        // Starts the cascade: houses, then areas via message 11 or the house spinner, then small
        // areas, then locations.
        loadHouse();
    }

    /**
     * Set only in onServiceConnected. It stays null until the first bind completes and is not
     * cleared on disconnect.
     */
    private PrintService printService = null;          //连接参数操作对象

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; the result arrives later in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(ActivityWmsPrintLoc.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Binding is made in every onResume and released here. unbindService throws when nothing is
     * bound (for example when no port was configured), so the exception is swallowed to keep
     * onPause from failing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            unbindService(conn);
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * readMacFromDB(…, 0) returning an empty string means no printer port is stored, so the user
     * is told to configure one and no bind is attempted.
     */
    @Override
    public void onResume(){
        super.onResume();
        String macName = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(macName.equals("")){
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }

    /**
     * Turns service connection events into what=100 messages. The connect button's text is
     * therefore always updated through myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //取得打印服务对象
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            // The binder is cast to PrintService.MyBinder, so this works only for the in-process
            // PrintService bound above.
            printService = binder.getService();
            //注册设备状态回调方法
            printService.setCallback(new PrintService.Callback() {
                // Status reports may come from the service's own thread. Posting them to myHandler
                // moves the button update onto the thread that created the handler.
                @Override
                public void onStatusChange(int status) {
                    //在此处理设备状态的回调
                    Message msg = new Message();
                    msg.what=100;
                    msg.arg1=status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects and then queries port 0 at once; a true result is reported as status 1152
            // and a false one as 144, using the same message as the callback.
            printService.reconnect(0);
            if(printService.queryStatus(0)){
                Message msg = new Message();
                msg.what=100;
                msg.arg1=1152;
                myHandler.sendMessage(msg);
            } else{
                Message msg = new Message();
                msg.what=100;
                msg.arg1=144;
                myHandler.sendMessage(msg);
            }
        }
        // A lost service is reported as status 144, so the button falls back to "连接".
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what=100;
            msg.arg1=144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Created with the no-argument Handler constructor in a field initializer, so it runs on the
     * activity's main thread. It is the single place where request and printer results become
     * dialogs, toasts or button text.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //=========UI回调结果
                case -300:
                    // Plays the sample at full left and right volume, priority 1, no loop, normal
                    // rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // A success dialog whose button also closes the activity with finish().
                case 1:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Lets any code trigger a location reload through the handler instead of calling
                // loadLoc directly.
                case 2:
                    loadLoc();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // list_house always starts with the "请选择" entry, so a size of 2 means the server
                // returned exactly one house. That house (index 1) is selected and its areas are
                // loaded without user input.
                case 11:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                        loadParent();
                    }
                    break;
                // list_parent has no placeholder, so the first real area is selected whenever any
                // exist.
                case 13:
                    adapter_parent.notifyDataSetChanged();
                    if (list_parent.size() > 0) {
                        spinner_parent.setSelection(0);
                    }

                    break;
                // Small areas only trigger a location load when some exist; loadParentSmall calls
                // loadLoc itself when the list comes back empty.
                case 14:
                    adapter_parent_small.notifyDataSetChanged();
                    if (list_parent_small.size() > 0) {
                        spinner_parent_small.setSelection(0);
                        loadLoc();
                    }
                    break;
                // Maps printer status codes to button text: 1152 to "断开", 144 and 576 to "连接", 288
                // to "连接中". Any other code leaves the text unchanged. onClick treats only "断开" as
                // ready to print.
                case 100:
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Generic error dialog that uses errMsg as both title and message; validate and
                // onClick use it for local checks.
                case 999:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to 992
                case 992:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Error code "99999" from any request ends here, and the dialog's button sends the
                // user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWmsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsPrintLoc.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds one SoundPool with up to 15 overlapping streams on the music stream type and loads
     * eight raw samples into it.
     */
    public void initSoundPool() {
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

        /**
         * 第三个参数即为优先级
         */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load returns a sample id immediately, but decoding is asynchronous, so playing an
        // id too early produces no sound.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Both buttons share this activity's onClick, which tells them apart by view id.
     */
    public void initView() {
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
    }

    /**
     * Wires three spinners in cascade order. Choosing an item at any level empties all lower
     * levels and the location list, resets the row selection to -1, and then requests the next
     * level.
     */
    private void  initViewSpinner(){
        //仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // 方式A_1-ItemSelect:
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The old locations and the highlighted row belong to the previous house, so they
                // are dropped before the new areas load.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                list_parent.clear();
                adapter_parent.notifyDataSetChanged();

                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();

                // The null check keeps loadParent from running when the spinner has nothing
                // selected, such as after its list was cleared.
                if (spinner_house.getSelectedItem() != null) {
                    loadParent();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //库区 2 大：
        spinner_parent = (Spinner) findViewById(R.id.spinner_parent);
        adapter_parent = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent);
        adapter_parent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent.setAdapter(adapter_parent);
        // 方式A_1-ItemSelect:
        spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new large area invalidates the small areas and the locations, but the house
                // level is kept.
                listStock.clear();
                orderAdapter.selectPostion = -1;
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
        spinner_parent.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //库区 2 小：
        spinner_parent_small = (Spinner) findViewById(R.id.spinner_parent_small);
        adapter_parent_small = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent_small);
        adapter_parent_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent_small.setAdapter(adapter_parent_small);
        // 方式A_1-ItemSelect:
        spinner_parent_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The lowest level only refreshes the locations; no other spinner is cleared.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                if (spinner_parent_small.getSelectedItem() != null) {
                    loadLoc();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_parent_small.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Pulling is disabled by the mode setting. The list serves as a selectable table whose click
     * handler records the chosen location.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        // The pull-down callback stamps the current date and time as the "last
                        // updated" label; the pull-up one formats the same label but does not
                        // apply it.
                        String label = DateUtils.formatDateTime(
                                ActivityWmsPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        String label = DateUtils.formatDateTime(
                                ActivityWmsPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listStock itself, so loadLoc can refill that list and call
        // notifyDataSetChanged.
        orderAdapter = new StockLocationAdapter(
                this, R.layout.wh_item_stocklocation,
                listStock);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The clicked position is lowered by one before use, so the first listStock row is
            // expected at position 1. The highlight index and ContainerCode both use that shifted
            // value.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 获取当前选中项
                orderAdapter.selectPostion = position - 1;
                fillPrintData(position - 1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The position must be a valid listStock index; a negative or out-of-range value throws.
     */
    public void fillPrintData(int position){
        ContainerCode = listStock.get(position).getContainerCode();
    }


    /**
     * Fetches the houses for the current department and refills list_house with a "请选择" entry
     * first, then one item per returned house.
     */
    public void loadHouse() {

        // The endpoint path is added to the server base URL stored in SPUtil, so that base must
        // end where the path can follow directly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // Every request sends the user token and the numeric app version as headers. This one also
        // filters by the department stored in SPUtil.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        // The callback runs after the request finishes. Its outcome is routed by message code: 11
        // on success, 995 or 994 on a server-reported failure, 993 on a parsing exception, 992 on
        // a transport error and 991 when cancelled.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently, with no message and no list change.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder has ID -1 and an empty code. Handler case 11 relies on
                        // it always sitting at index 0.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));

                            }
                        }
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Only the exact code "99999" is treated as a login timeout. Every other
                        // failure code shows the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the response, such as a missing ID field for
                    // getInteger, is reported through the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // Cancellation posts 991, and handler case 991 falls into 992, so the user sees two
            // dialogs.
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
     * Fetches the large areas of the selected house and refills list_parent without a placeholder,
     * then posts 13.
     */
    public void loadParent() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // When no house is selected, or the house text is empty or "请选择", the request is still
        // sent with an empty HouseCode.
        if (spinner_house.getSelectedItem()==null ||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("HouseCode", "");
        }else{
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_parent.clear();
                        // Reads the "data" array straight from the body. If that key is missing,
                        // size() throws and the catch reports 993.
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_parent.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"),job.getString("AreaCode")));

                            }
                        }
                        myHandler.sendEmptyMessage(13);
                    } else {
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
                errMsg = "loadParent:" + ex.getMessage();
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
     * Fetches the small areas under the selected large area, keyed by its ID rather than its code.
     */
    public void loadParentSmall() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        if (spinner_parent.getSelectedItem()==null ||spinner_parent.getSelectedItem().toString().equals("")||spinner_parent.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("ParentID", "");
        }else{
            // Sends getID() of the selected SpinnerItem as the ParentID query value.
            pdest.addQueryStringParameter("ParentID", ((SpinnerItem)spinner_parent.getSelectedItem()).getID());
        }

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_parent_small.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_parent_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"),job.getString("AreaCode")));

                            }

                        } else {
                            // With no small areas, the locations load immediately; loadLoc then
                            // falls back to the large area's code because spinner_parent_small has
                            // nothing selected.
                            loadLoc();
                        }
                        // Posted in both cases so adapter_parent_small always reflects the cleared
                        // or refilled list.
                        myHandler.sendEmptyMessage(14);
                    } else {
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
                errMsg = "loadParentSmall:" + ex.getMessage();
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
     * Loads the locations for the current house and area into listStock and refreshes the list
     * directly from the callback, without posting a handler message.
     */
    public void loadLoc() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getListByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // HouseCode is omitted entirely, not sent empty, when no real house is selected.
        if (spinner_house.getSelectedItem()!=null &&!spinner_house.getSelectedItem().toString().equals("") &&!spinner_house.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        // The small area's code wins when one is selected. Otherwise the large area's code is
        // sent, as when loadParentSmall found no small areas.
        if (spinner_parent_small.getSelectedItem()!=null && !spinner_parent_small.getSelectedItem().toString().equals("") && !spinner_parent_small.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem)spinner_parent_small.getSelectedItem()).getCode());
        }else{
            // This branch casts and dereferences spinner_parent's selection without a null check,
            // so a large area must be selected when it runs.
            pdest.addQueryStringParameter("AreaCode", ((SpinnerItem)spinner_parent.getSelectedItem()).getCode());
        }

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is emptied and redrawn before parsing, so old rows disappear
                        // even if the new data fails to parse.
                        listStock.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Each array element is mapped onto a StockLocation by fastjson, and the
                        // result is appended to the same listStock object the adapter holds.
                        List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);
                        listStock.addAll(tmpList);
                        if(listStock.size()>0){
                            // ContainerCode is pre-filled from the first row, but selectPostion is
                            // not changed, so after a spinner change reset it to -1 a row must
                            // still be tapped before printing.
                            fillPrintData(0);
                        }
                        orderAdapter.notifyDataSetChanged();

                    } else {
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
                errMsg = "loadLoc:" + ex.getMessage();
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
     * Printing requires two gates: the connect button must read "断开", and validate must pass.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // If the printer is not shown as ready, a reconnect is started when the service is
                // bound, and the user gets the error dialog; nothing is printed on this tap.
                if (!btn_connect.getText().toString().startsWith("断开")){
                    if (printService != null) {
                        printService.reconnect();
                    }
                    this.errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                    break;
                }

                if (validate()) {
                    printLabel();
                }
                break;
            // The connect button only asks a bound service to reconnect. The button text changes
            // later, through status messages.
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks only that a list row has been tapped. Spinner selections are not checked here.
     */
    public boolean validate() {

        // Every spinner listener sets the selection back to -1, so any change of house or area
        // forces a new row tap.
        if (orderAdapter.selectPostion <=-1) {
            this.errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Builds one label top to bottom (house text at y 50, area at 90, barcode at 130, location
     * text at 310, a rule at 370) and sends it with printService.printTSC. Relies on onClick's
     * gate for a connected service.
     */
    void printLabel() {
        // Setup commands set the tear mode, a label size of 75 by 50 with a gap of 2, backward
        // direction, status responses, a 0,0 origin, and then clear the buffer before drawing.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // Assumes a house is selected; toString() of a null selection would throw.
        tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "仓库:" + spinner_house.getSelectedItem().toString()+" ");



        // When small areas exist, the area line reads like "库区:<large area>(<small area>)";
        // otherwise only the large area is printed.
        if(list_parent_small.size()>0){
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "库区:" + spinner_parent.getSelectedItem().toString() +"("+ spinner_parent_small.getSelectedItem().toString()+")");
        }else{
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "库区:" + spinner_parent.getSelectedItem().toString() );
        }


        // Codes longer than nine characters get 2 instead of 3 for the seventh barcode argument.
        // For example, a 10-character code takes the first branch and a 9-character code the
        // second.
        if(ContainerCode.length()>9){
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150, LabelCommand.READABEL.DISABLE,
                    LabelCommand.ROTATION.ROTATION_0, 2, 7, ContainerCode);
        }else{
            tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150, LabelCommand.READABEL.DISABLE,
                    LabelCommand.ROTATION.ROTATION_0, 3, 7, ContainerCode);
        }


        // The location code is repeated as readable double-size text, because the barcode is drawn
        // with READABEL.DISABLE and so has no human-readable line.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,"库位:" + ContainerCode  );



        tsc.addBar(20, 370, 500, 3); // 添加横线
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole label is sent as one command batch, and the printer runs the print, beep and
        // drawer commands in the order they were added.
        printService.printTSC(tsc);

    }

    /**
     * Short toast on the application context, used by handler case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

}
