/*
 * Looks up a scanned barcode on the server and shows the returned product record together with its
 * inventory log. Pressing Enter in the barcode input copies the code into field_scanresult and
 * calls search. On success, search replaces productBarcode and posts message 10, so showData fills
 * the text views and then searchHistory loads the log into listOrder. At start, loadBusiness fills
 * the business spinner and posts message 18, which restores a saved selection. The network
 * callbacks never touch most views directly: they set errMsg and send a what code to myHandler,
 * which shows the result or the error dialog.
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
import android.text.format.DateUtils;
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
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.WmsBarcodeHistoryAdapter;
import com.evlevia.staff.wms.model.WMSBarcodeHistory;
import com.evlevia.staff.wms.model.WMSInventoryQuery;
import com.evlevia.staff.wms.model.WmsBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The click listener it implements serves only the reset button; the other views get their own
 * anonymous listeners in initView.
 */
public class ActivityWmsBarcodeSearch extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "BarcodeSearch";
    private PullToRefreshListView mPullRefreshListView;
    private WmsBarcodeHistoryAdapter orderAdapter;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backs adapter_bussiness. loadBusiness rebuilds it, and index 0 is always a placeholder item
     * with id -1, so server entries start at index 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    EditText field_barcode;
    private TextView field_scanresult;
    /**
     * This is the same list instance given to orderAdapter in initListview. Code clears or fills
     * it in place and then calls notifyDataSetChanged; a new list assigned here would detach the
     * adapter.
     */
    private List<WMSBarcodeHistory> listOrder = new ArrayList<WMSBarcodeHistory>();
    TextView field_status_find;
    TextView field_sku_find;
    TextView field_goodscode_find;
    TextView field_suppliersku_find;
    TextView field_packinfo_find;
    TextView field_brand_find;
    TextView field_producttype_find;
    TextView field_skuinfo_find;
    TextView field_qrcode_find;
    TextView field_supplier_find;
    TextView field_inorderno_find;
    TextView field_indate_find;
    TextView field_outorderno_find;
    TextView field_outdate_find;
    TextView field_housename_find;
    TextView field_containercode_find;
    /**
     * Holds the last record shown. The key listener writes the scanned code into it, and a
     * successful search replaces the whole object with the parsed server data.
     */
    private WmsBarcode productBarcode = new WmsBarcode();
    String scanBarcode = "";
    /**
     * These are sample ids returned by SoundPool.load in initSoundPool, and they stay 0 until that
     * method runs.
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
    /**
     * Callbacks write this just before sending a message, and the handler reads it when the
     * message is processed.
     */
    public String errMsg;
    /**
     * The field initializer runs while the activity is built on the main thread, so this
     * no-argument Handler is bound to the main looper. Dialogs, toasts and view updates requested
     * by what codes therefore run on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Sent by search after productBarcode has been replaced, so showData renders the
                // new record before the history request starts.
                case 10://获取条码信息
                    showData();
                    // Skips the history request when the record has no QR code, because
                    // searchHistory takes its filter from field_qrcode_find, which showData has
                    // just set.
                    if (productBarcode != null && productBarcode.getQRCode() != null && !productBarcode.getQRCode().equals("")) {
                        searchHistory();
                    }
                    break;
                // Sent by loadBusiness after list_bussiness has been rebuilt, so the adapter must
                // be told the data changed.
                case 18:
                    // 业务
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Restores the position saved by the spinner listener only if it still fits
                    // the new list. For example, a saved 3 with a list of size 3 (placeholder plus
                    // two items) is ignored, and so is the default -1.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Code 991 reports a cancelled request and 992 a request error; errMsg carries the
                // exception message.
                case 991:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Code 993 is sent when parsing a successful reply throws, and 994 when the server
                // replies with a failure code other than the login-expiry codes.
                case 993:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Code 995 marks an expired login; its text is fixed and does not use errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Dismisses the dialog first and then leaves for the
                                            // login screen; this is the only handler branch that
                                            // navigates.
                                            PopupUtil.jumpLoginActivity(ActivityWmsBarcodeSearch.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWmsBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initView and the other init methods call
        // findViewById.
        setContentView(R.layout.wms_activity_barcode_search);
        // The sound pool is built before initView, because the key listener plays the beep sample
        // on every scan.
        initSoundPool();
        jsonUtil = new JsonUtil();
        //初始化界面
        initView();
        // 列表
        initListview();
        // spinner
        initViewSpinner();
        // 加载业务列表
        loadBusiness();

        // Starting with focus in the barcode input means the first scanner or keyboard entry goes
        // straight into it.
        field_barcode.requestFocus();
    }

    //恢复时调用
    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化声音池
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load call returns a sample id that is stored for later play calls; loading is
        // asynchronous, and the listener below does nothing when it finishes.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    //初始化界面
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_status_find = findViewById(R.id.field_status_find);
        field_sku_find = findViewById(R.id.field_sku_find);
        field_goodscode_find = findViewById(R.id.field_goodscode_find);
        field_suppliersku_find = findViewById(R.id.field_suppliersku_find);
        field_packinfo_find = findViewById(R.id.field_packinfo_find);
        field_brand_find = findViewById(R.id.field_brand_find);
        field_producttype_find = findViewById(R.id.field_producttype_find);
        field_skuinfo_find = findViewById(R.id.field_skuinfo_find);
        field_qrcode_find = findViewById(R.id.field_qrcode_find);
        field_housename_find = findViewById(R.id.field_housename_find);
        field_containercode_find = findViewById(R.id.field_containercode_find);
        field_supplier_find = findViewById(R.id.field_supplier_find);
        field_inorderno_find = findViewById(R.id.field_inorderno_find);
        field_indate_find = findViewById(R.id.field_indate_find);
        field_outorderno_find = findViewById(R.id.field_outorderno_find);
        field_outdate_find = findViewById(R.id.field_outdate_find);
        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);
        // Handles a scan as an Enter key press in the input, which runs one lookup per entered
        // code.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter event is handled, so one press does not start a second
                // search on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When the input is empty, the method returns false so the key goes to the
                    // default handling and no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Removes any newline a scanner may have put into the text; for example
                        // "ABC\n" becomes "ABC".
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Recreates the record object if it has become null, so setBarcode below
                        // cannot fail.
                        if (productBarcode == null) {
                            productBarcode = new WmsBarcode();
                        }
                        productBarcode.setBarcode(tmpboxno);
                        // search reads the barcode from field_scanresult, not from the input, so
                        // this must be set before calling it.
                        field_scanresult.setText(tmpboxno);
                        search();
                        // Clearing the input is safe after search has been called, because the
                        // request already holds the code from field_scanresult; the input is then
                        // ready for the next scan.
                        field_barcode.setText("");
                        // Returning true consumes the Enter event, so the EditText does not insert
                        // a line break or move focus.
                        return true;
                    }
                }
                return false;
            }
        });
        Button btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
    }

    // 初始化列表
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode disabled, the pull gestures are turned off, so the refresh listeners below
        // are not triggered by the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示上拉下拉时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // set listview context menu
        this.registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so searchHistory and showData update the list by
        // changing that collection.
        orderAdapter = new WmsBarcodeHistoryAdapter(ActivityWmsBarcodeSearch.this,R.layout.wms_item_barcode_history,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    // 初始化spinner
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        //添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position under Default_bussiness, the same key that message 18
                // reads back with readInt to restore the choice.
                SPUtil.saveConfig(ActivityWmsBarcodeSearch.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //设置监听spinner触摸时间
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //设置Spinner的获取焦点监听
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    //-----------------------------------------访问API服务器-----------------------------------------
    // 获取业务类型
    public void loadBusiness() {
        // Server base URL, token and app version come from stored preferences; the same header
        // pattern is used by search and searchHistory.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 参数
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, so an unreachable server can take up to a minute before
        // the error path sends 992.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
                    // An empty or null body returns without any message, so the spinner keeps its
                    // old contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared only after a success reply, so a failed call leaves the previous
                        // list in place.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one id: ID times ten plus IsUniqueCode.
                                // For example, ID 7 with IsUniqueCode 1 gives 71; a null in either
                                // field makes the unboxing throw, and the catch sends 993.
                                SpinnerItem spinneritem = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(spinneritem);
                            }
                        }

                        // The spinner is refreshed through the handler after the list has been
                        // fully rebuilt.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request, both -502 and 99999 count as an expired login; search
                        // and searchHistory check only 99999.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
        });
    }

    /**
     * Copies productBarcode into the detail views; it does nothing if no record has been set.
     */
    public void showData() {
        if(productBarcode==null){
            return;
        }
        // Maps status codes 2 to 5 to fixed labels; any other value, such as 0 or 1, gets the
        // default label.
        switch (productBarcode.getStatus()){
            case 2:
                field_status_find.setText("已入库");
                break;
            case 3:
                field_status_find.setText("已出库");
                break;
            case 4:
                field_status_find.setText("移库中");
                break;
            case 5:
                field_status_find.setText("已拆箱");
                break;
            default:
                field_status_find.setText("未入库");
                break;
        }
        field_sku_find.setText(productBarcode.getSKU());
        field_goodscode_find.setText(productBarcode.getGoodsCode());
        field_suppliersku_find.setText(productBarcode.getSupplierSKU());
        // Joins box quantity, unit and box unit with slashes, for example 12, "pc" and "box" give
        // "12/pc/box".
        field_packinfo_find.setText(String.valueOf(productBarcode.getQtyInBox()) + "/"
                + productBarcode.getUnit() + "/"
                + productBarcode.getUnitBox());
        field_brand_find.setText(productBarcode.getBrand());
        field_producttype_find.setText(productBarcode.getProductType());
        // Builds the attribute text from the non-empty parts among specs, figure, load index and
        // speed level, each with a leading slash.
        String strAttrs = "";
        if (productBarcode.getSpecs() != null && !productBarcode.getSpecs().equalsIgnoreCase("")) {
            strAttrs += "/" + productBarcode.getSpecs();
        }
        if (productBarcode.getFigure() != null && !productBarcode.getFigure().equalsIgnoreCase("")) {
            strAttrs += "/" + productBarcode.getFigure();
        }
        if (productBarcode.getLoadIndex() != null && !productBarcode.getLoadIndex().equalsIgnoreCase("")) {
            strAttrs += "/" + productBarcode.getLoadIndex();
        }
        if (productBarcode.getSpeedLevel() != null && !productBarcode.getSpeedLevel().equalsIgnoreCase("")) {
            strAttrs += "/" + productBarcode.getSpeedLevel();
        }
        if (!strAttrs.equalsIgnoreCase("")) {
            // Drops the first slash: specs "A", figure null, load index "B" and speed level ""
            // give "/A/B", which becomes "A/B".
            strAttrs = strAttrs.substring(1);
            field_skuinfo_find.setText(strAttrs);
        }else{
            // Falls back to the SKU name only when all four attributes are null or empty.
            field_skuinfo_find.setText(productBarcode.getSkuName());
        }
        field_qrcode_find.setText(productBarcode.getQRCode());
        field_supplier_find.setText(productBarcode.getSupplierName() + "(" + productBarcode.getSupplierCode() + ")");
        field_inorderno_find.setText(productBarcode.getInOrderNo());
        field_indate_find.setText(productBarcode.getInDate());
        field_outorderno_find.setText(productBarcode.getOutOrderNo());
        field_outdate_find.setText(productBarcode.getOutDate());
        field_housename_find.setText(productBarcode.getHouseName());
        field_containercode_find.setText(productBarcode.getContainerCode());

        // Clears the old history as soon as a new record is shown, so the list never mixes entries
        // from an earlier scan while searchHistory is loading.
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Clears only the input and the last scanned code; the product details and history stay on
     * screen.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
    }
    public boolean validate() {
        return true;
    }

    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 参数
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("IsUniqueCode", "1");
        pdest.addQueryStringParameter("HouseCode", "");
        pdest.addQueryStringParameter("Batch", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces the whole record with the parsed reply; message 10 then renders
                        // it and may start the history request.
                        productBarcode = JSON.parseObject(data, WmsBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 is treated as an expired login here; any other failure code
                        // shows the 994 dialog.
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
        });
    }

    /**
     * Loads up to 100 log entries for the record currently shown and replaces the list contents
     * with them.
     */
    public void searchHistory() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventorylog/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 参数
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        WMSInventoryQuery query = new WMSInventoryQuery();
        // The filter value is read from the QR code view that showData filled, so this method
        // relies on showData having run first, as message 10 ensures.
        query.setSKU(field_qrcode_find.getText().toString());
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On success, the list is changed directly in this callback instead of through
                    // a handler message.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<WMSBarcodeHistory> tmplist = JSON.parseArray(data, WMSBarcodeHistory.class);
                        // Clears and notifies before adding, so the adapter sees the list empty
                        // before the new rows arrive.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        listOrder.addAll(tmplist);
                        orderAdapter.notifyDataSetChanged();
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
        });
    }

    //-----------------------------------------访问API服务器-----------------------------------------
    private void messageBox(String err) {
        // Shows the given text as a short toast using the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        int id = v.getId();
        // Only the reset button is handled; clicks from any other view that uses this listener are
        // ignored.
        if (id == R.id.btn_reset) {
            clearData();
        }
    }
}
