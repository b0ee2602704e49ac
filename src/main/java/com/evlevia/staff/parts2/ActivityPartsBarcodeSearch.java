/*
 * Runs a barcode lookup screen: a scanner or keyboard types a code into an edit field, Enter trims
 * it to its first semicolon-separated part, and search asks the server for the matching product
 * barcode record with its history. The network callbacks never call view methods themselves. They
 * store results in productBarcode, list_supplier or list_bussiness, put any error text in errMsg,
 * and post a numeric code to myHandler. myHandler then refreshes views, plays a sound, or shows a
 * toast or dialog. onCreate loads both spinner lists once at start, and the reset button clears
 * the scan and some of the detail fields.
 */
package com.evlevia.staff.parts2;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is the click listener only for btn_reset; every other view gets an anonymous
 * listener.
 */
public class ActivityPartsBarcodeSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "BarcodeSearch";

    /**
     * Used by all three request callbacks to read the success flag, data, error code and message
     * from a response string; onCreate creates it before any request starts.
     */
    JsonUtil jsonUtil;

    /**
     * Each spinner adapter wraps the matching list below by reference, so the callbacks refill
     * that list in place and then ask myHandler to notify the adapter.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backed by listOrder; showData replaces that list's contents and then notifies this adapter.
     */
    private ProductBarcodeHistoryAdapter orderAdapter;

    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    /**
     * History rows of the last successful search; empty until one arrives.
     */
    private List<WHProductBarcodeHistory> listOrder = new ArrayList<>();

    private EditText field_scanbarcode;
    private TextView field_scanresult;
    TextView field_stock_qty;
    TextView field_housecode;
    TextView field_barcode;
    TextView field_containercode;
    TextView field_model;
    TextView field_batch;
    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_productcode;
    TextView field_suppliercode;
    /**
     * Starts as an empty object so the key listener can set its barcode before any search
     * succeeds; a successful search swaps in a newly parsed object.
     */
    private WHProductBarcode productBarcode=new WHProductBarcode();
    String scanBarcode = "";

    /**
     * Shared between callbacks and myHandler: each failing callback writes it just before posting
     * a code, and the dialog or toast reads it only when the message is handled, so a later
     * failure can overwrite it before an earlier message is shown.
     */
    public String errMsg;

    /**
     * Sample IDs come from SoundPool.load in initSoundPool and stay 0 until then; each play call
     * below passes one of these IDs.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdBaocunChenggong=0;
    int voiceIdYikuChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_search);

        // Sounds are set up first so the pool exists before any scan can play the beep.
        initSoundPool();

        // Must exist before loadSupplier and loadBusiness, whose callbacks use it to read
        // responses.
        jsonUtil = new JsonUtil();

        // Views and adapters must exist before the loads start, because handler codes 16 and 18,
        // posted by those requests, call notifyDataSetChanged on the spinner adapters.
        initView();

        // Both requests are asynchronous and may finish in either order; each posts its own
        // handler code, so neither waits for the other.
        loadSupplier();
        loadBusiness();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //界面更新及错误提示的Handler
    public final Handler myHandler = new Handler() {
        // The Handler is created with no Looper while the activity is constructed on the main
        // thread, so every case below runs on that thread and may change views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 2, 4 and -300 only give feedback. For the sounds, play uses full volume on
                // both channels, priority 1, no loop and normal rate.
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1,0,1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    showData();
                    break;
                // Supplier list refreshed. The list always has the placeholder at index 0, so a
                // size of 2 means the server returned exactly one supplier, and it is selected for
                // the user.
                case 15://供应商更新UI
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size() == 2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Same handling as 15; loadSupplier posts this code.
                case 16://供应商更新UI
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size() == 2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18://业务更新UI
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores a stored business index that counts the placeholder. Example: a
                    // stored 2 with the list [placeholder, A, B, C] (size 4) selects B. A stored 4
                    // is out of range, so the spinner stays where it was, and -1, the default when
                    // nothing is stored, skips selection.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(Default_bussiness > -1){
                        if(list_bussiness.size() > Default_bussiness){
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1,0,1);
                    break;
                // Codes 990 to 994 show the same error dialog, with errMsg as the message; they
                // differ only in title, and the button just dismisses the dialog.
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted by onCancelled of each of the three requests.
                case 991://服务器连接失败991
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted by onError of each request; errMsg starts with the method name so the
                // source can be told apart.
                case 992://服务器连接失败992
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when reading or parsing a response throws; errMsg holds the exception
                // message.
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the server reports failure with a code not treated as a login
                // timeout.
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted for login-timeout codes. The message ignores errMsg, and confirming sends
                // the user to the login screen through PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBarcodeSearch.this);
                                }
                            }).create().show();
                    break;
                // Codes 997 and 998 both show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the title and the message here.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int whichButton){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Builds a pool of up to 15 simultaneous streams on the media stream type and starts loading
     * all ten samples. load returns an ID at once while decoding goes on in the background, and
     * play later takes that ID.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);


        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The load-complete listener does nothing, so no code waits for loading before a sound is
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {

            }
        });

    }

    /**
     * Binds the detail views, the scan field, the reset button, the history list and both
     * spinners. onCreate calls it once, before either load request starts.
     */
    public void initView(){
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_scanbarcode=(EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener(){
            //实现 View.OnKeyListener 接口
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press leads to one search instead
                // of one each for down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    {
                        // An empty field returns false, so the key is passed on and no request is
                        // made.
                        if("".equals(field_scanbarcode.getText().toString())){
                            return false;
                        }

                        //去掉换行后只取分号前的第一段
                        String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n","");
                        // Limit -1 keeps trailing empty parts, and split always returns at least
                        // one element, so ss[0] exists. Example: ABC123;B7;20 followed by a
                        // newline becomes ABC123. Text starting with a semicolon gives an empty
                        // first part, which is still searched.
                        String[] ss= tmpboxno.split(";", -1);
                        tmpboxno=ss[0];

                        soundPool.play(voiceIdBeep, 1, 1, 1,0,1);

                        // The barcode is set on the current object; a successful search replaces
                        // that object with the parsed response.
                        productBarcode.setBarcode(tmpboxno);

                        // search reads the code back from this view, not from its argument, so
                        // this line must run before the search call.
                        field_scanresult.setText(tmpboxno);

                        search(tmpboxno);

                        // Clearing after search is fine because search has already read
                        // field_scanresult. Returning true consumes the Enter so it goes no
                        // further.
                        field_scanbarcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        // The activity itself handles this click; see onClick.
        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initListview();

        initViewSpinner();
    }

    private void initListview(){
        // Pulling is disabled in both directions. The refresh listener below only formats a time
        // label, and with mode DISABLED the user has no pull gesture to start it.
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        //不能下拉刷新，也不能上拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter gets listOrder itself, so changes made to that list appear after
        // notifyDataSetChanged.
        orderAdapter = new ProductBarcodeHistoryAdapter(this, R.layout.wh_item_product_barcode_history, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    /**
     * Wires each spinner to its list through an ArrayAdapter, which shows each SpinnerItem by its
     * toString. The touch listeners return false, so the spinners still open normally; the focus
     * listeners change nothing.
     */
    private void initViewSpinner(){
        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The inner comparison matches the placeholder label added at index 0 by
                // loadSupplier, which separates the placeholder from a real supplier; a null or
                // blank selection is skipped first.
                if(spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")){
                    if(spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    }
                    else{
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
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
     * Fetches up to 5000 suppliers from page 1 with a POST whose JSON body is an empty object, and
     * fills list_supplier. It sends the stored user token and the app version code as headers; the
     * connect timeout of 60000 ms is 60 seconds.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        JSONObject jsonObj=new JSONObject();
        pdest.setBodyContent(jsonObj.toJSONString());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null response body is ignored silently: the list is not changed
                    // and no message is posted.
                    if (result==null || result.equals("")) {
                        return;
                    }

                    Boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is rebuilt from scratch, placeholder first with ID -1, so a
                        // repeat call does not duplicate entries. Example: two suppliers give a
                        // list of size 3.
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        // A null or empty array leaves only the placeholder; each element supplies
                        // ID, SupplierName and SupplierCode.
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Only 99999 counts as a login timeout here, while loadBusiness also
                        // accepts -502.
                        if("99999".equals(errCode)){//"99999" 代表用户登陆超时
                            //请先登录，然后反馈错误
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the response, including a parse failure, ends
                    // in dialog 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, since code 992 is shared by all three.
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the businesses for the stored department and user with a GET, fills list_bussiness the
     * same way as the suppliers, then posts 18 so the stored default index can be applied.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null || result.equals("")) {
                        return;
                    }

                    Boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared before parsing. If parseArray throws, the list stays
                        // empty, 18 is not posted, and dialog 993 appears instead.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));

                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // The first value comes from ID and the third from BusinessID; the
                                // label is BusinessName.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Either code leads to the login-timeout dialog; every other error code
                        // leads to 994.
                        if("-502".equals(errCode) || "99999".equals(errCode)){//"-502" 代表用户登陆超时，"99999" 代表用户登陆超时
                            //请先登录，然后反馈错误
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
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
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Copies the current productBarcode into the detail views and replaces the history rows.
     * Handler code 10 calls it on the main thread after search stores a new object.
     */
    public void showData() {
        // search keeps the previous object when a response has no data, so productBarcode is
        // not expected to be null here. If it is, all views keep their previous content.
        if(productBarcode==null){
            return ;
        }

        field_barcode.setText(productBarcode.getBarcode());
        field_containercode.setText(productBarcode.getContainerCode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_boxtype.setText(productBarcode.getBoxType());
        // String.valueOf turns the number into text, because a plain int passed to setText would
        // be read as a string resource ID.
        field_qtyinuint.setText(String.valueOf(productBarcode.getQtyInUint()));
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
        field_housecode.setText(productBarcode.getHouseCode());
        field_stock_qty.setText(String.valueOf(productBarcode.getQtyStock()));

        // The rows are replaced in place rather than by assigning a new list, because orderAdapter
        // holds this same list object.
        listOrder.clear();
        listOrder.addAll(productBarcode.getHistorys());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the scan field, the last scanned code and six detail views. House code, stock
     * quantity, box type, quantity in unit and the history list keep their values.
     */
    public void clearData() {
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
     * Looks up one barcode with its history through a GET. The Barcode query parameter is taken
     * from field_scanresult rather than from the barcode argument, so callers must set that view
     * first, as the key listener does.
     */
    public void search(String barcode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcodeWithHis");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null || result.equals("")) {
                        return;
                    }

                    // On success fastjson maps the data onto WHProductBarcode by property name,
                    // and code 10 then redraws the screen.
                    Boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A new object is built from the response, so the barcode set by the key
                        // listener is kept only if the server returns it. Without data the
                        // previous object stays and the screen is not updated.
                        WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                        if (parsed != null) {
                            productBarcode = parsed;
                            myHandler.sendEmptyMessage(10);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // As in loadSupplier, only 99999 counts as a login timeout; other codes
                        // show dialog 994.
                        if("99999".equals(errCode)) {//"99999" 代表用户登陆超时
                            //请先登录，然后反馈错误
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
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
                // The prefix marks this request among the three that share code 992.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows a short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles clicks from views registered with this activity. Only btn_reset is registered, and
     * it clears the screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_reset:
                clearData();
                break;
        }
    }
}
