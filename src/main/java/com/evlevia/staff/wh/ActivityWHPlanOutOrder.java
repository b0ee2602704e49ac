/*
 * Lists planned outbound warehouse orders and lets the user filter them. Creation builds the
 * views, then fetches suppliers and businesses from the server to fill two filter spinners. The
 * search button posts a JSON query built from the date range, business, supplier and status, and
 * the returned orders replace the list rows. Tapping a row opens the detail screen with that order
 * number. Network callbacks report results by sending numeric codes to myHandler, which refreshes
 * the spinners or shows dialogs and toasts, and errMsg carries the text for error codes.
 */
package com.evlevia.staff.wh;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.PlanOutOrderAdapter;
import com.evlevia.staff.wh.model.PlanOutOrder;
import com.evlevia.staff.wh.model.PlanOutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for btn_search, and its onClick at the end dispatches
 * by view id.
 */
public class ActivityWHPlanOutOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHPlanOutOrder";
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;
    private LinearLayout Lay_number;
    private Spinner spinner_bussiness,spinner_supplier;
    Button btn_search;
    public String errMsg;
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_bussiness, rewritten in place by loadBusiness; after a successful
     * load index 0 holds the placeholder item with id -1 and an empty code.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    TextView txt_sdate ,txt_edate;
    /**
     * Rows shown by orderAdapter, which is built on this list in initListview; search() changes it
     * with clear and addAll and then calls notifyDataSetChanged.
     */
    private List<PlanOutOrder> listOrder = new ArrayList<PlanOutOrder>();

    /**
     * Backing list of adapter_supplier, filled by loadSupplier in the same placeholder-first
     * layout as list_bussiness.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;


    private PlanOutOrderAdapter orderAdapter;
    /**
     * Each voice field below holds the sample ID that SoundPool.load returns, and stays 0 until
     * initSoundPool has run.
     */
    SoundPool soundPool;
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao= 0 ;
    int voiceIdmeiyoujilu= 0 ;
    int voiceIdsaomiaoshibai= 0 ;
    int voiceIdyisaomiao= 0 ;
    int voiceIdBeep= 0 ;
    int voiceIdDing= 0;
    int voiceIdDing2= 0;
    int scancontainercode= 0;
    int voicebaofeijian= 0;
    int voiceIdShibai= 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_plan_outorder);
        // The order matters: jsonUtil must exist before the load callbacks run, and initView must
        // run before the loads because handler codes 17 and 18 use the spinners and adapters that
        // initViewSpinner creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();

    }

    /**
     * Builds a pool for up to 15 simultaneous streams routed as music, then queues each raw clip;
     * load returns an ID at once while decoding continues, so playing an ID whose load has not
     * finished may give no sound, and the completion listener here does nothing.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong= soundPool.load(this, R.raw.chenggong, 1) ;
        voiceIdChongfusaomiao= soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu, 1) ;
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai, 1) ;
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1) ;
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
        scancontainercode= soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian= soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai= soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }


    /**
     * Wires the back button to finish, the search button to this activity and both date fields to
     * the shared picker listener, then sets up the list and the spinners.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        group_status= (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // The start field shows today shifted by -1 through DateUtil.addDay, and the end field
        // today shifted by +1; both use the pattern yy年MM月dd日, which search() and the picker
        // listener parse back with the same pattern.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }



    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when no element
     * matches or the list is empty.
     */
    public int getArrayPostion(List<String> list,String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pull-to-refresh is disabled, so the rows change only when search() succeeds.
     */
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PlanOutOrderAdapter(this, R.layout.wh_item_plan_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number comes from the text the adapter rendered in the row's
                // field_planorderno view, not from listOrder.
                TextView p=(TextView)view.findViewById(R.id.field_planorderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHPlanOutOrder.this, ActivityWHPlanOutOrderDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                // Request code 1; onActivityResult only forwards to super, so the list is not
                // reloaded when the detail screen returns.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Binds each spinner to its list through an ArrayAdapter with a custom item layout and the
     * platform dropdown layout. The touch listeners return false so the spinner still handles the
     * touch itself. Selections are read only when search() runs.
     */
    private void initViewSpinner() {

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier .getSelectedItem().toString().equals("")) {
                    spinner_supplier .getSelectedItem().toString().equals("请选择");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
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
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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

    public void loadBusiness() {
        // GET request scoped by the current department and user ID read through SPUtil, with the
        // token and app version sent as headers and a 60 second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently, with no handler message and
                    // no change to the list.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr= JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr!=null&&arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two values: ID times 10 plus IsUniqueCode, so
                                // ID 7 with flag 1 gives 71; the code field holds BusinessID,
                                // which search() sends. A missing ID or flag unboxes null, throws,
                                // and lands in the catch as code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 makes the handler refresh the business spinner and apply the
                        // saved default selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // For this endpoint "-502" means the login has expired, while loadSupplier
                        // and search() check "99999" for the same code 995.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        // Any other failure reported by the server shows a dialog with the
                        // server's message under code 994.
                        myHandler.sendEmptyMessage(994);
                        return;

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    // Parse failures and thrown exceptions surface as code 993 with the exception
                    // message.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                // Network failures use code 992 and cancellations 991, and the handler shows
                // errMsg in a dialog for each.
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
    public void loadSupplier() {
        // Asks for page 1 with a page size of 5000 in the URL and an empty JSON object as the
        // body, so all suppliers arrive in one page.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr= JSON.parseArray(data);
                        if (arr!=null&&arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The supplier's ID becomes the item id and SupplierCode the code
                                // that search() sends as its filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Code 17 refreshes the supplier spinner and may preselect the single
                        // supplier.
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Builds a query from the current UI state and posts it as JSON. Only the first page of 100 is
     * requested, and a successful reply replaces all rows.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/planoutorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        PlanOutOrderQuery query = new PlanOutOrderQuery();
        // Each date text is parsed with the display pattern and reformatted, the start at 00:00:00
        // and the end at 23:59:59, so orders departing at any time on the end day still match.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 23:59:59"));
        // A filter is added only when something is selected and its text is neither empty nor the
        // placeholder label that loadBusiness and loadSupplier put at index 0.
        if (spinner_bussiness.getSelectedItem() != null &&!spinner_bussiness .getSelectedItem().toString().equals("") && !spinner_bussiness .getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_supplier.getSelectedItem() != null &&!spinner_supplier .getSelectedItem().toString().equals("") && !spinner_supplier .getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }

        // Radio ids map to status strings "2", "1" and "0"; if no button is checked, the id is -1
        // and no status is set.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        }
        // fastjson serializes the query through its getters and by default omits null properties,
        // so filters left unset are not sent.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        // The old results are dropped before the new ones are added. If data
                        // parses to null, the old results are kept and the catch shows 993.
                        List<PlanOutOrder> tmpList = JSON.parseArray(data, PlanOutOrder.class);
                        if (tmpList == null) {
                            throw new IllegalStateException("data");
                        }
                        listOrder.clear();
                        listOrder.addAll(tmpList);
                        // The adapter is notified directly in this callback rather than through
                        // myHandler; an empty data array clears the list.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;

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

    public boolean validate() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Appends a prompt to the message; its button dismisses the dialog and also finishes the
     * activity.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
                dialog.dismiss();
                finish();
            }
        }).create().show();//在按键响应事件中显示此对话框
    }

    /**
     * Short toast that uses the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with the no-arg constructor during activity construction, so it binds to the main
     * looper and handleMessage runs on the UI thread. Callbacks write errMsg just before sending
     * an error code, and the dialog shows whatever errMsg holds when the message is handled.
     */
    public  final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18:
              adapter_bussiness.notifyDataSetChanged();
                // The stored value is an index into list_bussiness, where 0 is the placeholder; a
                // stored 2 with a list of size 4 selects position 2, while -1 or any index at or
                // past the list size leaves the selection alone.
                int Default_bussiness=SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                if(Default_bussiness>-1&& list_bussiness.size()>Default_bussiness){
                    spinner_bussiness.setSelection(Default_bussiness);
                }
                break;
            case 16:
            case 17:
                adapter_supplier.notifyDataSetChanged();
                // A size of 2 means the placeholder plus exactly one supplier, so that supplier is
                // selected automatically.
                if(  list_supplier.size()==2){
                    spinner_supplier.setSelection(1);
                }
                break;

            case 992:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();//在按键响应事件中显示此对话框
                break;
            case 993:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case 994:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case 995: //跳转到登陆页面
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                        PopupUtil.jumpLoginActivity(ActivityWHPlanOutOrder.this);
                    }
                }).create().show();
                break;
            // Codes 998 and 997 both show errMsg as a toast, long and short.
            case 998:
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                break;
            case 997:
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                break;
            case 999:
                // Code 999 uses errMsg as both the title and the message.
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();//在按键响应事件中显示此对话框
                break;
            case 990:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();//在按键响应事件中显示此对话
                break;
            case 991:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();//在按键响应事件中显示此对话
                break;
            // Code 4 only toasts, while code 1 shows a dialog whose button also finishes the
            // activity.
            case 4:
                messageBox("保存成功");
                break;
            case 1:
                new AlertDialog.Builder(ActivityWHPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();//在按键响应事件中显示此对话框
                break;
            case -300://扫描重复
                // Code -300 plays the voiceIdChongfusaomiao sample once at full volume in both
                // channels.
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); //扫描重复
                break;

            }

        }
    };
