/*
 * Lets a user scan a product label barcode, look it up on the server, take a new batch from a
 * scanned QR code or from typed input, and post the changed batch back. Each saved record is added
 * to a list, and a stored piece counter goes up by one. Scans come in through the Enter key of the
 * scan field. Short scans go to search, which fills the label fields. Scans over 60 characters go
 * to checkModel, which copies the QR batch into the new-batch field once its model matches the
 * looked-up one. The update button runs validate and then save. Network callbacks report back only
 * through myHandler message codes, sharing errMsg, BarcodeCurrent and listOrder, and the uploading
 * flag makes scans be ignored while a lookup or save is pending.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own click listener; initView registers it on the update and reset buttons, and
 * onClick dispatches on the view id.
 */
public class ActivityPartsProductUpdateBatch extends AppCompatActivity implements View.OnClickListener {
    private static final String	DEBUG_TAG = "TaishiMove";
    /**
     * Preferences key for the running count of saved pieces, so the count survives leaving and
     * reopening the screen until it is reset.
     */
    public static final String key_CurrentPcs="updateBatch_currentpcs";
    public String errTitle="错误";
    /**
     * Text for the dialogs and toasts raised through myHandler. It is written just before a
     * message is sent and read when the handler runs, so a second error set in between replaces
     * the first.
     */
    public String errMsg;

    private PullToRefreshListView mPullRefreshListView;

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    /**
     * Records returned by successful saves, shown in the list view; a new scan whose barcode
     * matches any of them, ignoring case, is rejected as a repeat.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();
    private ProductBarcodeAdapter orderAdapter;
    /**
     * Last record returned by search; message 6 copies its fields into the label views, and each
     * successful lookup replaces it.
     */
    WHProductBarcode BarcodeCurrent = new WHProductBarcode();

    private TextView field_barcode, field_model, field_productcode;
    private TextView  field_batch_old;
    private EditText  field_batch_new;
    private TextView field_containercode;
    private TextView field_scanbarcode,field_scanresult;
    Button btn_update,btn_resetpcs;
    TextView field_currentpcs;

