/*
 * Looks up a scanned barcode on the server and shows the returned product record and its history
 * list on screen. At start-up it builds the sound pool and the views, then sends two requests that
 * fill the supplier and business spinners. A scan arrives as text followed by Enter in an input
 * box. The key listener keeps the text before the first semicolon and writes it to the result
 * view, and search sends that text as the Barcode query parameter. The network callbacks report
 * back by setting errMsg, a backing list or productBarcode and posting a numeric code to
 * myHandler, whose switch refreshes adapters, fills the fields, plays a sound or opens an error
 * dialog.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeHistoryAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHProductBarcodeHistory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen activity that also acts as the click listener for the reset button, so onClick below must
 * switch on the view id of each view registered with setOnClickListener(this).
 */
public class ActivityPartsBarcodeSearch extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "BarcodeSearch";

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list handed to adapter_supplier. loadSupplier clears and refills this same object
     * rather than replacing it, so the adapter shows the new rows once myHandler calls
     * notifyDataSetChanged. After a successful load, index 0 holds the placeholder item with id
     * -1.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Same arrangement as list_supplier: adapter_bussiness reads this list directly, and
     * loadBusiness refills it in place with the placeholder at index 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private ProductBarcodeHistoryAdapter orderAdapter;
    /**
     * Shared with orderAdapter. showData clears and refills it instead of assigning a new list,
     * because the adapter keeps its reference to this object.
     */
    private List<WHProductBarcodeHistory> listOrder = new ArrayList<>();

    /**
     * Starts as an empty object, so the key listener can call setBarcode on the first scan. search
     * replaces it with the parsed server object only when parsing yields non-null.
     */
    private WHProductBarcode productBarcode = new WHProductBarcode();
    String scanBarcode = "";
    JsonUtil jsonUtil;
    SoundPool soundPool;

    TextView field_barcode;
    TextView field_containercode;
    TextView field_model;
    TextView field_batch;
    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_productcode;
    TextView field_suppliercode;
    TextView field_housecode;
    TextView field_stock_qty;
    /**
     * Input box that receives scanner text. It is emptied after each Enter so the next scan starts
     * from blank text.
     */
    private EditText field_scanbarcode;
    /**
     * Holds the cleaned barcode of the last scan. search reads its query parameter from this
     * view's text.
     */
    private TextView field_scanresult;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool. Each stays 0 until that call runs;
     * myHandler and the key listener pass them to soundPool.play.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Order matters here. initSoundPool creates soundPool before the scan listener can call it.
     * jsonUtil must exist before any load callback parses a reply. initView creates both spinner
     * adapters before loadSupplier and loadBusiness post the messages whose handlers call
     * notifyDataSetChanged on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_search);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a pool that can play up to 15 sounds at once on the music stream, then queues every
     * raw sound for loading and keeps the returned IDs in the voiceId fields.
     */
    public void initSoundPool() {
        // 创建SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // load returns a sample ID at once while decoding continues in the background. A play call
        // made before a sample has finished loading produces no sound.
        soundPool = builder.build();

        // 从raw中加载声音
        voiceIdChenggong =soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion listener has an empty body, so nothing waits for loading to finish before
        // sounds are played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the detail text views, wires the back button, the scan input and the reset button,
     * then sets up the history list and the two spinners.
     */
    public void initView() {

        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_stock_qty = (TextView)findViewById(R.id.field_stock_qty);
        field_housecode = (TextView)findViewById(R.id.field_housecode);
        field_model = (TextView)findViewById(R.id.field_model);
        field_batch = (TextView)findViewById(R.id.field_batch);
        field_boxtype = (TextView)findViewById(R.id.field_boxtype);
        field_qtyinuint = (TextView)findViewById(R.id.field_qtyinuint);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_scanbarcode = findViewById(R.id.field_scanbarcode);
        // Handles scanner input that ends with Enter. Only the key-down event is acted on, so one
        // Enter press triggers one search, not two.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With empty text the event is not consumed (false), so Enter keeps its
                    // default handling and no request is sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = "";
                    String barcode = field_scanbarcode.getText().toString();
                    // Newlines are removed so that a scanner which sends a line break along with
                    // Enter does not leave one inside the barcode.
                    barcode = barcode.replaceAll("\n", "");
                    // Keeps only the text before the first semicolon; for example "A100;20;X"
                    // yields "A100", and text with no semicolon is kept whole.
                    tmpboxno = barcode.split(";", -1)[0];
                    soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                    productBarcode.setBarcode(tmpboxno);
                    // Must come before search, because search takes its Barcode parameter from
                    // field_scanresult, not from its argument.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // Clears the input right away. The request is asynchronous, so the next scan
                    // can be typed while the lookup is still running.
                    field_scanbarcode.setText("");
                    // Returning true consumes Enter, so the key is not also handled as ordinary
                    // input in the box.
                    return true;
                } else
                    return false;
            }
        });

        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        // Routed to this activity's onClick, which clears the displayed fields for btn_reset.
        btn_reset.setOnClickListener(this);


        // Both helpers create adapters that myHandler and showData dereference, so they must run
        // before any load or search reply arrives.
        initListview();
        initViewSpinner();
    }

    /**
     * Sets up the history list that shows productBarcode's history entries through orderAdapter.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode set to DISABLED the list does not respond to pull gestures, so the refresh
        // listener below only formats a time label if refresh is triggered some other way.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsBarcodeSearch.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsBarcodeSearch.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder itself, which is why showData must mutate that list
        // rather than swap it.
        orderAdapter = new ProductBarcodeHistoryAdapter(this, R.layout.wh_item_product_barcode_history,
                listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    }
                });

    }

    /**
     * Binds each spinner to an ArrayAdapter over its backing list. The lists are still empty at
     * this point and are filled later by the load callbacks.
     */
    private void initViewSpinner(){
        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the selection only when it exists and its toString text is not empty, then
                // compares that text with the placeholder label.
                if((spinner_supplier.getSelectedItem()!=null) && !spinner_supplier.getSelectedItem().toString().equals("")){
                    String equipmentType = spinner_supplier.getSelectedItem().toString();
                    if(equipmentType.equals("请选择")){

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down as usual.
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        // The business adapter reads list_bussiness directly, so rows added by loadBusiness appear
        // after notifyDataSetChanged in myHandler case 18.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Posts to the supplier query endpoint and, on success, rebuilds list_supplier and posts code
     * 16 so the UI thread refreshes the spinner. Failures are mapped to dialog codes 991 to 995.
     */
    public void loadSupplier() {

        // Requests page 1 with a page size of 5000, so all suppliers are expected to arrive in one
        // reply.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The body is an empty JSON object sent as JSON content. No filters are applied, and the
        // headers carry the saved token and the app version code.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored: no list change, no message, and no dialog.
                    if (result != null && (!result.equals(""))) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            // The placeholder goes in first with id -1 and an empty code, so real
                            // suppliers start at index 1.
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                JSONObject job;
                                for (int i = 0; i < arr.size(); i++) {
                                    job = arr.getJSONObject(i);
                                    // Each row maps the server fields ID, SupplierName and
                                    // SupplierCode into the item's id, label and code.
                                    SpinnerItem item = new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"), job.getString("SupplierCode"));
                                    list_supplier.add(item);
                                }
                            }
                            // The list is already filled here, and the adapter refresh happens in
                            // myHandler case 16. If exactly one supplier came back, that case
                            // selects it automatically.
                            myHandler.sendEmptyMessage(16);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" opens the login-timeout dialog (995). Any other
                            // server error shows errMsg in a "获取数据失败" dialog (994).
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Covers parse failures such as malformed JSON. A null ID also fails here when
                    // it is unboxed in the SpinnerItem constructor call, and these errors go to
                    // dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are prefixed with the method name so dialog 992 shows which
                // request failed.
                errMsg = "loadSupplier:" + ex.getMessage();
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
     * Sends a GET request for the businesses of the current department and user, rebuilds
     * list_bussiness with the placeholder first, and posts code 18. Errors follow the same mapping
     * as loadSupplier, except that "-502" also counts as a login timeout.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // DepartmentID and PersonnelID come from the values stored by SPUtil for the current
        // session.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                            if(arr!=null && arr.size()>0){
                                JSONObject job;
                                for (int i = 0; i < arr.size(); i++) {
                                    job = arr.getJSONObject(i);
                                    // The item id packs two fields as ID*10 + IsUniqueCode; for
                                    // example ID 7 with IsUniqueCode 1 gives 71. The business name
                                    // becomes the label and BusinessID the code.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // In myHandler case 18, a list of size 2 (placeholder plus one
                            // business) causes index 1 to be selected automatically.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Both "-502" and "99999" open the login-timeout dialog. Any other
                            // code gets the 994 dialog with the server message.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Created as a field initializer while the activity is built on the main thread, so messages
     * are handled on that thread's looper and can touch views. Callbacks communicate with it
     * through msg.what codes and the shared errMsg field.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Codes 990 to 999 show a toast or an error dialog with errMsg. 10 fills the detail
            // fields, 16 and 18 refresh the spinners, and 2 and -300 play sounds.
            switch (msg.what) {
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg , Toast.LENGTH_SHORT).show();
                    break;
                }

                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg , Toast.LENGTH_LONG).show();
                    break;
                }

                case 999: {
                    AlertDialog ad;
                    // Uses errMsg as both the title and the message. Dismissing closes the dialog
                    // and does nothing else.
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }

                case 990: {
                    AlertDialog ad;
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }

                case 991: {
                    AlertDialog ad;
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }
                case 992: {
                    AlertDialog ad;
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }

                case 993: {
                    AlertDialog ad;
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }

                case 994: {
                    AlertDialog ad;
                    ad = new AlertDialog.Builder(ActivityPartsBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(
                            errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    ad.show();
                    break;
                }

                case 995: {
                    // Unlike the other dialogs, this one ignores errMsg and shows fixed text.
                    // Pressing the button dismisses it and then calls PopupUtil.jumpLoginActivity.
                    AlertDialog ad = new android.app.AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBarcodeSearch.this);
                                }
                            })
                            .create();
                    ad.show();
                    break;
                }

                case 4:
                    messageBox("保存成功");
                    break;
                case 10: {
                    // Posted by search after productBarcode has been replaced with the parsed
                    // reply.
                    showData();
                    break;
                }
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one business, so that single real
                    // entry at index 1 is selected for the user.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                }
                case 15: {
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                }
                case 16: {
                    adapter_supplier.notifyDataSetChanged();
                    // Same rule for suppliers: with one real supplier behind the placeholder,
                    // index 1 is selected.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                }

                case -300: {//重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                }

                case 2: {
                    soundPool.play(voiceIdYikuChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                }

            }
        }

    };

    /**
     * Copies the current productBarcode into the detail views and replaces the history rows with
     * its history list. It runs on the UI thread through myHandler case 10.
     */
    public void showData() {
        if (productBarcode == null) return;
        field_barcode.setText(productBarcode.getBarcode());
        field_containercode.setText(productBarcode.getContainerCode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_boxtype.setText(productBarcode.getBoxType());
        // String.valueOf turns the value into text. Passing an int straight to setText would be
        // read as a string resource id.
        field_qtyinuint.setText(String.valueOf(productBarcode.getQtyInUint()));
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
        field_housecode.setText(productBarcode.getHouseCode());
        field_stock_qty.setText(String.valueOf(productBarcode.getQtyStock()));

        // The history is replaced, not appended, so rows from the previous scan disappear before
        // the new ones are shown.
        listOrder.clear();
        listOrder.addAll(productBarcode.getHistorys());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Blanks the barcode, model, batch, product, container and supplier views plus both scan
     * views. productBarcode and the history list keep their contents.
     */
    public void clearData(){
        field_barcode.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_productcode.setText("");
        field_containercode.setText("");
        field_suppliercode.setText("");
        field_scanbarcode.setText("");
        field_scanresult.setText("");
    }

    public boolean validate() {
        return true;
    }

    /**
     * Sends a GET request with the saved token and version headers. On success it parses the data
     * part into a WHProductBarcode and posts code 10. Server errors go to 995 or 994, exceptions
     * to 993, transport errors to 992 and cancellation to 991.
     */
    public void search(String barcode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcodeWithHis");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The parameter is read from field_scanresult, which the key listener has just set to the
        // same cleaned text it passes in as barcode.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // If data is null, productBarcode keeps its previous object and the
                            // screen is not updated.
                            WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                            if (parsed != null) {
                                // The parsed object replaces the one whose barcode the key
                                // listener set, so the displayed barcode is the one the server
                                // returned.
                                productBarcode = parsed;
                                myHandler.sendEmptyMessage(10);
                            }
                        } else {
                            //获取错误代码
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
                errMsg = "search:" + ex.getMessage();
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

    private void messageBox(String err) {
        // Short toast used by myHandler case 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_reset is registered with this listener in initView. Other view ids fall through
        // the switch and nothing happens.
        Intent mainIntent = new Intent();
        switch (v.getId()){
            case R.id.btn_reset:{
                clearData();
                break;
            }

        }
    }

    /**
     * Shared between the network callbacks and myHandler. A callback sets it just before posting a
     * code, and the handler displays whatever value it holds when the message is processed.
     */
    public String errMsg;

}
