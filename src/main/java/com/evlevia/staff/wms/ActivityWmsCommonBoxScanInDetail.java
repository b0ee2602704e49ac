/*
 * This screen records box-by-box scan-in of goods against one source order. The calling Intent
 * supplies the order number, business id, in/out scan dates and in/out quantities. The first
 * Enter-terminated scan in the barcode field becomes the box number and loads that box's existing
 * rows from getSumByBoxNo. Later scans either go straight to ScanIn (auto-save), or go to
 * FindBarcode to fill the product fields for a save made with the save button. Request callbacks
 * report errors by storing errMsg and sending a code to myHandler, which plays sounds, refreshes
 * the list and shows dialogs. The callbacks and the handler share listOrder, QtyIn/QtyOut,
 * productSku and the uploading flag.
 */
package com.evlevia.staff.wms;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.CommonBoxScanDetailAdapter;
import com.evlevia.staff.wms.model.CommonBoxScanDetail;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the click listener itself so the save and change-box buttons wired in initView are
 * both routed through onClick.
 */
public class ActivityWmsCommonBoxScanInDetail extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used only as the log tag when saveData logs the raw server response.
     */
    private static final String TAG = "PartsBoxCountScanDetail";
    private String selected_BusinessID_key = "parts_selected_BusinessID_key";
    private String selected_BusinessID = "";
    TextView field_inputpcs;
    TextView field_currentpcs;
    /**
     * Set to true when FindBarcode or saveData starts a request, and cleared again in that
     * request's callbacks; only the save button in onClick consults it before starting a save.
     */
    boolean uploading = false;

    CheckBox chk_autochangebox;
    CheckBox chk_autosave;
    CheckBox chk_delete;
    Button btn_changebox;
    Button btn_save;

    TextView field_sourceorderno;
    TextView field_goodscode;
    TextView field_inscandate;
    TextView field_qtyin;
    TextView field_boxno;
    TextView field_qtybox;
    TextView field_sku;
    TextView field_packinfo;
    TextView field_suppliersku;
    TextView field_otherinfo;
    AmountView field_qty;
    TextView field_scanresult;
    EditText field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    private CommonBoxScanDetailAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter in initListview, so any change to it is
     * visible to the list only after notifyDataSetChanged, which the handler runs for codes 3 and
     * 4.
     */
    private List<CommonBoxScanDetail> listOrder = new ArrayList<>();

    /**
     * Replaced by each successful FindBarcode response and read by handler code 5 to fill the
     * product fields.
     */
    WMsProductSku productSku = new WMsProductSku();

    /**
     * Order context read from the Intent in onCreate; the two dates are only displayed, while
     * BusinessID is sent with every request.
     */
    String SourceOrderNo = "";
    String BusinessID = "";
    String InScanDate = "";
    String OutScanDate = "";
    /**
     * Running in and out totals, shown as "in/out"; each successful ScanIn response overwrites
     * them with the server's figures.
     */
    int QtyIn = 0;
    int QtyOut = 0;

    /**
     * Written by a callback just before it sends an error code; the handler reads it when the
     * message is processed, so the most recent writer's text is what the dialog shows.
     */
    public String errMsg;

    /**
     * Each voiceId field holds the sample id returned by soundPool.load, and that id is what play
     * needs; an id left at 0 refers to no loaded sample.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdShiBai;

    /**
     * Interprets the server's JSON envelope: success flag, data, error code and message.
     */
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_common_boxscan_in_detail);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Extras that are absent come back as null for strings and as the default 0 for the two
        // quantities.
        SourceOrderNo = getIntent().getStringExtra("SourceOrderNo");
        BusinessID = getIntent().getStringExtra("BusinessID");
        InScanDate = getIntent().getStringExtra("InScanDate");
        OutScanDate = getIntent().getStringExtra("OutScanDate");
        QtyIn = getIntent().getIntExtra("QtyIn",0);
        QtyOut = getIntent().getIntExtra("QtyOut",0);
        field_sourceorderno.setText(SourceOrderNo);
        // Both dates are parsed with the pattern "yyyy-MM-dd HH:mm:ss", rendered as month and day,
        // and joined with a slash, so the field shows the in date and the out date side by side.
        field_inscandate.setText(DateUtil.format(DateUtil.formatDate(InScanDate,"yyyy-MM-dd HH:mm:ss"),"MM月dd日")+"/"+DateUtil.format(DateUtil.formatDate(OutScanDate,"yyyy-MM-dd HH:mm:ss"),"MM月dd日"));
        // For example, QtyIn 12 and QtyOut 5 display as "12/5".
        field_qtyin.setText(String.valueOf(QtyIn) + "/" + String.valueOf(QtyOut));
        // Puts focus on the barcode field so that the first scanner input lands there.
        field_barcode.requestFocus();
    }

    public void initSoundPool() {
        // Up to 15 sounds can play at once, so quick successive scans don't cut each other off;
        // the legacy music stream type decides which volume control applies.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        /**
         * Context context, 上下文
         * int resId, 音频资源
         * int priority  声音的优先级
         */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load call returns immediately with a sample id while decoding happens in the
        // background.
        voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        // The listener does nothing, so no code waits for loading to finish; a play call made
        // before its sample has loaded may produce no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * These lifecycle overrides only delegate to the superclass; no scan state is saved or
     * restored across pause, stop and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Looks up every view, blanks the product and box fields, wires the buttons and the scanner
     * key listener, then sets up the list.
     */
    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title, so a title "T"
        // with department "D" reads "T(D)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");
        field_inputpcs = findViewById(R.id.field_inputpcs);
        field_currentpcs = findViewById(R.id.field_currentpcs);
        chk_autochangebox = findViewById(R.id.chk_autochangebox);
        chk_autosave = findViewById(R.id.chk_autosave);
        chk_delete = findViewById(R.id.chk_delete);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_changebox = findViewById(R.id.btn_changebox);
        btn_changebox.setOnClickListener(this);

        field_sourceorderno = findViewById(R.id.field_sourceorderno);
        field_inscandate = findViewById(R.id.field_inscandate);
        field_qtyin = findViewById(R.id.field_qtyin);
        field_qtyin.setText("0");
        field_boxno = findViewById(R.id.field_boxno);
        field_boxno.setText("");
        field_qtybox = findViewById(R.id.field_qtybox);
        field_qtybox.setText("");
        field_sku = findViewById(R.id.field_sku);
        field_sku.setText("");
        field_packinfo = findViewById(R.id.field_packinfo);
        field_packinfo.setText("");
        field_suppliersku = findViewById(R.id.field_suppliersku);
        field_suppliersku.setText("");
        field_goodscode = findViewById(R.id.field_goodscode);
        field_goodscode.setText("");
        field_otherinfo = findViewById(R.id.field_otherinfo);
        field_otherinfo.setText("");
        field_qty=findViewById(R.id.field_qty);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down is handled, because scanners end each code with Enter;
                // key-up and all other keys return false so normal editing keeps working.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets the Enter pass through unhandled instead of scanning
                    // nothing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Removes any newline characters the scanner left in the text before the code
                    // is used.
                    String scanbarcode=field_barcode.getText().toString().replaceAll("\n", "");
                    // The first scan fills the box number, later scans are item barcodes
                    if(field_boxno.getText().toString().equals("")){
                        // The box number keeps the raw scan, hyphens included, because the hyphen
                        // stripping below applies only to item barcodes.
                        field_boxno.setText(scanbarcode);
                        field_barcode.setText("");
                        // The beep confirms that the box was captured, and loadDetailInBox then
                        // replaces the list with that box's rows.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        loadDetailInBox();
                        return true;
                    }
                    // For example, an item scan "AB-12-3" is sent as "AB123".
                    scanbarcode=scanbarcode.replaceAll("-", "");
                    field_scanresult.setText(scanbarcode);
                    field_barcode.setText("");
                    // With auto-save on, the scanned code is used directly as the SKU and saved
                    // with the quantity currently in field_qty; otherwise it is only looked up,
                    // and the user saves with the button.
                    if(chk_autosave.isChecked()){
                        field_sku.setText(scanbarcode);
                        saveData();
                    }else{
                        FindBarcode(scanbarcode);
                    }
                    // Returning true consumes the Enter, so the EditText neither inserts a line
                    // break nor moves focus away from the scanner input.
                    return true;
                }
                return false;
            }
        });
        initViewSpinner();
        initListview();
    }


    /**
     * Pull-to-refresh is disabled, so the list changes only through listOrder updates made by the
     * requests.
     */
    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is bound to listOrder itself, not to a copy, which is why clear and addAll
        // elsewhere show up after a notify.
        orderAdapter = new CommonBoxScanDetailAdapter(this, R.layout.wms_item_common_boxscan_in_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Tapping a row has no effect.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });

    }


    private void initViewSpinner() {

    }

    public void clearData() {
    }


    /**
     * Sends a GET to getSumByBoxNo with the token and app version headers, filtered by business
     * id, order number and the scanned box number, with blank SKU and ScanType. On success it
     * replaces listOrder with the returned rows.
     */
    public void loadDetailInBox() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/getSumByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("SourceOrderNo", field_sourceorderno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("SKU", "");
        pdest.addQueryStringParameter("ScanType", "");

        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so 60000 allows one minute.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns silently and leaves the previous list on screen.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Parsing happens before the clear, so a malformed payload throws into the
                        // catch (993) and leaves the old rows in place.
                        List<CommonBoxScanDetail> tmplist = JSON.parseArray(data, CommonBoxScanDetail.class);
                        // The adapter is told about the clear at once; the rows added next are
                        // shown when the handler processes code 3. If the data parses to null, the
                        // list stays empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        if (tmplist != null) listOrder.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 are treated as an expired login and lead to the
                        // login prompt (995); any other failure shows the server message under
                        // 994.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
                // The prefix makes it clear which request failed when the 992 dialog appears.
                errMsg = "getSumByBoxNo:" + ex.getMessage();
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


    public boolean validateData() {
        return true;
    }

    /**
     * Looks up a scanned barcode with a GET to FindBarcode, sending blank house, container and
     * batch values. A parsed product is stored in productSku, and handler code 5 copies it into
     * the product fields so the user can check it before saving.
     */
    public void FindBarcode(String barcode) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("HouseCode", "");
        pdest.addQueryStringParameter("ContainerCode", "");
        pdest.addQueryStringParameter("Batch", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared at the start of onSuccess and again in onFinished, so an
                // early return still leaves it false.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        productSku = JSON.parseObject(data, WMsProductSku.class);
                        // A success response whose data parses to null only plays the
                        // voiceIdMeiyouziliao sound, with no dialog.
                        if (productSku != null) {
                            myHandler.sendEmptyMessage(5);
                        } else {
                            soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here only 99999 leads to the login prompt; a -502 from this request
                        // falls through to the 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
                // The message is prefixed with "search" so the 992 dialog tells this request apart
                // from the others.
                errMsg = "search" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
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


    /**
     * Records one scan with a GET to ScanIn: box number, order number, the SKU from field_sku and
     * the quantity from field_qty, plus a delete flag. On success the server returns the updated
     * row for that SKU together with the order's running totals.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("SourceOrderNo", field_sourceorderno.getText().toString());
        pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        // The delete checkbox is sent as the text "true" or "false" on every save.
        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("delete", "true");
        }else {
            pdest.addQueryStringParameter("delete", "false");
        }

        // All values travel as query parameters; no JSON body is built.
        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                // An empty body returns before any list change; uploading is already false, and
                // onFinished still runs.
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    Log.i(TAG, "result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        CommonBoxScanDetail tmpobj = JSON.parseObject(data, CommonBoxScanDetail.class);
                        // The server's totals replace the local ones, and handler code 4 then
                        // displays them.
                        QtyIn=tmpobj.getQtyIn();
                        QtyOut=tmpobj.getQtyOut();
                        // Replace the existing row for this SKU, otherwise insert it at the top
                        boolean finded = false;
                        // Finds the first row with the same SKU. For example, with rows [A, B], a
                        // save for B replaces index 1, while a save for C gives [C, A, B], so the
                        // newest SKU appears at the top. A null row or a null SKU in the response
                        // throws and ends up in the 993 dialog.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (tmpobj.getSKU().equals(listOrder.get(i).getSKU())) {
                                listOrder.set(i, tmpobj);
                                finded = true;
                                break;
                            }
                        }
                        if (!finded) {
                            listOrder.add(0, tmpobj);
                        }
                        // The list was changed on this callback; handler code 4 refreshes the
                        // adapter and clears the product fields.
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 prompt a new login. 30002 plays the voiceIdChongfusaomiao
                        // sound and shows the server message under 999. Any other error goes to
                        // 990, which plays its own sound as well.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("30002".equals(errCode)){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Code 13 is sent on error, on cancel and again on finish, but the handler has no
                // case for it, so it ends in default.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows the given text as a short toast tied to the application context, so it doesn't depend
     * on this activity's window.
     */
    private void messageBox(String err) {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, err, duration);
        toast.show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Starts a save only when no FindBarcode or save request is in flight.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_changebox:
                // Blanking the box number makes the next scan count as a new box number; the list
                // and totals stay until that box's load replaces the list.
                field_boxno.setText("");
                field_sku.setText("");
                field_packinfo.setText("");
                field_suppliersku.setText("");
                field_goodscode.setText("");
                field_otherinfo.setText("");
                break;
            case R.id.btn_reset:
                // Resets the stored changsha_currentpcs setting to 0 and shows 0 in the counter
                // field.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }


    /**
     * Constructed without a Looper argument while the activity is being created, so it binds to
     * the main thread, and every view update and dialog it makes runs on the UI thread. Codes 1 to
     * 5 are normal steps and 990 to 999 are error reports.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog; confirming it closes the activity.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("成功").
                            setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().
                            show();
                    break;
                case 2:
                    // Reloads the current box's rows from the server.
                    loadDetailInBox();
                    break;
                case 3:
                    // Shows the rows that loadDetailInBox has just placed in listOrder.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // After a save this clears the scan result and product fields but keeps the
                    // box number, so further scans continue in the same box; it then updates the
                    // totals and the list.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_scanresult.setText("");
                    field_sku.setText("");
                    field_packinfo.setText("");
                    field_suppliersku.setText("");
                    field_goodscode.setText("");
                    field_otherinfo.setText("");
                    field_qtyin.setText(String.valueOf(QtyIn) + "/" + String.valueOf(QtyOut));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // Copies the looked-up product into the form; field_sku is what saveData later
                    // sends.
                    field_sku.setText(productSku.getSKU());
                    // Shows the units per box, the unit and the box unit separated by slashes, for
                    // example "24/pcs/box".
                    field_packinfo.setText(String.valueOf(productSku.getQtyInBox())+"/"+productSku.getUnit()+"/"+productSku.getUnitBox());
                    field_suppliersku.setText(productSku.getSupplierSKU());
                    field_goodscode.setText(productSku.getGoodsCode());
                    field_otherinfo.setText(productSku.getSkuName());
                    break;
                case 100:
                    int arg1 = msg.arg1;
                    break;
                case 990:
                    // Only this error dialog also plays a sound, the voiceIdsaomiaoshibai failure
                    // sound, because it reports a rejected save.
                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                case 991:
                    // The dialogs for 991 to 994 differ only in the code shown in their titles:
                    // cancellation (991), network error (992), exception while handling the
                    // response (993) and a server-reported failure (994). The number tells which
                    // path produced the message.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                case 995:
                    // Fixed text rather than errMsg; confirming it dismisses the dialog and hands
                    // the activity to PopupUtil to open the login screen.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").
                            setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCommonBoxScanInDetail.this);
                                }
                            }).create().
                            show();
                    break;
                case 997:
                    // Codes 997 and 998 show errMsg as a short and a long toast, without blocking
                    // further scans.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both title and message, so a duplicate scan (30002) shows
                    // the server's wording twice.
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanInDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).
                            setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().
                            show();
                    break;
                default:
                    break;
            }
        }
    };
}
