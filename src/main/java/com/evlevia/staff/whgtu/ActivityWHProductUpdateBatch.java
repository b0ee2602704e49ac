/*
 * Lets a warehouse user change the batch on a product label. Scanning a short label code looks the
 * label up on the server and shows its model, product code, container and current batch. Scanning
 * a long QR code checks its model against that label and fills in the new batch. Pressing update
 * validates the fields and posts the barcode with the new batch; each saved label is added to the
 * on-screen list and raises a piece counter that is kept between sessions. Network callbacks
 * report back to myHandler with integer message codes, leaving any text to show in errMsg first,
 * while the uploading flag shuts out scans during a lookup or save.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for both buttons, so onClick chooses its action by
 * view id.
 */
public class ActivityWHProductUpdateBatch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    JsonUtil jsonUtil;
    private TextView field_barcode;
    private TextView field_model;
    private TextView field_productcode;
    private TextView field_batch_old;
    private EditText field_batch_new;
    private TextView field_containercode;
    TextView field_currentpcs;
    /**
     * Key under which SPUtil stores the running count of saved labels; initView reads it back, so
     * the count survives leaving and reopening the screen.
     */
    public static final String key_CurrentPcs = "updateBatch_currentpcs";
    private TextView field_scanresult;
    private EditText field_scanbarcode;

    private Spinner spinner_supplier;
    Button btn_update, btn_resetpcs;
    public String errTitle="错误";
    /**
     * Shared between request callbacks and myHandler: a caller sets errMsg, and for code 999
     * errTitle, before sending the message code whose dialog or toast displays it.
     */
    public String errMsg;
    private ArrayAdapter<SpinnerItem> adapter_supplier;  //供应商
    private List<SpinnerItem> list_supplier= new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private ProductBarcodeAdapter orderAdapter;
    /**
     * Labels whose batch was saved in this session. The list adapter shows it, and the scan
     * listener checks new scans against it to detect repeats.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();

    /**
     * The last label returned by search; message 6 copies its fields into the views.
     */
    WHProductBarcode BarcodeCurrent = new WHProductBarcode();
    /**
     * True while a lookup or save request is in flight; the scan key listener drops any scan that
     * arrives while it is set.
     */
    boolean uploading = false;
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and
     * every play call below passes one of them.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_product_updatebatch);
        // Sounds and jsonUtil are ready before any request can answer. initView must run before
        // loadSupplier because the supplier callback's message 16 refreshes the adapter and
        // spinner that initView creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        // Focus starts on the scan field so scanner keystrokes and the trailing Enter land there.
        field_scanbarcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 streams may play at once, so the scan beep and the result sound that follows it
        // can overlap.
        builder.setMaxStreams(15); // 同时播放的流的最大数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder(); // 创建AudioAttributes.Builder对象
        // The legacy music stream type means these prompts follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); //设置音频流的合适的属性
        builder.setAudioAttributes(attrBuilder.build()); // 加载一个AudioAttributes
        soundPool = builder.build();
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
        // Loading is asynchronous, and this listener does nothing, so no code waits for the
        // samples to finish loading before playing them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView() {
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_batch_old = (TextView) findViewById(R.id.field_batch_old);
        field_batch_new = (EditText) findViewById(R.id.field_batch_new);
        field_containercode = (TextView) findViewById(R.id.field_containercode);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the saved count, or 0 on first use, into the counter view.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        // Main entry point for scans: the scanner types the code into field_scanbarcode and ends
        // it with Enter, which this listener handles.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the matching key-up does not process
                // the same scan twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先判断是否是 回车按键
                    if (!"".equals(field_scanbarcode.getText().toString())) {
                        String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        if (!uploading) {
                            // Only the text before the first semicolon is kept; for example
                            // "ABC123;5" becomes "ABC123", and a code with no semicolon stays
                            // whole.
                            tmpboxno = tmpboxno.split(";", -1)[0];// 只取分号前的部分
                            // Every accepted scan beeps before it is classified. The play
                            // arguments are left and right volume 1, priority 1, no loop and
                            // normal rate.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            boolean isExisit = false;
                            // Compares the scan against every saved label, ignoring case, so
                            // "abc1" matches a saved "ABC1" and plays the repeat-scan sound
                            // instead of doing a lookup.
                            for (WHProductBarcode obj : listOrder) {
                                if (obj.getBarcode().equalsIgnoreCase(tmpboxno)) {
                                    isExisit = true;
                                }
                            }
                            if (isExisit) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else {
                                // More than 60 characters is treated as a QR code: a 61-character
                                // scan goes to checkModel, while a 60-character one is looked up
                                // as a label barcode.
                                if (tmpboxno.length() > 60) { //长码视为二维码
                                    // A QR code needs a label already looked up. field_model is
                                    // empty before the first lookup and after each successful
                                    // save, because message 2 clears it.
                                    if (field_model.getText().toString().equalsIgnoreCase("")) {
                                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                        errMsg = "请先扫标签码";
                                        field_scanbarcode.setText("");
                                        myHandler.sendEmptyMessage(999);
                                        return true;
                                    } else checkModel();
                                } else {
                                    // Short codes are label barcodes; search fills the label
                                    // fields through message 6 when the reply arrives.
                                    search(tmpboxno);
                                }
                            }
                        }
                        // Clears the field so the next scan starts empty, and returns true so the
                        // Enter is not also inserted into the text.
                        field_scanbarcode.setText("");
                        return true;
                    }
                }
                // Any other key is not consumed and goes on to the EditText as normal input.
                return false;
            }
        });
        btn_update = (Button) findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);
        btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    /**
     * Returns true and fills field_batch_new when the QR model matches the label on screen. On a
     * failure it plays the failure sound, sets errMsg and shows dialog 999, leaving the new batch
     * unchanged.
     */
    public boolean checkModel() {
        String tmpQrCode = field_scanresult.getText().toString();
        // Parses the QR text that the key listener just put into field_scanresult, so it relies on
        // that field being set first. Fields are split by '|': the model is field 0 and the batch
        // is field 4, which needs at least five separators; a code with fewer is refused. For
        // example, "M1|a|b|c|20220531|x" gives model "M1" and batch "20220531".
        if (tmpQrCode.split("\\|", -1).length < 6) {
            errMsg = "二维码格式错误，请检查！";
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Each of the next four substring steps drops one more leading field up to its '|', so
        // after them the text starts at field 4.
        String tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
        // The length check above guarantees a fifth '|' here, so indexOf does not return -1 and
        // the substring cannot fail.
        String tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));

        // The model comparison ignores case, so "m1" in the QR code matches a label model of "M1".
        if (!tmpModel.equalsIgnoreCase(field_model.getText().toString())) {
            errMsg = "标签品番、二维码品番不对应，请检查！";
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        } else {
            // This only fills in the new batch. Nothing is saved until the user presses update and
            // validate passes.
            field_batch_new.setText(tmpBatch);
            return true;
        }
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pull-to-refresh is disabled; the list only displays saved labels.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so appending to it and calling
        // notifyDataSetChanged (message 2) is enough to show a new row.
        orderAdapter = new ProductBarcodeAdapter(ActivityWHProductUpdateBatch.this, R.layout.whgtu_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void initViewSpinner(){

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("")){
                    if(!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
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

        // Asks for one page of up to 5000 suppliers, so the whole list comes back in a single
        // request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Because of setAsJsonContent, the Delflag filter is sent as a JSON body rather than as
        // form fields.
        pdest.addBodyParameter("Delflag", "0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is dropped silently: no list change and no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears the list before filling it, so a reload replaces the suppliers
                        // instead of appending to them.
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each JSON object's ID, SupplierName and SupplierCode become one
                                // SpinnerItem, in server order.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Message 16 is sent even for an empty array, so the adapter still
                        // refreshes; only the selection step is skipped.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" means the login has expired, and 995 sends the user
                        // to log in; any other failure shows dialog 994 with the server's message.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // A parse error or other exception while reading the reply is shown through
                    // dialog 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error shows dialog 992, and a cancelled request shows dialog 991.
                errMsg = ex.getMessage();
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
     * Checks run in order (label scanned, new batch not empty, new batch accepted by
     * DateUtil.isDate) and stop at the first failure, which shows dialog 999.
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
        if (!DateUtil.isDate(field_batch_new.getText().toString())) {
            errMsg = "批次格式错误，格式必须是日期格式,如：20220531 ";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /*按条码查询标签信息*/
    public void search(String barcode) {
        // Set before the request starts so the key listener ignores further scans until a callback
        // clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The barcode is sent as a query parameter on a GET request.
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first, so scanning is unblocked even when the reply is empty or fails to
                // parse; onError, onCancelled and onFinished clear it as well.
                uploading = false;
                if (result == null || result.equals("")) return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces BarcodeCurrent with the server's record, which message 6 then
                        // shows. field_batch_new is left as it was.
                        BarcodeCurrent = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
                uploading = false;
            }
        });
    }

     /*更新标签条码的批次*/
    public void save() {
        // Blocks scans for the length of the save, just as search does.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/updateBatch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Disables the update button before posting. Every callback path sends 13 to re-enable it,
        // and onFinished sends it again after the others.
        myHandler.sendEmptyMessage(12);
        // Barcode and batch go as query-string parameters, even though the request is a POST.
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch_new.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Re-enables the update button before the reply is checked, so an empty or failed
                // reply still leaves the button usable.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpObj = JSON.parseObject(data, WHProductBarcode.class);
                        // The updated record returned by the server is appended to listOrder. That
                        // shows it in the list, and a later scan of the same barcode counts as a
                        // repeat.
                        listOrder.add(tmpObj);
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    /**
     * Shows err as a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
            case R.id.field_currentpcs:
                // Reset empties the saved list, clears the container field and sets the stored
                // count to 0. After that, previously saved barcodes no longer trigger the
                // repeat-scan sound.
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText(String.valueOf(0));
                break;
            case R.id.btn_update:
                // save only runs when validate passes; on a failure validate has already shown its
                // own dialog.
                if(validate()) save();
                break;
        }
    }
    /**
     * Created on the main thread with the activity, so every message below runs on the UI thread.
     * Callbacks route all view changes, dialogs and sounds through it.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Code groups: 12 and 13 toggle the update button; 99x show errors using errMsg; 6
            // shows a looked-up label; 2 finishes a save; 16 follows a supplier load.
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    btn_update.setEnabled(false);
                    break;
                case 13:
                    btn_update.setEnabled(true);
                    break;
                case 990:  //保存失败
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败" + "990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            "连接服务器错误" + "991"
                    ).setMessage(
                            errMsg
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            "连接服务器错误" + "992"
                    ).setMessage(
                            errMsg
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            "获取数据失败"
                    ).setMessage(
                            errMsg
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            "获取数据失败"
                    ).setMessage(
                            errMsg
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // 995 ignores errMsg and shows fixed login-timeout text; pressing OK dismisses
                    // it and opens the login screen.
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            "登陆超时"
                    ).setMessage(
                            "登陆超时,点击“确定”进行登陆"
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHProductUpdateBatch.this);
                        }
                    }).create().show();
                    break;

                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // The general error dialog, titled with errTitle and used by validate, checkModel
                // and the QR-before-label check.
                case 999:
                    new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)
                    ).setTitle(
                            errTitle
                    ).setMessage(
                            errMsg
                    ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 6://成功扫描，显示标签信息
                    // Copies the looked-up label into the view fields; the old batch is shown so
                    // it can be compared with the new one.
                    field_barcode.setText(BarcodeCurrent.getBarcode());
                    field_model.setText(BarcodeCurrent.getModel());
                    field_productcode.setText(BarcodeCurrent.getProductCode());
                    field_containercode.setText(BarcodeCurrent.getContainerCode());
                    field_batch_old.setText(BarcodeCurrent.getBatch());
                    break;
                case 2://成功
                    orderAdapter.notifyDataSetChanged();
                    // Clears every label field, including field_barcode, so validate refuses
                    // another save until a new label is scanned.
                    field_model.setText("");
                    field_productcode.setText("");
                    field_containercode.setText("");
                    field_batch_old.setText("");
                    field_batch_new.setText("");
                    field_barcode.setText("");
                    // Reads the stored count rather than the text view, adds one, and stores and
                    // shows the result: a stored 4 becomes 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 16: //loadSupplier成功事件
                    // Shows the newly loaded suppliers and selects the first one when the list is
                    // not empty.
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 0) {
                        spinner_supplier.setSelection(0);
                    }
                    break;

            }
        }
    };

}
