/*
 * Lets a warehouse user re-box an item known by its barcode. The screen shows the barcode, model,
 * box type and quantity passed in by the launching screen, offers a new box-type/quantity pair and
 * a business to choose from, and posts the choice to the server. onCreate reads the intent extras
 * and then starts two GET requests; their callbacks fill the lists behind the two spinners and
 * post message codes to myHandler, which refreshes the adapters and shows dialogs or toasts. Save
 * posts a JSON body built from both selections, and the uploading flag keeps only one such request
 * in flight. errMsg is written by whichever callback reports a problem and read by the handler
 * that displays it.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the click listener only for the save button; the back button has its own anonymous
 * listener that closes the screen.
 */
public class ActivityPartsSplitBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";

    /**
     * Box-type spinner whose items are "BoxType/QtyInUint" labels; Save splits the selected label
     * apart to build its request.
     */
    private Spinner spinner_boxtypendunit;
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
    /**
     * Backing list for the business spinner; after a successful load, index 0 holds the "请选择"
     * prompt, so real businesses start at position 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backing list for the box-type spinner, filled with distinct box-type/quantity pairs and with
     * no prompt entry.
     */
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<>();

    Button btn_save;
    TextView field_model;

    TextView field_barcode;
    TextView field_boxtype;
    TextView field_qtyinuint;

    /**
     * Shared between the network callbacks and myHandler: a callback sets it just before sending a
     * message code, and the handler shows it in the dialog or toast for that code.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Filled from the launching intent. Barcode goes into the save request and Model is the query
     * key for the box-type list, so both must be set before the loaders run.
     */
    String Barcode = "";
    String BoxType = "";
    String QtyInUnit = "";
    String Model="";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    /**
     * True while the save POST is outstanding; Save returns at once while it is set, and every
     * completion callback clears it.
     */
    boolean uploading=false;
    /** soundpool **************************/
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load and passed to play later; they stay zero until
     * initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_add);

        // Sounds load first, so their IDs exist before any callback can play one.
        initSoundPool();

        jsonUtil = new JsonUtil();
        // Views are bound before the extras are written into them and before the loader callbacks
        // refresh the spinner adapters through the handler.
        initView();
        // getStringExtra returns null for a missing key, and TextView.setText shows null as empty
        // text.
        Barcode = getIntent().getStringExtra("Barcode");
        BoxType = getIntent().getStringExtra("BoxType");
        QtyInUnit = getIntent().getStringExtra("QtyInUnit");
        Model=getIntent().getStringExtra("Model");
        field_model.setText(Model);
        field_barcode.setText(Barcode);
        field_boxtype.setText(BoxType);
        field_qtyinuint.setText(QtyInUnit);
        // Runs only after Model has been read, because the request sends Model as its query
        // parameter. The two loads run at the same time and may finish in either order.
        loadboxtypendunit();
        loadBusiness();

    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads each clip once.
     * SoundPool.load is asynchronous, so a play call made before its clip has loaded gives no
     * sound; the completion listener below does nothing, so nothing waits for loading to finish.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);

        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(
                this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(
                this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(
                this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(
                this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Binds the back button, the save button and the four read-only fields, then sets up both
     * spinners.
     */
    public void initView()
    {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_save = (Button)this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_model = (TextView)this.findViewById(R.id.field_model);
        field_barcode=(TextView)this.findViewById(R.id.field_barcode);
        field_boxtype=(TextView)this.findViewById(R.id.field_boxtype);
        field_qtyinuint=(TextView)this.findViewById(R.id.field_qtyinuint);

        initViewSpinner();

    }

    /**
     * Each spinner gets an adapter over one of the shared lists, so the load callbacks only change
     * a list and the handler calls notifyDataSetChanged.
     */
    private void initViewSpinner() {
        spinner_boxtypendunit = (Spinner) this.findViewById(R.id.spinner_boxtypendunit);
        adapter_boxtypendunit = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_boxtypendunit);
        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);

        spinner_boxtypendunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Returns early for the prompt or an empty item; the selection is read only later
                // by Save, so nothing happens here in either case.
                if ( spinner_boxtypendunit.getSelectedItem() == null ||  spinner_boxtypendunit.getSelectedItem().toString().equals("")
                        || spinner_boxtypendunit.getSelectedItem().toString().equals("请选择"))
                    return;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false lets the spinner handle the touch as usual.
        spinner_boxtypendunit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_boxtypendunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the chosen position, not the business ID, so message 18 restores the same
                // index on the next load; if the server's list changes order or length, that index
                // can point to a different business.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);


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
     * Fetches the businesses open to the current user in the current department and rebuilds
     * list_bussiness from the response.
     */
    public void loadBusiness() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        // Every request here sends the user's token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms; a failure to connect arrives in onError and shows as code
        // 992.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body is dropped without any list change or message, so the
                    // spinner stays as it was.
                    if (result == null || result.equals(""))
                        return;
                    else {
                        // jsonUtil reads the server envelope; on success, its data part must parse
                        // as a JSON array.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Clearing first keeps a repeated load from duplicating entries.
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item ID packs two server fields as ID times ten plus
                                    // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71.
                                    // BusinessID becomes the item's code, which Save sends. A
                                    // missing ID or IsUniqueCode makes fastjson's getInteger
                                    // return null, the unboxing throws, and the catch reports it
                                    // as 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // The list is only changed here; the adapter is told about it on the
                            // handler's thread.
                            myHandler.sendEmptyMessage(18);

                        } else {

                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Both -502 and 99999 count as an expired login and lead to the login
                            // prompt; any other error code shows the server's message.
                            if (("-502").equals(errCode) || "99999".equals(errCode))        //登陆超时
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures, such as a data part that is not an array, land here with the
                    // exception text.
                    errMsg = esx.getMessage();

                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names which request failed, since all three requests share code 992.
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
     * Fetches the product rows for this model and reduces them to distinct box-type/quantity
     * choices.
     */
    public void loadboxtypendunit() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/getListByModel");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Model", Model);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals(""))
                        return;
                    else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_boxtypendunit.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // Holds the labels seen so far, only for de-duplication; its values
                            // are never read.
                            Map<String,String> mapBoxQty=new HashMap<>();
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The ID is the row's index in the response, not in the list,
                                    // so IDs skip wherever duplicates are dropped: rows
                                    // (A,10),(A,10),(B,20) give "A/10" with ID 0 and "B/20" with
                                    // ID 2.
                                    Integer tmpID=i;
                                    // Joins BoxType and QtyInUint with a slash; a missing value is
                                    // concatenated as the text "null", giving for example
                                    // "A/null".
                                    String tmpCode=job.getString("BoxType")+"/"+job.getInteger("QtyInUint");
                                    if (!mapBoxQty.containsKey(tmpCode))
                                    {
                                        list_boxtypendunit.add(new SpinnerItem(tmpID,tmpCode,tmpCode));
                                        mapBoxQty.put(tmpCode,tmpCode);
                                    }
                                }
                            }
                            // Code 15 tells the handler to refresh the box-type adapter and
                            // preselect an entry.
                            myHandler.sendEmptyMessage(15);

                        } else {

                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Only 99999 counts as a login timeout here, unlike loadBusiness, so
                            // -502 from this request shows as a plain server error.
                            if ("99999".equals(errCode))        //登陆超时
                                myHandler.sendEmptyMessage(995);
                            else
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
                errMsg = "loadboxtypendunit:"+ex.getMessage();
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
     * Linear search that returns the first index whose element equals code, or -1 when no element
     * matches or the list is empty; a null element throws NullPointerException, while a null code
     * simply never matches.
     */
    public int getArrayPostion(List<String> list, String code) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(code)) {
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
     * btn_save is the only view registered with this listener, so it is the only case handled.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // validate() always returns true, so every click on the button posts unless a save
                // is still running.
                if (validate())
                    Save();
                break;


        }
    }

    public boolean validate() {
        return true;
    }


    /**
     * Posts the split-box record. It returns early while a save is running, reports a missing
     * selection as a short toast, then builds the JSON body by string concatenation.
     */
    public void Save() {
        if (uploading) return;
        // getSelectedItem is null only when a spinner's list is empty, for example before the
        // loads finish or after an empty response.
        if (spinner_boxtypendunit.getSelectedItem() == null || spinner_bussiness.getSelectedItem() == null) {
            errMsg = "请选择箱型和业务";
            myHandler.sendEmptyMessage(997);
            return;
        }
        // Set before the request starts, so a second tap during the request returns at the first
        // check.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // The box-type label is split at "/": "A1/20" gives BoxTypeNew "A1" and QtyInUintNew 20.
        // The quantity is written without quotes, so it goes out as a JSON number, while Barcode
        // and BusinessID go out as quoted strings.
        pdest.setBodyContent("{\"Barcode\":\""+Barcode +"\","+
                "\"BoxTypeNew\":\""+spinner_boxtypendunit.getSelectedItem().toString().split("/")[0]+"\",\"BusinessID\":\""+((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode() +"\","+
                "\"QtyInUintNew\":"+spinner_boxtypendunit.getSelectedItem().toString().split("/")[1] +"}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // xUtils calls onFinished after success, error or cancel, so the flag ends up cleared on
        // every path, though each branch also clears it itself.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null )
                    return;
                else if (result.equals(""))
                    return;
                else {
                    try
                    {
                        // On success, plays the success clip and shows a dialog whose button
                        // closes the screen; the data part of the response is only logged.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                            alert.setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功")
                                    .setMessage("保存成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                   finish();
                                }
                            }).create().show();
                        } else {
                            // When the server refuses, plays the failure clip and shows the
                            // server's message through code 994.
                            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                    catch(Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Sets errMsg before posting 992, so the dialog shows the "Save:" text.
                errMsg = "Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);

            }
        });

    }

    /// handler
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity,
        // which is the main thread. Every UI change requested by the callbacks above passes
        // through here, chosen by message code.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refreshes the business spinner and restores the last position the user picked.
                case 18://bussiness
                    adapter_bussiness.notifyDataSetChanged();
                    // -1 is the fallback when no position has been saved.
                    int Default_bussiness= SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Selects the saved position only when the list has more entries than its
                    // value, so a saved 3 needs at least 4 items.
                    if (list_bussiness.size() > -1  && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Code 1 shows a success dialog whose button closes the activity.
                case 1: //1--保存成功
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;

                case 990://保存失败
                    android.app.AlertDialog.Builder alert4_0 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert4_0.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 993 and 994 show the same dialog title: 993 carries exception text and 994
                // carries the server's own message.
                case 993://获取数据失败
                    android.app.AlertDialog.Builder alert4_3 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert4_3.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994://返回的json中包含错误信息
                    android.app.AlertDialog.Builder alert4_4 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert4_4.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // There is no break, so after the 991 dialog execution runs into 992, and a cancel
                // shows two stacked dialogs with the same errMsg.
                case 991://连接服务器错误991，随后也显示992的提示
                    android.app.AlertDialog.Builder alert6 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert6.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992://连接服务器错误992
                    android.app.AlertDialog.Builder alert7 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert7.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // After the user confirms, the screen hands off to the login screen.
                case 995://登陆超时
                    android.app.AlertDialog.Builder alert8 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert8.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxAdd.this);
                        }
                    }).create().show();
                    break;
                // 998 and 997 show errMsg as a long or short toast; Save uses 997 when a selection
                // is missing.
                case 998:    // 长提示框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:    // 短提示框
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // 999 uses errMsg as both the title and the body.
                case 999://自定义错误信息 title对应不同类型的错误提示
                    android.app.AlertDialog.Builder alert12 = new android.app.AlertDialog.Builder(ActivityPartsSplitBoxAdd.this);
                    alert12.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Preselects the second entry when there are at least two. With a single entry
                // nothing is set, and the spinner shows that entry at position 0.
                case 15://成功，加载完成；
                    adapter_boxtypendunit.notifyDataSetChanged();
                    if (list_boxtypendunit.size() > 1) {
                        spinner_boxtypendunit.setSelection(1);
                    }
                    break;
                // -300 only plays the repeated-scan clip and shows no dialog.
                case -300://重复扫码
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;

                default:
                    break;
            }
        }


    };


}
