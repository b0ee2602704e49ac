/*
 * An Android screen where staff create a warehouse handover record for the business and warehouse
 * passed in through the launching intent. On create it reads those extras, loads sound clips,
 * builds the views and posts a request for up to 1000 freight companies that fill a spinner;
 * picking a company copies its contact and phone into the editable fields. The save button runs
 * validate and then save, which posts the form as JSON. Network callbacks set errMsg and send
 * numbered messages to myHandler, which shows dialogs, plays sounds, or sets result 1 and
 * finishes. The uploading flag stops a second save while one is in flight.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.R;
import com.evlevia.staff.model.FreightCompany;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.model.WHHandover;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 仓库-交接单
 */
public class ActivityWarehouseHandoverAdd extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Built in initSoundPool; each voiceId field below holds the sample id that SoundPool.load
     * returned for one raw clip, and stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    JsonUtil jsonUtil;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private Spinner spinner_freightcompany;
    /**
     * Raw company records from the last successful load, replaced as a whole in loadFreightcompany
     * and searched by company number when the spinner selection changes.
     */
    private List<FreightCompany> list_freightcompanyData = new ArrayList<>();
    /**
     * Display items bound to adapter_freightcompany. The adapter keeps a reference to this same
     * list object, so loading clears and refills it instead of assigning a new list; otherwise the
     * spinner would not see the new items.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<>();

    TextView field_bussiness;
    TextView field_house;
    EditText field_companycontact;
    EditText field_companytel;
    EditText field_remark;


    /**
     * Filled from intent extras in onCreate; getStringExtra gives null for a missing extra, and
     * the header then shows the text "null".
     */
    String BusinessID = "";
    String BusinessName = "";
    String HouseCode = "";
    String HouseName = "";


    /**
     * Rebuilt from the form on every save call and serialized as the request body.
     */
    WHHandover order = new WHHandover();
    /**
     * Set true when save starts and cleared in every save callback; onClick ignores the save
     * button while it is true.
     */
    Boolean uploading = false;
    /**
     * Shared between the network callbacks and myHandler: each callback writes it before sending a
     * message, so the dialog reads the text that matches that message.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover_add);
        // Extras are read before initView because initView prints them into the business and
        // warehouse header fields.
        this.BusinessID = this.getIntent().getStringExtra("BusinessID");
        this.BusinessName = this.getIntent().getStringExtra("BusinessName");
        this.HouseCode = this.getIntent().getStringExtra("HouseCode");
        this.HouseName = this.getIntent().getStringExtra("HouseName");

        this.jsonUtil = new JsonUtil();
        this.initSoundPool();
        this.initView();
        // Runs after initView because its success message 19 refreshes the adapter that
        // initViewSpinner creates.
        this.loadFreightcompany();
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread and
     * may touch views. Callbacks only send message codes: 11 is save success, 19 is company list
     * ready, 991 to 995 are network or server failures, and 999 is a validation message. Codes
     * with no case are ignored by the switch.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the duplicate-scan voice clip.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 1:
                    // Confirmation dialog whose OK button also closes this screen.
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")//
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 11:
                    // Save succeeded: plays the success clip, returns result code 1 with an empty
                    // intent to the caller, and closes the screen.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    Intent intent = new Intent();
                    ActivityWarehouseHandoverAdd.this.setResult(1, intent);
                    ActivityWarehouseHandoverAdd.this.finish();
                    break;
                case 19:
                    adapter_freightcompany.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one company, so that company is
                    // preselected. Selecting it fires onItemSelected, which fills in the contact
                    // and phone fields.
                    if (list_freightcompany.size() == 2){
                        spinner_freightcompany.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Sent when the load response carries error code "99999"; OK sends the user to
                    // the login screen.
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")//
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseHandoverAdd.this);
                                }
                            }).create().show();
                    break;

                case 999:
                    // Used for validation failures, so the same errMsg is both the title and the
                    // body.
                    new AlertDialog.Builder(ActivityWarehouseHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Allows up to 15 clips to play at once on the music stream. load works asynchronously, so a
     * clip can only be heard once its sample has finished loading.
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
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Save clicks go to this activity's onClick, which checks uploading and validate before
        // calling save.
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_companycontact = (EditText) findViewById(R.id.field_companycontact);
        field_companytel = (EditText) findViewById(R.id.field_companytel);
        field_remark = (EditText) findViewById(R.id.field_remark);


        this.field_bussiness = (TextView) findViewById(R.id.field_bussiness);
        // Shows name and id as "Name(ID)", for example "Shop(42)".
        this.field_bussiness.setText(this.BusinessName + "(" + this.BusinessID + ")");
        this.field_house = (TextView) findViewById(R.id.field_house);
        this.field_house.setText(this.HouseName + "(" + this.HouseCode + ")");

        // Creates the spinner adapter over the still-empty list_freightcompany; items arrive later
        // through loadFreightcompany.
        this.initViewSpinner();
    }

    private void initViewSpinner() {
        this.spinner_freightcompany = (Spinner) this.findViewById(R.id.spinner_freightcompany);

        // The adapter shows each SpinnerItem by its toString text, and the same text is compared
        // with the placeholder label in onItemSelected and validate.
        this.adapter_freightcompany = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_freightcompany);
        this.adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_freightcompany.setAdapter(this.adapter_freightcompany);
        this.spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips a null item, empty text and the "请选择" placeholder, so choosing the
                // placeholder leaves the contact and phone fields as they are.
                if (ActivityWarehouseHandoverAdd.this.spinner_freightcompany.getSelectedItem() != null && !ActivityWarehouseHandoverAdd.this.spinner_freightcompany.getSelectedItem().toString().equals("") && !ActivityWarehouseHandoverAdd.this.spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
                    int i = 0;
                    // Linear scan with no break: every record whose company number equals the
                    // selected item's code overwrites the two fields, so among duplicate numbers
                    // the last one wins. Example: items coded A, B, A set the fields from the
                    // third record.
                    while (i < ActivityWarehouseHandoverAdd.this.list_freightcompanyData.size()) {
                        if (((SpinnerItem) ActivityWarehouseHandoverAdd.this.spinner_freightcompany.getSelectedItem()).getCode().equals(ActivityWarehouseHandoverAdd.this.list_freightcompanyData.get(i).getCompanyNumber())){
                            ActivityWarehouseHandoverAdd.this.field_companycontact.setText(ActivityWarehouseHandoverAdd.this.list_freightcompanyData.get(i).getContacts());
                            ActivityWarehouseHandoverAdd.this.field_companytel.setText(ActivityWarehouseHandoverAdd.this.list_freightcompanyData.get(i).getPhone());
                        }
                        i++;
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });
        this.spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    /**
     * Posts an empty JSON object with the user token and app version code as headers and a 60
     * second connect timeout. The URL asks for page 1 with page size 1000, so at most that many
     * companies are listed.
     */
    public void loadFreightcompany(){
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "freightcompany/queryPage?pageIndex=1&pagesize=1000");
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
                    // An empty response is dropped without any message, and the spinner stays as
                    // it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        FreightCompany freightCompany;
                        list_freightcompany.clear();
                        // The placeholder always goes first, at position 0, so the spinner starts
                        // on an entry that validate rejects.
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));

                        JSON.parseArray(data);
                        // Replaces the raw record list; the null and size check below covers an
                        // empty or null parse result, leaving only the placeholder.
                        list_freightcompanyData = JSON.parseArray(data, FreightCompany.class);
                        if (list_freightcompanyData != null && list_freightcompanyData.size() > 0) {
                            for (int i = 0; i < list_freightcompanyData.size(); i++) {
                                freightCompany = list_freightcompanyData.get(i);
                                list_freightcompany.add(new SpinnerItem(freightCompany.getID(), freightCompany.getCompanyName(), freightCompany.getCompanyNumber()));
                            }
                        }
                        myHandler.sendEmptyMessage(19);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code "99999" leads to the login prompt (995); any other failure
                        // shows the server message (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                // The "loadHouse:" prefix is part of the text shown in the 992 dialog.
                errMsg = "loadHouse:" + ex.getMessage();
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

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Called from onClick only after validate succeeds. The company is sent as the spinner item's
     * display text, not its code; contact, phone and remark come from the edit fields, and
     * business id and warehouse code come from the intent extras.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/handover/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // A new WHHandover is built on each call, so no values carry over from an earlier attempt.
        order = new WHHandover();
        order.setCompany(spinner_freightcompany.getSelectedItem().toString());
        order.setCompanyContact(field_companycontact.getText().toString());
        order.setCompanyTel(field_companytel.getText().toString());
        order.setBusinessID(BusinessID);
        order.setHouseCode(HouseCode);
        order.setRemark(field_remark.getText().toString());

        pdest.setAsJsonContent(true);
        // fastjson serializes the order's properties into the JSON body.
        pdest.setBodyContent(JSON.toJSONString(order));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // An empty response shows nothing and leaves the screen open, but uploading is
                // already cleared, so the user can press save again.
                if (result == null || result.equals("")) {
                } else {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The returned data is only logged; success is reported through
                            // message 11.
                            Log.d("data", "data=" + data);
                            myHandler.sendEmptyMessage(11);
                        } else {
                            // A business failure shows the server message in the 994 dialog;
                            // unlike loading, no error code is checked here.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix tells this failure apart from a load failure in the shared
                // 992 dialog.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // xUtils calls onFinished after success, error or cancel, so uploading is cleared
            // whichever path ran.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        // Short toast using the application context, so it does not depend on this activity's
        // window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same save path.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
            case R.id.btn_save:
                // uploading is checked before validate, so repeated taps during an upload neither
                // save again nor show validation dialogs.
                if (!uploading && validate()) {
                    save();
                }
                break;
        }
    }


    /**
     * Checks in a fixed order (company, then phone, then contact) and reports only the first
     * failure through the 999 dialog. Example: with the placeholder selected and the phone empty,
     * only "请选择运输公司" is shown and false is returned.
     */
    public boolean validate(){
        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("") || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择运输公司";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if (field_companytel.getText().toString().equals("")) {
            errMsg = "电话不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if (field_companycontact.getText().toString().equals("")) {
            errMsg = "接收人不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }else{
            return true;
        }
    }
}
