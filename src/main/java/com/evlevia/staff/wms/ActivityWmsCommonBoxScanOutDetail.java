/*
 * Runs a box scan-out screen. The first barcode scanned becomes the box number and loads that
 * box's per-SKU rows from the server. Later scans either post an out-scan for that SKU at once or
 * look the barcode up so its product details are shown first. The order number, business id, dates
 * and in/out counts come from the launching Intent. Each xUtils HTTP callback stores its result in
 * shared fields (listOrder, productSku, QtyIn, QtyOut, errMsg) and then sends a code to myHandler,
 * whose switch updates the views, plays SoundPool cues or shows dialogs.
 */
package com.evlevia.staff.wms;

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
 * Implements OnClickListener itself, so the save and change-box buttons share one onClick that
 * branches on the view id.
 */
public class ActivityWmsCommonBoxScanOutDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "BoxScanOutDetail";

    private PullToRefreshListView mPullRefreshListView;
    private CommonBoxScanDetailAdapter orderAdapter;

    private String selected_BusinessID_key = "parts_selected_BusinessID_key";
    private String selected_BusinessID = "";
    Button btn_save, btn_changebox;
    TextView  field_sourceorderno,field_inputpcs, field_currentpcs,field_inscandate, field_scanresult, field_sku, field_packinfo, field_suppliersku, field_goodscode, field_otherinfo;
    TextView field_qtyin,field_boxno,field_qtybox;

    AmountView field_qty;
    EditText field_barcode;
    CheckBox chk_autochangebox, chk_autosave,chk_delete;
    /**
     * Set to true while a FindBarcode or saveData request is in flight and cleared in every one of
     * their callbacks; onClick will not start another save while it is true.
     */
    boolean uploading = false;
    /**
     * Rows shown in the list, one per SKU in the current box. loadDetailInBox replaces the whole
     * contents, and saveData either replaces the row with a matching SKU or inserts a new one at
     * index 0. The list is then redrawn through handler message 3 or 4.
     */
    private List<CommonBoxScanDetail> listOrder = new ArrayList<>();
    /**
     * Overwritten by every successful FindBarcode reply, even when the parse gives null; handler
     * case 5 is sent only when the new value is non-null.
     */
    WMsProductSku productSku = new WMsProductSku();
    String SourceOrderNo ="";
    String BusinessID ="";
    String InScanDate ="";
    String OutScanDate ="";
    /**
     * Box-level totals shown as "QtyIn/QtyOut" in field_qtyin. They start from the Intent extras
     * (default 0) and are replaced by the counts in each saveData reply.
     */
    int QtyIn=0;
    int QtyOut=0;

    /**
     * Text for the next error dialog. Callbacks write it just before sending a message code, and
     * the handler reads it only when that message runs, so a later failure can overwrite it before
     * an earlier dialog is built.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Sample ids filled in by initSoundPool; they only mean something to the soundPool built
     * there.
     */
    int voiceIdChenggong =0;
    int voiceIdShiBai;
    int voiceIdChongfusaomiao;
    int voiceIdmeiyoujilu ;
    int voiceIdsaomiaoshibai ;
    int voiceIdyisaomiao ;
    int voiceIdBeep ;
    int voiceIdDing ;
    int voiceIdDing2;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    SoundPool soundPool;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_common_boxscan_out_detail);
        jsonUtil = new JsonUtil();
        // Sounds and views are set up before the Intent extras are read, because the lines below
        // write the extras straight into the view fields that initView looks up.
        initSoundPool();
        initView();
        // String extras are null if they are absent, while the two counts default to 0.
        SourceOrderNo =getIntent().getStringExtra("SourceOrderNo");
        BusinessID = getIntent().getStringExtra("BusinessID");
        InScanDate =getIntent().getStringExtra("InScanDate");
        OutScanDate =getIntent().getStringExtra("OutScanDate");

        QtyIn=getIntent().getIntExtra("QtyIn",0);
        QtyOut=getIntent().getIntExtra("QtyOut",0);
        field_sourceorderno.setText(SourceOrderNo);
        // Shows the in and out scan dates as month/day values joined by "/". DateUtil parses each
        // string with the full date-time pattern and reformats it with the month-day pattern.
        field_inscandate.setText(DateUtil.format(DateUtil.formatDate(InScanDate,"yyyy-MM-dd HH:mm:ss") ,"MM月dd日")+"/"+DateUtil.format(DateUtil.formatDate(OutScanDate,"yyyy-MM-dd HH:mm:ss") ,"MM月dd日"));
        // Replaces the "0" placeholder set in initView; for example, QtyIn 12 and QtyOut 5 display
        // as "12/5".
        field_qtyin.setText(String.valueOf(QtyIn)+"/"+String.valueOf(QtyOut));
        // Focus starts in the barcode field, so the first key input, the box number, lands there.
        field_barcode.requestFocus();// 取得焦点

    }
    /**
     * Builds one SoundPool on the music stream type that can mix up to 15 streams, and loads every
     * cue from res/raw into it. Loading is asynchronous and the completion listener is empty, so a
     * cue played before its sample has loaded may be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong =soundPool.load(this, R.raw.chenggong, 1);
        voiceIdShiBai=soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu =soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai =soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao =soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep =soundPool.load(this, R.raw.beep, 1);
        voiceIdDing =soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 =soundPool.load(this, R.raw.ding2, 1);;
        voiceIdDanhaobutong =soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao =soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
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
     * Looks up every view, blanks the box and product fields, and installs the barcode key
     * listener that drives the scan flow. It must run before anything reads or writes these
     * fields.
     */
    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department name from SPUtil to the layout's title in parentheses;
        // for example, title T becomes "T(name)".
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        field_inputpcs = findViewById(R.id.field_inputpcs);
        field_currentpcs = findViewById(R.id.field_currentpcs);

        chk_autochangebox = findViewById(R.id.chk_autochangebox);
        chk_autosave = findViewById(R.id.chk_autosave);
        chk_delete = findViewById(R.id.chk_delete);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_changebox = findViewById(R.id.btn_changebox);
        btn_changebox.setOnClickListener(this);

        field_sourceorderno =findViewById(R.id.field_sourceorderno);
        field_inscandate =findViewById(R.id.field_inscandate);
        field_qtyin =findViewById(R.id.field_qtyin);
        // Placeholder until onCreate writes the in/out counts.
        field_qtyin.setText("0");
        field_boxno =findViewById(R.id.field_boxno);
        // The key listener treats an empty box number as the sign that the next scan is a box and
        // not an item.
        field_boxno.setText("");
        field_qtybox =findViewById(R.id.field_qtybox);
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
        field_qty =  findViewById(R.id.field_qty);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-down. Key-up and all other keys return false, so the
                // EditText handles them as usual.
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if(field_barcode.getText().toString().equals("")){
                        // An empty field is ignored, and the Enter is left to the default
                        // handling.
                        return  false;
                    }
                    // Newlines are removed before the code is used in any way, so a code that ends
                    // in a newline is read without it.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n","");
                    // With no box number yet, the scan is taken as the box. It is shown, the input
                    // is cleared, voiceIdBeep plays and the box's existing rows are fetched.
                    if(field_boxno.getText().toString().equals("")){
                        field_boxno.setText(scanbarcode);
                        field_barcode.setText("");
                        // Every play call in this class uses full left and right volume, priority
                        // 1, loop 0 (play once) and rate 1.
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        loadDetailInBox();
                    }else {
                        // Item scans drop every hyphen, so "AB-12-3" is sent as "AB123". Box
                        // numbers keep their hyphens because they take the branch above.
                        scanbarcode = scanbarcode.replaceAll("-","");
                        field_scanresult.setText(scanbarcode);
                        field_barcode.setText("");
                        // With auto-save on, the code goes straight into field_sku and an out-scan
                        // is posted with the current quantity. Otherwise the code is only looked
                        // up, and the user saves with the button after the product details appear.
                        if(chk_autosave.isChecked()){
                            field_sku.setText(scanbarcode);
                            saveData();
                        }else{
                            FindBarcode(scanbarcode);
                        }
                    }
                    // Returning true consumes the Enter, so it is not also passed on to the
                    // EditText.
                    return true;
                }
                return false;
            }
        });
        initViewSpinner();
        initListview();
    }

    /**
     * Binds listOrder to the list through CommonBoxScanDetailAdapter with pull-to-refresh switched
     * off. The list therefore changes only when code edits listOrder and notifies the adapter.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置下拉模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 获取 ListView 对象
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        //添加适配器
        orderAdapter = new CommonBoxScanDetailAdapter( this, R.layout.wms_item_common_boxscan_out_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 设置 ItemClick 事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private  void initViewSpinner() {

    }

    public void clearData() {

    }
    /**
     * Fetches the per-SKU summary for the current business, order and box number with a GET,
     * leaving SKU and ScanType empty. On a successful reply the list is emptied and refilled from
     * the "data" array, and message 3 redraws it; a null array leaves the list empty. A null or
     * empty body does nothing. Failures set errMsg and send 995 for codes -502 or 99999, 994 for
     * any other code, 993 for an exception, 992 for a transport error and 991 for a cancellation.
     */
    public void loadDetailInBox() {
        RequestParams pdest ;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/getSumByBoxNo");
        // Every request carries the stored user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("SourceOrderNo", field_sourceorderno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("SKU", "");
        pdest.addQueryStringParameter("ScanType", "");

        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(1000 * 60);// 设置连接超时1分钟

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null&&!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnString(result, "data");
                                List<CommonBoxScanDetail> tmplist = JSON.parseArray(data, CommonBoxScanDetail.class);
                                // The adapter is notified once after the clear and again, through
                                // message 3, after the new rows are in.
                                listOrder.clear();
                                orderAdapter.notifyDataSetChanged();
                                if (tmplist != null) listOrder.addAll(tmplist);
                                myHandler.sendEmptyMessage(3);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg ="getSumByBoxNo:"+ ex.getMessage();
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

    /**
     * Always returns true, so the save button is gated only by the uploading flag.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Looks up a scanned barcode for this business with empty house, container and batch filters.
     * On success it stores the parsed product in productSku and sends 5 to fill the product views.
     * Unlike loadDetailInBox and saveData, only code 99999 leads to the 995 login dialog here; any
     * other code, -502 included, shows the 994 dialog.
     */
    public void FindBarcode(String barcode){
        uploading = true;
        RequestParams pdest ;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("HouseCode", "");
        pdest.addQueryStringParameter("ContainerCode", "");
        pdest.addQueryStringParameter("Batch", "");
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(1000 * 60);// 设置连接超时1分钟

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result != null&&!result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            productSku= JSON.parseObject(data,WMsProductSku.class);

                            // A reply that parses to null plays the no-data sound.
                            if(productSku!=null){
                                myHandler.sendEmptyMessage(5);
                            }else{
                                soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                               myHandler.sendEmptyMessage(995);
                            }else {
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
                // The "search" prefix tells the 992 dialog which request failed.
                errMsg = "search"+ex.getMessage();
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
                // onFinished clears the flag again, so it is false after any outcome.
                uploading = false;
            }
        });

    }

    /**
     * Sends one out-scan for the SKU in field_sku to the current box and order as GET query
     * parameters, with the quantity from the AmountView. A successful reply carries the updated
     * row for that SKU and the box's new in and out totals. It is called from the save button and,
     * with auto-save on, directly from each item scan.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest ;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Adds a client_os header that the other two requests do not send.
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("SourceOrderNo", field_sourceorderno.getText().toString());
        pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());

        // The delete parameter is always sent: "true" when chk_delete is ticked and "false"
        // otherwise.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
        }else{
            pdest.addQueryStringParameter("delete", "false");
        }

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(1000 * 60);// 设置连接超时1分钟

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result != null&&!result.equals("")) {
                    try {
                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            CommonBoxScanDetail tmpobj= JSON.parseObject(data,CommonBoxScanDetail.class);
                            // The totals from the reply replace the screen's own, so the counts
                            // shown are the server's and are not summed locally.
                            QtyIn=tmpobj.getQtyIn();
                            QtyOut=tmpobj.getQtyOut();
                            // Rows are matched on SKU. A row that already holds the SKU is
                            // replaced where it stands, and a new SKU is inserted at the top. For
                            // example, saving X when the rows are [Y, X] gives [Y, X'], while
                            // saving Z gives [Z, Y, X]. A null reply or null SKU throws here and
                            // is reported as 993.
                            boolean finded = false;
                            for(int i=0;i<listOrder.size();i++){
                                if(tmpobj.getSKU().equals(listOrder.get(i).getSKU())){
                                    listOrder.set(i,tmpobj);
                                    finded = true;
                                    break;
                                }
                            }
                            if(!finded) {
                                listOrder.add(0, tmpobj);
                            }
                            // Message 4 plays the success cue, clears the product views and shows
                            // the new totals.
                            myHandler.sendEmptyMessage(4);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Codes -502 and 99999 lead to the login dialog. Code 30002 plays
                            // voiceIdChongfusaomiao and shows errMsg in dialog 999. Any other code
                            // goes to dialog 990, which plays voiceIdsaomiaoshibai.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else if("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                                myHandler.sendEmptyMessage(999);
                            }else{
                                myHandler.sendEmptyMessage(990);
                            }
                        }

                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg ="saveData:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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

    private void messageBox(String err){
        Toast toast = Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Only the save path checks uploading; scans from the barcode field call saveData and
     * FindBarcode without that check.
     */
    @Override
    public void onClick(View v) {
        Intent nextActivity = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!uploading && validateData()){
                    saveData();
                }
                break;
            case R.id.btn_changebox:
                // Change-box empties the box number and the product views, so the next scan is
                // taken as a new box number. listOrder keeps the old rows until the new box's rows
                // load, and the totals keep their values until the next save.
                field_boxno.setText("");
                field_sku.setText("");
                field_packinfo.setText("");
                field_suppliersku.setText("");
                field_goodscode.setText("");
                field_otherinfo.setText("");
                break;
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

    //Handle发送过来的信息
    public  final Handler myHandler = new Handler() {

        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            // 判断发送的消息
            switch (msg.what) {
                // Runs each code on the thread that built the activity, because the Handler is
                // created with no Looper argument during construction. The HTTP callbacks only set
                // fields and send codes, and all view changes happen here.
                case 1:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Reloads the rows for whatever box number is shown when the message runs.
                case 2://刷新
                    loadDetailInBox();
                    break;
                case 3://刷新
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    // Clears the scan result and product details so the next scan starts from
                    // blank fields. The box number and quantity stay as they are, so more items
                    // can go into the same box with the same amount.
                    field_scanresult.setText("");
                    field_sku.setText("");
                    field_packinfo.setText("");
                    field_suppliersku.setText("");
                    field_goodscode.setText("");
                    field_otherinfo.setText("");
                    field_qtyin.setText(String.valueOf(QtyIn)+"/"+String.valueOf(QtyOut));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 5:

                    // Reads the productSku that FindBarcode set before sending 5. The pack info
                    // joins quantity in box, unit and box unit with "/"; for example, 24, "pcs"
                    // and "box" give "24/pcs/box".
                    field_sku.setText(productSku.getSKU());
                    field_packinfo.setText(String.valueOf(productSku.getQtyInBox())+"/"+productSku.getUnit()+"/"+productSku.getUnitBox());
                    field_suppliersku.setText(productSku.getSupplierSKU());
                    field_goodscode.setText(productSku.getGoodsCode());
                    field_otherinfo.setText(productSku.getSkuName());
                    break;
                case 100:
                    int dateindex =msg.arg1;
                    break;
                // Code 990 comes only from saveData, and it is the only error case in this handler
                // that plays a cue itself.
                case 990:
                    soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 991 follows a cancelled request, 992 a transport error, 993 an exception while a
                // reply was handled, and 994 a server error code that did not lead to 995. The
                // number in each title tells which path set errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",  new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",  new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Sent for the codes that the callbacks route to login. Its OK button dismisses
                // the dialog and calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCommonBoxScanOutDetail.this);
                                }
                            })
                            .create().show();
                    break;
                case 997:
                case 998:
                    // 997 -> short toast, 998 -> long toast
                    Toast toast = Toast.makeText(getApplicationContext(),errMsg,msg.what-997);
                    toast.show();
                    break;
                // Uses errMsg as both title and message; saveData sends it for code 30002 after
                // playing that code's cue.
                case 999:
                    new AlertDialog.Builder(ActivityWmsCommonBoxScanOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };


}
