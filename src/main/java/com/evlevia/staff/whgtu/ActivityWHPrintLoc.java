/*
 * Lets a user pick a storage location through four linked dropdowns and print its container code
 * as a barcode label on a Bluetooth label printer. Choosing an entry clears every level below it
 * and the location list, then calls the server query for the next level. Each reply posts a code
 * to myHandler; cases 0x0b to 0x0e refresh one dropdown and select its first entry, so the chain
 * runs on down to loadLoc. Tapping a row copies its container code into ContainerCode, and
 * printLabel builds the label from that code and the dropdown texts. The printer connection lives
 * in the shared DeviceConnFactoryManager array at slot mPrinterId: it is opened from onResume,
 * toggled by the connect button and closed in onPause, and its state reaches btn_connect through
 * the broadcast receiver.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.StockLocationAdapter;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.StockLocation;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles both buttons through its own onClick. State shared by the network callbacks, the two
 * handlers and printLabel is kept in fields, so each path reads whatever the last callback or
 * listener left there.
 */
public class ActivityWHPrintLoc extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHPrintLoc";
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * CONN_PRINTER and PRINTER_COMMAND_ERROR are message codes that mHandler turns into toasts.
     * They share mHandler's code space with the plain numbers 1, 7 and 10 handled there.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x08;
    public static final int printer_lbl = 0;
    private PendingIntent mPermissionIntent;

    private UsbManager usbManager;
    private String usbName;
    /**
     * Fetched in onResume from the static accessor and indexed by mPrinterId. The connect, toggle
     * and print paths all dereference the slot at that index, so a Build().build() call must have
     * filled it first.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;

    JsonUtil jsonUtil;

    Button btn_connect;
    Button btn_print;

    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;

    /**
     * Backing list of the location rows. orderAdapter is built over this same list object, so it
     * is cleared and refilled in place and the adapter is then notified, rather than the list
     * being replaced.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();

    private PullToRefreshListView mPullRefreshListView;
    private StockLocationAdapter orderAdapter;

    StockLocation stock=new StockLocation();

    SoundPool soundPool;
    /**
     * Sample ID returned by SoundPool.load; it stays zero until initSoundPool runs.
     */
    int voiceIdChenggong=0;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printloc);
        // jsonUtil must exist before loadHouse runs, because every request callback uses it to
        // test and unpack the server reply.
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView creates the spinners, their adapters and orderAdapter before any request is
        // sent, so the callbacks and the myHandler cases find them non-null.
        initView();
        loadHouse();
    }

    /**
     * Builds a SoundPool with up to 15 simultaneous streams, routed as music audio, then loads
     * each sound resource. The sample ID returned by each load is what play needs later.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // SoundPool.load is asynchronous: the ID is stored at once, but the sample can only be
        // heard after loading finishes.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);

        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion listener has an empty body, so nothing here tracks which samples have
        // finished loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    @Override
    protected void onPause() {
        // Closes every printer port before the activity leaves the foreground, then unregisters
        // the receiver that onResume registered.
        try {
            DeviceConnFactoryManager.closeAllPort();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        // super.onPause runs after the cleanup, whether or not the cleanup threw.
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        /* 初始化usb 管理类*/
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // A new factory is made on each resume. mHandler case 1 uses it to wrap the open-port
        // runnable in a thread.
        threadFactoryBuilder = new ThreadFactoryBuilder(TAG);
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        // This screen only uses printer slot 0.
        mPrinterId = 0;

        // An empty stored MAC means no printer is set up. The method then shows a toast and
        // returns before it builds a manager, registers the receiver or schedules the
        // auto-connect.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds a Bluetooth connection manager for slot mPrinterId from the stored MAC. Later
        // code reads that manager from deviceConnFactoryManagers[mPrinterId].
        new DeviceConnFactoryManager.Build()
                .setId(mPrinterId)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(macAddress)
                .build();

        IntentFilter filter = new IntentFilter();
        //设置广播信息过滤
        filter.addAction("action_connect_state");

        // Registered on each resume and unregistered in onPause, so the receiver is only active
        // while the activity is in the foreground.
        registerReceiver(receiver, filter);
        // Posts what=1 to mHandler after 1000 ms. Case 1 there opens the port when it is closed
        // and closes it when it is open. Because onPause closed all ports, a resume normally
        // reconnects about one second later.
        Message msg = new Message();//开始运行进一步判断状态
        msg = new Message();
        msg.what = 1;
        msg.arg1 = 0;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    public void initView() {

        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        // The spinners and their adapters must exist before any server reply arrives, because the
        // reply cases in myHandler notify those adapters.
        initViewSpinner();

        myHandler.sendEmptyMessage(0x0a);
        loadHouse();
        // initListview creates orderAdapter, which every spinner listener and loadLoc's callback
        // dereference.
        initListview();
    }

    /**
     * Four linked levels: house, sub-house, area and sub-area. Each spinner shows a SpinnerItem
     * list through an ArrayAdapter built over that same list, so each list is cleared and refilled
     * in place and its adapter notified.
     */
    private Spinner spinner_house;
    private Spinner spinner_housesmall;

    private Spinner spinner_parent;
    private Spinner spinner_parent_small;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_housesmall;

    private ArrayAdapter<SpinnerItem> adapter_parent;
    private ArrayAdapter<SpinnerItem> adapter_parent_small;

    /**
     * Items are read by index with getSelectedItemPosition, so index i in each list must match
     * position i in its spinner. This holds only while the adapter has been notified of the list's
     * current contents.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_housesmall = new ArrayList<SpinnerItem>();

    private List<SpinnerItem> list_parent = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_parent_small = new ArrayList<SpinnerItem>();

    /**
     * Wires the four levels. Choosing an entry clears every level below it and the location list,
     * then starts the query for the next level. That reply fills the next level and, through
     * myHandler, selects its first entry, which fires the next listener in turn.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //将可选内容与ArrayAdapter连接起来
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);

        //设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);

        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change above the location list invalidates the chosen row. Clearing
                // listStock and setting selectPostion to -1 makes validate refuse to print until a
                // new row is tapped.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                // The lower levels are emptied before the new query, so items left from the
                // previous house cannot feed loadParent or loadLoc.
                list_housesmall.clear();
                adapter_house.notifyDataSetChanged();

                list_parent.clear();
                adapter_parent.notifyDataSetChanged();

                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();

                // getSelectedItem is null when the house list is empty; the query is then skipped.
                if (spinner_house.getSelectedItem() != null) {
                    loadHousesmall();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // its dropdown.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasfocus) {

            }
        });

        spinner_housesmall = (Spinner) findViewById(R.id.spinner_housesmall);
        //将可选内容与ArrayAdapter连接起来
        adapter_housesmall = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_housesmall);

        //设置下拉列表的风格
        adapter_housesmall.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_housesmall.setAdapter(adapter_housesmall);

        //添加事件Spinner事件监听
        spinner_housesmall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same reset one level down. The sub-house list is kept, but areas and
                // sub-areas are emptied before loadParent reloads the areas for the new sub-house.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                list_parent.clear();
                adapter_parent.notifyDataSetChanged();

                list_parent_small.clear();
                adapter_parent_small.notifyDataSetChanged();

                if (spinner_housesmall.getSelectedItem() != null) {
                    loadParent();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_housesmall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        spinner_housesmall.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasfocus) {

            }
        });

        spinner_parent = (Spinner) findViewById(R.id.spinner_parent);
        //将可选内容与ArrayAdapter连接起来
        adapter_parent = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent);

        //设置下拉列表的风格
        adapter_parent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_parent.setAdapter(adapter_parent);

        //添加事件Spinner事件监听
        spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an area empties only the sub-area level. loadParentSmall then fetches
                // sub-areas using this area's ID.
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
        spinner_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasfocus) {

            }
        });

        spinner_parent_small = (Spinner) findViewById(R.id.spinner_parent_small);
        //将可选内容与ArrayAdapter连接起来
        adapter_parent_small = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_parent_small);

        //设置下拉列表的风格
        adapter_parent_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_parent_small.setAdapter(adapter_parent_small);

        //添加事件Spinner事件监听
        spinner_parent_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The lowest level clears only the location list. loadLoc then requests the
                // locations for the codes now selected.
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
        spinner_parent_small.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasfocus) {

            }
        });

    }


    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the refresh callbacks below run only if the mode is
        // changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Formats the current time with date, time and abbreviated names for the
                        // pull header's last-updated label.
                        String label = DateUtils.formatDateTime(ActivityWHPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(ActivityWHPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }

                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // orderAdapter wraps listStock itself, so the rows on screen change only when loadLoc
        // refills the list in place and calls notifyDataSetChanged.
        orderAdapter = new StockLocationAdapter(this, R.layout.whgtu_item_stocklocation, listStock);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Click positions from the pull-to-refresh list count its header row, so
                        // one is subtracted to index listStock: tapping the first location gives
                        // position 1 and index 0. selectPostion drives validate's check, and
                        // fillPrintData copies that row's code for printLabel.
                        orderAdapter.selectPostion = position - 1;
                        fillPrintData(position - 1);
                        orderAdapter.notifyDataSetChanged();
                    }
                });
    }

    String houseName = "";
    String areaName = "";
    String parentname = "";
    /**
     * Set by fillPrintData and used by printLabel as both the CODE128 barcode data and the large
     * text line. It starts empty.
     */
    String ContainerCode = "";


    /**
     * Stores only the container code of the chosen row; printLabel reads the rest of the label
     * text from the spinners at print time. Any spinner change resets selectPostion, so validate
     * blocks printing with a code taken from an earlier list.
     */
    public void fillPrintData(int position) {
        ContainerCode = listStock.get(position).getContainerCode();
    }

    /**
     * Fetches the top-level houses with a form POST asking for ParentID 0 and Delflag 0. Only page
     * 1 with page size 1000 is requested, so at most 1000 houses are listed. A successful reply
     * posts 0x0b; failures post one of the codes 991 to 995.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whhouse/queryPage");
        // Every request carries the user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // setMultipart(false) sends the parameters as a plain form rather than multipart. The
        // connect timeout is 60000 ms, which is 60 seconds.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped without a message: no list changes and
                    // nothing is posted to myHandler.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // jsonUtil decides whether the reply counts as success; on success the payload
                    // array is taken from the reply's data part.
                    boolean flg = jsonUtil.jsonReturnSuccess(result);
                    if (flg == true) {
                        String data = jsonUtil.jsonReturnData(result);

                        //仓库实体
                        list_house.clear();
                        // list_house was cleared just before parsing, so a reply with an empty or
                        // missing array leaves the house spinner empty. Each element becomes a
                        // SpinnerItem built from ID, HouseName and HouseCode.
                        JSONArray jArr = JSON.parseArray(data);
                        if (jArr != null && jArr.size() > 0) {
                            for (int i = 0; i < jArr.size(); i++) {
                                JSONObject job = jArr.getJSONObject(i);
                                //将数据保存到Item中
                                SpinnerItem houseItem = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                //将遍历出来的数据添加到list_house集合中
                                list_house.add(houseItem);
                            }
                        }
                        // The adapter is notified in myHandler case 0x0b, which also selects the
                        // first house and so starts the chain of loads.
                        myHandler.sendEmptyMessage(0x0b);
                    } else {
                        // errMsg is set before the message is posted, because the dialog cases
                        // read errMsg when they run.
                        String tp_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code 99999 goes to 995, the login-timeout dialog whose
                        // button opens the login screen. Any other failure code goes to 994.
                        if ("99999".equals(tp_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, such as a field of the wrong type, ends in the
                    // 993 dialog with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            //未连接服务器错误或数据错误
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The transport error's message is shown by the 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation is reported separately, as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the sub-houses of the selected house by passing its ID as ParentID. When the answer
     * is empty, the house has no sub-houses and loadParent is called at once with the house's own
     * code.
     */
    public void loadHousesmall() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whhouse/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Reads the selected house by position from list_house. This method runs from the house
        // listener only after a non-null selection.
        pdest.addBodyParameter("ParentID", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flg = jsonUtil.jsonReturnSuccess(result);
                    if (flg == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        //分仓实体
                        list_housesmall.clear();
                        JSONArray jArr = JSON.parseArray(data);
                        if (jArr != null && jArr.size() > 0) {
                            for (int i = 0; i < jArr.size(); i++) {
                                JSONObject job = jArr.getJSONObject(i);
                                //将数据保存到Item中
                                SpinnerItem houseItem = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                //将遍历出来的数据添加到list_housesmall集合中
                                list_housesmall.add(houseItem);
                            }
                        } else {
                            // list_housesmall was just cleared and stays empty here, so loadParent
                            // takes its size-zero branch and queries areas by the house code.
                            loadParent();
                        }

                        // Posted in both branches, so the sub-house spinner always shows the
                        // refreshed list, even when it is empty.
                        myHandler.sendEmptyMessage(0x0c);
                    } else {
                        String tp_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(tp_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            //未连接服务器错误或数据错误
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    /**
     * Fetches the areas of whichever house level is in use. If the house has no sub-houses, the
     * house's own code is sent; if it has sub-houses S1 and S2 and S2 is selected, S2's code is
     * sent.
     */
    public void loadParent() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whhousearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (list_housesmall.size() == 0) {
            pdest.addQueryStringParameter("HouseCode", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getCode()));
        } else {
            pdest.addQueryStringParameter("HouseCode", String.valueOf(list_housesmall.get(spinner_housesmall.getSelectedItemPosition()).getCode()));
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flg = jsonUtil.jsonReturnSuccess(result);
                    if (flg == true) {
                        // Unlike the house queries, this parses the whole reply and reads its data
                        // array directly. If data is absent, getJSONArray returns null and size()
                        // throws inside the try, which ends in the 993 dialog.
                        JSONObject objdata = JSON.parseObject(result);
                        //区域实体
                        list_parent.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                //将数据保存到Item中
                                SpinnerItem houseItem = new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode"));
                                //将遍历出来的数据添加到list_parent集合中
                                list_parent.add(houseItem);
                            }
                        }
                        // Case 0x0d notifies the area adapter and selects the first area, which
                        // starts loadParentSmall through the area listener.
                        myHandler.sendEmptyMessage(0x0d);
                    } else {
                        String tp_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(tp_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            //未连接服务器错误或数据错误
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    /**
     * Fetches sub-areas by the selected area's ID. If there are none, loadLoc runs at once with
     * the area's own code, the same fall-through that loadHousesmall uses toward loadParent.
     */
    public void loadParentSmall() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whhousearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ParentID", list_parent.get(spinner_parent.getSelectedItemPosition()).getID());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flg = jsonUtil.jsonReturnSuccess(result);
                    if (flg == true) {
                        JSONObject objdata = JSON.parseObject(result);
                        //区域实体
                        list_parent_small.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                //将数据保存到Item中
                                SpinnerItem houseItem = new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode"));
                                //将遍历出来的数据添加到list_parent_small集合中
                                list_parent_small.add(houseItem);
                            }
                        } else {
                            // list_parent_small was just cleared, so loadLoc takes the branch that
                            // sends the area code.
                            loadLoc();
                        }
                        // Posted either way, so the sub-area spinner shows the new and possibly
                        // empty list.
                        myHandler.sendEmptyMessage(0x0e);
                    } else {
                        String tp_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(tp_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            //未连接服务器错误或数据错误
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    /**
     * Requests the storage locations for one house code and one area code. Each code comes from
     * the most specific level that has entries, and the result refills listStock.
     */
    public void loadLoc() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whhousecontainer/getListByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Same choice as in loadParent: the selected sub-house's code when sub-houses exist,
        // otherwise the selected house's code.
        if (list_housesmall.size() == 0) {
            pdest.addQueryStringParameter("HouseCode", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getCode()));
        } else {
            pdest.addQueryStringParameter("HouseCode", String.valueOf(list_housesmall.get(spinner_housesmall.getSelectedItemPosition()).getCode()));
        }

        // AreaCode is the selected area when it has no sub-areas, otherwise the selected sub-area.
        if (list_parent_small.size() == 0) {
            pdest.addQueryStringParameter("AreaCode", String.valueOf(list_parent.get(spinner_parent.getSelectedItemPosition()).getCode()));
        } else {
            pdest.addQueryStringParameter("AreaCode", String.valueOf(list_parent_small.get(spinner_parent_small.getSelectedItemPosition()).getCode()));
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flg = jsonUtil.jsonReturnSuccess(result);
                    if (flg == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parses the data array directly into StockLocation objects. A null result
                        // leaves the list empty instead of failing.
                        List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);
                        // The list is cleared only after a successful parse, so an exception
                        // during parsing leaves the previous rows in place.
                        listStock.clear();
                        if (tmpList != null) {
                            listStock.addAll(tmpList);
                        }
                        // The adapter is notified here directly rather than through myHandler. The
                        // listeners already reset selectPostion, so no row is selected after the
                        // refresh.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String tp_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(tp_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            //未连接服务器错误或数据错误
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // connectOrDisConnectToDevice decides between opening and closing from the manager's
            // current connection state.
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                // Connection is judged from the button text. The receiver sets text starting with
                // 断开 only on the connected broadcast. With any other text, a connection attempt
                // starts and 0x3e7, which equals 999, makes myHandler show the not-connected
                // dialog.
                if (!(btn_connect.getText().toString().startsWith("断开"))) {
                    connectOrDisConnectToDevice(true);

                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(0x3e7);
                    return;
                }
                // validate must pass before printLabel runs, since printLabel reads ContainerCode
                // and the current spinner selections.
                if (validate()) {
                    printLabel();
                }
                break;
        }
    }

    /**
     * Only checks that a location row is selected. -1 is the value every spinner change resets to,
     * so a code from an older list cannot be printed.
     */
    public boolean validate() {
        if (orderAdapter.selectPostion <= -1) {
            errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(0x3e7);
            return false;
        }
        return true;
    }

    /**
     * 关闭/连接到设备
     *
     * @param isOpen
     */
    void connectOrDisConnectToDevice(boolean isOpen) {
        // Without a saved MAC nothing is built or toggled; a toast tells the user to configure the
        // port first.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Builds a manager only when the slot is empty. The following lines dereference the slot,
        // so the build must leave the manager in the shared array.
        if (deviceConnFactoryManagers[mPrinterId] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(mPrinterId)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        // Opening and closing run as thread-pool tasks. The resulting state shows on screen only
        // when a connect-state broadcast reaches receiver.
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The task reads the slot again through the static accessor when it runs,
                    // instead of using the field captured earlier.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].openPort();
                }
            });
        }
    }

    /**
     * Sample IDs filled by initSoundPool. voiceIdChongfusaomiao is played by myHandler case -300.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;

    /**
     * 更新连接状态
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state"://连接状态
                    // Falls back to -1 when the extra is missing; -1 matches no case, so the
                    // button is left unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        // The text set in these cases is what onClick tests. Only the connected
                        // case sets text starting with 断开, so printing proceeds only after that
                        // broadcast.
                        case 144://已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHPrintLoc.this, getString(R.string.connecting));
                            break;
                        case 576://连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152://已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_conn_state_connected));
                            break;
                    }

                    break;
                case "com.android.example.USB_PERMISSION"://再次获取USB权限
                    // Synchronizes on the receiver object. This branch only logs whether USB
                    // permission was granted and keeps no state.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED://USB断开连接
                    // Both detach actions post what=7. That case closes port 0 if a manager exists
                    // there and shows a toast.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙断开连接
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
            }
        }
    };

    /**
     * Index into the shared manager array. Only the field initialiser and onResume assign it, both
     * to 0, so every path uses slot 0.
     */
    private int mPrinterId = 0;
    /**
     * Printer-side message handler, separate from myHandler. Its codes 1, 7 and 10 mean something
     * different from the same numbers in myHandler, so each message must be sent to the intended
     * handler.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_cann_printer));
                    break;

                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_choice_printer_command));
                    break;
                case 1://切换打印机连接状态
                    // Reached from onResume's delayed message. A null slot means no manager was
                    // built; returning true marks the message as handled.
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        Toast.makeText(ActivityWHPrintLoc.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // closePort runs directly on the handler's thread, while opening goes to the
                    // thread pool, wrapped in a thread from threadFactoryBuilder.
                    if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                        deviceConnFactoryManagers[mPrinterId].closePort(mPrinterId);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[mPrinterId].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    // Makes sure a manager exists, building one from the stored MAC if needed. If
                    // the port is already open, the button is marked as connected.
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHPrintLoc.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(mPrinterId)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }

                    if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case 7:
                    // Uses slot 0 directly rather than mPrinterId; the two agree because
                    // mPrinterId stays 0.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHPrintLoc.this, getString(R.string.str_disconnect_success));
                    }
                    break;
            }
            return false;
        }
    });

    void printLabel() {
        // Builds one label as a list of label-printer commands and sends it at once to slot
        // mPrinterId. The layout is fixed: two text lines at y 50 and 90, the barcode from y 130
        // with height 150, the code in double-size text at y 310, and a bar at y 370.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        //纸张大小
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // The buffer is cleared after setup and before drawing, so the print contains only this
        // label's content.
        tsc.addCls();// 清除打印缓冲区

        //打印地区仓库名称
        if (list_housesmall.size() > 0) {
            // The size test avoids calling toString on the null selection of an empty sub-house
            // spinner. In the else branch the label shows the sub-house heading with nothing after
            // it.
            tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地区仓:" + spinner_house.getSelectedItem().toString() + "  分仓:" + spinner_housesmall.getSelectedItem().toString());
        } else {
            tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地区仓:" + spinner_house.getSelectedItem().toString() + "  分仓:");
        }

        //打印区域
        if (list_parent_small.size() > 0) {
            // When a sub-area exists it follows the area in parentheses: if the two items'
            // toString values are A1 and 03, the line reads 区域:A1(03).
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString() + "(" + spinner_parent_small.getSelectedItem().toString() + ")");
        } else {
            tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_parent.getSelectedItem().toString());
        }

        //打印条码  X  Y 水平间距+宽度 high
        tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.CODE128, 150, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 4, 10, ContainerCode);
        // The same ContainerCode is printed as double-size text under the barcode; the barcode
        // itself is set to print no human-readable text.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "库位:" + ContainerCode);
        tsc.addBar(20, 370, 500, 3);

        // Prints one label, then appends the sound and drawer commands. getCommand gathers all the
        // commands into the byte vector that is sent to the printer.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        // The slot is dereferenced without a null check. onClick reaches this line only while the
        // button shows the connected text.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].sendDataImmediately(datas);
    }


    /**
     * Shared by the request callbacks, onClick, validate and myHandler. Callers assign it before
     * posting a dialog or toast code, and the handler reads it when the message runs, so an
     * assignment made in between replaces the text.
     */
    public String errMsg;

    /**
     * UI handler for server replies, errors and prompts. Cases 0x0b to 0x0e each refresh one
     * spinner level; 991 to 999 show errMsg as a dialog or a toast.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the loaded sample once at full volume on both channels, with no loop
                    // and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 1:
                    // Success dialog whose button dismisses it and also finishes the activity.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                case 2:
                    // Reloads the location list using the current selections.
                    loadLoc();
                    break;
                case 0x0b:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 0) {
                        // Selecting the first house after the refresh lets the house listener load
                        // sub-houses. With an empty list nothing is selected and the chain stops
                        // at this level.
                        spinner_house.setSelection(0);
                    }
                    break;
                case 0x0c:
                    adapter_housesmall.notifyDataSetChanged();
                    // Selecting the first sub-house triggers loadParent through the sub-house
                    // listener.
                    if (list_housesmall.size() > 0) {
                        spinner_housesmall.setSelection(0);
                    }
                    break;
                case 0x0d:
                    adapter_parent.notifyDataSetChanged();
                    // Selecting the first area triggers loadParentSmall through the area listener.
                    if (list_parent.size() > 0) {
                        spinner_parent.setSelection(0);
                    }
                    break;
                case 0x0e:
                    adapter_parent_small.notifyDataSetChanged();
                    if (list_parent_small.size() > 0) {
                        // Selecting the first sub-area triggers loadLoc through the sub-area
                        // listener.
                        spinner_parent_small.setSelection(0);
                    }
                    break;
                case 990:
                    // Error dialogs 990 to 994 differ only in their titles, and each shows errMsg
                    // as the message.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + "993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + "994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The 995 dialog ignores errMsg; confirming it opens the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLoc.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // Cases 997 and 998 differ only in how long the toast stays on screen.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Case 999 uses errMsg as both title and message. onClick and validate post it
                    // as 0x3e7.
                    new AlertDialog.Builder(ActivityWHPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Short toast on the application context, used by myHandler case 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
}
