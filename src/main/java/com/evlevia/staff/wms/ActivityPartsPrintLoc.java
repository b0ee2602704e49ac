/*
 * Lets a user pick a warehouse, a top-level area and an optional sub-area from three cascading
 * spinners, or type a container code, then pages container locations from the server into a
 * pull-to-refresh list and prints labels for the chosen row or for every loaded row through a
 * bound PrintService. Each spinner selection clears the list and the levels below it, then fetches
 * the next level. The chain ends in loadLoc, which appends one page and advances pageIndex.
 * Network callbacks only fill lists and fields, then post a code to myHandler, which refreshes
 * adapters and counts or shows dialogs on the UI thread. Printer status from the service arrives
 * as message 100 and sets the connect button's text, and the print button reads that text to
 * decide whether a printer is connected.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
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
import com.printer.command.EscCommand.ENABLE;
import com.printer.command.LabelCommand;
import com.printer.command.LabelCommand.BARCODETYPE;
import com.printer.command.LabelCommand.DIRECTION;
import com.printer.command.LabelCommand.FONTMUL;
import com.printer.command.LabelCommand.FONTTYPE;
import com.printer.command.LabelCommand.FOOT;
import com.printer.command.LabelCommand.MIRROR;
import com.printer.command.LabelCommand.READABEL;
import com.printer.command.LabelCommand.RESPONSE_MODE;
import com.printer.command.LabelCommand.ROTATION;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The connect, print and filter buttons share one onClick, which branches on the view id.
 */
