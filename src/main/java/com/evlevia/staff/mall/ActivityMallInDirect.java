/*
 * Runs a handheld scanning screen that books stock straight into a storage location. A scan made
 * while the location field is empty fills that field. Later scans are trimmed to a product barcode
 * and are either looked up through CheckBarcode or, with auto-save checked, sent at once through
 * save. Every network reply from loadBusiness, CheckBarcode and save becomes a message code for
 * myHandler, which plays a sound, refreshes views or shows a dialog; errMsg carries the text from
 * the callback to the handler. The uploading flag, listOrder and the stored piece counter are the
 * state these paths share, and loadBusiness must fill the business spinner before either request
 * can pass its business check.
 */
package com.evlevia.staff.mall;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evlevia.staff.mall.adapter.BarcodeInventoryAdapter;
import com.evlevia.staff.mall.model.MallInventory;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the two reset buttons and the save button; the TextToSpeech
 * listener method it implements is empty.
 */
public class ActivityMallInDirect extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "MallInDirect";
    /**
     * Key passed to SPUtil for the running count of successful saves: message 10 reads, increments
     * and writes it back, btn_resetpcs writes 0, and showData reads it for display.
     */
    public static final String key_CurrentPcs="MallInDirect_scan_currentpcs";
    private PullToRefreshListView mPullRefreshListView;
    private BarcodeInventoryAdapter orderAdapter;
    /**
     * Rows handed to orderAdapter in initListview; save's success path edits this list, and
     * message 10 then calls notifyDataSetChanged on the adapter.
     */
    private List<MallInventory> listOrder=new ArrayList<MallInventory>();
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_bussiness; loadBusiness rebuilds it with a placeholder item first,
     * followed by one item per business returned.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    TextView field_currentpcs,field_containercode,field_goodscode,field_supplierqrcode,field_suppliersn,field_brand,field_barcode,field_productname,field_packinfo;
    EditText field_batchinv,field_scanbarcode;
    AmountView field_qty;
    CheckBox chk_delete,chk_autosave;
    Button btn_save;
    /**
     * Last product record returned by CheckBarcode or save; showData copies its fields into the
     * text views. It starts as an empty object rather than null.
     */
    MallProductBarcode mallProductBarcode=new MallProductBarcode();
    JsonUtil jsonUtil;
    /**
     * Text for the next dialog: each callback sets it before sending an error code, and handler
     * cases 991 to 994 and 999 read it.
     */
    public String errMsg;
    /**
     * Sample ids assigned by initSoundPool from SoundPool.load; they stay 0 until that runs, which
     * onCreate does before any view can trigger a sound.
     */
    int  voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0;
    SoundPool soundPool;
    int totalQtyDelivery=0,totalQty=0,totalQtyScan=0;
    /**
     * Working copy of the piece counter, reloaded from SPUtil in showData and before each
     * increment in message 10.
     */
    int  tmpCurrentPcs=0;
    /**
     * True while a save request is in flight. The scan listener drops product scans while it is
     * set, and each save callback sets it back to false.
     */
    Boolean uploading=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_indirect);
        jsonUtil=new JsonUtil();
        initSoundPool();
        // initView must run before the focus call, because initView is where field_scanbarcode is
        // assigned.
        initView();
        field_scanbarcode.requestFocus();
        // Runs after initView has built adapter_bussiness, which message 18 from this request's
        // reply refreshes.
        loadBusiness();
    }
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Fifteen streams let several short cues overlap; twelve samples are loaded below.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy stream type STREAM_MUSIC plays the cues at the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the sample id that later play calls use; the arguments to play
        // elsewhere mean full left and right volume, priority 1, no loop and normal rate.
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);

        // The load listener does nothing, so no code waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });  //监听
    }

    /**
     * Looks up every view, wires the buttons and the scan field's Enter handling, then builds the
     * list and the business spinner.
     */
    public void initView() {
        TextView btn_back=(TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both reset buttons and save route to this activity's onClick.
        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
		btn_save=(Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

        field_currentpcs=(TextView) findViewById(R.id.field_currentpcs);
        field_containercode=(TextView) findViewById(R.id.field_containercode);
        field_batchinv=(EditText) findViewById(R.id.field_batchinv);
        field_supplierqrcode=(TextView) findViewById(R.id.field_supplierqrcode);
        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_suppliersn=(TextView)findViewById(R.id.field_suppliersn);
        field_brand=(TextView)findViewById(R.id.field_brand);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);
        field_barcode=(TextView)findViewById(R.id.field_barcode);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_qty=(AmountView) findViewById(R.id.field_qty);
        chk_delete=(CheckBox) findViewById(R.id.chk_delete);
        chk_autosave=(CheckBox) findViewById(R.id.chk_autosave);
		chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle of auto-save, on or off, puts the quantity back to 1.
                field_qty.setAmount(1);
            }
        });

        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String tmpboxno;
                // Acts on Enter only for ACTION_DOWN, so the matching key-up is ignored and each
                // Enter is processed once.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so the Enter key falls through to default
                    // handling.
                    if("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }else {
                        // Hides the soft keyboard if it opened for the field.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Normalizes the scan by dropping newlines and hyphens, then keeping only
                        // what precedes the first '|' and the first space. For example, 'A-01|B 2'
                        // becomes 'A01|B 2' and then 'A01'. A scan starting with '|' leaves an
                        // empty string.
                        tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        tmpboxno = tmpboxno.replaceAll("-", "");
                        if (tmpboxno.contains("|")) {
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }

                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        Boolean isPartName=false;

                        // While no location is set, the cleaned code is taken as the location and
                        // the scan ends here with a beep. The location field is cleared only by
                        // the reset buttons.
                        if (field_containercode.getText().toString().equals("")) {
                            field_containercode.setText(tmpboxno);
                            field_scanbarcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            return true;
                        }

                        if (!isPartName) {
                            // While a save is in flight the scan is dropped without sound, but the
                            // scan field is still cleared below.
                            if (!uploading) {
                                if (tmpboxno.contains("|")) {
                                    tmpboxno = tmpboxno.split("\\|", -1)[0];
                                }

                                if (tmpboxno.contains(" ")) {
                                    tmpboxno = tmpboxno.split(" ", -1)[0];
                                }

                                // Keeps the text before the first comma, e.g. '6901234,3' gives
                                // '6901234'; a code with no comma is unchanged.
                                tmpboxno = tmpboxno.split(",", -1)[0];

                                // The beep confirms the scan was read, before any server result
                                // arrives.
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                                // With auto-save, the scanned code goes straight into
                                // field_barcode and is saved without a lookup; showData is not
                                // called on this path.
                                if (chk_autosave.isChecked()) {
                                    field_barcode.setText(tmpboxno);
                                    uploading = false;
                                    save();
                                } else {
                                    // Without auto-save the code is only looked up; the user then
                                    // saves with btn_save, using the barcode that showData fills
                                    // in from the reply.
                                    CheckBarcode(tmpboxno);
                                }
                            }
                        }
                        // Clearing the field readies it for the next scan, and returning true
                        // consumes the Enter key.
                        field_scanbarcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the wrapper only hosts the inner ListView that shows
        // listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        this.registerForContextMenu(actualListView);
        orderAdapter = new BarcodeInventoryAdapter(this,R.layout.mall_item_barcode_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position under Default_bussiness on each selection, including
                // the automatic one that message 18 makes.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position,1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //添加事件Spinner事件监听
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling, so it still
                // opens.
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
     * Fetches the businesses for the current user and department and fills the spinner through
     * message 18.
     */
    public void loadBusiness(){
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms gives the connection one minute.
        pdest.setConnectTimeout(60000);
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation shows dialog 991 and a request error shows 992; a null or empty
                // body is ignored without any message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {
                    if (result!=null&&!result.equals("")) {
                        // JsonUtil reads the body: its success flag decides between taking the
                        // data payload and taking an error code with a message.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder is put at index 0 on every reload, and CheckBarcode
                            // and save refuse to run while it is selected.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if(arr !=null&&arr.size()>0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id packs two values as ID times ten plus
                                    // IsUniqueCode, e.g. ID 7 with IsUniqueCode 1 gives 71; the
                                    // third argument holds the BusinessID string.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // list_bussiness was changed outside the adapter, so message 18
                            // notifies it.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Codes -502 and 99999 lead to the login-timeout dialog 995; any other
                            // error shows 994.
                            if("-502".equals(errCode)||"99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure or any other exception in this handler is reported as 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onInit(int status) {
    }

    /**
     * Fills the product fields from mallProductBarcode after a lookup and re-enables saving,
     * scanning and auto-save. It also reloads the piece counter from SPUtil, so the display
     * follows the stored value.
     */
    public void showData(){
        btn_save.setEnabled(true);
        field_scanbarcode.setEnabled(true);
        chk_autosave.setEnabled(true);
        tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_goodscode.setText(mallProductBarcode.getGoodsCode());
        field_supplierqrcode.setText(mallProductBarcode.getSupplierQRcode());
        field_suppliersn.setText(mallProductBarcode.getSupplierSN());
        field_brand.setText(mallProductBarcode.getBrand());
        field_barcode.setText(mallProductBarcode.getBarcode());
        field_goodscode.setText(mallProductBarcode.getGoodsCode());
        field_productname.setText(mallProductBarcode.getProductName());
        // Pack info is the unit quantity, a slash and the unit; e.g. 12 with unit 'box' shows
        // '12/box'.
        field_packinfo.setText(String.valueOf(mallProductBarcode.getBarcodeUnitQty())+"/"+mallProductBarcode.getBarcodeUnit());
    }

    /**
     * Asks the server for the product behind a barcode within the selected business. On success
     * the record replaces mallProductBarcode and message 3 redraws it through showData. Nothing is
     * saved here.
     */
    public void CheckBarcode(String tmpboxno){

        // No selection, an empty label or the placeholder all count as no business; each shows
        // dialog 999 and sends no request.
        if(spinner_bussiness.getSelectedItem() ==null||spinner_bussiness.getSelectedItem().toString().equals("") ||spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"mall/sku/CheckBarcode");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The cast holds because list_bussiness contains only SpinnerItem objects.
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode",tmpboxno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "CheckBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG,"loadData--success :  "+System.currentTimeMillis());
                // A null or empty body ends the callback without any message, so the screen keeps
                // its previous product.
                if(result==null){
                    return;
                }
                try {
                    if(result.equals("")){
                        return ;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        mallProductBarcode= JSON.parseObject(data, MallProductBarcode.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 is treated as a login timeout here, while loadBusiness also
                        // accepts -502.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Books field_qty units of field_barcode into field_containercode for the selected business.
     * The checks run in the order barcode, location, business; the first one that is missing shows
     * dialog 999 and nothing is sent.
     */
    public void save(){
        if(field_barcode.getText().toString().equalsIgnoreCase("")){
            errMsg = "请扫描条码";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(field_containercode.getText().toString().equalsIgnoreCase("")){
            errMsg = "请扫库位";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(spinner_bussiness.getSelectedItem() ==null||spinner_bussiness.getSelectedItem().toString().equals("") ||spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Set once the field checks pass. Scans arriving during the request are ignored until a
        // callback clears the flag again.
        uploading=true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"mall/inventory/ScanInDirect");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // BusinessID comes from the selected item, the same way CheckBarcode sends it.
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode",field_barcode.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
        pdest.addQueryStringParameter("HouseCode","");
        // The batch text is sent as typed.
        pdest.addQueryStringParameter("BatchInv",field_batchinv.getText().toString());
        // With delete checked the quantity is sent negated, e.g. an amount of 3 goes out as -3.
        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("Qty",-field_qty.getAmount());
        }else {
            pdest.addQueryStringParameter("Qty",field_qty.getAmount());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Each failure path shows its dialog, sends message 13 (a no-op in the handler)
                // and clears uploading so scans are accepted again.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Clears uploading here as well, in addition to the outcome callbacks.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                // uploading is cleared before the body is examined, so even an empty or
                // unparseable reply frees the scanner.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result==null){
                    return;
                }
                try {
                    if(result.equals("")){
                        return ;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The same data is parsed twice: once as a product record for the display
                        // and once as an inventory row for the list.
                        mallProductBarcode= JSON.parseObject(data, MallProductBarcode.class);
                        MallInventory tmpMallInventory= JSON.parseObject(data, MallInventory.class);
                        Boolean found=false;
                        // Rows match when both barcode and location are equal, ignoring case. The
                        // loop does not stop at the first match, so every matching row gets the
                        // new QtyStock; when nothing matches, the row is inserted at the top.
                        for (int i=0;i< listOrder.size();i++){
                            if (listOrder.get(i).getBarcode().equalsIgnoreCase(tmpMallInventory.getBarcode())
                                    &&listOrder.get(i).getContainerCode().equalsIgnoreCase(tmpMallInventory.getContainerCode())) {
                                found=true;
                                listOrder.get(i).setQtyStock(tmpMallInventory.getQtyStock());
                            }
                        }
                        if(!found){
                            listOrder.add(0,tmpMallInventory);
                        }

                        // Message 10 plays the success cue, bumps the piece counter and redraws
                        // the list.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error 30002 plays the repeated-scan cue directly, -300 and -301 go
                        // through the handler for their cues, and 99999 opens the login dialog.
                        // Only the remaining codes set errMsg, play the failure cue and show
                        // dialog 994.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        } else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        } else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Shows err as a short toast; message 4 uses it.
     */
    private void messageBox(String err){
        Toast t = null;
        t = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        t.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // There is no break after this case, so resetting the count falls through into
            // btn_reset, which also clears the location, the product fields and the delete box.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
                field_currentpcs.setText("0");
            // Clearing the location means the next scan is taken as a new location by the scan
            // listener.
            case R.id.btn_reset:
                field_containercode.setText("");
                field_barcode.setText("");
                field_goodscode.setText("");
                field_packinfo.setText("");
                field_productname.setText("");
                chk_delete.setChecked(false);
                break;
			case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Every network callback reports here through a message code instead of touching views itself;
     * this handler runs on the main thread where the activity is created.
     */
    public final Handler myHandler = new Handler() {
        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show its dialog in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            // Negative codes play sound cues, small positive codes update views, and 990 to 995
            // and 999 show dialogs.
            switch (msg.what) {
                case -300://重复扫描条码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301://数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // Dismissing this dialog also closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityMallInDirect.this)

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
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //新的配货指令,状态归零
                    totalQtyScan=0;
                    totalQty=0;
                    // The count is reread from storage, incremented, written back and shown; e.g.
                    // a stored 4 becomes 5.
                    tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Only goods code, pack info and product name are cleared; the location and
                    // barcode stay, so the next scans go into the same location.
                    field_goodscode.setText("");
                    field_packinfo.setText("");
                    field_productname.setText("");
                    chk_delete.setChecked(false);
                    // Redraws the list after save's success path changed listOrder.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 13:
                    break;
                case 15:
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // When there is exactly one business besides the placeholder, it is selected
                    // automatically; with more, the user must choose.
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 3:
                    // 进行画面更新.
                    showData();
                    break;
                // Dialog for local validation errors, using errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 follows a cancelled request, 992 a request error, 993 an exception while
                // handling a reply, and 994 a server-reported error.
                case 991:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityMallInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing the login-timeout dialog sends the user to login
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityMallInDirect.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
}
