/*
 * Lets staff search outbound orders and open one order's detail screen, filtering by a date range,
 * a preparation status radio group, a supplier, a business type and a typed or scanned keyword. On
 * creation it prepares sounds and views, then fires two asynchronous requests that fill the
 * supplier and business spinners. The search button or an Enter key in the barcode field posts a
 * query whose result replaces the list shown through OutOrderAdapter. Request callbacks write a
 * shared error text into errMsg and post a numeric code to myHandler, which turns each code into a
 * spinner refresh, a sound, a toast or a dialog.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.evlevia.staff.recall.adapter.OutOrderAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles its own search button click through onClick, so initView registers this activity as that
 * button's listener.
 */
public class ActivityRecallDirectOut extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag; nothing in the code shown here reads it.
     */
    private static final String TAG = "WHOutOrderPrepare";

    /**
     * Wraps the order ListView; pull-to-refresh is switched off in initListview, so it acts only
     * as a plain list host.
     */
    private PullToRefreshListView mPullRefreshListView;
    EditText field_barcode;
    /**
     * Starts empty and is never filled here.
     */
    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    /**
     * Created in initViewSpinner over list_bussiness; the load callback changes the list and
     * message 18 tells this adapter to redraw.
     */
    private  ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    /**
     * The first entry is always the placeholder SpinnerItem with id -1 once loading succeeds, so a
     * size of 2 means exactly one real business type.
     */
    private List< SpinnerItem> list_bussiness = new ArrayList<>();

    /**
     * Backing list owned by orderAdapter; search clears and refills this same instance, so it must
     * not be replaced with a new list.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    private OutOrderAdapter orderAdapter;
    Button  btn_search;
    RadioGroup group_status;

    private  ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;
    /**
     * Same layout as list_bussiness: placeholder at index 0, then one entry per supplier returned
     * by the server.
     */
    private List< SpinnerItem> list_supplier = new ArrayList<>();
    /**
     * Remembers which date TextView opened the picker so the date-set callback writes back into
     * that same view.
     */
    TextView textView_for_picker;
    TextView txt_sdate;
    TextView txt_edate;


    /**
     * Each voiceId field holds the sample id that SoundPool.load returned in initSoundPool; 0
     * means the sound was not loaded yet.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;
    /**
     * year, month and day are shared by the date click listener and the date-set callback; month
     * follows DatePicker's zero-based numbering.
     */
    private int year;
    private int month;
    private int day;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Set by request callbacks just before they post an error code; the handler shows whatever
     * this holds when the message is handled, so a later failure can overwrite an earlier text.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil must exist before any load callback parses a reply, and initView
        // must run before the loads so the spinner adapters exist when messages 17 and 18 arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_direct_out);
        initSoundPool();
        jsonUtil=new JsonUtil(); //获取json解析对象
        initView();
        loadBusiness();
        loadSupplier();
    }
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * prompt sound with priority 1; loading is asynchronous, so a play call made before a sample
     * finishes loading may produce no sound.
     */
    public void initSoundPool(){
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = spBuilder.build();
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);
        //设置音频流加载完成监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds and wires every view; initListview and initViewSpinner run last because they build the
     * adapters the rest of the screen feeds.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        group_status=(RadioGroup)findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default range covers seven days back through tomorrow, both shown in the yy年MM月dd日
        // pattern that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -7), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Scanners that send an Enter key end up here, so a scan triggers a search without
        // pressing the button.
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on the key-down half of Enter; the key-up and all other keys return
                // false and keep their default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so no search is sent and Enter keeps its
                    // default behaviour.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Strips newline characters the Enter key may have inserted, so the
                        // keyword sent by search holds only the barcode text.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));

                        search();
                        // Returning true consumes the Enter press so the field does not also act
                        // on it.
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }
    //获取数组元素索引
    public int getArrayPostion(List<String> list, String str){
        for(int i=0;i<list.size();i++){
            String sind=list.get(i);
            if (sind.equals(str)) {
                return i;
            }
        }
        return -1;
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
     * Attaches orderAdapter to the inner ListView and makes a row tap open the detail screen for
     * that row's order.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off both pull directions, so the list never triggers refresh
        // callbacks.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new OutOrderAdapter(this,R.layout.recall_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the order number from the row's own view rather than from listOrder, so
                // the detail screen gets exactly the text the adapter displayed.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityRecallDirectOut.this,ActivityRecallDirectOutDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen does not rerun the search.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds each spinner to its list through an ArrayAdapter; the lists are still empty here and
     * fill in later when the load requests finish.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier =new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every branch of this check is empty, so a supplier choice takes effect only when
                // search reads the current selection.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                } else {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness =new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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
     * GETs the business types available to the current user in the current department, sends the
     * token and app version as headers, and waits up to 60 seconds to connect.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken( this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply is ignored silently: no list change and no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) { //处理正确的返回
                        String data = jsonUtil.jsonReturnData(result);
                        // The placeholder is added after clearing, so it ends up at index 0
                        // whether or not the server returns any rows.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", "")); //空行
                        if (arr != null)
                            if (arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Packs two values into one id: ID times 10 plus IsUniqueCode,
                                    // so ID 12 with IsUniqueCode 1 gives 121; a missing ID or
                                    // IsUniqueCode makes getInteger return null and the unboxing
                                    // throws, which the catch below reports as 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                        // The spinner redraw is left to the handler, which also preselects the
                        // only real entry when there is one.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // For this request both -502 and 99999 mean the login expired and lead to
                        // the re-login dialog; any other code shows the server message.
                        if("-502".equals(errCode)||"99999".equals(errCode)){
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
                // The prefix names which request failed, since all three requests share the 992
                // dialog.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * POSTs an empty JSON object to fetch up to 5000 suppliers from the first page in a single
     * call; a larger supplier list would be cut at that page size.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",  SPUtil.getUserToken( this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) { //处理正确的返回
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Placeholder goes first, as for business types, so index 0 is never a
                        // real supplier.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null)
                            if (arr.size() > 0)
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                        // Message 17 refreshes the supplier adapter and preselects the only
                        // supplier when exactly one comes back.
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only 99999 leads to the re-login dialog here; -502
                        // falls to the generic 994 dialog.
                        if("99999".equals(errCode)){ //重新登录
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
                errMsg = "loadSupplier:"+ex.getMessage();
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
     * Collects every filter from the screen into an OutOrderQuery and POSTs it as JSON, asking for
     * page 1 with up to 100 orders; results replace the list rather than append to it.
     */
    public void search(){
         RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
         pdest.addHeader("token", SPUtil.getUserToken( this));
         pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
         pdest.addQueryStringParameter("pageIndex", "1");
         pdest.addQueryStringParameter("pagesize", "100");

         OutOrderQuery query = new OutOrderQuery();

         // Reparses the displayed start date and widens it to the start of that day, while the end
         // date is widened to 23:59:59, so both end days are fully included.
         query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
         query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

         // Maps the checked radio button to status "2", "1" or "0"; any other or no checked button
         // sends an empty status.
         if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2)
            query.setStatusPrepare("2");
         else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1)
            query.setStatusPrepare("1");
         else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0)
            query.setStatusPrepare("0");
         else
             query.setStatusPrepare("");
         // A null selection, an item whose string form is empty, or the placeholder label all
         // leave the supplier filter unset.
         if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
             if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                 query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
             }
         }
         if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
             if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                     // The business filter sends the selected item's code, not the packed id built
                     // in loadBusiness.
                     query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
             }
         }
         // Delflag "0" is always sent; the screen gives no way to change it.
         query.setDelflag("0");
         // The keyword is sent even when empty, so a button search without a scan uses only the
         // other filters.
         query.setKeyword(field_barcode.getText().toString());

         // Serialises the query bean to a JSON string through fastjson's static toJSONString.
         pdest.setBodyContent(JSONArray.toJSONString(query));
         pdest.setAsJsonContent(true);
         pdest.setMultipart(false);
         pdest.setConnectTimeout(60000);
         x.http().post(pdest, new Callback.CommonCallback<String>() {
             @Override
             public void onSuccess(String result) {
                 try {
                     if(result==null||result.equals(""))return;
                     if(jsonUtil.jsonReturnSuccess(result)){ //处理正确的返回
                         String data=jsonUtil.jsonReturnData(result);
                         // The list is cleared and the adapter notified before parsing, so a reply
                         // that fails to parse still leaves an empty list behind.
                         listOrder.clear();
                         orderAdapter.notifyDataSetChanged();
                         List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                         // If parsing yields a null list, addAll throws and the catch below
                         // reports it through the 993 dialog.
                         listOrder.addAll(tmpList);
                         orderAdapter.notifyDataSetChanged();
                     }else{
                         String errCode=jsonUtil.jsonReturnErrCode(result);
                         errMsg=jsonUtil.jsonReturnMsg(result);
                         // Only 99999 leads to the re-login dialog; other failure codes show the
                         // server message in the 994 dialog.
                         if("99999".equals(errCode)){ //重新登录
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
                 errMsg = "search:"+ex.getMessage();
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
     * Always returns true and nothing shown here calls it.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose only button closes this activity as well as the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted from
     * request callbacks are handled there, where views and dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sound loaded for repeated scans, both channels at full volume, no
                    // loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //成功后返回
                     // Confirming this dialog closes the screen.
                     new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityRecallDirectOut.this.finish();
                                        }
                                    }).create().show();

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                // Codes 10, 15, 16 and 17 all refresh the supplier spinner; only 17 is posted by
                // the code shown here.
                case 15:
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    // Size 2 means the placeholder plus one supplier, so index 1 selects that
                    // supplier automatically.
                    if(list_supplier.size()==2){ //只有一个供应商的情况 默认选择这个供应商
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){ //只有一个业务类型的情况 默认选择这个业务类型
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 998:
                    // 998 and 997 differ only in how long the toast stays.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993://序列化错误
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    // Both 991, after falling through, and 992 reach this dialog with the same
                    // errMsg.
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After confirming, the user is sent to the login screen; this activity stays open
                // underneath.
                case 995://token失效
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallDirectOut.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // Uses errMsg as both title and body.
                    new AlertDialog.Builder(ActivityRecallDirectOut.this)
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
                // Unknown codes are ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Short toast with the given text; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by both date TextViews; the clicked view decides which date the picker edits.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // Parses the same text three times to seed the picker with the date currently shown in
            // that view.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Datelistener receives the chosen date and writes it back into textView_for_picker.
            new DatePickerDialog(ActivityRecallDirectOut.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Stores the picked date into the shared fields, then rewrites the view that opened the
     * picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        // 当DatePickerDialog关闭时，更新日期显示
         private void updateDate() {
             // Adds 1 because DatePicker months run from 0, so a picked monthOfYear of 2 is
             // written as 3.
             textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+ "日");
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

}
