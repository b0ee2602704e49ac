/*
 * Drives a handheld scanning screen that pairs a goods code with product barcodes and checks them
 * against a warehouse server. On create it loads the sound clips, binds the views, sets up the
 * supplier spinner and requests the supplier list over HTTP. The barcode field's Enter handler is
 * the core: the first scan fills the goods code, parsed per the selected supplier, and each later
 * scan either looks the barcode up (search) or, with auto-save ticked, submits the goods code and
 * barcode pair (Save). Network callbacks store results in the shared fields stock and errMsg and
 * then post a numeric code to myHandler, which plays sounds, refreshes the views or shows dialogs.
 */
package com.evlevia.staff.wh;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.SpinnerItem;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the reset, reset-count and save buttons; onClick tells them
 * apart by view id.
 */
public class ActivityWHBarcodeMerge extends AppCompatActivity implements View.OnClickListener {

    private  static final String DEBUG_TAG = "BarcodeSearch";

    /**
     * Text shown by the error toasts and dialogs in myHandler; every failure path writes it before
     * posting its message code, so the handler reads whatever was written last.
     */
    public String errMsg;

    /**
     * Created in initSoundPool with a maximum of one stream, so at most one clip plays at a time.
     */
    SoundPool soundPool;


    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list for adapter_supplier; after a successful load it always holds the placeholder
     * item first (id -1, empty code), then one item per supplier from the server.
     */
    private List<SpinnerItem> list_supplier=new ArrayList<>();

    /**
     * When ticked, each product barcode scan is saved straight away instead of only being looked
     * up.
     */
    CheckBox chk_autosave;

    private EditText field_barcode;
    private TextView field_scanresult;
    /**
     * Shows the looked-up record's status and verify state joined with a slash, built by showData.
     */
    TextView field_status;

    TextView field_barcode_find;
    TextView field_goodscode_find;
    TextView field_batch_find;

    TextView field_suppliercode;
    TextView field_inorderno;
    TextView field_indate;
    TextView field_reboxverifyuser;
    TextView field_reboxverifydate;
    /**
     * Holds the goods code from the first scan; while it is empty the next scan is parsed as a
     * goods code, and once set every scan counts as a barcode. Neither reset button clears it.
     */
    TextView field_goodscode;
    TextView field_currentpcs;

    JsonUtil jsonUtil ;
    /**
     * Last record returned by findBarcode or ReboxVerify, replaced on each success and read by
     * showData.
     */
    private WHProductBarcode stock =new WHProductBarcode();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool, passed to soundPool.play to pick the
     * clip.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Preference key for the stored piece count, which btn_resetpcs sets to 0.
     */
    private String key_CurrentPcs ="pcs_verify";

    /**
     * Set to true when search or Save starts a request and set back to false in every callback;
     * while it is true, barcode scans are not sent to the server.
     */
    Boolean uploading =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the sound pool and jsonUtil must exist before views and callbacks can
        // use them, and the spinner adapter must exist before loadSupplier's result is applied to
        // it through myHandler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_verify);
        initSoundPool();
        jsonUtil =new JsonUtil();
        initView();
        initViewSpinner();
        loadSupplier();
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initSoundPool(){
        SoundPool.Builder soundBuilder =new SoundPool.Builder();
        // With one stream, starting a clip while another plays can cut the earlier one short.
        soundBuilder.setMaxStreams(1);

        AudioAttributes.Builder attrBuilder =new AudioAttributes.Builder();
        // Routes the clips through the music stream, so that stream's volume controls them.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundBuilder.setAudioAttributes(attrBuilder.build());

        soundPool =soundBuilder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong,1);
        voiceIdYikuChenggong =soundPool.load(this, R.raw.yikuchenggong,1);
        voiceIdChongfusaomiao =soundPool.load(this, R.raw.chongfusaomiao,1);

        voiceIdmeiyoujilu =soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai =soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao =soundPool.load(this, R.raw.yisaomiao,1);

        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 =soundPool.load(this, R.raw.ding2,1);

        voiceIdshibai =soundPool.load(this, R.raw.shibai,1);