/*
* 以下代码是处理日期变量
* */
    TextView textView_for_picker;// 该变量作为显示日期
    /**
     * Shared between the field click listener and the date-set listener; after onDateSet, month
     * holds the picker's zero-based month.
     */
    private int year;
    private int month;
    private int day;


    /**
     * Remembers which date field was tapped so Datelistener can write back to it, parses that
     * field's text with the display pattern, and opens the picker at the parsed year, month and
     * day.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日")); // 获取显示日期的组建的数据,并表示出年月日
            month = DateUtil
                    .getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
             // 匹配符合条件的日历组建
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityWHPlanOutOrder.this,
                    Datelistener, year, month, day);
            datePickerDialog.show();
        }
    };

    // 日期设置后,还是修改组建的日期

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the shared fields, then writes them to the remembered
            // field.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate(){
            // Adds 1 because DatePicker months are zero-based, so monthOfYear 2 with dayOfMonth 5
            // writes 3月5日 after the year. The year is written in full and the month and day are
            // not zero-padded, and this text is what search() and the next picker open parse with
            // the display pattern.
            textView_for_picker.setText(year + "年" + (month+1) + "月" + day + "日");

        }

    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener; any other id falls to the default
        // branch and does nothing.
        switch (v.getId()) {

            case R.id.btn_search:
                search();
                break;

            default:
                break;
        }
    }
}
