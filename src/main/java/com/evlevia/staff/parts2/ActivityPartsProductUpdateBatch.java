/*
 * Runs a handheld-scanner screen that changes the batch recorded for a labelled product barcode on
 * the server. A scan of 60 characters or fewer is looked up with search, and handler message 6
 * fills the label fields from the result. A longer scan is treated as a pipe-separated QR code
 * whose model must match the loaded label, and checkModel copies its batch into the editable
 * new-batch field. The update button runs validate and then save, which posts the barcode and
 * batch; on success the returned record joins listOrder and a counter kept in shared preferences
 * goes up by one. Network callbacks set errMsg and post message codes to myHandler, which does all
 * screen updates, sounds and dialogs, while the uploading flag blocks scans and repeat saves
 * during a request.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsProductUpdateBatch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG="TaishiMove";

    /**
     * Preference key for the count of saved labels, so the count survives restarts; initView reads
     * it, message 2 increments it and the reset button sets it to zero.
     */
    public static final String key_CurrentPcs="updateBatch_currentpcs";


    /**
     * Shared failure text: every error path writes it before posting its code to myHandler, and
     * the dialog or toast reads it only when the message is handled, so it must be written first.
     */
    public String errMsg;
    public String errTitle = "错误";
    private TextView field_barcode;
    private TextView field_model;
    private TextView field_productcode;
    private TextView field_batch_old;
    private EditText field_batch_new;
    private TextView field_containercode;
    TextView field_currentpcs;
    private TextView field_scanresult;
    private TextView field_scanbarcode;

    JsonUtil jsonUtil;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backs the supplier spinner adapter; loadSupplier clears and refills this same list object,
     * so the adapter sees the change after notifyDataSetChanged.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private ProductBarcodeAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Labels saved in this session, shown in the list; the scan handler compares each new scan
     * with their barcodes to detect repeats.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();

    /**
     * Latest label returned by search; each successful lookup replaces it, and message 6 copies
     * its fields onto the screen.
     */
    WHProductBarcode BarcodeCurrent = new WHProductBarcode();

    /**
     * True while search or save has a request in flight; while set, Enter in the scan field only
     * clears the input and the update button does nothing.
     */
    boolean uploading = false;

    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    Button btn_update;
    Button btn_resetpcs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_product_updatebatch);
        // Sounds are loaded before the views, because the scan listener plays them.
        initSoundPool();

        // jsonUtil must exist before loadSupplier, whose callback uses it to read the response.
        jsonUtil = new JsonUtil();
        initView();

        // Runs after initView because its message 16 refreshes the spinner adapter created there.
        loadSupplier();
        // Focus goes to the scan field so scanner input lands there first.
        field_scanbarcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load; they stay 0 until initSoundPool runs, and each is
     * passed to soundPool.play for its cue.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdShibai = 0;

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//设置音频数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type means these cues follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频格式
        builder.setAudioAttributes(attrBuilder.build());

        soundPool  = builder.build();

        // load returns an id at once while decoding continues in the background, so a play call
        // right after start may stay silent; the load listener below takes no action on
        // completion.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //本地方式加载
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1); //本地方式加载
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1); //本地方式加载
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); //本地方式加载
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); //本地方式加载
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); //本地方式加载
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); //本地方式加载
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); //本地方式加载
        voiceIdDing = soundPool.load(this, R.raw.ding, 1); //本地方式加载
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1); //本地方式加载
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1); //本地方式加载


        //设置音频加载监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }

    public void initView() {

        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_productcode = findViewById(R.id.field_productcode);
        field_batch_old = findViewById(R.id.field_batch_old);
        field_batch_new = findViewById(R.id.field_batch_new);
        field_containercode = findViewById(R.id.field_containercode);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        // Restores the saved-label counter, which defaults to 0 when nothing is stored.
        int tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_scanresult = findViewById(R.id.field_scanresult);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-down, so the matching key-up does not process the same
                // scan a second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Empty input returns false so the Enter key falls through to default handling
                    // instead of being consumed.
                    if ("".equals(field_scanbarcode.getText().toString())==true){
                        return false;
                    }

                    // Newlines are stripped so a scanner suffix does not become part of the code.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");

                    // While a request is in flight the scan is dropped; the field is still cleared
                    // below.
                    if (uploading == false) {
                        // Keeps only the text before the first semicolon, e.g. "AB123;7;X" becomes
                        // "AB123"; with the -1 limit an input beginning with ";" yields an empty
                        // code.
                        tmpboxno=tmpboxno.split(";", -1)[0];

                        // The beep confirms the read, and field_scanresult keeps the code because
                        // checkModel reads it from there.
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);

                        /*检查是否重复扫描 */
                        boolean isExisit = false;
                        // Case-insensitive comparison against every saved label; the loop does not
                        // stop at the first hit.
                        for (WHProductBarcode obj : listOrder) {
                            if (obj.getBarcode().equalsIgnoreCase(tmpboxno)) {
                                isExisit = true;
                            }
                        }
                        if (isExisit == true) {
                            soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1);
                        } else {
                            // Length decides how the scan is read: over 60 characters it is the QR
                            // code carrying the new batch, otherwise a label barcode to look up on
                            // the server.
                            if (tmpboxno.length() > 60) {
                                // A QR code is only usable after a label is loaded, since
                                // checkModel compares its model with field_model.
                                if (field_model.getText().toString().equalsIgnoreCase("")) {
                                    soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1);

                                    errMsg = "请先扫标签码";
                                    field_scanbarcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }

                                // The boolean result is not used; checkModel shows its own dialog
                                // on failure.
                                checkModel();
                            } else {
                                // search sets uploading at once, so scans arriving before its
                                // reply are ignored.
                                search(tmpboxno);
                            }
                        }
                    }
                    // Clears the field for the next scan; returning true consumes the Enter key.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });

        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);

        btn_resetpcs = findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        initListview();
        initViewSpinner();
    }

    /*
     扫描到正确的新二维码
      */
    public boolean checkModel(){
        // Reads the scanned code from field_scanresult rather than from a parameter, so the scan
        // handler must set that field first.
        String tmpQrCode=field_scanresult.getText().toString();
        // At least six pipe-separated fields are required, which guarantees at least five pipes,
        // so every indexOf below finds one.
        if (tmpQrCode.split("\\|", -1).length < 6) {
            errMsg = "二维码格式错误，请检查！";
            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // The model is the first field.
        String tmpModel=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));

        // Four cuts drop fields 0 to 3, leaving the batch first: "M1|a|b|c|20220531|x" becomes
        // "20220531|x", giving batch "20220531" with model "M1".
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);

        String tmpBatch=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));

        // The model comparison ignores case; on a mismatch the new-batch field is left unchanged.
        if (tmpModel.equalsIgnoreCase(field_model.getText().toString())==false) {
            errMsg = "标签品番、二维码品番不对应，请检查！";
            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Only fills the field; nothing is sent until the update button passes validate and save
        // runs.
        field_batch_new.setText(tmpBatch);
        return true;
    }

    // 加载ListView 控件
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are off; the list only shows labels saved this session.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, so save adds to that list and message 2 calls
        // notifyDataSetChanged; putting a new list object in listOrder would leave the adapter on
        // the old one.
        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            }
        });
    }



    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        // Asks for one page of up to 5000 suppliers; the server base address and user token come
        // from stored settings.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        // Every request on this screen carries the token and app version headers.
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Posts an empty JSON object as the body.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty response is ignored, so the spinner keeps its previous contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears before refilling and puts the placeholder with id -1 at index 0,
                        // so real suppliers start at position 1 even when the array is null or
                        // empty.
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // fastjson's getInteger returns null for a missing ID, and
                                // intValue then throws; the catch below shows that as message 993.
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID").intValue(), job.getString("SupplierName"), job.getString("SupplierCode"));
                                list_supplier.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to the login-timeout dialog (995); any other
                        // failure shows the server's message (994).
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
                // The prefix tells which request failed when the 992 dialog shows the text.
                errMsg = "loadSupplier:" + ex.getMessage();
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
     * Checks run in order and stop at the first failure, each showing its own dialog through
     * message 999; DateUtil.isDate alone decides whether the new batch is accepted.
     */
    public boolean validate(){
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
        if (DateUtil.isDate(field_batch_new.getText().toString())==false) {
            errMsg = "批次格式错误，格式必须是日期格式,如：20220531 ";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void search(String barcode){
        // Set before sending so scans during the lookup are ignored; every callback clears it
        // again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The barcode travels as a query parameter on a GET request.
        pdest.addQueryStringParameter("Barcode", barcode);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces BarcodeCurrent with the parsed record before message 6 copies
                        // its fields to the screen.
                        BarcodeCurrent = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished also clears the flag after the early return on an empty response.
                uploading = false;
            }
        });
    }

    /**
     * Posts the shown label barcode and the new batch as query parameters; callers must pass
     * validate first and call only while uploading is false, as onClick does.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/updateBatch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Message 12 disables the update button for the request; each callback below posts 13, so
        // the button is enabled again after success, error or cancel.
        myHandler.sendEmptyMessage(12);
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch_new.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpObj = JSON.parseObject(data, WHProductBarcode.class);
                        // Stores the record returned by the server, not the screen fields, so the
                        // list and the repeat-scan check use the server's barcode.
                        listOrder.add(tmpObj);
                        // Message 2 clears the form and increments the counter.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created while the activity is built on the main thread, so it handles messages on the main
     * looper; network callbacks reach the UI only through these message codes.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1);
                    break;
                // After a save the label fields and new batch are cleared, so the next QR scan is
                // rejected until a new label is looked up.
                case 2: {//保存正常
                    orderAdapter.notifyDataSetChanged();

                    field_model.setText("");
                    field_productcode.setText("");
                    field_containercode.setText("");
                    field_batch_old.setText("");
                    field_batch_new.setText("");
                    field_barcode.setText("");

                    // The counter is read from preferences, not from the text view, so it stays
                    // correct after a restart; e.g. a stored 4 becomes 5, is saved and is shown.
                    int tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    //播放提示音
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1);
                }
                break;
                case 6:
                    // The old-batch field shows the batch the server currently holds for this
                    // label.
                    field_barcode.setText(BarcodeCurrent.getBarcode());
                    field_model.setText(BarcodeCurrent.getModel());
                    field_productcode.setText(BarcodeCurrent.getProductCode());
                    field_containercode.setText(BarcodeCurrent.getContainerCode());
                    field_batch_old.setText(BarcodeCurrent.getBatch());

                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1);
                    break;
                case 12://保存中禁用按钮
                    btn_update.setEnabled(false);
                    break;
                case 13://保存结束启用按钮
                    btn_update.setEnabled(true);
                    break;
                case 16://刷新供应商列表
                    adapter_supplier.notifyDataSetChanged();

                    //如果只有两行数据，第一行是请选择，第二行就是唯一的供应商，自动选第2行。
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // 991 reports a cancelled request and 992 a network error, both with errMsg as
                // text.
                case 991:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 993 reports an exception while parsing a response.
                case 993:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 994 reports a failure code returned by the server, with the server's message.
                case 994:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // General validation and scan errors, titled with errTitle.
                case 999:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errTitle)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Login timeout ignores errMsg; after the user confirms, PopupUtil opens the login
                // screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsProductUpdateBatch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsProductUpdateBatch.this);
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        switch (v.getId()) {
            case R.id.btn_update:
                // The uploading check stops a second save while one is pending; validate runs only
                // when idle.
                if (!uploading && validate()) {
                    save();
                }
                break;
            case R.id.btn_resetpcs:
            case R.id.field_currentpcs:
                // Clearing the session list also means earlier labels are no longer flagged as
                // repeat scans.
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();

                //重置计数
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");

                break;
        }
    }



}
