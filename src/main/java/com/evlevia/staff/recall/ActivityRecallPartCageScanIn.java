/*
 * Scans recall barcodes against a server and shows the record it returns. At startup it plays
 * nothing but loads its sounds, wires up the views, and then fetches the user's business list into
 * a spinner. Pressing Enter in the scan field cleans the barcode and calls search, which sends a
 * GET to recall/ScanInBarcode. The query carries the selected BusinessID plus onlyCheck and delete
 * flags taken from the checkboxes. The network callbacks only set shared fields (recallScan,
 * errMsg, the persisted scan count) and post numeric message codes to myHandler, which does every
 * dialog, sound and view refresh for those results.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.BusinessView;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * onClick handles only the reset and save buttons by view id; onInit from
 * TextToSpeech.OnInitListener has an empty body.
 */
public class ActivityRecallPartCageScanIn  extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * SPUtil key for the running count of successful scans; search increments it, initView and
     * message 10 display it, and the reset button writes 0, so the count survives leaving the
     * screen.
     */
    private String current_count_pcs_key = "current_count_pcs_cagescanin";
    /**
     * SPUtil key under which the autosave checkbox listener stores the box's checked state.
     */
    private String recall_partscanin_chk_autosave = "recall_partscanin_chk_chk_autosave";
    private String selected_BusinessID_key = "recall_cagescanin_selected_BusinessID_key";

    private String selected_BusinessID = "";

    private Spinner spinner_bussiness;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Raw business records from the server, in the same order as list_bussiness but one index
     * lower, because list_bussiness has the placeholder entry at index 0.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<BusinessView>();
    /**
     * Backs adapter_bussiness; loadBusiness rebuilds it with the "请选择" placeholder first, then one
     * entry per record in list_bussinessData.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    /**
     * Shared between the network callbacks and myHandler: a callback sets it just before posting
     * an error code, and the dialog reads it when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Replaced with the parsed data object on each successful search; showData reads it, and it
     * starts as an empty RecallScan so showData has an object before the first scan.
     */
    RecallScan recallScan = new RecallScan();

    TextView field_currentpcs;
    CheckBox chk_delete;
    CheckBox chk_scanin;
    CheckBox chk_autosave;

    Button btn_reset;

    TextView field_scanresult;
    TextView field_status;
    TextView field_awbno;
    TextView field_barcode;
    TextView field_code;
    TextView field_shopname;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_producttype;
    TextView field_suppliercode;
    TextView field_suppliername;

    EditText  field_scanbarcode;


    //声音播放，创建SoundPool对象，通过SoundPool播放声音
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that runs, so
     * onCreate must call initSoundPool before any listener can play a sound.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdshibai = 0;//失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//beep
    int voiceIdDing = 0;//ding
    int voiceIdDing2 = 0;//ding

    String MainEngine = "";
    /**
     * Cleaned barcode from the last Enter or save action; search does not read this field but
     * takes the barcode from field_scanresult.
     */
    String Barcode = "";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so every case here may touch views. Callers pick a branch by
     * sending an empty message with the matching code.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refreshes the warehouse spinner after loadHouse rebuilt list_house, then
                // restores the stored default index, which defaults to 0.
                case 15://载入仓库使用
                    //绑定仓库列表 数据
                    adapter_house.notifyDataSetChanged();
                    //获取默认值
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    // The saved index is applied only if it is inside the list; for example
                    // Default_house 2 with three entries selects the third, but with two entries
                    // the spinner keeps its current selection.
                    if(list_house.size()>0
                            &&list_house.size()>Default_house){
                        spinner_house.setSelection(Default_house);
                    }
                    break;

                // Refreshes the business spinner after loadBusiness rebuilt list_bussiness. The
                // stored default is -1 when nothing was saved, which the check below treats as no
                // restore.
                case 18://绑定业务下拉框
                    adapter_bussiness.notifyDataSetChanged();
                    //获取默认值
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // The spinner position saved by onItemSelected is reapplied only while it
                    // still fits the rebuilt list; with a placeholder plus two businesses, a
                    // stored 2 is restored but a stored 3 is not.
                    if( Default_bussiness>-1
                            &&list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                case -300:
                    //重复扫描提示
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // A success dialog whose confirm button also calls finish(), closing the activity.
                case 1://弹窗信息
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Generic error dialog that shows errMsg as both title and message; used for local
                // validation failures and for server error code 30002.
                case 999://错误提示
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted only by search's success path, after recallScan and the persisted count
                // were updated, so showData and the count label read the new values.
                case 10://扫描后，显示
                    showData();
                    field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(),current_count_pcs_key,0)));
                    //提示
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Unticks delete after each successful scan, so a delete request goes out for
                    // one scan only and the next scan is sent without the delete flag.
                    chk_delete.setChecked(false);
                    break;
                case 3://数据显示
                    showData();
                    break;
                // Codes 990 to 994 all show errMsg in a dialog and differ only in the title, which
                // carries the numeric code to tell the failure source apart: 991 cancelled
                // request, 992 request error, 993 exception while parsing, 994 server-reported
                // failure.
                case 990://保存失败
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991://获取异常
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 11://保存反馈
                    //保存成功提示
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 993://获取失败
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994://接口异常
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Posted when the server returns error code 99999; confirming the dialog calls
                // PopupUtil.jumpLoginActivity.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityRecallPartCageScanIn.this)
                            .setIcon(ActivityRecallPartCageScanIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityRecallPartCageScanIn.this);
                                        }
                                    }).create().show();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * The call order matters: initView creates the spinner adapter that message 18 refreshes, so
     * loadBusiness must start only after initView. initSoundPool comes first because the key
     * listener and callbacks play its samples.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_cage_scanin);
        jsonUtil = new JsonUtil();
        //声音初始化
        initSoundPool();
        //初始化View
        initView();
        //查询所有业务
        loadBusiness();
        field_scanbarcode.requestFocus();
    }

    /**
     * Builds a SoundPool of up to 15 concurrent streams using music-stream attributes and loads
     * nine raw clips at priority 1. Playback everywhere uses full left and right volume, priority
     * 1, no loop and normal rate.
     */
    public void initSoundPool(){
        //用Builder来创建SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool.load returns immediately and decodes in the background, so a play call that
        // runs before decoding ends can be silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds every view and listener, then calls initViewSpinner last so the business spinner and
     * its adapter exist before loadBusiness posts message 18.
     */
    public void initView(){
        //设置标题
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title text, for
        // example "Title" becomes "Title(Dept A)".
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+ ")");
        //显示当前数量
        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(),current_count_pcs_key,0)));

        //关闭页面
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //重置
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        //搜索
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        //保存
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_scanin = (CheckBox) findViewById(R.id.chk_scanin);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);

        // This listener and the next make scan-in and delete mutually exclusive: ticking either
        // box unticks the other, while unticking one leaves the other as it is.
        chk_scanin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //选中清空chk_delete
                    chk_delete.setChecked(false);
                }
            }
        });

        chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //选中清空chk_scanin
                    chk_scanin.setChecked(false);
                }
            }
        });

        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the autosave box's state on every change through SPUtil.saveConfig with
                // store name "SP_HLYE".
                SPUtil.saveConfig(ActivityRecallPartCageScanIn.this.getApplicationContext(), "SP_HLYE",  recall_partscanin_chk_autosave, isChecked, 2, true);
            }
        });

        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_status = (TextView)findViewById(R.id.field_status);
        field_awbno = (TextView)findViewById(R.id.field_awbno);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_code = (TextView)findViewById(R.id.field_code);
        field_shopname = (TextView)findViewById(R.id.field_shopname);
        field_goodscode = (TextView)findViewById(R.id.field_goodscode);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_producttype = (TextView)findViewById(R.id.field_producttype);
        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);


        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Handles the Enter key from a keyboard or a scanner that ends its input with Enter, and
        // turns the typed text into one search request.
        field_scanbarcode.setOnKeyListener(
                new EditText.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(keyCode ==KeyEvent.KEYCODE_ENTER) {// 66为键盘的Enter键
                            // A key press delivers both ACTION_DOWN and ACTION_UP; acting only on
                            // DOWN sends one request per scan instead of two.
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {// android 接受了2次事件ACTION_DOWN,ACTION_UP
                                // An empty field returns false, so the key event goes on to the
                                // EditText's default handling.
                                if ("".equals(field_scanbarcode.getText().toString())) {//如果获取到的条码为空
                                    return false;
                                }
                                //判断业务选择是否为空
                                if (spinner_bussiness.getSelectedItem() == null
                                        || spinner_bussiness.getSelectedItem().toString().equals("")
                                        || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                                    errMsg = "请选择业务！";
                                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(999);
                                    return false;
                                }
                                // Spinner position minus one gives the matching record, for
                                // example position 3 maps to list_bussinessData index 2.
                                // Businesses whose BusinessID is one of these two hard-coded
                                // values are refused with an error dialog.
                                if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2434")
                                        ||list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2435")) {
                                    errMsg = "该业务不是唯一码，不能用清单入库！";
                                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(999);
                                    return false;
                                }
                                // Removes newlines and every hyphen, so the input "AB-12-3\n"
                                // becomes "AB123".
                                Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");//去掉扫描带入的换行符
                                Barcode = Barcode.replaceAll("-", "");
                                //扫描提示
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                                // Clears the input for the next scan and moves the cleaned code
                                // into field_scanresult, which search reads as the Barcode
                                // parameter, so this step must happen before search.
                                field_scanbarcode.setText("");
                                field_scanresult.setText(Barcode);
                                //查询数据
                                if(chk_scanin.isChecked()){
                                    //直接入库
                                    search(false);
                                }else{
                                    //只查询
                                    search(true);
                                }

                                // Returning true consumes the Enter press so the EditText does not
                                // also handle it.
                                return true;
                            } else {
                                return false;
                            }
                        }else{
                            return false;
                        }
                    }
                }
        );
        //业务下拉框
        initViewSpinner();

    }

    /**
     * Binds list_bussiness to the business spinner through adapter_bussiness; the list is filled
     * later by loadBusiness and shown through message 18.
     */
    private void initViewSpinner(){
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        //绑定事件
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real business selection is saved as Default_bussiness, so selecting the
                // placeholder at position 0 never overwrites the stored default.
                if(spinner_bussiness.getSelectedItem()==null
                        || spinner_bussiness.getSelectedItem().toString().equals("")
                        || spinner_bussiness.getSelectedItem().toString().equals("请选择") ){

                }else{
                    //保存默认
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                }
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
     * Fetches the current department's warehouses with a GET carrying the token and app version
     * headers, and rebuilds list_house with a "请选择" placeholder first. Each outcome is reported by
     * posting a message code to myHandler.
     */
    public void loadHouse(){

        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(com.evlevia.staff.util.APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);//设置超时时间，60秒钟
        // The request runs asynchronously; this method returns before any callback fires.
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty response body returns without posting any message, so the
                    // user sees no feedback for it.
                    if(result==null
                            ||result.equals("")){
                        return; //数据为空
                    }
                    //判断
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        //返回主体内容
                        String data = jsonUtil.jsonReturnData(result);
                        //清空原数据
                        list_house.clear();
                        // The placeholder is added before parsing, so a successful reply with an
                        // empty or null array still leaves one entry in the list.
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        //结果处理
                        JSONArray arr = JSON.parseArray(data);
                        //结果处理
                        JSONObject job = null;
                        if(arr!=null
                                &&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                job = arr.getJSONObject(i);
                                // Each warehouse entry takes the JSON fields ID, HouseName and
                                // HouseCode; a missing ID makes getInteger return null, which
                                // fails on unboxing and lands in the catch that posts 993.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));

                            }
                        }

                        // Message 15 refreshes the adapter and restores the saved warehouse on the
                        // main thread.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        //返回错误码
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        //错误消息
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //判断如果过期，提示操作
                        if("99999".equals(errCode)){
                            // Error code 99999 leads to the login-timeout dialog; every other
                            // server error code posts 994.
                            myHandler.sendEmptyMessage(995);
                        }else{
                            //提示错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }


                } catch (Exception ex) {
                    //返回的result不符合要求
                    errMsg = ex.getMessage();
                    //数据获取失败
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //访问接口异常
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

                errMsg = cancelledException.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the businesses available to the current user and department and rebuilds both
     * business lists. Message 18 then refreshes the spinner and restores the saved selection.
     */
    public void loadBusiness(){

        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(com.evlevia.staff.util.APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        // The PersonnelID query parameter limits the list to the businesses of the logged-in user.
        params.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);//设置超时时间，60秒钟
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if(result==null
                            ||result.equals("")){
                        return; //数据为空
                    }
                    //判断
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        //返回主体内容
                        String data = jsonUtil.jsonReturnData(result);
                        //清空原数据
                        list_bussiness.clear();
                        // The placeholder sits at index 0, which is why callers subtract 1 from
                        // the spinner position to reach list_bussinessData.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        //结果处理
                        list_bussinessData = JSON.parseArray(data,BusinessView.class);
                        //结果处理
                        if(list_bussinessData!=null
                                &&list_bussinessData.size()>0){
                            // Each SpinnerItem gets the id ID*10+IsUniqueCode, for example ID 57
                            // with IsUniqueCode 1 gives 571. Its third argument is the record's
                            // BusinessID, which search later sends via getCode().
                            for(int i=0;i<list_bussinessData.size();i++){
                                //增加一个特征码： ID*10+IsUniqueCode
                                list_bussiness.add(new SpinnerItem(
                                        list_bussinessData.get(i).getID()*10+list_bussinessData.get(i).getIsUniqueCode(),
                                        list_bussinessData.get(i).getBusinessName(),list_bussinessData.get(i).getBusinessID()));

                            }
                        }

                        // list_bussinessData was already replaced by the parsed array above, so
                        // index alignment with list_bussiness holds when message 18 runs.
                        myHandler.sendEmptyMessage(18);
                    }else{
                        //返回错误码
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        //错误消息
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //判断如果过期，提示操作
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            //提示错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }


                } catch (Exception ex) {
                    //返回的result不符合要求
                    errMsg = ex.getMessage();
                    //数据获取失败
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //访问接口异常
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

                errMsg = cancelledException.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Required by TextToSpeech.OnInitListener; the body does nothing.
     */
    @Override
    public void onInit(int status) {

    }

    //查看是否存在
    public void search(boolean onlyCheck){
        //参数准备
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanInBarcode");

        // search sends the barcode from field_scanresult and the selected item's code as
        // BusinessID to recall/ScanInBarcode, with the same token and version headers as the other
        // requests. onlyCheck=true asks only for a lookup, false asks the server to scan the item
        // in.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(com.evlevia.staff.util.APPUtil.getVersionCode(this)));

        //删除
        if(chk_delete.isChecked()) {
            // The delete parameter is added only while the delete box is ticked; otherwise the
            // request omits it entirely.
            params.addQueryStringParameter("delete", "true");
        }
        //只查询
        params.addQueryStringParameter("onlyCheck", onlyCheck);
        //条码
        params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        //业务
        params.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);//设置超时时间，60秒钟
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty response body returns quietly: no sound, no message and no count
                    // change.
                    if(result==null
                            ||result.equals("")){
                        return; //数据为空
                    }
                    //判断
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        //返回主体内容
                        String data = jsonUtil.jsonReturnData(result);
                        //将Data转为RecallScan对象
                        recallScan = JSON.parseObject(data,RecallScan.class);
                        //成功后当前扫描次数+1
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),current_count_pcs_key,0);
                        // The count goes up on every successful reply, lookups with onlyCheck=true
                        // included, and is written back at once so it survives restarts; for
                        // example 4 becomes 5.
                        tmpCurrentPcs +=1;
                        SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);
                        //提示
                        myHandler.sendEmptyMessage(10);
                    }else{
                        //返回错误码
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        //错误消息
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //判断如果过期，提示操作
                        if("99999".equals(errCode)){
                            // Expired session: shows the login dialog without playing any sound.
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            // Code 30002 shows errMsg in the generic dialog and plays the
                            // duplicate-scan clip; every other server error plays the failure clip
                            // and posts 994.
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                        }else{
                            //提示
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            //提示错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }


                } catch (Exception ex) {
                    //返回的result不符合要求
                    errMsg = ex.getMessage();
                    //数据获取失败
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //访问接口异常
                errMsg = "search:"+ex.getMessage();
                // Transport failures post 992 with a "search:" prefix on the message so this
                // request's errors can be told apart from the load calls.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

                errMsg = cancelledException.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });


    }

    //数据显示在页面上
    public void showData(){
        //数据展示
        if(recallScan==null){
            // Leaves the current screen unchanged when the server's data parsed to null.
            return;
        }
        //订单状态
        String status ="";
        // Builds a two-part status from the record's IsScan and OutScan flags, where only the
        // value 1 counts as done; IsScan 1 with OutScan 0 gives "已入库/未出库".
        if(recallScan.getIsScan()==1){
            status = "已入库";
        }else{
            status = "未入库";
        }

        if(recallScan.getOutScan()==1){
            status = status + "/已出库";
        }else{
            status = status + "/未出库";
        }
        // The remaining fields are copied straight from recallScan; the product type is shown as
        // name followed by its ID in parentheses, for example "Type(12)".
        field_status.setText(status);
        //AWBNo
        field_awbno.setText(recallScan.getAwbNo());
        //BarCode
        field_barcode.setText(recallScan.getBarCode());
        //召回单号
        field_code.setText(recallScan.getCode());
        //门店名称
        field_shopname.setText(recallScan.getShopName());
        //配件编码
        field_goodscode.setText(recallScan.getPartNum());
        //货物名称
        field_productname.setText(recallScan.getPartName());
        //置换产品
        field_producttype.setText(recallScan.getProductType()+"("+recallScan.getProductTypeID()+")");
        //供应商代码
        field_suppliercode.setText(recallScan.getSupplierCode());
        //供应商名称
        field_suppliername.setText(recallScan.getSupplierName());


    }

    /**
     * Shows a short toast with the given text using the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the reset and save buttons have cases here; any other clicked view falls out of the
     * switch with no effect.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //重置
            case R.id.btn_reset:
                //重置内存保存的计数
                SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
                // Resets both the persisted count and its label, so the next successful scan
                // counts from 1.
                field_currentpcs.setText("0");
                break;
            //保存
            case R.id.btn_save:
                //获取条码=从输入框中获取，然后通过当前按钮操作进行一次查询即可
                if(!field_scanresult.getText().toString().equals("")) {
                    // Save runs only when a barcode was already scanned into field_scanresult. It
                    // clears the input field and calls search(false), resending that barcode with
                    // onlyCheck=false whatever the scan-in box shows.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");//去掉扫描带入的换行符
                    Barcode = Barcode.replaceAll("-", "");
                    //扫描提示
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    //清空
                    field_scanbarcode.setText("");
                    //查询数据
                    search(false);
                }

                // If field_scanresult is empty, save does nothing: no sound and no request.
                break;
        }
    }
}
