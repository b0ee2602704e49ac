/*
 * Screen for creating a handover record for one business and one warehouse, both passed in through
 * the launching intent. On creation it fills the header labels, builds a freight-company spinner
 * and asks the server for the companies of the current department; picking a company copies its
 * contact and phone into the editable fields. Tapping save runs validate and then save, which
 * posts the form as JSON while the uploading flag blocks overlapping posts. Network callbacks
 * change no views themselves: they set errMsg and send a numeric code to myHandler, which shows
 * the matching dialog, refreshes the spinner, or on success plays a sound, returns result code 1
 * and closes.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.parts2.model.WHHandover;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsHandoverAdd extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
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
    /**
     * Log tag; no call in this class writes to the log with it.
     */
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Business and warehouse identity, read once from intent extras in onCreate; if an extra is
     * absent the field becomes null and the header label shows the text "null".
     */
    String BusinessID = "";
    String BusinessName  = "";
    String HouseCode  = "";
    String HouseName  = "";
    @Override
    public void onInit(int status) {

    }
    /**
     * Order matters here: the intent fields must be read before initView builds the labels from
     * them, and initView must create the spinner adapter before loadFreightcompany's response
     * fills its list.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover_add);
        BusinessID = getIntent().getStringExtra("BusinessID");
        BusinessName = getIntent().getStringExtra("BusinessName");
        HouseCode = getIntent().getStringExtra("HouseCode");
        HouseName = getIntent().getStringExtra("HouseName");
        // Used by both network callbacks to read the success flag, data, error code and message
        // from the response envelope.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadFreightcompany();
    }
    TextView field_bussiness;
    TextView field_house;
    EditText field_companycontact;
    EditText field_companytel;
    EditText field_remark;
    /**
     * Sample ids returned by SoundPool.load; of these only voiceIdChenggong (played on a
     * successful save) and voiceIdChongfusaomiao (played for code -300) are used by myHandler.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    JsonUtil jsonUtil;
    /**
     * Builds one SoundPool for the screen and queues every sound clip; SoundPool.load is
     * asynchronous, so each id is valid at once but its sound may not be decoded yet.
     */
    public void initSoundPool() {
        SoundPool.Builder spBuilder=new SoundPool.Builder();
        // Up to 15 clips may sound at the same time before SoundPool starts stopping older
        // streams.
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        // Routes the clips through the media volume stream rather than ringer or notification
        // volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//STREAM_MUSIC
        spBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = spBuilder.build();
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
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {}
        });
    }
    /**
     * Wires the back and save buttons, looks up the form fields and shows each header as
     * "name(id)", e.g. BusinessName "North" and BusinessID "B7" give "North(B7)".
     */
    public void initView(){
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_companycontact = (EditText)findViewById(R.id.field_companycontact);
        field_companytel = (EditText)findViewById(R.id.field_companytel);
        field_remark = (EditText)findViewById(R.id.field_remark);
        field_bussiness = (TextView)findViewById(R.id.field_bussiness);
        field_bussiness.setText(BusinessName+"("+BusinessID+")");
        field_house = (TextView)findViewById(R.id.field_house);
        field_house.setText(HouseName+"("+HouseCode+")");
        initViewSpinner();
    }

    /**
     * The adapter is bound to list_freightcompany itself, so that list must be changed in place
     * (clear and add) and never reassigned, or the spinner would keep showing the old object.
     */
    private Spinner spinner_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;

    /**
     * Full company records from the last server reply; the spinner listener looks up contact and
     * phone here by company number.
     */
    private List<FreightCompany> list_freightcompanyData = new ArrayList<FreightCompany>();
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    /**
     * Sets up the freight-company spinner; the touch listener returns false so touches still reach
     * the spinner, and the focus listener does nothing.
     */
    private void initViewSpinner(){
        spinner_freightcompany = (Spinner)this.findViewById( R.id.spinner_freightcompany );
        adapter_freightcompany= new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        // Fires both when the user picks a company and when case 19 selects one in code.
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // Skips the placeholder entry, so choosing "请选择" leaves the contact and phone
                // fields as they are.
                if(spinner_freightcompany.getSelectedItem()!=null && !spinner_freightcompany.getSelectedItem().toString().equals("")&& !spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
                    for(int i=0;i<list_freightcompanyData.size();i++){
                        // Matches the spinner item's code against each record's company number;
                        // every match overwrites the fields, so with duplicate numbers the last
                        // record wins.
                        if(((SpinnerItem)spinner_freightcompany.getSelectedItem()).getCode().equals(list_freightcompanyData.get(i).getCompanyNumber())){
                            field_companycontact.setText(list_freightcompanyData.get(i).getContacts());
                            field_companytel.setText(list_freightcompanyData.get(i).getPhone());
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }

        });

        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the freight companies for the department stored in SPUtil and rebuilds the spinner
     * list; results and errors both reach the UI through myHandler codes.
     */
    public void loadFreightcompany() {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");
        // The department filter travels as a query-string parameter, not in the body.
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns without touching the list, so the spinner
                    // stays as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flag = jsonUtil.jsonReturnSuccess(result);
                    if (flag) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Rebuilt from scratch on every successful reply, always starting with the
                        // placeholder at index 0 whose code is empty.
                        list_freightcompany.clear();
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        JSON.parseArray(data);
                        // Replaces the record list with the parsed array; if the data is null or
                        // empty the check below leaves only the placeholder in the spinner.
                        list_freightcompanyData = JSON.parseArray(data, FreightCompany.class);
                        if (list_freightcompanyData != null && list_freightcompanyData.size() > 0) {
                            FreightCompany obj;
                            for (int i = 0; i < list_freightcompanyData.size(); i++) {
                                obj = list_freightcompanyData.get(i);
                                // Each spinner entry carries the company ID, name and number,
                                // keeping the spinner positions aligned with
                                // list_freightcompanyData shifted by one for the placeholder.
                                list_freightcompany.add(new SpinnerItem(obj.getID(), obj.getCompanyName(), obj.getCompanyNumber()));
                            }
                        }
                        // The adapter is refreshed and any default selection made in case 19 of
                        // myHandler.
                        myHandler.sendEmptyMessage(19);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" is handled as an expired login (995) and sends
                        // the user to log in; any other failure code shows the server message
                        // (994).
                        if ("99999".equals(code)) {
                            //登陆超时，需要再次登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing the reply is shown through dialog 993 with the
                    // exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
/**
 * Last handover built by save; it is rebuilt from the form on every call.
 */
WHHandover order = new WHHandover();
    /**
     * True while a save request is in flight; save returns at once while it is set, so repeated
     * taps send one request.
     */
    Boolean uploading = false;

    /**
     * Builds a WHHandover from the spinner, text fields and intent values and posts it as a JSON
     * body; call only after validate has passed.
     */
    public void save() {
        if (uploading) return;
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/Add");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        order = new WHHandover();
        // Stores the selected spinner item's string form as the company, not its code or ID.
        order.setCompany(spinner_freightcompany.getSelectedItem().toString());
        order.setCompanyContact(field_companycontact.getText().toString());
        order.setCompanyTel(field_companytel.getText().toString());
        order.setBusinessID(BusinessID);
        order.setHouseCode(HouseCode);
        order.setRemark(field_remark.getText().toString());

        // The handover travels as a JSON request body built by fastjson from the order's
        // properties.
        params.setAsJsonContent(true);
        params.setBodyContent(JSON.toJSONString(order));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        // Every callback path clears uploading, and onFinished clears it again, so a failed or
        // cancelled save allows another attempt.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 13 has no visible effect in myHandler.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    // A success flag leads to code 11 (sound, result code 1, close); a failure
                    // flag shows the server message through 994.
                    boolean flag = jsonUtil.jsonReturnSuccess(result);
                    if (flag) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            // Network failures get a "save:" prefix so dialog 992 shows which request failed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shared message text: each sender assigns it before sending a code, and the dialog built for
     * that code reads it.
     */
    public String errMsg;
    /**
     * Created on the thread that constructs the activity, so handleMessage runs there and may
     * touch views; each msg.what selects one action.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsHandoverAdd.this.finish();
                                }
                            }).create().show();
                    break;
                // Refreshes the spinner after the list was rebuilt; a size of 2 means the
                // placeholder plus exactly one company, so that company is selected at once, which
                // fires the selection listener and fills contact and phone.
                case 19:
                    adapter_freightcompany.notifyDataSetChanged();
                    if (list_freightcompany.size() == 2) {
                        spinner_freightcompany.setSelection(1);
                    }
                    break;
                // Plays the chenggong clip, returns result code 1 with an empty intent to the
                // caller and closes the screen.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    Intent intent = new Intent();
                    ActivityPartsHandoverAdd.this.setResult(1, intent);
                    ActivityPartsHandoverAdd.this.finish();
                    break;
                case 13:
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Validation dialog: errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The login-timeout dialog opens the login screen through PopupUtil only after the
                // user presses the button.
                case 995:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsHandoverAdd.this);
                                }
                            }).create().show();
                    break;
                // Codes 994 to 990 differ only in title; each shows errMsg as its message and just
                // closes the dialog.
                case 994:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsHandoverAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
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
     * Short toast on the application context, so it can outlive this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles clicks for views registered with this listener; both ids below run the same
     * validate-then-save path.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {


            case R.id.btn_resetpcs:
            case R.id.btn_save:
                if(validate()) {
                    save();
                }
                break;
        }
    }




    /**
     * Checks the form in a fixed order (company, phone, contact person) and reports only the first
     * failure through dialog 999.
     */
    public boolean validate() {
        // A null selection, an empty string or the placeholder text all count as no company
        // chosen.
        if(spinner_freightcompany.getSelectedItem()==null || spinner_freightcompany.getSelectedItem().toString().equals("") || spinner_freightcompany.getSelectedItem().toString().equals("请选择")){
            errMsg = "请选择运输公司";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(field_companytel.getText().toString().equals("")){
            errMsg = "电话不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(field_companycontact.getText().toString().equals("")){
            errMsg = "接收人不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }  else{
            return true;
        }
    }

}
