/*
 * Records a box split for one barcoded item: the new box type and per-unit quantity, and the
 * business it belongs to. The item's Barcode, BoxType, QtyInUnit and Model arrive as intent extras
 * and are shown read-only. Two GET requests then fill the box-type spinner (queried by Model) and
 * the business spinner. Save posts the chosen values as JSON. Every network callback reports back
 * by writing errMsg and sending a numeric code to myHandler, which refreshes adapters or shows a
 * dialog or toast. The uploading flag stops a second Save while one is still pending.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles the save button itself through onClick. The back button gets its own anonymous listener
 * in initView.
 */
public class ActivityPartsSplitBoxAdd extends AppCompatActivity implements View.OnClickListener {
    Button btn_save;
    private Spinner spinner_boxtypendunit;
    private Spinner spinner_bussiness;
    /**
     * Backing list for adapter_bussiness; loadBusiness clears and refills it in place, so the
     * adapter keeps pointing at the same list object.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for adapter_boxtypendunit, refilled in place by loadboxtypendunit; each item's
     * text has the "BoxType/QtyInUint" form that Save later splits apart.
     */
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qtyinuint;
    /**
     * Intent values for the current item; Barcode goes into the save body and Model is the query
     * parameter for loading box types.
     */
    String Barcode="";
    String BoxType="";
    String QtyInUnit="";
    String Model="";
    JsonUtil jsonUtil;
    /**
     * Set just before the save request is sent and cleared in its callbacks; while true, Save
     * returns at once so repeated taps do not post twice.
     */
    boolean uploading = false;
    /**
     * Single shared message slot written right before each error code is sent to myHandler; the
     * handler reads it when the message runs, so it holds only the most recent text.
     */
    public String errMsg;
    /**
     * Holds the sample ids returned by soundPool.load below; only voiceIdChenggong, voiceIdShibai
     * and voiceIdChongfusaomiao are played in this class.
     */
    SoundPool soundPool;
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
    private static final String TAG = "PrintLabel";


    /**
     * Views are bound before the extras are copied into them. The extras must be read before
     * loadboxtypendunit, because that request sends Model as its query parameter.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // getStringExtra yields null for a missing extra, so these fields can be null even though
        // they start as empty strings.
        Barcode=getIntent().getStringExtra("Barcode");
        BoxType=getIntent().getStringExtra("BoxType");
        QtyInUnit=getIntent().getStringExtra("QtyInUnit");
        Model=getIntent().getStringExtra("Model");

        field_model.setText(Model);
        field_barcode.setText(Barcode);
        field_boxtype.setText(BoxType);
        field_qtyinuint.setText(QtyInUnit);

        // Both requests start together and finish in any order; each updates only its own list and
        // adapter through myHandler.
        loadboxtypendunit();
        loadBusiness();
    }

    /**
     * Builds one pool for the whole screen, with up to 15 simultaneous streams on the music stream
     * type, and preloads every sound at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // load returns a sample id at once and decodes in the background; a play call made before
        // decoding finishes may produce no sound.
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing=soundPool.load(this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2,1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai= soundPool.load(this, R.raw.shibai,1);

        // The completion listener is empty, so nothing waits for the sounds to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the back and save buttons and the four read-only fields, then sets up both spinners;
     * it must run before onCreate writes the intent values into these views.
     */
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_model = (TextView)findViewById(R.id.field_model);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_boxtype = (TextView)findViewById(R.id.field_boxtype);
        field_qtyinuint = (TextView)findViewById(R.id.field_qtyinuint);