        // The listener is empty; play calls do not wait for loading to complete.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Binds every view used elsewhere and wires the buttons and the scan field; it must run before
     * initViewSpinner, loadSupplier or any handler message touches these fields.
     */
    public void initView(){
        TextView btn_back =(TextView)findViewById(R.id.btn_back);
        // The back button only closes the screen; it cancels no request that is running.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_reset =(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_resetpcs =(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_save =(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_autosave =(CheckBox)findViewById(R.id.chk_autosave);

        field_currentpcs =(TextView)findViewById(R.id.field_currentpcs);

        field_scanresult =(TextView)findViewById(R.id.field_scanresult);
        field_status =(TextView)findViewById(R.id.field_status);
        field_goodscode =(TextView)findViewById(R.id.field_goodscode);

        field_barcode_find =(TextView)findViewById(R.id.field_barcode_find);
        field_goodscode_find =(TextView)findViewById(R.id.field_goodscode_find);
        field_batch_find =(TextView)findViewById(R.id.field_batch_find);
        field_suppliercode =(TextView)findViewById(R.id.field_suppliercode);
        field_inorderno =(TextView)findViewById(R.id.field_inorderno);
        field_indate =(TextView)findViewById(R.id.field_indate);
        field_reboxverifyuser =(TextView)findViewById(R.id.field_reboxverifyuser);
        field_reboxverifydate =(TextView)findViewById(R.id.field_reboxverifydate);

        // The scanner delivers each code as typed text ended by Enter, so all scan handling
        // happens in this key listener.
        field_barcode =(EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-down, so a single scan is handled once and not again on
                // key-up.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    //处理事件
                    if("".equals(field_barcode.getText().toString())){
                        // An Enter on an empty field returns false, so the key goes on to normal
                        // handling.
                        return false;
                    }
                    // Strips embedded newlines that some scanners add before the Enter.
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");

                    // Beeps for every non-empty scan, before it is parsed or checked.
                    soundPool.play(voiceIdBeep,1,1,1,0,1);
                    // Goods-code phase: while no goods code is held, this scan is parsed into one
                    // and nothing is sent to the server.
                    if(field_goodscode.getText().toString().equals("")){
                        // Falls back to an empty code when nothing is selected, so the switch
                        // below takes its default branch.
                        String code =spinner_supplier.getSelectedItem()==null ? "" : ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode();
                        int flag = -1;
                        // Compares the code's hash first and then confirms with equals, so flag
                        // becomes 0 only for supplier code "431D0"; 49591678 is the hashCode of
                        // that exact string, and any other code leaves flag at -1.
                        switch (code.hashCode()){
                            case 49591678://"431D0"
                                if(code.equals("431D0")){
                                    flag = 0;
                                }
                                break;
                            default:
                                break;

                        }
                        switch (flag){
                            case 0:
                                // Supplier "431D0" format: a single field is used as it is.
                                // String.split drops trailing empty strings, so a seven-field code
                                // whose last field is empty counts as fewer than seven.
                                if(tmpboxno.split("\\|").length == 1){
                                    field_goodscode.setText(tmpboxno);
                                }else if(tmpboxno.split("\\|").length == 7){
                                    // Takes the seventh pipe-separated field and removes hyphens,
                                    // for example "a|b|c|d|e|f|12-34" gives "1234".
                                    field_goodscode.setText(tmpboxno.split("\\|")[6].replaceAll("-",""));
                                }else{
                                    // Any other field count plays the failure clip, reports the
                                    // raw scan through the 994 dialog and consumes the key without
                                    // clearing the input field.
                                    soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                                    errMsg="扫描错误："+tmpboxno;
                                    myHandler.sendEmptyMessage(994);
                                    return true;
                                }
                                if(field_goodscode.getText().length() == 10){
                                    field_goodscode.setText(field_goodscode.getText()+ "");
                                }
                                break;
                            default:
                                // Other suppliers: the code is cut at the first '#', then at the
                                // first ',', then at the first '|', so "X123#9,8" gives "X123" and
                                // "AB,1|2" gives "AB".
                                if(tmpboxno.contains("#")){
                                    tmpboxno=tmpboxno.split("#", -1)[0];
                                }
                                if(tmpboxno.contains(",")){
                                    tmpboxno=tmpboxno.split(",", -1)[0];
                                }
                                if(tmpboxno.contains("|")){
                                    tmpboxno=tmpboxno.split("\\|", -1)[0];
                                }
                                field_goodscode.setText(tmpboxno);
                                break;

                        }

                        // Clears the input so the next scan starts from an empty field.
                        field_barcode.setText("");
                        return true;
                    }
                    // Barcode phase: the scan is kept in field_scanresult, which is what search()
                    // sends.
                    field_scanresult.setText(tmpboxno);
                    // While a request is in flight the scan is dropped (only shown in
                    // field_scanresult) instead of queued.
                    if(!uploading){
                        if(chk_autosave.isChecked()){
                            // Auto-save path: Save() reads the barcode from field_barcode_find, so
                            // it is filled here first.
                            field_barcode_find.setText(tmpboxno);
                            Save();
                        }else{
                            // Without auto-save the barcode is only looked up; showData then fills
                            // field_barcode_find, which btn_save requires.
                            search();
                        }
                    }
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Binds the supplier spinner to list_supplier; the list stays empty until loadSupplier
     * succeeds and myHandler case 16 refreshes the adapter.
     */
    private void initViewSpinner(){
        spinner_supplier =(Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier =new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        // Every selection, including ones made by code in myHandler case 16, stores its position
        // under "Default_supplier" so the next load can restore it.
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The value is compared with the placeholder text, but neither branch acts on it.
                String DefVal=spinner_supplier.getSelectedItem().toString();
                if(!DefVal.equals("")){
                    if(DefVal.equals("请选择")){

                    }
                }

                //保存设置
                SPUtil.saveConfig(getApplicationContext(),"Default_supplier",position,1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Returns false so the spinner handles touches as usual.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    /**
     * POSTs Delflag=0 as JSON to getListByDept with the token, app version and device headers,
     * then rebuilds list_supplier on success and posts 16.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whsupplier/getListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo",String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addBodyParameter("Delflag",  "0");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try{
                    // A null or empty body does nothing: the list stays as it was and no message
                    // is posted.
                    if(result==null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        // The list is cleared only after the server reports success, so a failed
                        // reload keeps the earlier entries.
                        list_supplier.clear();
                        JSONArray arr=JSON.parseArray(data);
                        // The placeholder always sits at index 0, so stored positions count it and
                        // real suppliers start at 1.
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        if(arr!=null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("ShortName"),job.getString("SupplierCode")));
                            }
                        }
                        // The adapter is refreshed through myHandler, not in this callback.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995) and any other
                        // error to the generic 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception esx){
                    // A parse failure, such as malformed JSON or a missing field, is reported
                    // through the 993 dialog.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures go to 992 and cancellations to 991; both show errMsg in a
                // dialog.
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * GETs findBarcode with the scanned barcode; on success it replaces stock and posts 5 so
     * showData runs, with no sound.
     */
    public void search(){
        // Set before the request starts so further scans are ignored until a callback resets it.
        uploading =true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whproductbarcode/findBarcode");

        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo",String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try{
                    // Reset first, before any early return or parse failure, so scanning resumes
                    // whatever happens.
                    uploading =false;
                    if(result==null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data,WHProductBarcode.class);
                        myHandler.sendEmptyMessage(5);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                uploading =false;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                uploading =false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // onFinished resets the flag again, after success, error or cancel, as a last
                // guarantee.
                uploading =false;
            }

        });
    }

    /**
     * Submits the pair held on screen, the goods code as Model and the found barcode as Barcode,
     * to ReboxVerify; on success the updated record replaces stock and case 10 plays the success
     * clip and redraws.
     */
    public void Save(){
        uploading =true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whproductbarcode/ReboxVerify");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo",String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addQueryStringParameter("Model", field_goodscode.getText().toString());
        // field_barcode_find is set by the auto-save scan path or by showData after a search, so a
        // manual save needs one of them to have run first.
        pdest.addQueryStringParameter("Barcode", field_barcode_find.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try{
                    uploading =false;
                    if(result==null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data,WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Only Save plays the failure clip on a server-side rejection; search
                        // shows the dialog silently.
                        soundPool.play(voiceIdshibai,1,1,1,0,1);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                uploading =false;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                uploading =false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading =false;
            }

        });
    }

    /**
     * Writes every detail field from stock; stock must already hold a parsed record, since its
     * getters are called without a null check.
     */
    public void showData(){

        // Turns the numeric status into text; codes outside 0 to 3 show the unknown label.
        switch (stock.getStatus()){
            case 0:
                field_status.setText("未收货");
                break;
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            case 3:
                field_status.setText("已出库");
                break;
            default:
                field_status.setText("未知");
        }

        // Appends the verify state after a slash, so status 2 with verify 1 shows "已入库/已照合".
        switch (stock.getReboxVerify()){
            case 0:
                field_status.setText(field_status.getText().toString() + "/未照合");
                break;
            case 1:
                field_status.setText(field_status.getText().toString() + "/已照合");
                break;
            default:
                field_status.setText(field_status.getText().toString() + "/未知");
                break;

        }

        field_barcode_find.setText(stock.getBarcode());
        field_goodscode_find.setText(stock.getModel());
        field_batch_find.setText(stock.getBatch());

        // Shows the supplier as code(name), for example "431D0(name)".
        field_suppliercode.setText(stock.getSupplierCode()+"("+stock.getSupplierName()+")");
        field_inorderno.setText(stock.getInOrderNo());
        // The in-date is formatted by DateUtil, while the verify date is shown as the raw string
        // from the server.
        field_indate.setText(DateUtil.format(stock.getInDate()));

        field_reboxverifyuser.setText(stock.getReboxVerifyUser());
        field_reboxverifydate.setText(stock.getReboxVerifyDate());
    }

    /**
     * A Handler built with no Looper uses the looper of the thread that creates the activity, the
     * main thread, so all view and dialog work posted from the network callbacks runs there;
     * msg.what selects the action.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    soundPool.play(voiceIdYikuChenggong,1,1,1,0,1);
                    break;
                case 16:
                    // Refreshes the spinner after loadSupplier has replaced list_supplier.
                    adapter_supplier.notifyDataSetChanged();

                    // Restores the saved supplier position only when it is non-negative and inside
                    // the new list, for example a stored 3 needs at least four entries including
                    // the placeholder.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_supplier",-1);
                    if (Default_bussiness > -1) {
                        if(list_supplier.size() > Default_bussiness){
                            spinner_supplier.setSelection(Default_bussiness);
                        }
                    }
                    break;
                case 5:
                    showData();
                    break;
                // Save success: the clip plays first, then the returned record is shown.
                case 10:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    //提示重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;



                case 993:
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown when the server returns error code "99999".
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWHBarcodeMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon) )
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes the dialog, then opens the login screen through
                                    // PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWHBarcodeMerge.this);
                                }
                            }).create().show();
                    break;


            }
        }
    };


    /**
     * Shows err in a short toast.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Clears only the looked-up detail fields; the goods code and last scan stay, so the
            // next scan still counts as a barcode.
            case R.id.btn_reset:
                field_status.setText("");

                field_barcode_find.setText("");
                field_goodscode_find.setText("");
                field_batch_find.setText("");

                field_suppliercode.setText("");
                field_inorderno.setText("");
                field_indate.setText("");

                field_reboxverifyuser.setText("");
                field_reboxverifydate.setText("");
                break;
            // Stores 0 under the piece-count key and shows 0 on screen.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // Both checks must pass before saving: a goods code from the first scan and a
                // found barcode from a search or auto-save scan.
                if(field_goodscode.getText().toString().equals("")){
                    errMsg="请扫描商品码、零件号、品番";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                if(field_barcode_find.getText().toString().equals("")){
                    errMsg="请扫描标签";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // A manual save does not check uploading, so it can start while another request is
                // still running.
                Save();
                break;
                    }
    }


}
