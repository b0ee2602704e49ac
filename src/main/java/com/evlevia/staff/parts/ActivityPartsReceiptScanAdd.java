/*
 * Shows a form for creating a warehouse receipt header and posts it as JSON to the server's
 * receipt add endpoint. The user fills in text fields and picks a house, supplier and business
 * from three spinners. On creation the activity loads sound samples and binds the views and
 * adapters. It then fires three independent HTTP requests whose callbacks refill the spinners'
 * backing lists and post numbered messages to myHandler. myHandler is the one place that refreshes
 * adapters, auto-selects entries and shows toasts or dialogs, and errMsg carries text from the
 * callbacks to it. Saving passes through validate and is guarded by the uploading flag, which Save
 * sets and its callbacks clear.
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

/**
 * Implements View.OnClickListener so the save button, the only view registered with this listener,
 * is handled by onClick below.
 */
public class ActivityPartsReceiptScanAdd extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = "PrintLabel";
    /**
     * These inputs are read as plain strings by validate and Save. The trip, delivery note, car
     * number and driver name must be non-empty, while driver phone and remark are sent as typed,
     * even when empty.
     */
    EditText field_bianci, field_supplierdeliveryno, field_carnumber, field_drivername, field_driverphone, field_remark;
    TextView field_receiptdateactual;
    Button btn_save;
    private Spinner spinner_house, spinner_supplier, spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_supplier, adapter_bussiness;
    /**
     * The three lists are handed directly to their ArrayAdapters, so the load callbacks clear and
     * refill them in place and then ask the handler to notify the adapter. Reassigning a list
     * field would detach it from its spinner.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    /**
     * Shared message slot: it is written just before a numbered message is posted, and the handler
     * reads it when that message is processed. A later write before processing replaces the text
     * the dialog shows.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Set true by Save before the request starts and cleared by each of its callbacks. onClick
     * ignores the save button while it is true, so a second tap cannot post a duplicate receipt.
     */
    boolean uploading = false;

    /**
     * Each field holds the sample id that SoundPool.load returned in initSoundPool. It stays 0
     * until that method runs.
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
     * Parses the server's response envelope (success flag, data, error code, message) for every
     * request in this activity. It must be created before the loads start because their callbacks
     * use it.
     */
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        // Sounds are set up first so the sample ids are in place before any handler message could
        // play one.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView runs before the loads so the adapters that wrap the lists already exist when
        // the handler's refresh messages arrive.
        initView();
        // The three loads are asynchronous and independent, so their responses may arrive in any
        // order. Each one touches only its own list and handler message.
        loadHouse();
        loadSupplier();
        loadBusiness();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the legacy music stream, so the media volume controls these
        // sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // Loading is asynchronous; the returned id is usable at once for play, but a sample that
        // has not finished loading does not sound.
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView(){

        field_receiptdateactual = (TextView)findViewById(R.id.field_receiptdateactual);
        // Pre-fills the actual receipt date with the current time from DateUtil.getNow(). Save
        // sends this same text as both the actual and the planned date.
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci = (EditText)findViewById(R.id.field_bianci);
        field_supplierdeliveryno = (EditText)findViewById(R.id.field_supplierdeliveryno);
        field_carnumber = (EditText)findViewById(R.id.field_carnumber);
        field_drivername = (EditText)findViewById(R.id.field_drivername);
        field_driverphone = (EditText)findViewById(R.id.field_driverphone);
        field_remark = (EditText)findViewById(R.id.field_remark);
        btn_save = (Button)findViewById(R.id.btn_save);
        // The activity itself is the click listener, so onClick must check the view id to tell
        // which view was tapped.
        btn_save.setOnClickListener(this);
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to key_word, or -1 if none
     * matches. For example, ["A","B","B"] with "B" returns 1. A null key_word gives -1, because
     * equals(null) is false.
     */
    public int getArrayPostion(List<String> list, String key_word) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key_word)) {
                position = i;
                break;
            }

        }
        return position;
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
     * Wires each spinner to an adapter over its list field. The lists are still empty at this
     * point and are filled later by the load callbacks.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // cust_simple_spinner_item draws the closed spinner, and the platform dropdown layout set
        // next draws the open list. Each row shows the item's toString().
        adapter_house = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_house);

        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The selection is checked for null first, because the adapter can be empty before
                // loadHouse fills the list.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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


        // The supplier spinner is wired the same way as the house spinner. Its list is filled by
        // loadSupplier.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_supplier);

        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_bussiness);

        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Each business selection stores its position under the "Default_bussiness" key
                // through SPUtil. Automatic selections made by the handler's setSelection also
                // reach this listener and are stored.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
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
     * GETs the businesses available to the current user and department. On success it rebuilds
     * list_bussiness as a placeholder followed by one item per returned row, then posts 18.
     */
    public void loadBusiness()
    {
        // SPUtil.getServer supplies the base address, which must end so that the relative path can
        // be appended directly.
        String url= SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Department and personnel ids come from stored session values and are sent as query
        // parameters. The token header authenticates the call.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 1000 * 60 = 60000 ms, that is, one minute before onError fires for an
        // unreachable server.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result)
            {
                try {
                    // A null or empty body leaves the list and spinner unchanged and posts no
                    // message, so the user sees nothing.
                    if(result == null || result.equals("")){
                        return;
                    }

                    boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so a repeated load replaces entries
                        // instead of appending duplicates.
                        list_bussiness.clear();
                        JSONArray arr =  JSON.parseArray(data);
                        // The placeholder with id -1 always takes position 0, so real businesses
                        // start at position 1. validate rejects the placeholder by its label.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if(arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                // Each row must carry numeric ID and IsUniqueCode. A missing one
                                // returns null from getInteger, and the arithmetic on the next
                                // line then throws, which lands in the catch and posts 993.
                                JSONObject job = arr.getJSONObject(i);
                                // item id packs the business id with its unique-code flag in the last digit
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 makes the handler refresh the adapter. With exactly one real
                        // business (list size 2) it also selects it.
                        myHandler.sendEmptyMessage(18);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code -502 or 99999 is treated as an expired login and shows the
                        // re-login dialog (995). Any other code shows the server message as a data
                        // error (994).
                        if("-502".equals(errCode)||"99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    // Parse failures and unexpected nulls both end up here. The exception text
                    // becomes the dialog message for 993.
                    errMsg= esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed to the text so the 992 dialog shows which of the
                // loads failed.
                errMsg= "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            public void onCancelled(Callback.CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * GETs the houses for the current department and rebuilds list_house the same way, with a
     * placeholder first and then one item per row carrying ID, name and code.
     */
    public void loadHouse()
    {
        String url= SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result)
            {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }

                    boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // For houses the placeholder is added before parsing. If parsing throws,
                        // the list holds only the placeholder, and the adapter is not notified.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr =  JSON.parseArray(data);
                        if(arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),  job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the house adapter and selects the first real house
                        // whenever at least one exists.
                        myHandler.sendEmptyMessage(15);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Unlike loadBusiness, only 99999 is treated as an expired login here.
                        // -502 falls into the generic 994 dialog.
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg= esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg= "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            public void onCancelled(Callback.CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object to the supplier query endpoint and rebuilds list_supplier from
     * the result, then posts 16.
     */
    public void loadSupplier()
    {
        // Paging is passed in the URL: page 1 with a page size of 5000. No further pages are
        // requested.
        String url= SPUtil.getServer(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The query body is an empty JSON object, so no filter is applied beyond what the server
        // applies by default.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result)
            {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }

                    boolean ret = jsonUtil.jsonReturnSuccess(result);
                    if (ret) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr =  JSON.parseArray(data);
                        if(arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"),  job.getString("SupplierCode")));
                            }
                        }
                        // Message 16 refreshes the supplier adapter. It auto-selects only when
                        // exactly one real supplier came back (list size 2).
                        myHandler.sendEmptyMessage(16);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg= esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg= "loadSupplier"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            public void onCancelled(Callback.CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to that thread's looper and runs every adapter refresh and dialog there. Codes that are
     * posted but not listed fall into default and do nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // Businesses and suppliers are auto-selected only when there is a single real
                // choice. For example, with a placeholder and two businesses (size 3) the spinner
                // stays on the placeholder, so validate forces the user to pick one.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2)
                    {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2)
                    {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Codes 10 and 15 share the house refresh. Any non-empty result selects position
                // 1, so with three houses the first one is preselected.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>1)
                        spinner_house.setSelection(1);
                    break;
                case 1:
                    // Success dialog whose button closes the activity through finish(). Dismissing
                    // it alone would leave the form open.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // The only place in this activity that plays a sample. It plays at full left and
                // right volume, priority 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // 998 and 997 show errMsg as a toast, long and short respectively, without
                // blocking the form.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Used for validation failures: errMsg is shown as both the title and the message,
                // and the button only dismisses.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 990 to 994 all show errMsg under a fixed title. 991 and 992 cover
                // cancelled and failed requests, and 993 and 994 cover parse failures and
                // server-reported errors.
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Expired-login dialog; its message does not depend on errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissing, control passes to PopupUtil to open the
                                    // login screen. This activity is not finished here.
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAdd.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        int viewId = v.getId();

        if (viewId == R.id.btn_save) {
            // The uploading check comes before validate, so taps during an upload neither save nor
            // show validation dialogs.
            if(!uploading && validate()) {
                Save();
            }
        }
    }
    /**
     * Checks the required fields in a fixed order and stops at the first failure, setting errMsg
     * and posting 999. For example, with an empty trip field and an empty car number, only the
     * trip message is shown.
     */
    public  boolean validate() {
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
        // The business must be a real entry: a null selection, an empty string form or the
        // placeholder label all count as missing. House and supplier are not checked.
        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            errMsg="业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
    /**
     * Builds a WHReceiptAdd from the form and POSTs it as JSON. The result is shown in a dialog,
     * and on success the activity closes.
     */
    public void Save()
    {
        // Set before the request is queued so that onClick blocks re-entry for the whole round
        // trip.
        uploading=true;
        String url= SPUtil.getServer(getApplicationContext())+"wh/receipt/Add";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // The supplier and house codes come from the selected SpinnerItem's code. A null selection
        // leaves that property unset.
        if(spinner_supplier.getSelectedItem() != null) {
            receiptAdd.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        }
        if(spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        // Planned and actual receipt dates are both taken from the same date text.
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));
        // Only a real business is sent, and its string code (BusinessID) is used, not the packed
        // integer id built in loadBusiness.
        if(spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        pdest.setAsJsonContent(true);
        // fastjson serialises the bean through its getters, so the JSON keys follow WHReceiptAdd's
        // property names.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result)
            {
                // 13 has no case in myHandler, so this post and the others in Save have no visible
                // effect.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                // A null result skips all handling. uploading has already been cleared on the line
                // above, so the button works again.
                if(result != null)
                {
                    try {
                        if(result.equals("")){
                            return;
                        }

                        boolean ret = jsonUtil.jsonReturnSuccess(result);
                        if (ret) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The success dialog is built directly here rather than through
                            // myHandler. It uses the ok2 icon, and its button finishes the
                            // activity.
                            new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功").setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                        }
                        else
                        {
                            // Any failed envelope, including an expired login, is shown as the
                            // generic 994 dialog with the server message; the error code is not
                            // checked here.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                    catch (Exception esx)
                    {
                        errMsg= esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }

                    return;
                }
            }
            // Network failure: the message is prefixed with "Save:" for the 992 dialog, and
            // uploading is cleared so the user can retry.
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg= "Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
            public void onCancelled(Callback.CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            // In xUtils this runs after whichever of onSuccess, onError or onCancelled fired, so
            // the flag is cleared even when that callback returned early.
            public void onFinished() {
                uploading=false;

                myHandler.sendEmptyMessage(13);
            }
        });
    }

}
