/*
 * Scans barcodes against a chosen business and shows the matching record. It loads the user's
 * businesses from the server into a spinner. On each Enter in the barcode field, it sends the
 * cleaned barcode to the recall/ScanInBarcode endpoint, either as a check or as a save depending
 * on the scan-in box. Every network callback puts its error text in errMsg and posts an integer
 * code to myHandler, which shows dialogs, plays the preloaded SoundPool clips and fills the detail
 * views from the shared recallScan object. A scan counter kept in SPUtil preferences rises on each
 * successful scan reply and is zeroed by the reset button. initSoundPool and initView must run
 * before loadBusiness, because its reply uses the spinner adapter and the sound pool.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that handles the save and reset buttons through its own onClick and implements the
 * text-to-speech init callback with an empty body.
 */
public class ActivityRecallPartCageScanOut extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Preference key for the running count of successful scans, so the count survives leaving and
     * reopening the screen.
     */
    private String current_count_pcs_key = "current_count_pcs_cagescanin";
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Preference key under which the auto-save checkbox state is written each time the box
     * toggles.
     */
    private String recall_partscanin_chk_autosave = "recall_partscanin_chk_chk_autosave";
    private String selected_BusinessID_key = "recall_cagescanin_selected_BusinessID_key";
    private String selected_BusinessID = "";

    private Spinner spinner_bussiness, spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness, adapter_house;

    /**
     * Business records from the last loadBusiness reply, in server order; element i matches
     * spinner position i+1 because list_bussiness holds a placeholder at position 0.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<>();
    /**
     * Items backing the business spinner through adapter_bussiness; after a load, position 0 is
     * the "请选择" placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Items for the house spinner, rebuilt by loadHouse with the same placeholder first.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();


    /**
     * Detail views filled by showData from recallScan; field_scanresult holds the last cleaned
     * barcode, and search sends that text.
     */
    TextView field_scanresult, field_status, field_awbno, field_barcode, field_code, field_shopname,field_goodscode, field_productname,field_producttype, field_suppliercode, field_suppliername;
    EditText field_scanbarcode;
    /**
     * chk_delete and chk_scanin are kept from being checked together; chk_delete adds delete=true
     * to the request, and chk_scanin chooses save or check.
     */
    CheckBox chk_delete, chk_scanin, chk_autosave;
    /**
     * Shows the persisted scan counter.
     */
    TextView field_currentpcs;

    /**
     * Record parsed from the last successful search reply; if the reply data parses to null, this
     * becomes null and showData then does nothing.
     */
    RecallScan recallScan = new RecallScan();

    Button btn_reset;

    /**
     * Each holds the sample ID returned by SoundPool.load in initSoundPool and is passed to play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    String MainEngine = "";
    /**
     * Cleaned form of the last scanned text, with newlines and hyphens removed.
     */
    String Barcode = "";
    /**
     * Text for most error dialogs; each error path sets it just before posting its code, so it
     * holds the latest failure.
     */
    public String errMsg;

    /**
     * Order matters: the sound pool and views must exist before loadBusiness starts, because its
     * reply posts code 18, which uses adapter_bussiness and soundPool.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_cage_scanout);


        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        loadBusiness();


        // Focus goes to the barcode field so typed or scanned input lands there at once.
        field_scanbarcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and loads each clip at priority
     * 1. Loading is asynchronous, so a clip played before its load finishes may stay silent.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The load listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds every widget and listener, then sets up the spinner last.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The department name is appended in parentheses, e.g. title "X" with department "D"
        // becomes "X(D)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");


        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Shows the stored counter, or 0 when none has been saved.
        field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_scanin = (CheckBox) findViewById(R.id.chk_scanin);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);

        // These two listeners uncheck the other box only when one is checked; unchecking changes
        // nothing, so both may end up unchecked.
        chk_scanin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_delete.setChecked(false);//不能同时时入库又删除。
                }
            }
        });
        chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_scanin.setChecked(false);//不能同时时入库又删除。
                }
            }
        });
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle is persisted under the "SP_HLYE" configuration with the auto-save
                // key.
                SPUtil.saveConfig(getApplicationContext(), "SP_HLYE", recall_partscanin_chk_autosave, isChecked, 2, true);
            }
        });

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
        // Acts only on the Enter key-down event; all other keys and actions return false, so
        // normal editing goes on.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field is ignored, and the Enter passes to default handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }

                    // A scan needs a real business: a null selection, an empty label or the
                    // placeholder label plays the failure clip and shows the error dialog through
                    // code 999.
                    if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                        errMsg = "请选择业务！";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        return false;
                    }


                    // Since the placeholder is rejected above, position is at least 1, and
                    // position minus one indexes list_bussinessData (position 3 reads element 2).
                    // Business IDs 2434 and 2435 are refused with an error dialog.
                    if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2434") || list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2435")) {
                        errMsg = "该业务不是唯一码，不能用清单入库！";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        return false;
                    }

                    // Newlines and hyphens are stripped, so a scan of "AB-12-3" becomes "AB123".
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    // The input is cleared for the next scan, and the cleaned code is copied to
                    // field_scanresult because search reads the barcode from there.
                    field_scanbarcode.setText("");
                    field_scanresult.setText(Barcode);

                    // When scan-in is unchecked, the request carries onlyCheck=true and the reply
                    // is displayed the same way.
                    if (chk_scanin.isChecked()) {//选择入库，直接保存
                        search(false);
                    } else {
                        search(true);
                    }
                    // Returning true consumes the Enter, so the EditText does not also insert a
                    // newline.
                    return true;

                }
                return false;

            }
        });


        // Runs last in initView, after the key listener that reads spinner_bussiness is in place.
        initViewSpinner();
    }

    /**
     * Binds the business spinner to list_bussiness through an ArrayAdapter, so changes to that
     * list show once notifyDataSetChanged runs in message 18.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Selecting the placeholder is not saved, so the previous default stays.
                if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    return;
                }
                // The position, not the business ID, is saved as Default_bussiness. Message 18
                // restores that position on the next load, so a reordered server list brings back
                // a different business.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch to the spinner, so it still opens normally.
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
     * Central dispatcher: the key listener and network callbacks post integer codes here, and all
     * dialogs, sounds and view updates happen in handleMessage. It is created with the activity on
     * the main thread, so handleMessage runs there and may touch views.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// ok
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 3:// list data
                    showData();
                    break;
                case 10:// 数据
                    showData();
                    // Re-reads the counter from preferences because search saved the incremented
                    // count before posting 10.
                    field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // The delete box is cleared after each successful reply, so a delete applies
                    // to one scan only.
                    chk_delete.setChecked(false);

                    break;
                case 11://保存成功，无数据解析
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Code 6 has no case of its own and falls to the default branch, which does
                    // nothing.
                    myHandler.sendEmptyMessage(6);
                    break;
                case 4://保存成功，无数据解析
                    messageBox("保存成功");
                    break;
                case 999:// 提示1
                    // The error text is used as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:// 提示11
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // 没有break，接着显示992提示
                case 992:// 提示12
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:// 提示13
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:// 提示24
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:// 提示14
                    // Posted when the server returns error code 99999; confirming dismisses the
                    // dialog and opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallPartCageScanOut.this);
                        }
                    }).create().show();
                    break;
                case 990:// 提示32
                    new AlertDialog.Builder(ActivityRecallPartCageScanOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    // Restores the saved house position only when the list has more items than
                    // that index, e.g. Default_house 2 needs at least 3 items.
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }

                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // A default of -1 means nothing was saved; a saved position of 4 is restored
                    // only if list_bussiness has 5 or more items, counting the placeholder.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;


                default:
                    break;
            }

        }

        ;
    };

    @Override
    public void onInit(int status) {

    }


    /**
     * Fetches the current department's houses, rebuilds list_house with the placeholder first and
     * one item per entry from ID, HouseName and HouseCode, then posts 15. A null or empty body
     * returns without posting anything.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallPartCageScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallPartCageScanOut.this))); // 客户端版本号
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // A failed reply branches on the server error code: 99999 posts 995, which
                    // leads to login, and any other code posts 994 with the server's message.
                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                    String data = jsonUtil.jsonReturnData(result);

                    // The list is cleared and the placeholder re-added on every load, so repeated
                    // loads do not duplicate entries.
                    list_house.clear();
                    list_house.add(new SpinnerItem(-1, "请选择", ""));

                    JSONArray arr = JSON.parseArray(data);

                    if (arr != null && arr.size() > 0) {
                        for (int i = 0; i < arr.size(); i++) {
                            JSONObject job = arr.getJSONObject(i);
                            list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                        }
                    }
                    myHandler.sendEmptyMessage(15);
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Fetches the businesses for the current department and user, replaces list_bussinessData with
     * the parsed list, builds one spinner item per business after the placeholder, then posts 18.
     * A null or empty body returns silently.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallPartCageScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallPartCageScanOut.this))); // 客户端版本号
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                    String data = jsonUtil.jsonReturnData(result);

                    list_bussiness.clear();
                    list_bussiness.add(new SpinnerItem(-1, "请选择", ""));


                    // If the data parses to null, list_bussinessData becomes null and the spinner
                    // shows only the placeholder.
                    list_bussinessData = JSON.parseArray(data, BusinessView.class);
                    if (list_bussinessData != null && list_bussinessData.size() > 0) {
                        for (int i = 0; i < list_bussinessData.size(); i++) {
                            // The item id packs ID and IsUniqueCode as ID*10 + flag, e.g. ID 25
                            // with flag 1 gives 251; the item code holds the BusinessID string
                            // that search sends.
                            list_bussiness.add(new SpinnerItem(list_bussinessData.get(i).getID() * 10 + list_bussinessData.get(i).getIsUniqueCode(), list_bussinessData.get(i).getBusinessName(), list_bussinessData.get(i).getBusinessID()));
                        }
                    }


                    // Posts 18 to refresh the spinner and restore the saved selection.
                    myHandler.sendEmptyMessage(18);
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Sends the text of field_scanresult, the selected item's BusinessID code and onlyCheck to
     * recall/ScanInBarcode, plus delete=true when chk_delete is ticked. On success it stores the
     * reply's data in recallScan, raises the stored counter and posts 10. Errors post 995, 999,
     * 994, 993, 992 or 991.
     */
    public void search(boolean onlyCheck) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanInBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallPartCageScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallPartCageScanOut.this))); // 客户端版本号
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
        }
        pdest.addQueryStringParameter("onlyCheck", onlyCheck);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // The selected SpinnerItem's code is the BusinessID string set in loadBusiness.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {//重复
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                    String data = jsonUtil.jsonReturnData(result);
                    recallScan = JSON.parseObject(data, RecallScan.class);

                    // The counter rises for every successful reply, whether onlyCheck was true or
                    // false; a stored 7 becomes 8 and is saved before code 10 redraws it.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);

                    myHandler.sendEmptyMessage(10);

                } catch (Exception esx) {
                    // Any exception while parsing the reply shows the 993 dialog with the
                    // exception message.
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

    /**
     * Builds a two-part status from the IsScan and OutScan flags, where 1 means done and any other
     * value means not done, joined by "/". For example, IsScan 1 and OutScan 0 give "已入库/未出库". It
     * then copies the record's fields into the detail views.
     */
    public void showData() {
        if (recallScan == null) {
            return;
        }

        String status = "";
        // Only the exact value 1 counts as scanned in; 0, 2 or any other value takes the else
        // branch.
        if (recallScan.getIsScan() == 1) {
            status += "已入库";
        } else {
            status += "未入库";
        }

        if (recallScan.getOutScan() == 1) {
            status += "/已出库";
        } else {
            status += "/未出库";
        }


        field_status.setText(status);
        field_awbno.setText(recallScan.getAwbNo());
        field_barcode.setText(recallScan.getBarCode());
        field_code.setText(recallScan.getCode());
        field_shopname.setText(recallScan.getShopName());
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        // Shows the type name followed by its ID in parentheses, e.g. type T with ID 3 shows
        // "T(3)".
        field_producttype.setText(recallScan.getProductType() + "(" + recallScan.getProductTypeID() + ")");
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());

    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches the save and reset buttons by view ID; any other view falls to the default branch
     * and nothing happens.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:// 保存
                // Save does nothing until a barcode has been scanned into field_scanresult; then
                // it re-sends that barcode with onlyCheck=false, storing the record just shown.
                if (field_scanresult.getText().toString().equals("")) {
                    return;
                }

                Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                Barcode = Barcode.replaceAll("-", "");
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                field_scanbarcode.setText("");
                search(false);
                break;
            case R.id.btn_reset:// 重置
                // Reset zeroes both the stored count and its view.
                SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
                field_currentpcs.setText("0");
                break;

            default:
                break;
        }
    }
}