        initViewSpinner();
    }

    /**
     * Each spinner is bound to its list through an ArrayAdapter created once here; later loads
     * change only the list contents and then call notifyDataSetChanged.
     */
    private void initViewSpinner() {
        spinner_boxtypendunit = (Spinner)findViewById(R.id.spinner_boxtypendunit);
        adapter_boxtypendunit =new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_boxtypendunit);
        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);
        spinner_boxtypendunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Checks the selected item's text against empty and the placeholder string, but
                // both branches are empty, so choosing a box type has no effect until Save reads
                // it.
                if (spinner_boxtypendunit.getSelectedItem()!=null && !spinner_boxtypendunit.getSelectedItem().toString().equals(""))
                {
                    if (!spinner_boxtypendunit.getSelectedItem().toString().equals("请选择")){
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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

        // The business spinner uses the same layout as the box-type spinner, but its list starts
        // with a placeholder entry added by loadBusiness.
        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness =new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position under the key "Default_bussiness". This also runs
                // when myHandler selects position 1 itself.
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
     * Asks the server for the businesses available to the current user in the current department,
     * then posts code 18 so the spinner refreshes on the main thread.
     */
    public void loadBusiness() {
        // The server base URL, token, department and user id all come from SPUtil, so a login must
        // already have stored them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new  org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try
                {
                    // An empty or null body ends here silently; no message is sent and the list
                    // keeps its old contents.
                    if(result==null || result.equals("")) return ;
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing before the placeholder is added keeps the placeholder at index
                        // 0 and the server rows at 1 and up. With one business the list has size
                        // 2, which is the case that myHandler selects automatically.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for(int i=0;i<arr.size();i++)
                            {
                                // For ID 7 and IsUniqueCode 1 the item id is 71. If either field
                                // is missing, getInteger returns null, the unboxing throws, and
                                // the catch below reports it as code 993.
                                JSONObject job = arr.getJSONObject(i);
                                // 编号 = ID*10 + IsUniqueCode
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // The list is changed on the callback and only announced here, so the
                        // adapter refresh happens when myHandler processes code 18.
                        myHandler.sendEmptyMessage(18);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both listed error codes lead to the login-timeout dialog (995). Any
                        // other failure shows the server message under code 994.
                        if("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch(Exception esx){
                    // Parse failures and other runtime errors while handling the body are shown in
                    // the "fetch failed" dialog through code 993.
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows a 991 dialog; errMsg takes the exception message,
                // which may be null.
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed to the error text so the 992 dialog shows which
                // request failed.
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the packaging rows for Model and turns them into distinct "BoxType/QtyInUint" choices,
     * then posts code 15 to refresh the spinner.
     */
    public void loadboxtypendunit() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // If the Model extra was absent, Model is null here and the server gets no usable filter.
        pdest.addQueryStringParameter("Model", Model);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new  org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try
                {
                    // As in loadBusiness, an empty body leaves the box-type list unchanged and
                    // posts nothing.
                    if(result==null || result.equals("")) return ;
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        list_boxtypendunit.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Unlike the business list, no placeholder is added, so index 0 is already
                        // a real box type.
                        Integer tmpID= 0;
                        String tmpCode="";
                        Map<String, String> mapBoxQty = new HashMap<String, String>();
                        if (arr != null && arr.size() > 0) {
                            for(int i=0;i<arr.size();i++)
                            {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id is the row's index in the response, not a count of
                                // added items. For rows A/10, A/10 and B/5 the items are id 0
                                // "A/10" and id 2 "B/5".
                                tmpID = i;
                                // A null QtyInUint is concatenated as the text "null" rather than
                                // throwing, and Save would then send that text as the quantity.
                                tmpCode = job.getString("BoxType") + "/" + job.getInteger("QtyInUint");
                                // The map is used only as a set of codes already added, so
                                // repeated type/quantity pairs appear once and keep their first
                                // position.
                                if(!mapBoxQty.containsKey(tmpCode))
                                {
                                    list_boxtypendunit.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                    mapBoxQty.put(tmpCode,tmpCode);
                                }
                            }
                        }
                        // Code 15 makes myHandler refresh the adapter and pick index 1 when there
                        // is more than one choice.
                        myHandler.sendEmptyMessage(15);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only this error code goes to the login-timeout dialog here; loadBusiness
                        // treats one more code the same way.
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }catch(Exception esx){
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadboxtypendunit:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Linear search returning the index of the first element equal to str, or -1 if none matches.
     * A null str matches nothing, and a null element in the list throws.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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
     * Only the save button is registered with this listener, so the switch has a single case.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (validate()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Always returns true, so every tap on save starts a request unless one is still running.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Builds the request body from the intent Barcode and the two spinner selections, then posts
     * it. The result is shown as a dialog, sound and toast through myHandler.
     */
    public void Save() {
        // Returns without any message while an earlier save is still pending.
        if (uploading) return;
        // A null selection means that list is still empty, for example while a load is still
        // running or after it failed. The placeholder business is a real item, so it passes this
        // check.
        if (spinner_boxtypendunit.getSelectedItem() == null || spinner_bussiness.getSelectedItem() == null) {
            errMsg = "请选择箱型和业务";
            myHandler.sendEmptyMessage(997);
            return;
        }
        // Set before the request is built, so a second tap during the call is ignored; every
        // callback below clears it again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // Values are encoded with JSON.toJSONString except QtyInUintNew, which is inserted as a
        // bare number. For the choice "B2/20" the body holds "BoxTypeNew":"B2" and QtyInUintNew
        // 20. Text without a "/" makes split(...)[1] throw before any request is sent, and
        // uploading then stays true.
        pdest.setBodyContent("{\"Barcode\":" + JSON.toJSONString(Barcode) + "," +
                "\"BoxTypeNew\":" + JSON.toJSONString(spinner_boxtypendunit.getSelectedItem().toString().split("/")[0]) + "," +
                "\"BusinessID\":" + JSON.toJSONString(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode()) + "," +
                "\"QtyInUintNew\":" + spinner_boxtypendunit.getSelectedItem().toString().split("/")[1] + "}"
        );
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        // The xUtils post runs asynchronously; onFinished runs after whichever of success, error
        // or cancel occurs, so uploading is cleared more than once, and that is harmless.
        x.http().post(pdest, new  org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the body is checked, so even an empty reply allows another save.
                uploading = false;
                if(result==null || result.equals("")) return ;
                try
                {
                    // On success the activity plays the success sound and shows a dialog whose
                    // button closes this screen. On server failure it plays the failure sound and
                    // shows the server message through code 994.
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+ data);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                                .setIcon(getResources().getDrawable(R.drawable.ok2))
                                .setTitle("保存成功").setMessage("保存成功")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).create().show();
                    }
                    else
                    {
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                }catch(Exception esx){
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            // Cancel and error both show their dialog first and then clear uploading, so the user
            // can retry once the dialog appears.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onFinished() {
                // Runs last in every outcome, so the flag is cleared even if success handling
                // threw inside the try.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is built, so it belongs to the main
     * thread. The network callbacks post numeric codes here, and all adapter changes and most
     * dialogs run through it.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 18 and 15 refresh the spinners. The codes in the 990s show error dialogs or
            // toasts. Codes with no case, such as the 13 sent after saving, are ignored.
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // The business list has the placeholder at index 0, so size 2 means the server
                // returned exactly one business, which is then selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2)
                    {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // The box-type list has no placeholder, so with two or more choices index 1 (the
                // second distinct type) is preselected; with one choice index 0 stays selected.
                case 15:
                     adapter_boxtypendunit.notifyDataSetChanged();
                    if(list_boxtypendunit.size()>1)
                    {
                        spinner_boxtypendunit.setSelection(1);
                    }
                    break;
                // The cancel (991), error (992), exception (993) and server-failure (994) dialogs
                // all show errMsg as it stands when the message is handled, and closing them only
                // dismisses them.
                case 991://请求取消
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992://请求出错
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993: //异常处理
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Closing this dialog hands off to PopupUtil.jumpLoginActivity. It shows a fixed
                // text instead of errMsg.
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转到登录界面
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxAdd.this);
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 997 is the short toast used by Save when a spinner has no selection; 998 shows
                // errMsg as a long toast instead.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg both as the title and as the message body.
                case 999:
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };

}
