/*
 * Runs a warehouse screen that changes the batch recorded for a product label barcode. A scanned
 * label barcode is looked up on the server and its details are shown. A scanned QR code (over 60
 * characters) must carry the same model as that label, and its fifth field becomes the new batch.
 * The update button then checks the fields and posts the barcode and batch, and each updated
 * barcode is added to an on-screen list and to a running count kept in SharedPreferences. Network
 * callbacks and checks write errMsg or BarcodeCurrent first, then post a numeric code to
 * myHandler, which changes the views and plays sounds; the uploading flag drops scans while a
 * lookup or save is in flight.
 */
package com.evlevia.staff.warehouse;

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
 * Handles clicks for the update and reset buttons through onClick; the scan field uses its own key
 * listener.
 */
public class ActivityWHProductUpdateBatch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * SharedPreferences key for the count of successful updates: read in initView, incremented by
     * handler code 2 and set to 0 by the reset button, so the count survives restarts.
     */
    public static final String key_CurrentPcs = "updateBatch_currentpcs";

    /**
     * Every failure path assigns errMsg before posting a code to myHandler, which shows it;
     * errTitle is used only as the title for code 999.
     */
    public String errMsg, errTitle = "错误";
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private List<SpinnerItem> list_supplier  = new ArrayList<>();
    /**
     * Holds the barcode objects returned by successful saves; it backs orderAdapter and is also
     * the list that new scans are checked against for duplicates.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>(); //已更新批次的条码列表

    private TextView field_model, field_barcode, field_productcode, field_batch_old, field_containercode,field_scanresult,field_scanbarcode;
    private EditText field_batch_new;
    TextView field_currentpcs;
    Button  btn_update, btn_resetpcs;

    /**
     * Replaced by each successful search; handler code 6 copies its fields into the label views.
     */
    WHProductBarcode BarcodeCurrent = new WHProductBarcode();

    /**
     * True from the start of search or save until its callback runs; while true the key listener
     * ignores scans but still clears the input.
     */
    boolean uploading = false;
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView; //下拉刷新组件
    private ProductBarcodeAdapter orderAdapter;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load and later passed to play; each is 0 until
     * initSoundPool assigns it.
     */
    int voiceIdChenggong = 0, voiceIdBaocunChenggong = 0, voiceIdYikuChenggong = 0, voiceIdChongfusaomiao = 0,
            voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,voiceIdShibai = 0 ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_product_updatebatch);

        // Sounds and jsonUtil must exist before any scan or network callback uses them, and
        // initView must create the supplier adapter before loadSupplier's reply (code 16)
        // refreshes it.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        field_scanbarcode.requestFocus();//初始焦点在扫描条码上，减少扫描后手工再点击的步骤
    }

    @Override
    public void onResume() {  // After a pause OR at startup
        super.onResume();

    }
    /**
     * 初始化soundPool：最多同时播放15个声音，使用STREAM_MUSIC音频类型
     * */
    public void initSoundPool(){
        SoundPool.Builder spb = new SoundPool.Builder();
        // Allows up to 15 sounds to play at once, so quick scans can overlap beeps and results.
        spb.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());

        soundPool = spb.build();

        // Every play call in this class uses full volume on both channels, priority 1, no loop and
        // normal speed.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdBaocunChenggong = soundPool.load(this,R.raw.baocunchenggong,1);
        voiceIdYikuChenggong = soundPool.load(this,R.raw.yikuchenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);
        // The listener takes no action, so nothing waits for loading; a sample played before it
        // finishes loading is not heard.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //status代表加载结果，=0是加载成功
            }
        });

    }
    /**
     * 初始化视图
     */
    public void initView() {
        //------绑定的视图成员变量赋值---------------
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_productcode =  (TextView) findViewById(R.id.field_productcode);
        field_batch_old = (TextView) findViewById(R.id.field_batch_old);
        field_batch_new = (EditText) findViewById(R.id.field_batch_new);
        field_containercode = (TextView) findViewById(R.id.field_containercode);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the saved count, or 0 when none has been stored.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Expects a scanner that types the code into this field and ends it with Enter.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled; the key-up and other keys return false and
                // go through normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets Enter act as usual, so stray Enter
                    // presses do nothing here.
                    if("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", ""); //去除扫描带过来的回车符
                    if(!uploading) {
                        // Keeps the text before the first ';', e.g. "ABC123;5;X" gives "ABC123";
                        // text without ';' is kept whole.
                        tmpboxno = tmpboxno.split(";", -1)[0];
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        // checkModel reads the QR text from field_scanresult, not from a
                        // parameter, so it must be set before checkModel is called.
                        field_scanresult.setText(tmpboxno);
                        //判断是否是重复
                        boolean isExisit = false;
                        // Compares without case against every barcode already updated this
                        // session; the loop does not stop at the first match.
                        for(WHProductBarcode obj : listOrder){
                            if(obj.getBarcode().equalsIgnoreCase(tmpboxno)){
                                isExisit = true;
                            }
                        }
                        if(isExisit) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            // Anything over 60 characters is treated as a QR code; 60 or fewer as
                            // a label barcode to look up.
                            if (tmpboxno.length() > 60) { //超过60个字符，视为二维码
                                // An empty model means no label has been looked up since start or
                                // since the last save, which clears it, so there is nothing to
                                // compare the QR model with.
                                if(field_model.getText().toString().equalsIgnoreCase("")){
                                    soundPool.play(voiceIdShibai,1,1,1,0,1);
                                    errMsg = "请先扫标签码";
                                    field_scanbarcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    // Returning true consumes the Enter key; the input was already
                                    // cleared above.
                                    return true;
                                }
                                //         是二维码，进行二维码校验
                                ActivityWHProductUpdateBatch.this.checkModel();
                            } else {  //标签条码，查询条码信息
                                // The lookup runs asynchronously; results appear through handler
                                // code 6.
                                search(tmpboxno);
                            }
                        }
                    }
                    // Cleared on every handled Enter, including scans dropped while uploading, so
                    // the next scan starts from an empty field.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });

        btn_update = (Button) findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);
        btn_resetpcs= (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        // initListview creates orderAdapter, which handler code 2 and the reset button later
        // refresh.
        initListview();
        initViewSpinner();
    }
    /**
     * Returns true after copying the QR batch into the new batch field; otherwise it sets errMsg,
     * plays the failure sound, posts code 999 and returns false.
     */
    public boolean checkModel(){
        String tmpQrCode = field_scanresult.getText().toString();
        // The QR text is '|'-separated: the model is the first field and the batch the fifth, e.g.
        // "M1|a|b|c|20220531|x" gives model "M1" and batch "20220531". The batch must be followed
        // by another '|', so a code with fewer than five '|' is refused.
        if (tmpQrCode.split("\\|", -1).length < 6) {
            errMsg = "二维码格式错误，请检查！";
            soundPool.play(voiceIdShibai,1,1,1,0,1);
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The model is the text before the first '|'.
        String tmpModel = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
        // Each of these four steps drops the leading field, so "M1|a|b|c|20220531|x" becomes
        // "a|b|c|20220531|x" and, after the fourth, "20220531|x".
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);//去除品番
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        // The '|' after the batch exists because the split check required at least five
        // separators.
        String tmpBatch = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
        // Case-insensitive match against the model shown from the last label lookup.
        if(!tmpModel.equalsIgnoreCase(field_model.getText().toString())){
            errMsg = "标签品番、二维码品番不对应，请检查！";
            soundPool.play(voiceIdShibai,1,1,1,0,1);
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The batch is not checked here; validate checks its date format when the update button is
        // pressed.
        field_batch_new.setText(tmpBatch);
        return true;
    }
    private void initListview() {
        //实例化下拉刷新listview
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the widget serves only as a list of updated barcodes.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        //设置默认适配器
        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        //监听点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            }
        });
    }
    private void initViewSpinner() {
        this.spinner_supplier = (Spinner) this.findViewById((R.id.spinner_supplier));
        // The adapter wraps list_supplier itself; loadSupplier refills that same list and code 16
        // refreshes the spinner.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null or blank selection, or the "请选择" placeholder, returns at once.
                if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals(""))
                    return;
                if(spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    return;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner, so it still opens
                // normally.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadSupplier() {
        RequestParams pdest = null;
        // Asks for the first page with a page size of 5000.
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHProductUpdateBatch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHProductUpdateBatch.this)));
        // Posts an empty JSON object as the body.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty reply returns with no message and leaves the supplier list
                    // unchanged.
                    if(result==null || result.equals(""))  return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before refilling so a repeated load does not duplicate entries.
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is always at index 0 with id -1, so real suppliers start
                        // at index 1.
                        list_supplier.add(new SpinnerItem(-1,"请选择", ""));
                        // A null or empty array leaves only the placeholder.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // With exactly one supplier the list size is 2, and code 16 selects it
                        // automatically.
                        myHandler.sendEmptyMessage(16); //供应商加载完毕
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); other server
                        // errors show a data-failure dialog (994).
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//Token超时
                        }else {
                            myHandler.sendEmptyMessage(994);//获取数据失败
                        }
                    }
                }catch (Exception e){
                    // Parsing failures, such as malformed JSON, end up here and show dialog 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, since all requests share code 992.
                errMsg = "loadSupplier:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /***
     * 提交前校验数据
     * @return 校验通过返回true
     */
    public boolean validate() {
        // Checks run in order (barcode present, batch present, batch is a date), and the first
        // failure shows a 999 dialog and returns false.
        if (field_barcode.getText().toString().equals("")) {
            errMsg = "请扫描标签条码后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_batch_new.getText().toString().equals("")) {
            errMsg = "请扫描、输入获取批次后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        //判断批次是否是日期格式
        if(!DateUtil.isDate(field_batch_new.getText().toString())){
            errMsg = "批次格式错误，格式必须是日期格式,如：20220531 ";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /***
     * 调用服务器端搜索，查询标签条码信息
     */
    public void search(String barcode) {
        // Set before sending so further scans are dropped until a callback clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHProductUpdateBatch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHProductUpdateBatch.this)));
        // The barcode is sent as a query parameter on a GET.
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared in each callback and again in onFinished, so a failed parse still lets
                // scanning continue.
                uploading = false;
                try{
                    // An empty reply gives no feedback and leaves the shown label unchanged.
                    if(result==null || result.equals(""))  return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The returned object replaces BarcodeCurrent before code 6 displays it.
                        BarcodeCurrent = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(6); //查询标签码
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//Token超时
                        }else {
                            myHandler.sendEmptyMessage(994);//查询失败
                        }
                    }
                }catch (Exception e){
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }
            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /***
     * 调用更新批次
     */
    public void save() {
        // Blocks scanning while the update is sent.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/productbarcode/updateBatch");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHProductUpdateBatch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHProductUpdateBatch.this)));
        // Code 12 disables the update button; code 13 from the success, error, cancel and finish
        // callbacks enables it again.
        myHandler.sendEmptyMessage(12);
        // Sends the barcode shown from the last lookup, not the raw scan text, with the new batch,
        // as query parameters on a POST.
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch_new.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpObj = JSON.parseObject(data, WHProductBarcode.class);
                        // The server's copy of the updated barcode is listed and is then used to
                        // reject repeat scans of it.
                        listOrder.add(tmpObj);
                        // Code 2 clears the form, raises the stored count and plays the success
                        // sound.
                        myHandler.sendEmptyMessage(2);//提交成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//Token超时
                        } else {
                            myHandler.sendEmptyMessage(994);//提交数据失败
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed so the 992 dialog shows which request failed.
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
     * Shows a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //事件响应
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Nothing is sent if validate fails; it has already shown the reason.
            case R.id.btn_update:
                if (!validate())
                    return;
                save();
                break;
            // Empties the list of updated barcodes (so they can be scanned again), clears the
            // container code and resets the count to 0 on screen and in SharedPreferences.
            case R.id.btn_resetpcs:
            case R.id.field_currentpcs:
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                // 保存配置属性到SharedPreferences
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
    /**
     * Turns the numeric codes posted by the scan listener, checks and network callbacks into view
     * changes, dialogs and sounds.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                // Codes 990 to 994 show errMsg in a dialog whose title names the kind of failure.
                case 990:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Shows a fixed message instead of errMsg and opens the login screen after the
                // user confirms.
                case 995:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHProductUpdateBatch.this);
                                }
                            })
                            .create().show();
                    break;
                // Codes 997 and 998 show errMsg as a short or long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // The only dialog titled with errTitle.
                case 999:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errTitle)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Refreshes the spinner after loadSupplier refills the list and selects the only
                // supplier when there is just one.
                case 16:
                    ActivityWHProductUpdateBatch.this.adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Fills the label fields from BarcodeCurrent after a successful search.
                case 6://显示查询到的条码信息
                    field_barcode.setText(BarcodeCurrent.getBarcode());
                    field_model.setText(BarcodeCurrent.getModel());
                    field_productcode.setText(BarcodeCurrent.getProductCode());
                    field_containercode.setText(BarcodeCurrent.getContainerCode());
                    field_batch_old.setText(BarcodeCurrent.getBatch());
                    break;
                // Clearing field_model too means the next QR scan is refused until a new label is
                // looked up.
                case 2: //保存或提交成功
                    orderAdapter.notifyDataSetChanged();
                    field_model.setText("");
                    field_productcode.setText("");
                    field_containercode.setText("");
                    field_batch_old.setText("");
                    field_batch_new.setText("");
                    field_barcode.setText("");
                    //更新当前已更新数量
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    // 保存配置属性到SharedPreferences
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                // Plays only the success sound and changes no views.
                case 10: //提交成功，播放成功声音
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;

                // Posted before the save request so the button cannot send a second update
                // meanwhile.
                case 12://提交前
                    btn_update.setEnabled(false);
                    break;
                case 13://提交后
                    btn_update.setEnabled(true);
                    break;
            }
        }
    };
}
