/*
 * A warehouse staff screen that collects the header of a new receipt and posts it to the server.
 * The header holds the bianci field, supplier delivery number, car number, driver name and phone,
 * a remark, and a warehouse, supplier and business picked from drop-downs. onCreate builds the
 * views, then starts three asynchronous loads. Their callbacks refill the shared spinner lists and
 * post what-codes to myHandler, which refreshes adapters, picks defaults and shows dialogs or
 * toasts. errMsg carries the text: each callback sets it before sending a code. Saving runs
 * validate() and then Save(), gated by the uploading flag.
 */
package com.evlevia.staff.wms;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHReceiptAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptScanAdd extends AppCompatActivity  implements View.OnClickListener{

    private static final String TAG = "PrintLabel";
    /**
     * Used by every request callback to test whether a reply succeeded and to read its error code,
     * message and data parts.
     */
    JsonUtil jsonUtil;

    /**
     * Each adapter wraps the list field of the same name, so refilling that list and calling
     * notifyDataSetChanged is enough to update its spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness; // 适配器
    private ArrayAdapter<SpinnerItem> adapter_house; // 适配器
    private ArrayAdapter<SpinnerItem> adapter_supplier; // 适配器


    private Spinner spinner_bussiness; // 下拉框
    private Spinner spinner_house; // 下拉框
    private Spinner spinner_supplier; // 下拉框

    /**
     * Backing lists for the three adapters. After a successful load each list holds the "请选择"
     * placeholder at index 0, and the real entries start at index 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();



    Button btn_save;

    TextView field_receiptdateactual;
    EditText field_bianci;
    EditText field_supplierdeliveryno;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;


    /**
     * Set to true at the start of Save() and cleared again in every Save callback. onClick checks
     * it, so a second tap while a post is still in flight does nothing.
     */
    boolean uploading=false;

    /**
     * Shared message slot: callbacks and validate() write it just before posting a handler code,
     * and the dialog and toast cases of myHandler read it.
     */
    public String errMsg;


    /**
     * 声音池
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each is 0 until that method runs.
     * Handler code -300 plays voiceIdChongfusaomiao.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
            voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0,
            voicebaofeijian = 0,voiceIdShibai = 0;

    /**
     * initView must run before the loads: their handler codes call notifyDataSetChanged on
     * adapters that are only created in initViewSpinner. The three requests run in parallel, so
     * their replies can arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();


        loadHouse();
        loadSupplier();
        loadBusiness();



    }


    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // Builds a pool that plays up to 15 streams at once on the music stream type, then loads
        // every raw clip at priority 1. Each load call returns the id that play() needs later.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法  用于播放音效的类型和格式
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //通过load方法来加载指定音频流并返回相应的ID
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        //加载完成监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Binds the text fields and the save button, fills in the receipt date, and wires the three
     * spinners.
     */
    public void initView(){

        field_receiptdateactual =(TextView) findViewById(R.id.field_receiptdateactual);
        // The date is taken once, when the screen opens. Save() sends this same text as both the
        // actual and the planned receipt date.
        field_receiptdateactual.setText(DateUtil.getNow());

        field_bianci=(EditText) findViewById(R.id.field_bianci);
        field_supplierdeliveryno=(EditText) findViewById(R.id.field_supplierdeliveryno);
        field_carnumber=(EditText) findViewById(R.id.field_carnumber);
        field_drivername=(EditText) findViewById(R.id.field_drivername);
        field_driverphone=(EditText) findViewById(R.id.field_driverphone);
        field_remark=(EditText) findViewById(R.id.field_remark);


        btn_save = (Button) findViewById(R.id.btn_save);
        // The activity itself is the click listener; onClick tells the buttons apart by view id.
        btn_save.setOnClickListener(this);

        initViewSpinner();

    }


    /**
     * Linear search that returns the index of the first element equal to value, or -1 if none
     * matches. For example, ["A","B","B"] with "B" gives 1. equals is called on each element, so a
     * null element reached before a match throws NullPointerException.
     */
    public int getArrayPostion(List<String> array,String value){
        for(int i=0;i<array.size();i++){
            if(array.get(i).equals(value)) return i;
        }
        return -1;
    }

    /**
     * These lifecycle overrides only call through to super.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * All three spinners are wired in the same way. Each uses an ArrayAdapter over its list, so
     * every row shows the item's toString(); the checks against "" and "请选择" below and in
     * validate() compare that text.
     */
    private void initViewSpinner() {
        spinner_house=(Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house); // 设置样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  // 下拉样式
        spinner_house.setAdapter(adapter_house);
        spinner_house
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Returns early when nothing is selected or the text is empty. The "请选择"
                        // branch is empty, so choosing a warehouse has no side effect here.
                        if(spinner_house.getSelectedItem()==null) // 避免对空对象取值的异常
                            return;
                        if(spinner_house.getSelectedItem().toString().equals(""))
                            return;
                        if(spinner_house.getSelectedItem().toString().equals("请选择")){

                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // its drop-down.
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }

        });

        spinner_supplier=(Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier); // 设置样式
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  // 下拉样式
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The supplier listener, like the warehouse one, takes no action for any
                        // selection.
                        if(spinner_supplier.getSelectedItem().toString().equals(""))
                            return;
                        if(spinner_supplier.getSelectedItem().toString().equals("请选择")){

                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        spinner_supplier.setOnFocusChangeListener(new Spinner.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }

        });




        spinner_bussiness=(Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness); // 设置样式
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  // 下拉样式
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    // Stores the chosen index under "Default_bussiness", so that handler code 18
                    // can restore it the next time the list loads. Index 0, the placeholder, is
                    // stored as well.
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // 保存默认的业务
                        SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",
                                position, 1,
                                true);

                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }

        });





    }

    /**
     * The Handler is created as a field while the activity is built, so it is bound to the main
     * thread's looper. Network callbacks post codes here, and every adapter refresh and dialog
     * runs from this method.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Shows a success dialog; pressing OK closes the screen.
                case 1:

                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功") .setMessage("保存成功，请点击\"确定\"返回") .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsReceiptScanAdd.this.finish();
                                }
                            }).create().show();
                    break;
                // Sent by loadHouse as 15. When at least one real warehouse exists (size > 1),
                // index 1, the first warehouse, is selected. For example, the placeholder plus
                // three warehouses gives size 4, and the first warehouse is chosen.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>1)
                        spinner_house.setSelection(1);

                    break;
                // The supplier is picked automatically only when exactly one real supplier exists
                // (size 2). With two or more suppliers the spinner stays on the placeholder, and
                // the user must choose.
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2)
                        spinner_supplier.setSelection(1);

                    break;
                // Restores the saved business position only if it is non-negative and inside the
                // list. For example, a saved 3 against a list of size 3 (indexes 0 to 2) is
                // skipped, and the default -1 means nothing was saved.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(ActivityPartsReceiptScanAdd.this.getApplicationContext(), "Default_bussiness",-1);
                    if(Default_bussiness>-1&&list_bussiness.size()>Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990") .setMessage(errMsg) .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent by the onCancelled callback of every request, with errMsg taken from the
                // cancellation exception.
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991") .setMessage(errMsg) .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                // Sent by onError; errMsg starts with the failing method's name, as in
                // "loadHouse:" followed by the exception message.
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992") .setMessage(errMsg) .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when a success callback throws while parsing or filling a list; errMsg
                // holds the exception message.
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败") .setMessage(errMsg) .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server reply reports failure for a reason other than login
                // timeout; errMsg holds the server's message.
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败") .setMessage(errMsg) .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Login timeout: after the dialog is dismissed, PopupUtil.jumpLoginActivity is
                // called to send the user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时") .setMessage("登陆超时,点击“确定”进行登陆") .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAdd.this);
                                }
                            }).create().show();
                    break;
                // Used by validate(); errMsg serves as both the title and the body of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg) .setMessage(errMsg) .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 997 and 998 show errMsg as a short or a long toast.
                case 997:
                    // 提示框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    // 提示框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };


    /**
     * 业务列表
     */
    public void loadBusiness() {
        // GET request for the businesses of the current department and user. It carries the token
        // and app_version headers and a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty reply returns without posting any code, so the business spinner
                    // stays as it was.
                    if(result==null||result.equals(""))return;
                    if(!jsonUtil.jsonReturnSuccess(result)) { // 判断执行结果是否正常
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 count as login timeout; loadHouse and
                        // loadSupplier check only 99999.
                        if("-502".equals(errCode)||"99999".equals(errCode)) // 判断是否是登陆超时
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                        return;
                    }
                    String data = jsonUtil.jsonReturnData(result);
                    // The list is cleared before the parse. If parsing then throws, the list stays
                    // empty and handler code 993 is shown.
                    list_bussiness.clear();
                    JSONArray arr = JSON.parseArray(data);
                    // The placeholder comes first, so stored positions and validate() can treat
                    // index 0 as "nothing chosen".
                    list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                    if (arr != null && arr.size() > 0) {
                        for (int i = 0; i < arr.size(); i++) {
                            JSONObject job = arr.getJSONObject(i);
                            // The numeric value packs ID and IsUniqueCode as ID*10+IsUniqueCode;
                            // for example, ID 42 with flag 1 gives 421. The code slot holds
                            // BusinessID, which is what Save() sends. A missing ID or flag makes
                            // getInteger return null, and unboxing that throws, so the catch posts
                            // 993.
                            list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                        }
                    }
                    myHandler.sendEmptyMessage(18);
                }catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) { errMsg = "loadBusiness:"+ex.getMessage(); myHandler.sendEmptyMessage(992); }
            @Override
            public void onCancelled(Callback.CancelledException cex) { errMsg = cex.getMessage(); myHandler.sendEmptyMessage(991); }
            @Override
            public void onFinished() { }
        });
    }
    /**
     * 仓库列表
     */
    public void loadHouse() {
        // GET request for the warehouses of the current department, with the same headers and
        // timeout as loadBusiness.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty reply is ignored, and no handler code is posted.
                    if(result==null||result.equals(""))return;
                    if(!jsonUtil.jsonReturnSuccess(result)) { // 判断执行结果是否正常
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) // 判断是否是登陆超时
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                        return;
                    }
                    String data = jsonUtil.jsonReturnData(result);
                    list_house.clear();
                    list_house.add(new SpinnerItem(-1, "请选择", ""));
                    JSONArray arr = JSON.parseArray(data);
                    if (arr != null && arr.size() > 0) {
                        for (int i = 0; i < arr.size(); i++) {
                            JSONObject job = arr.getJSONObject(i);
                            // The code slot holds HouseCode, which Save() sends as the receipt's
                            // warehouse.
                            list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                        }
                    }
                    myHandler.sendEmptyMessage(15);
                }catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) { errMsg = "loadHouse:"+ex.getMessage(); myHandler.sendEmptyMessage(992); }
            @Override
            public void onCancelled(Callback.CancelledException cex) { errMsg = cex.getMessage(); myHandler.sendEmptyMessage(991); }
            @Override
            public void onFinished() { }
        });
    }
    /**
     * 供应商列表
     */
    public void loadSupplier() {
        // POST request with an empty JSON object as its body. The query string asks for page 1
        // with a page size of 5000, and no department filter is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null||result.equals(""))return;
                    if(!jsonUtil.jsonReturnSuccess(result)) { // 判断执行结果是否正常
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) // 判断是否是登陆超时
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                        return;
                    }
                    String data = jsonUtil.jsonReturnData(result);
                    list_supplier.clear();
                    list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                    JSONArray arr = JSON.parseArray(data);
                    if (arr != null && arr.size() > 0) {
                        for (int i = 0; i < arr.size(); i++) {
                            JSONObject job = arr.getJSONObject(i);
                            // The code slot holds SupplierCode, which Save() sends as the
                            // receipt's supplier.
                            list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                        }
                    }
                    myHandler.sendEmptyMessage(16);
                }catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) { errMsg = "loadSupplier"+ex.getMessage(); myHandler.sendEmptyMessage(992); }
            @Override
            public void onCancelled(Callback.CancelledException cex) { errMsg = cex.getMessage(); myHandler.sendEmptyMessage(991); }
            @Override
            public void onFinished() { }
        });
    }

    /**
     * Only the save button is handled.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Thanks to short-circuit evaluation, validate() runs only when no upload is in
                // progress, and Save() runs only if every check passes.
                if (!uploading && validate()) Save();
                break;
        }
    }


    /** 数据合法性验证 */
    public boolean validate() {


        if(field_bianci.getText().toString().equals("")){
            errMsg="便次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_supplierdeliveryno.getText().toString().equals("")){
            errMsg="送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_carnumber.getText().toString().equals("")){
            errMsg="车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_drivername.getText().toString().equals("")){
            errMsg="司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        // The business must have a selection whose text is neither empty nor the "请选择"
        // placeholder. A null or empty selection takes the else branch, which gives the same
        // message.
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")) {
            if (spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                errMsg="业务不能为空";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        } else{
            errMsg="业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Sets uploading before building the request, then fills a WHReceiptAdd from the form. It
     * serializes the object with fastjson into a JSON POST body.
     */
    public void Save() {
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // validate() does not check the supplier, so the code of whatever item is selected is
        // sent, the placeholder's included, and an empty code when the list has no item.
        receiptAdd.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // With no warehouse selected, HouseCode is left unset. If the placeholder is selected, its
        // empty code is sent.
        if (spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());

        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());


        // The receipt person is the stored user name, not a field on the form.
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));



        // The placeholder test repeats the one in validate(), so BusinessID is set only for a real
        // business.
        if (spinner_bussiness.getSelectedItem() != null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }


        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared on every path: here, in onError, in onCancelled and again
                // in onFinished. This re-enables the save button after any outcome.
                uploading=false;
                try{
                    // An empty reply returns quietly: uploading is already cleared, and no message
                    // is shown.
                    if(result==null||result.equals(""))return;
                    // A failed save always shows 994; unlike the loads, it does not check for a
                    // login-timeout code.
                    if(!jsonUtil.jsonReturnSuccess(result)) { // 判断执行结果是否正常
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                    String data = jsonUtil.jsonReturnData(result);
                    Log.d("data","data="+data);
                    // The reply data is only logged. Closing the success dialog finishes the
                    // activity and returns to the previous screen.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2))
                            .setTitle("保存成功") .setMessage("保存成功") .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    ActivityPartsReceiptScanAdd.this.finish();
                                }
                            }).create().show();
                }catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) { errMsg = "Save:" + ex.getMessage(); myHandler.sendEmptyMessage(992);uploading=false; myHandler.sendEmptyMessage(13); }
            @Override
            public void onCancelled(Callback.CancelledException cex) { errMsg = cex.getMessage(); myHandler.sendEmptyMessage(991);myHandler.sendEmptyMessage(13); uploading=false; }
            @Override
            public void onFinished() {uploading=false;myHandler.sendEmptyMessage(13);  }
        });

    }
}
