/*
 * Presents a form that records a parts handover from a business and warehouse, both passed in as
 * intent extras, to a freight company, and posts it to the server. onCreate sets up sounds and
 * views, then requests the current department's freight companies. Their reply fills the spinner,
 * and picking a company copies its contact and phone into editable fields. Tapping save runs
 * validate and then save, which serialises a WHHandover to JSON and posts it. Network callbacks
 * never open dialogs themselves: they store any text in errMsg and send a numeric code to
 * myHandler, which shows the dialog, plays a sound or finishes the activity.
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
import com.evlevia.staff.parts.model.WHHandover;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsHandoverAdd extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener{

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. Each stays 0 until that method runs,
     * and myHandler passes them to play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    private Spinner spinner_freightcompany;
    /**
     * Freight company records parsed from the last successful load. They are replaced wholesale on
     * each load and searched by company number when a spinner item is selected.
     */
    private List<FreightCompany> list_freightcompanyData = new ArrayList<FreightCompany>();
    /**
     * Backing list of the spinner adapter. It is cleared and refilled in place, never reassigned,
     * because the ArrayAdapter keeps this same list. After a successful load, position 0 is the
     * placeholder entry with ID -1.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;

    TextView field_bussiness;
    EditText field_companycontact;
    EditText field_companytel;
    TextView field_house;
    EditText field_remark;

    /**
     * Filled from intent extras in onCreate. Only BusinessID and HouseCode go into the saved
     * record; the two names are only displayed.
     */
    String BusinessID = "";
    String BusinessName = "";
    String HouseCode = "";
    String HouseName = "";
    /**
     * Text for the next error dialog. It is written just before a message code is sent and read
     * later by myHandler, so if a second error arrives before the handler runs, both dialogs show
     * the second text.
     */
    public String errMsg;

    JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * Replaced with a fresh object on every save, so no field carries over from an earlier
     * attempt.
     */
    WHHandover order = new WHHandover();
    /**
     * Set true when save starts and false again by the save callbacks. onClick checks it, so a
     * second tap on save is ignored while a request is still running.
     */
    Boolean uploading = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover_add);

        // getStringExtra returns null for a missing extra, and initView would then show labels
        // such as null(null).
        BusinessID = getIntent().getStringExtra("BusinessID");
        BusinessName = getIntent().getStringExtra("BusinessName");
        HouseCode = getIntent().getStringExtra("HouseCode");
        HouseName = getIntent().getStringExtra("HouseName");

        // Shared by both request callbacks to read a reply's success flag, data, error code and
        // message.
        jsonUtil = new JsonUtil();

        // initView must run before loadFreightcompany, because the load's reply is shown through
        // adapter_freightcompany, which initViewSpinner creates.
        initSoundPool();
        initView();

        loadFreightcompany();

    }




    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type. It then loads every
     * raw clip and keeps each returned sample ID for later play calls.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // loadSound
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        // The completion listener is empty, so nothing waits for loading to finish before a clip
        // may be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }





    /**
     * Wires the back button to finish and routes the save button through this activity's onClick.
     * The business and the warehouse are each shown as a name followed by a code in parentheses;
     * for example, BusinessName A and BusinessID 7 give A(7).
     */
    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_companycontact = findViewById(R.id.field_companycontact);
        field_companytel = findViewById(R.id.field_companytel);
        field_remark = findViewById(R.id.field_remark);

        field_bussiness = findViewById(R.id.field_bussiness);
        field_bussiness.setText(BusinessName + "(" + BusinessID + ")");

        field_house = findViewById(R.id.field_house);
        field_house.setText(HouseName + "(" + HouseCode + ")");


        initViewSpinner();
    }

    /**
     * The adapter reads list_freightcompany directly. Loaded companies appear when that list is
     * filled and notifyDataSetChanged is called, which is code 19 in myHandler.
     */
    private void initViewSpinner() {
        spinner_freightcompany = findViewById(R.id.spinner_freightcompany);
        //第1步：定义数据（ArrayList）
        //第2步：为适配器准备一个下拉列表数据数组
        //第3步：为数据源(ArrayList)定义一个适配器
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_freightcompany);
        //第4步：为适配器定义下拉列表的风格(android.R.layout.simple_spinner_dropdown_item是一个系统内置的下拉列表风格)
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //第5步：将适配器加在到Spinner
        spinner_freightcompany.setAdapter(adapter_freightcompany);

        //第6步：为spinner_freightcompany定义选项被选中时的事件处理器
        spinner_freightcompany.setOnItemSelectedListener(new
                                                             AdapterView.OnItemSelectedListener() {

                                                                 @Override
                                                                 public void onItemSelected(
                                                                         AdapterView<?> parent,
                                                                         View view, int position, long id) {

                                                                     // Skips no selection, an empty label and the
                                                                     // placeholder. Choosing the placeholder therefore
                                                                     // leaves whatever contact and phone are already in
                                                                     // the fields.
                                                                     if (spinner_freightcompany.getSelectedItem() != null &&
                                                                             !spinner_freightcompany.getSelectedItem().toString().equals("") &&
                                                                             !spinner_freightcompany.getSelectedItem().toString().equals("请选择")){

                                                                         // Compares the selected item's code with each
                                                                         // record's company number. The loop does not stop at
                                                                         // a match, so with duplicate numbers the last
                                                                         // matching record's contact and phone win. The user
                                                                         // can still edit both fields afterwards.
                                                                         for (int i=0;i<list_freightcompanyData.size();i++){
                                                                             if (((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode().equals(list_freightcompanyData.get(i).getCompanyNumber())){
                                                                                 field_companycontact.setText(list_freightcompanyData.get(i).getContacts());
                                                                                 field_companytel.setText(list_freightcompanyData.get(i).getPhone());
                                                                             }
                                                                         }
                                                                        }
                                                                     }


                                                                 @Override
                                                                 public void onNothingSelected(
                                                                         AdapterView<?> parent) {
                                                                 }


                                                             });

        //第7步：为spinner_freightcompany定义触摸时的事件
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        //第8步：为spinner_freightcompany定义焦点改变时的事件
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }





    /**
     * Asks the server for the current department's freight companies. A success reply rebuilds the
     * spinner list as the placeholder followed by one item per company (ID, name, company number)
     * and sends code 19. A failure reply sends 995 when the error code is 99999 and 994 otherwise.
     * An exception while handling the reply sends 993, a transport error 992 and a cancel 991. A
     * null or empty reply does nothing.
     */
    public void loadFreightcompany() {
        // The request carries the user token, the app version code and the OS as headers. The
        // department ID goes in the query string even though the request is a POST.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os","android");
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60 * 1000 = 60000, which is one minute.
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")){
                        if (jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared and the placeholder added before parsing. If
                            // parsing throws, the list holds only the placeholder and code 993 is
                            // sent.
                            list_freightcompany.clear();
                            list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));

                            JSON.parseArray(data);

                            // Replaces the record list that the selection listener searches with
                            // the freshly parsed one.
                            list_freightcompanyData = JSON.parseArray(data, FreightCompany.class);

                            if (list_freightcompanyData != null && list_freightcompanyData.size() > 0) {
                                for (int i = 0; i < list_freightcompanyData.size(); i++) {
                                    FreightCompany obj = list_freightcompanyData.get(i);
                                    list_freightcompany.add(new SpinnerItem(obj.getID(), obj.getCompanyName(), obj.getCompanyNumber()));
                                }
                            }

                            myHandler.sendEmptyMessage(19);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }//完成后调用，无论成功或失败都会调用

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
     * Posts the form to wh/handover/Add as one WHHandover JSON body. Callers go through onClick,
     * so validate has already passed and a real company is selected. A success reply sends code
     * 11, which closes the activity with result code 1. A failure reply shows the server's message
     * through 994, an exception while handling the reply sends 993, a transport error 992 and a
     * cancel 991.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        order = new WHHandover();
        // The company is stored as the selected item's toString() text, not as its ID or code.
        order.setCompany(spinner_freightcompany.getSelectedItem().toString());
        order.setCompanyContact(field_companycontact.getText().toString());
        order.setCompanyTel(field_companytel.getText().toString());
        order.setBusinessID(BusinessID);
        order.setHouseCode(HouseCode);
        order.setRemark(field_remark.getText().toString());

        pdest.setAsJsonContent(true);
        // The body is the whole order serialised by fastjson and sent as JSON content, not as form
        // fields.
        pdest.setBodyContent(JSON.toJSONString(order));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared here and again in onFinished, which the library calls after
                // success, error or cancel, so the save button becomes usable again in every
                // outcome.
                uploading = false;

                try {
                    if (result != null && !result.equals("")){
                        if (jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            myHandler.sendEmptyMessage(11);
                        }else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = "save:" + ex.getMessage();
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

    /**
     * Shows a short toast with the given text; in the handler, case 4 calls it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }




    @Override
    public void onClick(View v) {
        // save() is only reached when validate() passes. The save button also skips it while an
        // upload is still in progress.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:{
                if (validate()){
                    save();
                }
            }break;
            case R.id.btn_save: {
                if (!uploading && validate()){
                    save();
                }
            }break;
        }
    }




    /**
     * Checks in a fixed order: company first, then phone, then contact. It stops at the first
     * failure, puts that text in errMsg and sends 999, so only one problem is reported per tap. A
     * field fails only when its text is exactly empty; a value of spaces passes.
     */
    public boolean validate() {
        if (spinner_freightcompany.getSelectedItem() ==null ||
                spinner_freightcompany.getSelectedItem().toString().equals("") ||
                spinner_freightcompany.getSelectedItem().toString().equals("请选择") ){
            errMsg = "请选择运输公司";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_companytel.getText().toString().equals("")){
            errMsg = "电话不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_companycontact.getText().toString().equals("")){
            errMsg = "接收人不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return true;
    }






    /**
     * Created without a Looper argument while the activity is being constructed, so it is bound to
     * the UI thread. Every dialog, sound and finish therefore runs there, whichever thread sent
     * the code. Each case reads errMsg as it stands when the message is handled.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a dialog whose confirm button dismisses it and then finishes the activity.
                case 1: {
                    AlertDialog.Builder WSC = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    WSC.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                }
                break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Save succeeded: plays the voiceIdChenggong clip, returns result code 1 with an
                // empty Intent to the caller, and closes the form.
                case 11:{
                    // The arguments are left and right volume 1, priority 1, loop 0 (play once)
                    // and rate 1 (normal speed).
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    Intent intent = new Intent();
                    setResult(1, intent);
                    finish();
                }
                break;
                case 19:{
                    adapter_freightcompany.notifyDataSetChanged();
                    // With exactly one company the list holds two entries: the placeholder and
                    // that company. Selecting position 1 fires onItemSelected, which fills contact
                    // and phone without any user action. With two or more companies, the selection
                    // stays where it was.
                    if (list_freightcompany.size() == 2){
                        spinner_freightcompany.setSelection(1);
                    }
                }break;
                case 990: {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                // Codes 991 to 994 each show a dialog that only dismisses, with errMsg as its text
                // and the code in its title. 991 and 992 come from cancelled or failed requests,
                // 993 from an exception while reading a reply, and 994 from a reply whose success
                // flag is false.
                case 991: {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                }
                break;
                case 992: {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 993: {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
                case 994: {
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
                // Sent when a load reply carries error code 99999. Confirming dismisses the dialog
                // and hands over to PopupUtil.jumpLoginActivity.
                case 995:{
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsHandoverAdd.this);
                        }
                    }).create().show();
                }
                break;
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                }
                break;
                // Validation failures from validate: errMsg is used as both the title and the
                // message.
                case 999:{
                    AlertDialog.Builder ab = new AlertDialog.Builder(ActivityPartsHandoverAdd.this);
                    ab.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }break;
            }
        }
    };


}
