/*
 * Shows warehouse storage locations and prints a label for each one through a bound PrintService.
 * Choosing a warehouse, then an area, then a sub-area sets off a chain of HTTP loads: loadHouse,
 * then loadArea, then loadAreaSmall, then loadLoc. Each load reports back to myHandler, and its
 * message codes refresh spinners, update the row counters, set the connect button text or show
 * error dialogs. Location rows build up page by page in listStock, which StockLocationAdapter
 * displays, and a scanned container code can take the place of the area filter. Printing builds a
 * TSC label from the ContainerCode and HouseCode fields and the current spinner selections, for
 * either the tapped row or every loaded row. Labels are sent only while the connect button reads
 * 断开, and only the service status path sets that text.
 */
package com.evlevia.staff.warehouse;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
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
 * 库位标签打印
 */
public class ActivityWarehousePrintLoc extends AppCompatActivity implements
        View.OnClickListener {

    private static final String TAG = "WHPrintLoc";

    /**
     * List with a pull gesture at its end only; each pull-up asks loadLoc for the page that
     * pageIndex points to and appends it.
     */
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Scanned or typed container code. When it is not empty, loadLoc sends it instead of an area
     * code, and pressing Enter in it runs the filter button.
     */
    EditText field_containercode;

    /**
     * Total shows the server's TotalCount and current shows how many rows listStock holds so far;
     * handler message 5 sets both, and the filter button zeroes both.
     */
    TextView field_current_count, field_total_count;

    /**
     * When checked, the print button prints a label for every loaded row instead of only the
     * selected row.
     */
    CheckBox chk_printall;
    Button btn_connect, btn_print, btn_filter;

    /**
     * Adapter over listStock. Its selectPostion holds the raw click position, and -1 means nothing
     * is selected, which validate rejects.
     */
    private StockLocationAdapter orderAdapter;
    /**
     * Rows shown by the adapter. loadLoc appends each page here, and every filter or spinner
     * change clears the list first, so it only holds pages of the current query.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();
    StockLocation stock = new StockLocation();

    JsonUtil jsonUtil;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; handler message -300 plays
     * voiceIdChongfusaomiao.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;

    private Spinner spinner_house, spinner_area, spinner_area_small;
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_area,
            adapter_area_small;
    /**
     * Backing lists of the three cascading spinners. Each is cleared and refilled by its load
     * method, and the matching handler message then refreshes its adapter.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>(),
            list_area = new ArrayList<SpinnerItem>(),
            list_area_small = new ArrayList<SpinnerItem>();

    /**
     * ContainerCode and HouseCode are the per-label values that printLabel reads; fillPrintData or
     * the print-all loop sets them right before every printLabel call.
     */
    String houseName = "", areaName = "", parentname = "", ContainerCode = "",
            HouseCode = "", AreaCode = "";

    /**
     * pageIndex is the next page loadLoc requests and is reset to 1 for each new query. pagesize
     * is the number of rows per page, and TotalCount is the server's row count from the last page
     * received.
     */
    int pageIndex = 1, pagesize = 50, TotalCount = 0;

    // 打印服务
    private PrintService printService = null;
    /**
     * Receives the PrintService binder, registers a status callback and reports the connection
     * state to myHandler as message 100, whose arg1 decides the connect button text.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so the service bound here has to return
            // that binder type.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // 打印机状态改变时通知界面
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Each status change is forwarded as message 100 with the raw status in arg1.
                    // The handler maps 1152, 288, 576 and 144 to button texts and ignores any
                    // other value.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // 重连
            printService.reconnect(0);
            // 查询状态
            if (printService.queryStatus(0)) {
                // Status query succeeded: 1152 becomes 断开 in the handler, which is the text
                // btn_print treats as connected.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                // Status query failed: 144 sets the button to 连接, so printing is refused until a
                // later status change arrives.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        // Losing the service posts the same 144 as a failed query, which switches the button back
        // to 连接 and blocks printing.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 断开连接
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    // 绑定打印服务
    private void autoBindPrintService() {
        // Binds with BIND_AUTO_CREATE, so the service is created if needed. The result arrives
        // later in conn.onServiceConnected, and printService stays null until then.
        Intent serviceIntent = new Intent(ActivityWarehousePrintLoc.this,
                PrintService.class);
        bindService(serviceIntent, conn, BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sounds, views and adapters must exist before loadHouse runs, because its response
        // refreshes adapter_house and may select a house, whose listener uses orderAdapter and
        // adapter_area.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_printloc);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadHouse();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Unbinding pairs with the bind made in onResume. unbindService throws
        // IllegalArgumentException when there is no binding, for example when onResume returned
        // early because no printer address was saved, and the catch absorbs that.
        try {
            unbindService(conn);
        } catch (Exception err) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the saved printer address for slot 0. An empty value means no printer is
        // configured, so the user gets a toast and no binding is attempted on this resume.
        String str = SPUtil.readMacFromDB(getApplicationContext(),
                0);
        if (str.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // 绑定打印服务
        autoBindPrintService();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads each prompt
     * sound at priority 1. Loading is asynchronous and the completion listener does nothing, so a
     * sound played before its load finishes can be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Wires the buttons, the scan field's Enter key, the spinners and the list. initListview must
     * run before any spinner selection fires, because the spinner listeners use orderAdapter.
     */
    public void initView() {
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_filter = (Button) findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(this);

        chk_printall = (CheckBox) findViewById(R.id.chk_printall);

        field_current_count = (TextView) findViewById(R.id.field_current_count);
        field_total_count = (TextView) findViewById(R.id.field_total_count);

        field_containercode = (EditText) findViewById(R.id.field_containercode);
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, Enter passes through unhandled. Otherwise line breaks
                    // are stripped from the text, the filter button is triggered, and returning
                    // true consumes the key so Enter adds nothing more to the field.
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_containercode.getText()
                            .toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);
                    // performClick runs the btn_filter branch of onClick, which clears the list
                    // and queries by container code.
                    btn_filter.performClick();
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();
        initListview();
        loadHouse();
        field_containercode.requestFocus();
    }

    /**
     * Sets up the house, area and sub-area spinners as a cascade. Choosing an entry at one level
     * clears the location list and every level below it, then loads the next level; the sub-area
     * level loads locations instead.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);

        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Clearing the list, resetting pageIndex to 1 and setting selectPostion to -1
                // start a fresh query and drop any selection that would point at a removed row.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                pageIndex = 1;
                orderAdapter.notifyDataSetChanged();

                // The area and sub-area lists are emptied here, so entries from the previous
                // warehouse can't be chosen while the new areas load.
                list_area.clear();
                adapter_area.notifyDataSetChanged();

                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();

                // getSelectedItem is null while the house list is empty, so no area request is
                // sent then.
                if (spinner_house.getSelectedItem() != null) {
                    loadArea();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Returning false leaves the touch to the spinner's own handling.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_area = (Spinner) findViewById(R.id.spinner_area);

        adapter_area = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_area);

        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);

        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Same reset as the house level. Sub-areas are cleared so the old area's entries
                // can't be picked while the new ones load.
                pageIndex = 1;
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();

                // loadAreaSmall falls back to loadLoc itself when the chosen area has no
                // sub-areas.
                if (spinner_area.getSelectedItem() != null) {
                    loadAreaSmall();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spinner_area.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_area_small = (Spinner) findViewById(R.id.spinner_area_small);

        adapter_area_small = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_area_small);

        adapter_area_small
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area_small.setAdapter(adapter_area_small);

        spinner_area_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Each sub-area choice starts a fresh location query from page 1.
                pageIndex = 1;
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                if (spinner_area_small.getSelectedItem() != null) {
                    loadLoc();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spinner_area_small.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_area_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Only pulling from the end is enabled. A pull-up loads the next page through loadLoc, which
     * continues from the stored pageIndex.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A pull-down only updates the last-updated label and loads nothing.
                        String label = DateUtils.formatDateTime(
                                ActivityWarehousePrintLoc.this,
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

                        String label = DateUtils.formatDateTime(
                                ActivityWarehousePrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);

                        // No reset happens here: loadLoc appends the page that pageIndex points to
                        // and then advances pageIndex.
                        loadLoc();

                    }

                });

        // The adapter goes on the inner ListView returned by getRefreshableView and shares
        // listStock, so changes to that list appear after notifyDataSetChanged.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new StockLocationAdapter(ActivityWarehousePrintLoc.this,
                R.layout.wh_item_stocklocation, listStock);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int pos,
                                            long id) {
                        // The raw click position is stored, and the listStock index is that
                        // position minus one, because the pull-to-refresh list counts its header
                        // row in click positions; for example, the first data row arrives as 1 and
                        // reads listStock.get(0).
                        orderAdapter.selectPostion = pos;
                        fillPrintData(pos - 1);
                        orderAdapter.notifyDataSetChanged();
                    }
                });
    }

    // 填充打印数据
    public void fillPrintData(int index) {
        // Copies the row's container, house and area codes into the fields printLabel reads. index
        // must be a valid listStock index, which is the click position minus one.
        ContainerCode = listStock.get(index).getContainerCode();
        HouseCode = listStock.get(index).getHouseCode();
        AreaCode = listStock.get(index).getAreaCode();
    }

    /**
     * POSTs for up to 1000 warehouses with ParentID and Delflag set to 0 and the token and
     * app_version headers. It fills list_house behind a placeholder entry and then posts message
     * 11. Failures map to handler codes: 995 for error code 99999, 994 for other server errors,
     * 993 for an exception while parsing, 992 for a transport error and 991 for cancellation.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {

                    // An empty body is ignored, so the list stays unchanged and no handler message
                    // is sent.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // loadHouse runs from both onCreate and initView. Clearing first means the
                        // list holds a single copy built from whichever response arrives last.
                        list_house.clear();
                        // The placeholder has ID -1, an empty code and the text 请选择. The other
                        // load methods send an empty code when the selected item's string form is
                        // 请选择.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house
                                        .add(new SpinnerItem(job.getInteger("ID"),
                                                job.getString("HouseName"), job
                                                .getString("HouseCode")));
                            }
                        }

                        // Message 11 refreshes the house spinner and auto-selects the only real
                        // house when the list holds exactly two entries, the placeholder plus one
                        // warehouse.
                        myHandler.sendEmptyMessage(11);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 gets the login-timeout dialog (995), which sends the
                        // user to login; any other failure shows errMsg under code 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Exceptions raised while parsing land here and are shown under code 993 with
                    // the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * GETs the areas of the selected warehouse by HouseCode and replaces list_area. Message 13
     * then selects the first area, and the area listener follows with loadAreaSmall. Unlike
     * list_house, this list has no placeholder, so the first real area becomes the selection.
     */
    public void loadArea() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServerFFQC(getApplicationContext())
                        + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // With no warehouse or the placeholder selected, an empty HouseCode is sent.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode",
                    ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("HouseCode", "");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {

                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The whole response is parsed again so its data array can be read
                        // directly as a JSONArray.
                        JSONObject objdata = JSON.parseObject(result);

                        list_area.clear();

                        JSONArray jsonArray = objdata.getJSONArray("data");
                        // An empty array leaves list_area empty, so message 13 selects nothing and
                        // no sub-area load follows.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_area.add(new SpinnerItem(job
                                        .getInteger("ID"), job
                                        .getString("AreaName"), job
                                        .getString("AreaCode")));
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
                errMsg = "loadArea:" + ex.getMessage();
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
     * GETs the sub-areas whose ParentID is the selected area's ID, not its code, and fills
     * list_area_small. Message 14 then selects the first entry, and the sub-area listener follows
     * with loadLoc.
     */
    public void loadAreaSmall() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServerFFQC(getApplicationContext())
                        + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (spinner_area.getSelectedItem() != null
                && !spinner_area.getSelectedItem().toString().equals("")
                && !spinner_area.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("ParentID",
                    ((SpinnerItem) spinner_area.getSelectedItem()).getID());
        } else {
            pdest.addQueryStringParameter("ParentID", "");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {

                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);

                        list_area_small.clear();

                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_area_small.add(new SpinnerItem(job
                                        .getInteger("ID"), job
                                        .getString("AreaName"), job
                                        .getString("AreaCode")));
                            }
                        } else {
                            // With no sub-areas, nothing will fire the sub-area listener, so
                            // locations are loaded directly. loadLoc then filters by the parent
                            // area's code.
                            loadLoc();
                        }

                        // Message 14 is posted in both cases, but it only selects an entry when
                        // sub-areas exist.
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
                errMsg = "loadAreaSmall:" + ex.getMessage();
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
     * POSTs one page of locations using pageIndex and pagesize. A non-empty container code field
     * sends that code and no AreaCode. Otherwise the selected sub-area's code is sent, or the
     * parent area's code when no sub-area is selected. ContainerType is always sent empty.
     */
    public void loadLoc() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServerFFQC(getApplicationContext())
                        + "wh/housecontainer/getPageByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", pageIndex);
        pdest.addQueryStringParameter("pagesize", pagesize);
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode",
                    ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("HouseCode", "");
        }

        pdest.addQueryStringParameter("ContainerType", "");
        if (field_containercode.getText().toString().equals("")) {
            pdest.addQueryStringParameter("ContainerCode", "");

            if (spinner_area_small.getSelectedItem() != null
                    && !spinner_area_small.getSelectedItem().toString()
                    .equals("")
                    && !spinner_area_small.getSelectedItem().toString()
                    .equals("请选择")) {
                pdest.addQueryStringParameter("AreaCode",
                        ((SpinnerItem) spinner_area_small.getSelectedItem())
                                .getCode());
            } else {
                // No sub-area is selected here, so the parent area's code is used, which means
                // spinner_area must have a selection.
                pdest.addQueryStringParameter("AreaCode",
                        ((SpinnerItem) spinner_area.getSelectedItem()).getCode());
            }
        } else {
            pdest.addQueryStringParameter("ContainerCode",
                    field_containercode.getText().toString());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {

                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // TotalCount and PageIndex are read from the response, so paging follows
                        // the page the server reports rather than the one requested.
                        TotalCount = jsonUtil.jsonReturnInt(result, "TotalCount");

                        pageIndex = jsonUtil.jsonReturnInt(result, "PageIndex");
                        // Paging example with pagesize 50 and TotalCount 120: page 1 gives 120 >
                        // 50 and page 2 gives 120 > 100, so pull-up stays enabled. Page 3 gives
                        // 120 <= 150, so the pull gesture is disabled because no rows remain.
                        if (TotalCount <= pageIndex * pagesize) {
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        // After the increment, pageIndex names the next page a pull-up will
                        // request; after page 3 in the example it is 4.
                        pageIndex++;

                        List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);

                        // Rows are appended, so successive pages accumulate; every caller that
                        // starts a new query clears listStock first.
                        listStock.addAll(tmpList);

                        // Message 5 redraws the list and updates both counters.
                        myHandler.sendEmptyMessage(5);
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
                // Runs after success, error or cancellation alike, so the pull-up indicator always
                // stops.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Dispatches on button id: connect asks the service to reconnect, filter starts a
     * container-code query, and print sends one or more labels.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    // Does nothing before the service connects, since printService is null until
                    // onServiceConnected runs.
                    printService.reconnect(); // 重连
                }
                break;

            case R.id.btn_filter:
                // An empty container code does nothing. Otherwise the list, selection, page and
                // counters are reset so that loadLoc starts at page 1.
                if (!field_containercode.getText().toString().equals("")) {
                    listStock.clear();
                    orderAdapter.selectPostion = -1;
                    pageIndex = 1;
                    orderAdapter.notifyDataSetChanged();
                    field_total_count.setText("0");
                    field_current_count.setText("0");
                    loadLoc();
                }
                break;

            case R.id.btn_print:
                // The connect button's text serves as the connection flag: only text starting with
                // 断开, which status 1152 sets, allows printing. Otherwise a reconnect is attempted,
                // an error dialog is shown and nothing prints.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect(); // 重连
                    }

                    // 打印机未连接
                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                } else {
                    if (chk_printall.isChecked()) {

                        // Every loaded row gets its own label, and each iteration overwrites the
                        // shared print fields before printLabel reads them. Only rows already
                        // paged into listStock are printed, not all TotalCount rows.
                        for (int index = 0; index < listStock.size(); index++) {
                            ContainerCode = listStock.get(index).getContainerCode();
                            HouseCode = listStock.get(index).getHouseCode();
                            AreaCode = listStock.get(index).getAreaCode();

                            printLabel();
                        }

                    } else {
                        // Single printing uses the fields that fillPrintData fills from the
                        // clicked row.
                        if (validate()) {
                            // selectPostion holds the click position, so subtracting one turns it
                            // into the listStock index, the same conversion the item-click handler
                            // uses.
                            fillPrintData(orderAdapter.selectPostion - 1);
                            printLabel();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rejects printing when selectPostion is -1, meaning nothing is selected or the list was just
     * reset, and reports it through dialog 999.
     */
    public boolean validate() {

        if (orderAdapter.selectPostion <= -1) {
            errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Builds one TSC label command: header lines with the warehouse and area names, the location
     * code in large type, a rule line and a CODE128 barcode of the full ContainerCode, then sends
     * it through printService. printService is used without a null check; the print button only
     * calls this after the 断开 text appears, and that text is only ever set after printService is
     * assigned.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); // 开启打印机返回
        tsc.addReference(0, 0); // 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls(); // 清除打印缓冲区

        // 绘制简体中文
        tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "仓库:" + spinner_house.getSelectedItem().toString() + "(" + HouseCode + ")");

        // The area line shows the sub-area in parentheses only when the current area has
        // sub-areas. Both lines read spinner selections, so a warehouse must be selected before
        // printing; with no area selected the area name is left empty.
        if (list_area_small.size() > 0) {
            tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "区域:" + spinner_area.getSelectedItem().toString() + "(" + spinner_area_small.getSelectedItem().toString() + ")");
        } else {
            tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "区域:" + (spinner_area.getSelectedItem() == null ? "" : spinner_area.getSelectedItem().toString()));
        }

        // Codes starting with S00 are reformatted from fixed positions: the characters at indices
        // 4-5, 6-7, 8 and 9-10 are joined by dashes, skipping index 3. For example, S0012030405
        // prints 20-30-4-05. Such codes need at least 11 characters or substring throws.
        if (ContainerCode.startsWith("S00")) {
            tsc.addText(20, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_5,
                    LabelCommand.FONTMUL.MUL_5, ContainerCode.substring(4,
                            6)
                            + "-"
                            + ContainerCode.substring(6,
                            8)
                            + "-"
                            + ContainerCode.substring(8,
                            9)
                            + "-"
                            + ContainerCode.substring(9,
                            11));
        } else {
            // Other codes print with the first occurrence of HouseCode removed. replaceFirst
            // treats HouseCode as a regular expression; for example, HouseCode WH1 turns WH1A0102
            // into A0102.
            tsc.addText(20, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_5,
                    LabelCommand.FONTMUL.MUL_5,
                    ContainerCode.replaceFirst(HouseCode, ""));
        }

        // Coordinates are in printer dots: a bar 560 wide and 3 high sits under the code text, and
        // the barcode below it is 120 high.
        tsc.addBar(20, 260, 560, 3);
        tsc.add1DBarcode(30, 280, LabelCommand.BARCODETYPE.CODE128, 120,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,
                3, 10, ContainerCode);

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc); // 打印
    }

    /**
     * Short toast used for handler message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Error text shared between the request callbacks and myHandler. Each failure sets it just
     * before posting the code whose dialog or toast shows it.
     */
    public String errMsg;

    /**
     * Central UI dispatcher: request callbacks and the print service post message codes here, and
     * each case updates a view, selects a spinner entry or shows a dialog. Codes 991 to 995 and
     * 999 show dialogs, while 997 and 998 show errMsg as short and long toasts.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 打印机连接状态
                case 100:
                    // Statuses other than the four listed leave the button text unchanged.
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;

                // Success dialog whose button also closes the activity with finish.
                case 1:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                // 保存
                case 4:
                    messageBox("保存成功");
                    break;

                // Refreshes the sub-area spinner and selects its first entry when there is one;
                // the sub-area listener then runs loadLoc for it.
                case 14:
                    adapter_area_small.notifyDataSetChanged();
                    if (list_area_small.size() > 0) {
                        spinner_area_small.setSelection(0);
                    }
                    break;
                case 13:
                    adapter_area.notifyDataSetChanged();
                    // Selecting the first area leads the area listener to start loadAreaSmall.
                    if (list_area.size() > 0)
                        spinner_area.setSelection(0);
                    break;

                case 11:
                    adapter_house.notifyDataSetChanged();
                    // Selecting position 1 fires the house listener, which starts the area load.
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;

                // 刷新库位列表
                case 5:
                    orderAdapter.notifyDataSetChanged();
                    field_total_count.setText(String.valueOf(TotalCount));
                    field_current_count.setText(String.valueOf(listStock.size()));
                    break;

                // Loads the next page with the current filters, continuing from pageIndex without
                // clearing the list.
                case 2:
                    loadLoc();
                    break;

                // Plays the repeated-scan prompt at full volume on both channels, once, at normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Uses errMsg as both the title and the message of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Login timeout: dismissing the dialog hands the user to the login screen through
                // PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehousePrintLoc.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };
}