public class ActivityPartsPrintLoc extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHPrintLoc";
    private ArrayAdapter<SpinnerItem> adapter_area;
    private ArrayAdapter<SpinnerItem> adapter_area_small;
    private ArrayAdapter<SpinnerItem> adapter_house;
    Button btn_connect;
    Button btn_filter;
    Button btn_print;
    CheckBox chk_printall;

    /**
     * Written by network callbacks and onClick just before they post a message code; the handler's
     * dialogs and toasts read it, so it must be set before sendEmptyMessage.
     */
    public String errMsg;
    EditText field_containercode;
    TextView field_current_count;
    TextView field_total_count;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Its selectPostion field holds the selected row index, with -1 for none; this activity resets
     * and sets it directly.
     */
    private StockLocationAdapter orderAdapter;

    SoundPool soundPool;
    private Spinner spinner_area;

    private Spinner spinner_area_small;
    private Spinner spinner_house;

    /**
     * Backs orderAdapter; loadLoc appends pages to it, and each spinner change or filter clears it
     * together with selectPostion and pageIndex.
     */
    private List<StockLocation> listStock = new ArrayList();
    StockLocation stock = new StockLocation();

    /**
     * Sample ids returned by soundPool.load in initSoundPool, and 0 until then; the handler plays
     * voiceIdChongfusaomiao on message -300.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * After loadHouse, list_house starts with a placeholder entry with ID -1 and an empty code;
     * the two area lists hold only server entries.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    private List<SpinnerItem> list_area = new ArrayList();
    private List<SpinnerItem> list_area_small = new ArrayList();

    String houseName = "";
    String areaName = "";
    String parentname = "";
    /**
     * Codes of the row being printed; printLabel reads these, so fillPrintData or the print-all
     * loop must set them first.
     */
    String ContainerCode = "";
    String HouseCode = "";
    String AreaCode = "";
    /**
     * pageIndex is the next page to request and starts at 1; after each page loadLoc sets it to
     * the server's PageIndex plus one. pagesize is sent with every request and also decides when
     * paging stops.
     */
    int pageIndex = 1;
    int pagesize = 50;
    int TotalCount = 0;
    /**
     * Stays null until conn.onServiceConnected runs, so onClick checks it before calling
     * reconnect.
     */
    private PrintService printService = null;

    /**
     * jsonUtil must exist before any reply is parsed, and the views and adapters must be built
     * before loadHouse's reply reaches the handler, so these steps run in this order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_printloc);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadHouse();
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the bound instance arrives asynchronously in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Pairs with the bind in onResume. When onResume returned early no binding exists, and
     * unbindService then throws IllegalArgumentException, which the empty catch absorbs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binds the print service only when a printer address is stored in slot 0; with an empty
     * address it shows a toast asking for the port to be configured and skips the bind.
     */
    @Override
    public void onResume() {
        super.onResume();
        String macPrinter1 = SPUtil.readMacFromDB(this.getApplicationContext(), 0);
        if (macPrinter1.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and loads eight clips from raw
     * resources.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the sample id later passed to soundPool.play; loading runs
        // asynchronously and the completion listener below does nothing.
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
     * Finds the buttons and count fields, hooks the Enter key of the code field to the filter
     * button, then sets up the spinners and the list and requests the warehouse list.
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
                // Only the key-down of Enter is handled, so the matching key-up does not start a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field Enter is passed on and no search runs, which matches the
                    // filter button ignoring an empty code.
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped and written back so loadLoc sends the bare code;
                    // clicking the filter button runs the search, and returning true consumes the
                    // Enter.
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);
                    btn_filter.performClick();     //单击搜索
                    return true;
                }
                return false;
            }
        });
        initViewSpinner();
        initListview();
        loadHouse();
        // Focus starts in the code field so typed input and Enter land there without a tap.
        field_containercode.requestFocus();
    }

    /**
     * Wires the three cascading spinners to their lists; a change at one level clears the loaded
     * locations and every level below it, then loads the next level.
     */
    private void initViewSpinner() {
        //仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Resets the location list, the selected row and the page before the new
                // warehouse's areas are requested, so rows from the old warehouse cannot be
                // printed.
                listStock.clear();
                orderAdapter.selectPostion = -1;
                pageIndex = 1;
                orderAdapter.notifyDataSetChanged();

                list_area.clear();
                adapter_area.notifyDataSetChanged();
                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();
                // The placeholder entry is also non-null, so choosing it still calls loadArea,
                // which then sends an empty HouseCode.
                if (spinner_house.getSelectedItem() != null) {
                    loadArea();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returning false leaves the spinner's own touch handling in place; this listener and the
        // focus listener below do nothing.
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
        //大区域
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same reset as for a warehouse change, but the top-level area list is kept
                // because only the sub-areas depend on this choice.
                pageIndex = 1;
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();
                // loadAreaSmall either fills the sub-area spinner or, when the area has no
                // sub-areas, calls loadLoc itself.
                if (spinner_area.getSelectedItem() != null) {
                    loadAreaSmall();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        //小区域
        spinner_area_small = (Spinner) findViewById(R.id.spinner_area_small);
        adapter_area_small = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_area_small);
        adapter_area_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area_small.setAdapter(adapter_area_small);
        spinner_area_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking a sub-area restarts paging at page 1 and loads its locations.
                pageIndex = 1;
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                if (spinner_area_small.getSelectedItem() != null) {
                    loadLoc();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
     * Sets up the pull-to-refresh list over listStock; a pull from the end loads the next page,
     * and a click selects a row and copies its codes for printing.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pull-up from the end is enabled at first; loadLoc later switches to DISABLED once
        // every row is loaded and back to PULL_FROM_END otherwise.
        mPullRefreshListView.setMode(Mode.PULL_FROM_END);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down only updates the last-updated label and loads nothing.
                String label = DateUtils.formatDateTime(ActivityPartsPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLoc.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Fetches the page at the current pageIndex; results are appended to listStock,
                // not replaced.
                loadLoc();
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);


        this.orderAdapter = new StockLocationAdapter(this, R.layout.wh_item_stocklocation,
                listStock);
        actualListView.setAdapter(this.orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position is reduced by one before it is used as the selected row and
                // as the listStock index; for example position 1 selects entry 0.
                orderAdapter.selectPostion = position - 1;
                fillPrintData(position - 1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies one row's codes into the fields printLabel reads. index must lie within listStock; -1
     * would throw, which is why the single-print path calls validate first.
     */
    public void fillPrintData(int index) {
        ContainerCode = listStock.get(index).getContainerCode();
        HouseCode = listStock.get(index).getHouseCode();
        AreaCode = listStock.get(index).getAreaCode();
    }

    /**
     * Requests up to 1000 warehouses in one page, with Delflag and ParentID of 0 sent as form
     * fields, and rebuilds list_house with the placeholder first.
     */
    public void loadHouse() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/queryPage");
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
            public void onSuccess(final String result) {
                try {
                    // An empty or null reply returns silently: nothing is posted, so the spinner
                    // keeps its old entries.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            // The placeholder is added even when the server returns no warehouses,
                            // so the spinner always has at least this entry after a successful
                            // reply.
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            // Message 11 refreshes the spinner and, when exactly one warehouse
                            // came back, selects it.
                            myHandler.sendEmptyMessage(11);
                        } else {
                            // An error code of 99999 goes to the login-timeout dialog (995); any
                            // other failure shows the server message in the 994 dialog.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parsing errors end here and show the 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name so the 992 dialog shows
                // which request failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the top-level areas of the selected warehouse by HouseCode and replaces list_area;
     * unlike the warehouse list no placeholder is added.
     */
    public void loadArea() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // An empty HouseCode is sent when nothing is selected or the selected item's text is empty
        // or equals the placeholder label.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The array is read from the data key of the raw reply.
                            JSONObject objdata = JSON.parseObject(result);
                            list_area.clear();
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_area.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                                }
                            }
                            // Message 13 refreshes the area spinner and selects its first entry.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the sub-areas whose ParentID is the selected top-level area's ID and replaces
     * list_area_small.
     */
    public void loadAreaSmall() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses the same placeholder test as loadArea, but on the area spinner, sending an empty
        // ParentID in that case.
        if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("") || spinner_area.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("ParentID", "");
        } else {
            pdest.addQueryStringParameter("ParentID", ((SpinnerItem) spinner_area.getSelectedItem()).getID());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject objdata = JSON.parseObject(result);
                            list_area_small.clear();
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_area_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                                }
                            } else {
                                //如果没有二级区域，直接对一级区域加载库存
                                loadLoc();
                            }
                            // Posted in both outcomes; with no sub-areas the handler only
                            // refreshes the empty spinner, since loadLoc above has already
                            // requested locations for the top-level area.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts a paged query for container locations and appends the returned page to listStock;
     * callers reset listStock and pageIndex first when they want a fresh list rather than the next
     * page.
     */
    public void loadLoc() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getPageByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", pageIndex);
        pdest.addQueryStringParameter("pagesize", pagesize);
        // The warehouse code is sent in every case, using the same placeholder test as loadArea.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            //仓库
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        pdest.addQueryStringParameter("ContainerType", "");

        // A typed container code replaces the area filter: then only ContainerCode is sent and
        // AreaCode is left out.
        if (field_containercode.getText().toString().equals("")) {
            pdest.addQueryStringParameter("ContainerCode", "");
            // With no usable sub-area the top-level area's code is sent, which relies on
            // spinner_area having a selection.
            if (spinner_area_small.getSelectedItem() == null || spinner_area_small.getSelectedItem().toString().equals("") || spinner_area_small.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area.getSelectedItem()).getCode());
            } else {
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area_small.getSelectedItem()).getCode());
            }
        } else {
            pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // TotalCount and PageIndex come from the reply and drive both the
                            // counts shown and the paging below.
                            TotalCount = jsonUtil.jsonReturnInt(result, "TotalCount");
                            pageIndex = jsonUtil.jsonReturnInt(result, "PageIndex");
                            // Paging stops once the pages so far cover the total. With 120 rows
                            // and pagesize 50: page 1 gives 120 > 50 and page 2 gives 120 > 100,
                            // so pulling stays on; page 3 gives 120 <= 150 and pulling is
                            // disabled.
                            if (TotalCount <= pageIndex * pagesize) {
                                mPullRefreshListView.onRefreshComplete();
                                mPullRefreshListView.setMode(Mode.DISABLED);
                            } else {
                                mPullRefreshListView.setMode(Mode.PULL_FROM_END);
                            }
                            // Advanced after the check so the next pull asks for the following
                            // page.
                            pageIndex++;
                            List<StockLocation> tmpList = JSON.parseArray(data, StockLocation.class);
                            // Rows are appended, so a refresh that did not clear listStock first
                            // would duplicate rows.
                            listStock.addAll(tmpList);
                            // Message 5 refreshes the list and shows the total and loaded counts.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull indicator is always cleared.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This Intent is not used by any branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    // Reconnects the existing service binding; nothing happens before
                    // onServiceConnected has set printService.
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // Connection state is read from the connect button's text, which the handler sets
                // to the label starting with 断开 only on status 1152; any other text triggers a
                // reconnect attempt plus an error dialog, and nothing prints.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // With the checkbox on, every loaded row is printed in list order, ignoring any
                // selected row.
                if (chk_printall.isChecked()) {
                    //打印全部
                    for (int index = 0; index < listStock.size(); index++) {
                        // Each row's codes overwrite the shared fields before its label is built;
                        // warehouse and area names on every label still come from the spinners,
                        // not the row.
                        ContainerCode = listStock.get(index).getContainerCode();
                        HouseCode = listStock.get(index).getHouseCode();
                        AreaCode = listStock.get(index).getAreaCode();
                        printLabel();
                    }
                } else {
                    // Single print needs a selected row; that row's codes are copied through
                    // fillPrintData before printing.
                    if (validate()) {
                        fillPrintData(orderAdapter.selectPostion);
                        printLabel();
                    }
                }
                break;
            // Runs only with a non-empty code: clears the list, the selection, page and counts,
            // then loads page 1 filtered by that code.
            case R.id.btn_filter:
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
        }
    }

    /**
     * Succeeds only when a row is selected; otherwise it posts a 999 dialog asking the user to
     * choose a location first.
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
     * Builds one label with LabelCommand and sends it through printService, so it must only run
     * once the service is bound. It prints warehouse and area text, the container code in large
     * type and a CODE128 barcode of the full code.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        // Tear mode is enabled here and again after the reference point is set.
        tsc.addTear(ENABLE.ON);
        tsc.addSize(80, 60);// 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2);// 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(DIRECTION.FORWARD, MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        tsc.addText(30, 50, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                FONTMUL.MUL_1, FONTMUL.MUL_1, "仓库:" + spinner_house.getSelectedItem().toString() + "(" + HouseCode + ")");
        // When sub-areas exist the area text is shown as top-level area followed by the sub-area
        // in parentheses; otherwise only the top-level area, or nothing when none is selected.
        if(list_area_small.size()>0) {
            tsc.addText(350, 50, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, "区域:" + spinner_area.getSelectedItem().toString() + "(" + spinner_area_small.getSelectedItem().toString() + ")");
        }else{
            tsc.addText(350, 50, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, "区域:" + (spinner_area.getSelectedItem() == null ? "" : spinner_area.getSelectedItem().toString()));
        }
        // Codes starting with S00 are shown as four dash-separated groups from characters 4 to 10,
        // so such a code needs at least 11 characters; for example S0012345678 prints 23-45-6-78.
        if(ContainerCode.startsWith("S00")) {
            tsc.addText(20, 110, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                    FONTMUL.MUL_5, FONTMUL.MUL_5,
                    ContainerCode.substring(4, 6)+"-"+ContainerCode.substring(6, 8)+"-"+ContainerCode.substring(8, 9)+"-"+ContainerCode.substring(9, 11));
        }else{
            // Other codes drop their first match of HouseCode, used as a regular expression; for
            // example A01B0203 with HouseCode A01 prints B0203.
            tsc.addText(20, 110, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                    FONTMUL.MUL_5, FONTMUL.MUL_5,
                    ContainerCode.replaceFirst(HouseCode, ""));
        }
        // Draws a 560-dot-wide, 3-dot-high rule between the text and the barcode.
        tsc.addBar(20, 260, 560, 3);
        // 绘制一维条码
        tsc.add1DBarcode(30, 280,
                BARCODETYPE.CODE128, 120, READABEL.EANBEL,
                ROTATION.ROTATION_0, 3, 10, ContainerCode);
        // Prints this label once.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Shows a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Links the activity to PrintService: on connect it stores the service, forwards every status
     * change as message 100 and reports an initial status; on disconnect it reports status 144.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each status change from the service becomes message 100 with the state in arg1,
            // because the handler runs on the UI thread and can update the button text there.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // After reconnecting on port 0 the status is checked at once; 1152 sets the button to
            // the connected label and 144 to the connect label.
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
            myHandler.sendMessage(message);
        }
    };
    /**
     * Created during activity construction, so it runs on the main thread's looper; every callback
     * posts here to touch views. Codes 990 to 999 show errors, 100 updates the connect button and
     * the rest refresh lists or counts.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows a success dialog; confirming it closes the activity.
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsPrintLoc.this.finish();
                        }
                    }).create().show();

                    break;
                case 2:
                    // Loads the next page of locations.
                    loadLoc();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Refreshes the list and shows the server total next to the number of rows
                    // loaded so far.
                    orderAdapter.notifyDataSetChanged();
                    field_total_count.setText(String.valueOf(TotalCount));
                    field_current_count.setText(String.valueOf(listStock.size()));
                    break;
                case 11:
                    adapter_house.notifyDataSetChanged();
                    // Two entries mean the placeholder plus one warehouse, so that warehouse is
                    // chosen, which starts the area load through the spinner listener.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 14:
                    adapter_area_small.notifyDataSetChanged();
                    // Selects the first sub-area whenever any exist.
                    if (list_area_small.size() > 0) {
                        spinner_area_small.setSelection(0);
                    }
                    break;
                case 13:
                    adapter_area.notifyDataSetChanged();
                    // Selects the first top-level area whenever any exist.
                    if (list_area.size() > 0) {
                        spinner_area.setSelection(Integer.valueOf(0));
                    }
                    break;
                case 991:
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 994:
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + "994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 995:
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        // Confirming goes to the login screen.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsPrintLoc.this);
                        }
                    }).create().show();

                    break;
                case 997:
                    // 997 and 998 differ only in how long the toast stays.
                    Toast.makeText(ActivityPartsPrintLoc.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(ActivityPartsPrintLoc.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both title and message.
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 100:
                    // Only the four listed states change the button text; any other state value
                    // leaves it unchanged. The print button tests this text.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                case -300:
                    // Plays the clip loaded as voiceIdChongfusaomiao at full volume, once, at
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1.0f);
                    break;
                case 990:
                    // Shows errMsg in a dialog titled as a save failure.
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 993:
                    // Shows errMsg from a reply that could not be parsed.
                    new android.app.AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + "993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
            }
        }
    };

}
