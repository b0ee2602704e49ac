/*
 * Shows a paged list of storage locations picked through three cascading spinners (house, area,
 * sub-area) or a typed container code, and prints them as labels through a bound PrintService.
 * Choosing a house loads its areas, choosing an area loads its sub-areas, and choosing a sub-area
 * loads the first page of locations; each change first clears the rows already loaded. Every
 * server reply is handed to myHandler as a message code, and that handler refreshes the adapters,
 * counters and dialogs. Printer connection state reaches the handler as message 100 and is kept
 * only as the text on btn_connect, which the print button reads before printing.
 */
package com.evlevia.staff.parts;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * listStock, pageIndex and orderAdapter.selectPostion are reset together by every spinner listener
 * and by the filter button. Any new loading path must clear all three in the same way, or loadLoc
 * will add a page to stale rows.
 */
public class ActivityPartsPrintLoc extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHPrintLoc";

    private PullToRefreshListView mPullRefreshListView;
    private StockLocationAdapter orderAdapter;
    /**
     * The same list instance is handed to StockLocationAdapter, so rows are added or cleared in
     * place and then shown with notifyDataSetChanged; assigning a new list would detach it from
     * the adapter.
     */
    private List<StockLocation> listStock = new ArrayList<StockLocation>();
    StockLocation stock = new StockLocation();

    Button btn_print;
    Button btn_connect;
    Button btn_filter;
    EditText field_containercode;
    CheckBox chk_printall;
    TextView field_current_count;
    TextView field_total_count;

    JsonUtil jsonUtil;
    SoundPool soundPool;
    int voiceIdChenggong = 0; // 声音1
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    private Spinner spinner_house;
    private Spinner spinner_area;
    private Spinner spinner_area_small;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_area;
    private ArrayAdapter<SpinnerItem> adapter_area_small;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_area = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_area_small = new ArrayList<SpinnerItem>();

    String houseName = "";
    String areaName ="";
    String parentname = "";
    /**
     * These three codes describe the row being printed. fillPrintData or the print-all loop sets
     * them, and printLabel reads them; they start empty and keep the last printed row afterwards.
     */
    String ContainerCode = "";
    String HouseCode = "";
    String AreaCode = "";

    /**
     * pageIndex is the 1-based page that the next loadLoc call requests. loadLoc replaces it with
     * the server's PageIndex and then adds one.
     */
    int pageIndex = 1;
    int pagesize = 50;
    int TotalCount = 0;

    /**
     * errMsg is a single shared slot that is written just before an error code is posted. The
     * handler reads it only when the message runs, so a second failure in between replaces the
     * first text.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: jsonUtil and the views must exist before any request, because every
        // load callback parses with jsonUtil and notifies adapters that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_printloc);

        jsonUtil = new JsonUtil();
        initSoundPool();//初始化声音池
        initView();

        loadHouse();
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running; the binder arrives later
     * in conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws IllegalArgumentException when the activity is not bound, for
            // example when onResume skipped binding because no MAC was stored; that exception is
            // swallowed here.
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding happens only when a printer MAC is stored for slot 0, the same slot that conn
        // later passes to reconnect and queryStatus; otherwise a toast asks for port setup and
        // printService stays unset.
        if (!SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            autoBindPrintService();
        } else {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once; a further play call stops a lower-priority stream.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // load returns a sample id at once but decodes in the background, so a play call made
        // before decoding finishes produces no sound.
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
                // Only the key-down half of Enter is handled, so a single key press triggers one
                // filter and not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if("".equals(field_containercode.getText().toString())){
                        return false;
                    }
                    String tmpboxno = field_containercode.getText().toString();
                    // Scanner input can end in a newline; it is removed and written back so that
                    // loadLoc sends the bare code.
                    tmpboxno = tmpboxno.replaceAll("\n","");//去掉换行符
                    field_containercode.setText(tmpboxno);

                    // Going through performClick reuses the btn_filter branch of onClick, which
                    // resets the list and calls loadLoc.
                    btn_filter.performClick();
                    // Returning true consumes the Enter, so the EditText does not insert a newline
                    // of its own.
                    return true;

                } else {
                    return false;
                }
            }
        });

        // The spinner listeners dereference orderAdapter, which initListview creates on the next
        // line, so that adapter must exist before any selection event is delivered.
        initViewSpinner();

        initListview();

        loadHouse();

        field_containercode.requestFocus();

    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter wraps list_house directly; loadHouse refills this same list and myHandler
        // notifies the adapter, so the list reference must never be replaced.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new house invalidates everything below it: loaded rows, the row selection, the
                // page counter and both area lists are cleared before loadArea fetches the areas
                // for the new house.
                listStock.clear();
                orderAdapter.selectPostion = -1;

                pageIndex = 1;
                orderAdapter.notifyDataSetChanged();

                list_area.clear();
                adapter_area.notifyDataSetChanged();

                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();

                // getSelectedItem is null while list_house is empty, and no area request is sent
                // then.
                if (spinner_house.getSelectedItem() != null) {
                    loadArea();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false lets the spinner handle the touch itself, so this listener does not
        // change behaviour.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);

        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new area keeps the house but drops loaded rows and the sub-area list, then
                // asks loadAreaSmall for the sub-areas of this area.
                pageIndex =1;
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();

                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();

                if (spinner_area.getSelectedItem() != null) {
                    loadAreaSmall();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_area_small = (Spinner) findViewById(R.id.spinner_area_small);
        adapter_area_small = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_area_small);
        adapter_area_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_area_small.setAdapter(adapter_area_small);

        spinner_area_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Picking a sub-area restarts at page 1 with an empty list, and loadLoc then
                // fetches locations filtered by this sub-area's code.
                pageIndex =1;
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
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_area_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    public void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The code only ever sets PULL_FROM_END or DISABLED, so only the pull-up gesture loads
        // more rows; loadLoc switches to DISABLED once every row has been fetched.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // In this mode the pull-down callback is not reached; it would only refresh the
                // timestamp label.
                String label = DateUtils.formatDateTime(ActivityPartsPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // pageIndex was already advanced by the previous successful loadLoc, so this
                // request fetches the next page and appends it.
                loadLoc();
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter reads selectPostion to draw the highlighted row; this activity sets it to -1
        // for no selection.
        orderAdapter = new StockLocationAdapter(this, R.layout.wh_item_stocklocation, listStock);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position runs one ahead of the listStock index, so selectPostion keeps
                // the raw position and every read of listStock uses position minus one, here and
                // in onClick.
                orderAdapter.selectPostion = position;
                fillPrintData(position-1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * index must be a valid listStock index; only the three codes are copied, and printLabel takes
     * the house and area names from the spinners instead.
     */
    public void fillPrintData(int index) {
        ContainerCode = listStock.get(index).getContainerCode();
        HouseCode = listStock.get(index).getHouseCode();
        AreaCode = listStock.get(index).getAreaCode();
    }

    public void loadHouse() {
        // A POST with ParentID 0, Delflag 0 and a page size of 1000 fetches the house list in a
        // single page; every request carries the user token and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (bSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch with a placeholder at index 0 whose ID
                        // is -1 and whose code is empty, so real houses start at index 1.
                        list_house.clear();

                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);

                        // A null or empty array leaves only the placeholder in the list.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // Message 11 notifies adapter_house and auto-selects the house when there
                        // is exactly one.
                        myHandler.sendEmptyMessage(11);

                    }else{
                        String errCode =jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The server error code 99999 goes to message 995, which offers a jump to
                        // login; every other failure shows errMsg in the 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parse errors, including a reply that is not JSON, land here and show the
                    // exception text in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so that the 992 dialog shows which request failed to
                // reach the server.
                errMsg = "loadHouse:" + ex.getMessage();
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


    public void loadArea() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // A missing selection or the placeholder (compared through the item's toString) sends an
        // empty HouseCode rather than a code.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") ||  spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (bSuccess) {
                        // The data array is read straight from the parsed reply; if the reply has
                        // no data array, jsonArray is null, size() throws, and the catch reports
                        // it through message 993.
                        JSONObject objdata = JSON.parseObject(result);
                        list_area.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_area.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                            }
                        }

                        // Message 13 notifies adapter_area and selects the first area when the
                        // list is not empty.
                        myHandler.sendEmptyMessage(13);

                    }else{
                        String errCode =jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }


    public void loadAreaSmall() {
        // Sub-areas are looked up by the selected area's numeric ID, not by its code as the other
        // requests are.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("")  ||  spinner_area.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("ParentID", "");
        } else {
            pdest.addQueryStringParameter("ParentID", ((SpinnerItem) spinner_area.getSelectedItem()).getID());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (bSuccess) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_area_small.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_area_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                            }
                        } else {
                            // With no sub-areas, spinner_area_small stays empty and its listener
                            // never runs, so the locations are loaded here directly; loadLoc then
                            // filters by spinner_area's code.
                            loadLoc();
                        }

                        // Message 14 notifies adapter_area_small and selects the first sub-area
                        // when there is one.
                        myHandler.sendEmptyMessage(14);

                    }else{
                        String errCode =jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    public void loadLoc() {
        // Each call requests one page of pagesize rows, starting from the current pageIndex; the
        // reply is added to listStock without replacing the earlier rows.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getPageByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", pageIndex);
        pdest.addQueryStringParameter("pagesize", pagesize);

        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") ||  spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }

        pdest.addQueryStringParameter("ContainerType", "");

        // A typed container code takes priority: it is sent alone with the house code and no
        // AreaCode. Without it, the sub-area code is used when a real sub-area is selected, and
        // otherwise the area code.
        if(field_containercode.getText().toString().equals("")) {
            pdest.addQueryStringParameter("ContainerCode", "");

            if (spinner_area_small.getSelectedItem() == null || spinner_area_small.getSelectedItem().toString().equals("") ||  spinner_area_small.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area.getSelectedItem()).getCode());
            } else {
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area_small.getSelectedItem()).getCode());
            }
        }else {
            pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (bSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // TotalCount feeds the total counter and the end-of-list test below;
                        // PageIndex is the page the server actually returned.
                        TotalCount = jsonUtil.jsonReturnInt(result, "TotalCount");
                        pageIndex = jsonUtil.jsonReturnInt(result, "PageIndex");

                        // For example, with TotalCount 120 and pagesize 50, page 1 gives 120 > 50
                        // and pull-up stays on; page 3 gives 120 <= 150, so pull-up is disabled.
                        if (TotalCount <= pageIndex * pagesize) {
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }

                        // Moving on to the next page only after a successful reply means a failed
                        // request is repeated on the next pull.
                        pageIndex++;

                        List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);

                        // Rows are appended, so callers that start a new search must clear
                        // listStock and set pageIndex to 1 before calling.
                        listStock.addAll(tmpList);

                        // Message 5 redraws the list and writes TotalCount and the number of rows
                        // loaded so far into the two counters.
                        myHandler.sendEmptyMessage(5);

                    }else{
                        String errCode =jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the refresh spinner stops in
                // every case.
                mPullRefreshListView.onRefreshComplete();
            }
        });

    }




    //自定义handle来进行线程之间的通信
    public final Handler myHandler = new Handler() {
        // All UI updates from the load callbacks and the print service arrive here as message
        // codes; the fields they need, such as errMsg, TotalCount and the lists, must be set
        // before the code is posted.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 2:
                    // Message 2 triggers another page load with the current filters and pageIndex.
                    loadLoc();
                    break;
                case 5:
                    orderAdapter.notifyDataSetChanged();
                    field_total_count.setText(String.valueOf(TotalCount));
                    field_current_count.setText(String.valueOf(listStock.size()));
                    break;
                case 11:
                    adapter_house.notifyDataSetChanged();
                    // Exactly two entries means the placeholder plus one house; selecting index 1
                    // moves the selection off position 0, which fires the house listener and so
                    // loads its areas.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 14:
                    adapter_area_small.notifyDataSetChanged();
                    if (list_area_small.size() > 0) {
                        spinner_area_small.setSelection(0);
                    }
                    break;
                case 13:
                    adapter_area.notifyDataSetChanged();
                    if (list_area.size() > 0) {
                        spinner_area.setSelection(0);
                    }
                    break;
                case 1:
                    // Message 1 shows a success dialog whose button closes this activity.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 995:
                    // Message 995 ignores errMsg and sends the user to the login screen after the
                    // dialog is confirmed.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            PopupUtil.jumpLoginActivity(ActivityPartsPrintLoc.this);
                                        }
                                    }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 998:
                    // Messages 998 and 997 show errMsg as a long or a short toast respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // Message 999 uses errMsg as both the title and the body; onClick and validate
                    // use it for print preconditions.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works when PrintService returns a MyBinder, which is the case for a
            // service running in this process.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new callback());
            // Slot 0 matches the MAC read in onResume; the status check picks 1152 or 144 so that
            // btn_connect shows the state at once.
            printService.reconnect(0);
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
            // Losing the service posts 144, which sets btn_connect back to the connect text, so
            // printing is refused until it reconnects.
            myHandler.sendMessage(message);
        }
    };

    /**
     * Remains null until the first successful bind, which is why the reconnect calls in onClick
     * check it first.
     */
    private PrintService printService = null;

    /**
     * Service和activity之间的回调函数，修改连接状态
     *
     */
    class callback implements PrintService.Callback {
        /**
         * Forwards each printer state change from the service to handler case 100 as arg1, where
         * it becomes the btn_connect text.
         */
        @Override
        public void onStatusChange(int state) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = state;
            myHandler.sendMessage(message);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_print:
                // Connection state is read back from the btn_connect label rather than asked of
                // the service; without the label set by state 1152, a reconnect is started and the
                // print is dropped, not queued.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if(printService != null) printService.reconnect();

                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);

                    return;
                }
                if (chk_printall.isChecked()) {
                    // Print-all sends one label per loaded row, in list order, overwriting the
                    // three codes each time; only rows already paged in are printed, and every
                    // label shows the same spinner house and area names.
                    for (int index =0;index < listStock.size();index++){
                        ContainerCode = listStock.get(index).getContainerCode();
                        HouseCode = listStock.get(index).getHouseCode();
                        AreaCode = listStock.get(index).getAreaCode();

                        printLabel();
                    }
                } else {
                    // A single print needs a selected row; that row's codes are copied through
                    // fillPrintData before printing.
                    if (validate()) {
                        // validate ensures selectPostion is not -1; the minus one applies the same
                        // position offset used in the item click listener.
                        fillPrintData(orderAdapter.selectPostion - 1);
                        printLabel();
                    }
                }
                break;
            case R.id.btn_connect:
                if(printService != null) printService.reconnect();
                break;
            case R.id.btn_filter:
                // An empty container code leaves the current list untouched; searching by area
                // happens through the spinners instead.
                if (field_containercode.getText().toString().equals("")) {
                    return;
                } else {
                    listStock.clear();
                    orderAdapter.selectPostion = -1;
                    pageIndex =1;
                    orderAdapter.notifyDataSetChanged();

                    field_total_count.setText("0");
                    field_current_count.setText("0");
                }

                loadLoc();

                break;
            default:
                break;
        }
    }

    public boolean validate() {
        // selectPostion is -1 after every reset, so any value of -1 or below means no row is
        // selected.
        if (orderAdapter.selectPostion <=-1) {
            errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    void printLabel() {
        // The label is built as one command sequence and sent in a single printTSC call. The house
        // name comes from spinner_house and the codes from the fields, so it needs a bound
        // printService and a selected house.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60); // 设置标签尺寸
        tsc.addGap(2); // 设置标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL); //设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0); // 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls(); // 清除打印缓冲区
        // 绘制文本
        tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "仓库:" + spinner_house.getSelectedItem().toString()+"("+HouseCode+")");

        // When sub-areas exist, the area line reads area(sub-area); otherwise it shows the area
        // alone, or nothing after the prefix when no area is selected.
        if (list_area_small.size() > 0) {
            tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "区域:" + spinner_area.getSelectedItem().toString() + "(" + spinner_area_small.getSelectedItem().toString() + ")");
        } else {
            tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "区域:" + (spinner_area.getSelectedItem() == null ? "" : spinner_area.getSelectedItem().toString()));
        }

        // Codes that start with S00 are printed as four groups from the character ranges 4–6, 6–8,
        // 8–9 and 9–11; for example "S00x0102304" prints as "01-02-3-04". Such a code needs at
        // least 11 characters or substring throws.
        if(ContainerCode.startsWith("S00")) {
            tsc.addText(20, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_5, LabelCommand.FONTMUL.MUL_5,
                    ContainerCode.substring(4, 6) + "-" + ContainerCode.substring(6, 8) + "-" + ContainerCode.substring(8, 9) + "-" + ContainerCode.substring(9, 11));
        }else {
            // Other codes print with their first match of HouseCode removed; for example, house
            // "H1" and code "H1-A-01" give "-A-01". replaceFirst treats HouseCode as a regular
            // expression.
            tsc.addText(20, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_5, LabelCommand.FONTMUL.MUL_5,
                    ContainerCode.replaceFirst(HouseCode, ""));
        }
        tsc.addBar(20, 260, 560, 3);
        // The barcode always encodes the full ContainerCode, whatever shortened form the large
        // text above it shows.
        tsc.add1DBarcode(30, 280, LabelCommand.BARCODETYPE.CODE128, 120, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 10, ContainerCode);
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // printService must be bound here; onClick checks only the btn_connect label, not whether
        // printService is null.
        printService.printTSC(tsc);
    }

    /**
     * A short toast, used by handler message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
}
