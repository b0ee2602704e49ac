/*
 * Runs a scanning screen that records recalled items into cages for a chosen business and
 * warehouse, using a remote HTTP service. Scans arrive as Enter key presses on field_scanbarcode,
 * and the key listener uses the screen state to decide what each scan is: a cage box number
 * (checked by loadBox through CheckBoxNo), a container code, or an item barcode (sent by save to
 * CageScanIn). The HTTP callbacks do not build dialogs themselves. They store results in
 * recallBox, recallScan and errMsg, then post a numeric code to myHandler, which updates views,
 * plays sounds or shows alerts. The uploading flag is shared by loadBox and save, and it holds
 * back the cage-full and auto-save branches while a request is outstanding. Spinner choices and a
 * running piece count are persisted through SPUtil.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.recall.model.RecallBox;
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
 * The activity itself is the click listener only for the reset and save buttons, which onClick
 * tells apart by view id; every other view gets its own anonymous listener in initView or
 * initViewSpinner.
 */
public class ActivityRecallPartCageScanUp extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Carries text from the network callbacks and the key listener to myHandler: each writer sets
     * it just before posting an error code, and the alert cases read it when that message is
     * handled.
     */
    public String errMsg;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    Button btn_enter, btn_reset;
    CheckBox chk_delete, chk_onlycheck, chk_autosave, chk_cage_full, chk_auto_container;
    TextView field_boxno, field_qty, field_containercode, field_scanresult;
    TextView field_status, field_barcode, field_code, field_awbno, field_shopname;
    TextView field_goodscode, field_productname, field_producttype, field_suppliercode, field_suppliername;
    EditText field_scanbarcode;
    TextView field_currentpcs;
    /**
     * Preference key for the running count of successful saves; initView reads it, save increments
     * it and the reset button sets it back to zero.
     */
    private String current_count_pcs_key = "current_count_pcs_cagescanin";
    /**
     * Preference key under which every change of the auto-save checkbox is written.
     */
    private String recall_partscanin_chk_autosave = "recall_partscanin_chk_chk_autosave";
    private Spinner spinner_house, spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private String selected_BusinessID_key = "recall_cagescanin_selected_BusinessID_key";
    private String selected_BusinessID = "";
    /**
     * Parsed business records from loadBusiness; record i here lines up with spinner position i +
     * 1 in list_bussiness, because position 0 of the spinner holds the placeholder item.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<>();
    /**
     * Backing lists of the two spinner adapters; they are cleared and refilled in place and the
     * adapters are notified in myHandler cases 15 and 18, so the adapters keep seeing the same
     * list objects.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Last item result parsed from a successful CageScanIn response; showData renders it.
     */
    RecallScan recallScan = new RecallScan();
    /**
     * Cage parsed from CheckBoxNo; after each successful save only its QtyIn is replaced, so the
     * quantity text reads QtyIn/Qty, for example 3/10 for three of ten pieces in.
     */
    RecallBox recallBox = new RecallBox();
    /**
     * Sample ids returned by soundPool.load in initSoundPool; every play call in the class refers
     * to one of these.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    /**
     * Last scanned value with newlines removed, written by the Enter-key listener and by the save
     * button.
     */
    String Barcode = "";
    /**
     * Set true at the start of loadBox and save and back to false in their callbacks; while true
     * the key listener skips the cage-full shortcut and auto-save but still fills fields.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_cage_scanup);

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // The adapters must exist before the two loads start, because their responses end in
        // myHandler cases that call notifyDataSetChanged on them.
        initViewSpinner();
        loadBusiness();
        loadHouse();
        // Puts focus on the scan field so the first scanner input lands there.
        field_scanbarcode.requestFocus();
    }

    public void initSoundPool() {
        // Builds a pool that can mix up to fifteen streams and tags it with the music stream type,
        // so the clips follow the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);      //需要的话填入最大同时播放量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load runs asynchronously and the listener registered below is empty, so nothing
        // waits for the clips to be ready before play is called.
        voiceIdChenggong = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityRecallPartCageScanUp.this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text that comes from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the persisted piece count, showing 0 when nothing has been stored yet.
        field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays an Enter key-down on the scan field, so a tap on this button goes
                // through the same key listener as a hardware scanner, and then hides the soft
                // keyboard; only ACTION_DOWN is sent because that is the only action the listener
                // reacts to.
                field_scanbarcode.requestFocus();
                KeyEvent mKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_ENTER);
                field_scanbarcode.dispatchKeyEvent(mKeyEvent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_auto_container = (CheckBox) findViewById(R.id.chk_auto_container);
        chk_onlycheck = (CheckBox) findViewById(R.id.chk_onlycheck);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Check-only and delete exclude each other: checking either one unchecks the other, while
        // unchecking one leaves the other as it is.
        chk_onlycheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//监听选中事件
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)//选中时
                {
                    chk_delete.setChecked(false);
                }
            }
        });
        chk_cage_full = (CheckBox) findViewById(R.id.chk_cage_full);
        // Checking cage-full switches to whole-cage submission: auto-save and delete are turned
        // off and automatic container is turned on, so the key listener no longer asks for a
        // container code after a box is loaded.
        chk_cage_full.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//监听选中事件
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)//选中时
                {
                    chk_autosave.setChecked(false);
                    chk_delete.setChecked(false);
                    chk_auto_container.setChecked(true);
                }
            }
        });
        chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//监听选中事件
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)//选中时
                {
                    chk_onlycheck.setChecked(false);
                }
            }
        });
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Persists the new state through SPUtil each time the box is toggled, whether by
                // the user or by the cage-full listener above.
                SPUtil.saveConfig(getApplicationContext(),
                        "SP_HLYE", recall_partscanin_chk_autosave, isCheck, 2,
                        true);
            }
        });

        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_containercode = (TextView) findViewById(R.id.field_containercode);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_status = (TextView) findViewById(R.id.field_status);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_code = (TextView) findViewById(R.id.field_code);
        field_shopname = (TextView) findViewById(R.id.field_shopname);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_producttype = (TextView) findViewById(R.id.field_producttype);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(
                new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Reacts only to Enter key-down; any other key or action returns false so
                        // the EditText handles it normally.
                        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // Empty input returns false without consuming Enter, so no request is
                            // made.
                            if ("".equals(field_scanbarcode.getText().toString()))
                                return false;
                            // A real business must be chosen; position 0 is the placeholder,
                            // detected here by comparing the item's string form with its label.
                            if (spinner_bussiness.getSelectedItem() == null
                                    || spinner_bussiness.getSelectedItem().toString().equals("")
                                    || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                                errMsg = "请选择业务！";
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                return false;
                            }
                            // Subtracting one maps the spinner position onto list_bussinessData
                            // because of the placeholder, e.g. position 3 reads record 2; these
                            // two hard-coded business IDs are rejected with the error sound and
                            // alert before anything is sent.
                            if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2434")
                                    || list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2435")) {
                                errMsg = "该业务不是唯一码，不能用清单入库！";
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                return false;
                            } else {
                                // Strips newlines that the scanner may append; the value shown in
                                // field_scanresult is the one that loadBox and save later send.
                                Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                                field_scanresult.setText(Barcode);
                                if (!uploading) {
                                    //检查完笼车标志状态
                                    if (chk_cage_full.isChecked()) {
                                        field_scanbarcode.setText("");
                                        field_scanresult.setText(Barcode);
                                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                        //复位并远程处理笼车
                                        loadBox();
                                        return true;
                                    }
                                }                               //扫描的笼车是空的
                                // With no box loaded, the scan is treated as the box number;
                                // field_boxno is only filled when the CheckBoxNo response reaches
                                // myHandler case 7, so any scan made before that also ends up
                                // here.
                                if (field_boxno.getText().toString().equals("")) {
                                    field_scanbarcode.setText("");
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    //检查扫描的笼车编号
                                    loadBox();
                                    return true;
                                }
                                //单个上集装箱
                                if (!chk_auto_container.isChecked()) {
                                    if (field_containercode.getText().toString().equals("")) {
                                        field_containercode.setText(Barcode);
                                        field_scanbarcode.setText("");
                                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                        return true;
                                    }
                                }
                                //检查完笼车非笼车标志状态
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_scanbarcode.setText("");
                                if (!uploading) {
                                    //自动保存标志
                                    if (chk_autosave.isChecked()) save(chk_onlycheck.isChecked());
                                }
                                // Returning true consumes Enter so the EditText does not add a
                                // line break.
                                return true;
                            }
                        }
                        return false;
                    }

                });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Stores every selected house position, including 0 for the placeholder,
                        // as the default restored in myHandler case 15.
                        SPUtil.saveConfig(getApplicationContext(),
                                "Default_house", position, 1, true);
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Only real entries are stored as the default business, so selecting the
                        // placeholder never overwrites an earlier choice.
                        if (spinner_bussiness.getSelectedItem() == null
                                || spinner_bussiness.getSelectedItem().toString()
                                .equals("")
                                || spinner_bussiness.getSelectedItem()
                                .toString().equals("请选择")) {
                            return;
                        }
                        SPUtil.saveConfig(getApplicationContext(),
                                "Default_bussiness", position, 1, true);
                    }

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

    public void loadHouse() {
        // Fetches the warehouses of the current department, sending the user token and app version
        // code as headers on every request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns quietly, leaving the existing list and spinner as they
                    // are.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Rebuilds the list in place with the placeholder first, so spinner
                        // position equals array index plus one.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(
                                        new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("HouseName"),
                                                job.getString("HouseCode")));
                            }
                        }
                        // The adapter refresh and the restoring of the saved selection happen in
                        // myHandler case 15, not in this callback.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        // Error routing shared with loadBusiness: server code 99999 goes to the
                        // login-timeout dialog (995) and any other code to alert 994 with the
                        // server message; a parsing exception posts 993, a transport error 992 and
                        // a cancellation 991.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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

    public void loadBusiness() {
        // Fetches the businesses available to the current user in the current department.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        // Replaces list_bussinessData with a new parsed list, and the spinner list
                        // is rebuilt alongside it so the two stay index-aligned.
                        list_bussinessData = JSON
                                .parseArray(data, com.evlevia.staff.recall.model.BusinessView.class);
                        if (list_bussinessData != null
                                && list_bussinessData.size() > 0) {
                            for (int i = 0; i < list_bussinessData.size(); i++) {
                                list_bussiness.add(
                                        new SpinnerItem(
                                                list_bussinessData.get(i).getID() * 10 + list_bussinessData.get(i).getIsUniqueCode(),
                                                list_bussinessData.get(i).getBusinessName(),
                                                list_bussinessData.get(i).getBusinessID()));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Dispatches on msg.what to update views, play sounds and show alerts. It is created in a
     * field initializer, so it is bound to the looper of the thread that constructs the activity.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose confirm button dismisses it and closes the screen.
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                //笼车扫描检查完成
                case 7:
                    // After CheckBoxNo succeeds, shows the cage count and box number; filling
                    // field_boxno is what switches later scans from box mode to container or item
                    // mode.
                    field_qty.setText(String.valueOf(recallBox.getQtyIn()) + "/"
                            + String.valueOf(recallBox.getQty()));
                    field_boxno.setText(recallBox.getBoxNo());
                    break;
                //正常操作完成后复位，后值继续扫描数据内容
                case 10:
                    // After a successful save, check-only mode keeps the item details on screen
                    // for reading; otherwise the count is refreshed and the detail fields are
                    // cleared for the next scan.
                    if (chk_onlycheck.isChecked()) {
                        showData();
                    } else {
                        field_qty.setText(String.valueOf(recallBox.getQtyIn()) + "/"
                                + String.valueOf(recallBox.getQty()));
                        // The container code is cleared only in automatic mode; in manual mode it
                        // is kept, so the following items go to the same container.
                        if (chk_auto_container.isChecked()) {
                            field_containercode.setText("");
                        }
                        field_scanresult.setText("");
                        field_status.setText("");
                        field_barcode.setText("");
                        field_code.setText("");
                        field_awbno.setText("");
                        field_shopname.setText("");
                        field_goodscode.setText("");
                        field_productname.setText("");
                        field_producttype.setText("");
                        field_suppliercode.setText("");
                        field_suppliername.setText("");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Delete mode is unchecked after every successful save, so it applies to a
                    // single scan only.
                    chk_delete.setChecked(false);
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    break;
                case 999:
                    // Generic error alert that uses errMsg as both its title and its message.
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Login-timeout dialog whose confirm button sends the user to the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallPartCageScanUp.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil
                                            .jumpLoginActivity(ActivityRecallPartCageScanUp.this);
                                }
                            }).create().show();
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Restores the saved house position, default 0, when it fits the list; e.g. a
                    // saved 2 with a placeholder and two houses (size 3) selects the second house,
                    // while a saved 5 is ignored.
                    int Default_house = SPUtil.readInt(getApplicationContext(),
                            "Default_house", 0);
                    if (list_house.size() > 0 && list_house.size() > Default_house)
                        spinner_house.setSelection(Default_house);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A default of -1 means no business was ever saved; the selection is applied
                    // only for a stored position from 0 to size - 1.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),
                            "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onInit(int status) {
    }


    /**
     * Submits the current screen state to CageScanIn: business code, box number, scanned barcode,
     * container code, warehouse code and the mode flags.
     */
    public void save(final boolean onlyCheck) {
        // Set before validation so the key listener holds back while this runs; the warehouse
        // check below clears it again when it fails.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CageScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        // The barcode is read from field_scanresult, the field the key listener fills with the
        // cleaned scan.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // A real warehouse is required; without one an error alert is shown and no request is
        // made.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            uploading = false;
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // The delete flag is added only when checked, while onlyCheck and CageFull are always sent
        // as booleans.
        if(chk_delete.isChecked()) pdest.addQueryStringParameter("delete", "true");/*删除笼车号*/
        pdest.addQueryStringParameter("onlyCheck", onlyCheck);/*只检查不录入*/
        pdest.addQueryStringParameter("CageFull", chk_cage_full.isChecked());/*笼箱满*/

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Cleared first, so every outcome below, including an empty body or an
                    // exception, lets the key listener save again.
                    uploading = false;
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallScan = JSON.parseObject(data, com.evlevia.staff.recall.model.RecallScan.class);
                        // The persisted count goes up by one for every successful response,
                        // check-only ones included; e.g. a stored 4 becomes 5, is written back and
                        // is shown.
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0);
                        tmpCurrentPcs = tmpCurrentPcs + 1;
                        SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);
                        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                        // Only QtyIn is refreshed; the box number and the total Qty still come
                        // from the last loadBox.
                        recallBox.setQtyIn(recallScan.getQtyIn());
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // Server code 99999 shows the login-timeout dialog; 30002 shows the server
                        // message and plays voiceIdChongfusaomiao; any other code plays
                        // voiceIdshibai and shows alert 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // The flag is cleared after the error is posted, so a failed request does not
                // block later scans.
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadBox() {
        // Checks the value in field_scanresult as a box number; on success it replaces recallBox
        // and posts case 7, with the same uploading handling and error routing as save.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CheckBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallBox = JSON.parseObject(data, com.evlevia.staff.recall.model.RecallBox.class);
                        myHandler.sendEmptyMessage(7);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void showData() {
        // Returns when there is no scan result to show, for example when the response data parsed
        // to null.
        if (recallScan == null)
            return;
        String status = "";
        // The status is built from two parts joined by a slash: the first is done only when IsScan
        // is 1, the second only when OutScan is 1, and any other value counts as not done.
        if (recallScan.getIsScan() == 1) {
            status = "已入库";
        } else {
            status = "未入库";
        }
        if (recallScan.getOutScan() == 1) {
            status = status + "/已出库";
        } else {
            status = status + "/未出库";
        }
        field_status.setText(status);
        field_awbno.setText(recallScan.getAwbNo());
        field_barcode.setText(recallScan.getBarCode());
        field_code.setText(recallScan.getCode());
        field_shopname.setText(recallScan.getShopName());
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        // The product type is shown as its name followed by its ID in parentheses.
        field_producttype.setText(recallScan.getProductType() + "(" + recallScan.getProductTypeID() + ")");
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());
    }

    private void messageBox(String msg) {
        // Short toast on the application context, so it does not depend on this activity's window.
        Toast
                .makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                // Reset zeroes the stored counter and clears every displayed field, showing the
                // quantity as 0/0; with field_boxno empty again, the next scan is taken as a box
                // number.
                SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key,
                        0, 1, true);
                field_currentpcs.setText("0");
                field_boxno.setText("");
                field_qty.setText("0/0");
                field_containercode.setText("");
                field_scanresult.setText("");
                field_status.setText("");
                field_barcode.setText("");
                field_code.setText("");
                field_awbno.setText("");
                field_shopname.setText("");
                field_goodscode.setText("");
                field_productname.setText("");
                field_producttype.setText("");
                field_suppliercode.setText("");
                field_suppliername.setText("");
                break;
            case R.id.btn_save:
                //复位并远程处理笼车
                if(chk_cage_full.isChecked()) {
                    //检查是没有笼车编号
                    if(field_boxno.getText().toString().equals("")) return;
                    // Cage-full submission needs only a loaded box number; the CageFull flag sent
                    // by save tells the server to handle the whole cage.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    save(false);
                }else{
                    // A manual save needs a value in field_scanresult, and it always passes false
                    // for check-only whatever the checkbox shows.
                    if(field_scanresult.getText().toString().equals("")) return;
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");
                    save(false);
                }
                break;
        }
    }
}