    JsonUtil jsonUtil;
    /**
     * True while search or save has a request pending. The Enter handler skips all processing
     * while it is set, although the scan field is still cleared.
     */
    boolean uploading=false;
    List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>();
    /**
     * Each voice id below holds the sample id that load returned in initSoundPool; play takes that
     * id.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdBaocunChenggong=0;
    int voiceIdYikuChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdShibai=0;
    /**
     * SoundPool and JsonUtil are created before initView because the listeners registered there
     * use both. Supplier loading starts after the views exist, since its result is applied through
     * the spinner adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_product_updatebatch);

        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();

        loadSupplier();
        // Focus is put on the scan field so that scanner input ending in Enter lands where the key
        // listener reads it.
        field_scanbarcode.requestFocus();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    public void initSoundPool(){
        //声明SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 streams can play at the same time from this pool.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //加载声音文件，设置优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView(){
        field_barcode= (TextView)findViewById(R.id.field_barcode);
        field_model= (TextView)findViewById(R.id.field_model);
        field_productcode= (TextView)findViewById(R.id.field_productcode);
        field_batch_old= (TextView)findViewById(R.id.field_batch_old);
        field_batch_new= (EditText)findViewById(R.id.field_batch_new);
        field_containercode= (TextView)findViewById(R.id.field_containercode);
        field_currentpcs= (TextView)findViewById(R.id.field_currentpcs);
        // The counter shown on opening comes from preferences and defaults to 0 when nothing has
        // been stored yet.
        int tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_scanresult= (TextView)findViewById(R.id.field_scanresult);
        field_scanbarcode= (EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one scan is processed once and not
                // again on key-up; any other key returns false and is handled normally.
                if(keyCode==KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_DOWN){// 按下的如果是回车键。
                    // An empty field returns false, so the Enter key falls through to default
                    // handling and nothing is cleared.
                    if("".equals(field_scanbarcode.getText().toString())) return false;
                    String tmpboxno=field_scanbarcode.getText().toString().replaceAll("\n","");
                    if (!uploading){
                        // Only the text before the first ';' is kept, e.g. "P123;4;5" becomes
                        // "P123". A scan with no ';' comes back whole.
                        tmpboxno=tmpboxno.split(";", -1)[0];
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//声音：扫描成功
                        field_scanresult.setText(tmpboxno);
                        boolean isExisit=false;
                        // The loop runs over the whole list even after a match; the outcome is the
                        // same because the flag is only ever set to true.
                        for(WHProductBarcode obj :listOrder){
                            if(obj.getBarcode().equalsIgnoreCase(tmpboxno))
                                isExisit=true;
                        }
                        if(isExisit){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//提示：重复扫描
                        }
                        else{
                            // Over 60 characters is taken as a QR code, anything shorter as a
                            // label barcode to look up. The QR path needs field_model filled by an
                            // earlier lookup; without it an error dialog is shown and the Enter is
                            // consumed.
                            if(tmpboxno.length()>60){
                                if(field_model.getText().toString().equalsIgnoreCase("")){
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg="请先扫标签码";
                                    field_scanbarcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                                // checkModel reads the code back from field_scanresult, which was
                                // set to tmpboxno a few lines above.
                                checkModel();
                            }
                            else {
                                search(tmpboxno);
                            }
                        }

                     }
                    // The field is cleared whether the scan was processed, skipped as a repeat, or
                    // ignored while uploading; returning true consumes the Enter.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });

        btn_update= (Button)findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);

        btn_resetpcs= (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        initListview();
        initViewSpinner();
    }
    /**
     * Parses the QR text shown in field_scanresult. On a format error or a model mismatch it plays
     * the failure sound, shows a dialog and returns false; otherwise it puts the batch in
     * field_batch_new and returns true. The key handler does not use the return value.
     */
    public boolean checkModel(){
        // 二维码以"|"分隔：第1段为品番，第5段为批次
        String tmpQrCode=field_scanresult.getText().toString();
        // Six or more segments means at least five '|' characters, so none of the indexOf calls
        // below returns -1 before substring uses it.
        if (tmpQrCode.split("\\|", -1).length < 6) {
            errMsg = "二维码格式错误，请检查！";
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Trace for "M1|a|b|c|20220531|z": the model is "M1". The four cuts drop "M1|", "a|", "b|"
        // and "c|", leaving "20220531|z", and the batch is the text up to the next '|',
        // "20220531".
        String tmpModel=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
        String tmpBatch=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
        // The QR model must match, ignoring case, the model that the last successful search put in
        // field_model.
        if (!tmpModel.equalsIgnoreCase(field_model.getText().toString())) {
            errMsg = "标签品番、二维码品番不对应，请检查！";
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }
        else{
            field_batch_new.setText(tmpBatch);
        }
        return true;
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off; the widget is used only as a list bound to listOrder,
        // which is refreshed with notifyDataSetChanged after each change.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ProductBarcodeAdapter( this,R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(

        ) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        // The adapter wraps list_supplier itself, so loadSupplier fills that list and message 16
        // only needs to notify the adapter.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                if (spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("")){
                    if(spinner_supplier.getSelectedItem().toString().equals("请选择")){

                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() { //当屏幕被触摸时
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves the touch to the spinner's own handling.
                        return false;
                    }
                }
        );
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() { //对于组件获得焦点或失去焦点
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                }
        );
    }
    /**
     * Posts an empty JSON body for page 1 with a page size of 5000, using the same token and
     * app_version headers as the other requests.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response sends no message, and the spinner keeps its
                    // previous contents.
                    if(result!=null && !result.equals("")){
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data=jsonUtil.jsonReturnData(result);
                            // The list is rebuilt from scratch: a placeholder with id -1 at
                            // position 0, then one item per returned object, built from ID,
                            // SupplierName and SupplierCode.
                            list_supplier.clear();
                            JSONArray arr=JSON.parseArray(data);
                            list_supplier.add(new SpinnerItem(-1,"请选择",""));
                            // A null or empty array leaves only the placeholder.
                            if(arr!=null && arr.size()>0)
                                for (int i=0;i<arr.size();i++){
                                    JSONObject job=arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));
                                }

                            myHandler.sendEmptyMessage(16);
                        }
                        else{
                            String errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" goes to message 995, the login dialog; any other
                            // failure goes to 994 with the server's message.
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);//need Login
                            }
                            else
                                myHandler.sendEmptyMessage(994);//return result not success
                        }
                    }
                }catch (Exception esx){
                    // Parse and conversion failures inside the success path are reported as 993
                    // with the exception message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);//catch exception
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadSupplier:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);//onError
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage(); myHandler.sendEmptyMessage(991);//onCancelled
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Checks in order and stops at the first failure with a dialog: a label has been looked up, a
     * new batch is present, and DateUtil.isDate accepts that batch. The message for the last check
     * gives an eight-digit date as its example.
     */
    public boolean validate(){
        if(field_barcode.getText().toString().equals("")){
            errMsg="请扫描标签条码后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_batch_new.getText().toString().equals("")){
            errMsg="请扫描、输入获取批次后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(!DateUtil.isDate(field_batch_new.getText().toString())){
            errMsg="批次格式错误，格式必须是日期格式,如：20220531 ";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /**
     * Sets uploading before the request, so further scans are ignored until a callback clears it.
     * The barcode is sent as the Barcode query parameter of a GET.
     */
    public  void search(String barcode){
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading=false;
                try {
                    // An empty response returns without sending a message; the flag has already
                    // been cleared above.
                    if (result == null||result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        // The parsed record replaces BarcodeCurrent, and message 6 shows it in the
                        // label fields.
                        BarcodeCurrent= JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(6);
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//need Login
                        }
                        else
                            myHandler.sendEmptyMessage(994);//return result not success
                    }
                }catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//catch exception
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="search:"+ex.getMessage(); myHandler.sendEmptyMessage(992);//onError
                uploading=false;
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage(); myHandler.sendEmptyMessage(991);//onCancelled
                uploading=false;
            }
            @Override
            public void onFinished() {
                // onFinished clears the flag as well, so it is reset even on paths that return
                // early.
                uploading=false;
            }
        });
    }
    /**
     * Posts the looked-up barcode and the new batch as query parameters. Message 12 disables the
     * update button for the duration, and every callback sends 13 to enable it again.
     */
    public void save(){
        uploading=true;
        String saveUrl = SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/updateBatch";
        RequestParams pdest = new RequestParams(saveUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        myHandler.sendEmptyMessage(12);
        pdest.addQueryStringParameter("Barcode",  field_barcode.getText().toString());
        pdest.addQueryStringParameter("Batch",  field_batch_new.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {
                    if (result == null||result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data=jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpObj=JSON.parseObject(data, WHProductBarcode.class);
                        // The record the server returns after the update is added to the list, and
                        // message 2 refreshes the list, clears the form and raises the counter.
                        listOrder.add(tmpObj);
                        myHandler.sendEmptyMessage(2);
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//need Login
                        }
                        else
                            myHandler.sendEmptyMessage(994);//return result not success
                    }
                }catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//catch exception
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="save:"+ex.getMessage(); myHandler.sendEmptyMessage(992);//onError
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage(); myHandler.sendEmptyMessage(991);//onCancelled
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }
            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Shows the given text as a short toast.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_update:
                if(validate())
                    save();
                break;
            case R.id.field_currentpcs:
            // Reset empties the saved list and the container code, and sets the counter to 0 both
            // in preferences and on screen. Because the list is emptied, barcodes saved earlier no
            // longer count as repeats.
            case R.id.btn_resetpcs:
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

    /**
     * Turns callback results into UI changes, keyed by msg.what: 2 after a save, 6 after a lookup,
     * 12 and 13 to disable and enable the update button, 16 after suppliers load, 997 and 998 for
     * toasts, 999 and 991 to 995 for dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan prompt.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//提示：重复扫描
                    break;
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_model.setText("");
                    field_productcode.setText("");
                    field_containercode.setText("");
                    field_batch_old.setText("");
                    field_batch_new.setText("");
                    field_barcode.setText("");
                    // The counter is read from preferences, not from the text view, and raised by
                    // one; a stored 4 becomes 5, which is saved and then shown.
                    int tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0)+1;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Success sound after a saved update; the form is already cleared for the next
                    // label.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 6:

                    // Fills the label fields from the looked-up record; the old batch is shown for
                    // comparison with the new one.
                    field_barcode.setText(BarcodeCurrent.getBarcode());
                    field_model.setText(BarcodeCurrent.getModel());
                    field_productcode.setText(BarcodeCurrent.getProductCode());
                    field_containercode.setText(BarcodeCurrent.getContainerCode());

                    field_batch_old.setText(BarcodeCurrent.getBatch());
                    break;
                case 12:
                    btn_update.setEnabled(false);
                    break;
                case 13:
                    btn_update.setEnabled(true);
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is preselected.
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 997://冒泡提示
                    // Toasts show errMsg as it stands when the message is handled.
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998://长冒泡提示
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 999://对话框提示
                    // The general dialog uses both errTitle and errMsg, and closing it only
                    // dismisses it.
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errTitle).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://onCancelled
                    // Codes 991 to 994 differ only in their dialog title; each shows errMsg.
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://onError
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://catch exception全局异常
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://return result not success
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登录超时,need login
                    // Unlike the other dialogs this one ignores errMsg, and confirming it also
                    // calls PopupUtil.jumpLoginActivity with this activity.
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsProductUpdateBatch.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        };
    };
}
