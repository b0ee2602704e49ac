/*
 * Warehouse barcode lookup screen: when a scan is typed into the scan field and ended with Enter,
 * it is cut to its first ';'-separated part and sent to the server, and the reply fills the
 * product fields and the history list. At creation it also loads supplier and business lists into
 * two spinners. Each network callback reports by sending a numeric code to myHandler, which does
 * the view updates, sounds and error dialogs. errMsg carries the error text from the callback to
 * the handler. productBarcode and listOrder hold the state that a search replaces and showData
 * displays.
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
import com.evlevia.staff.wh.adapter.ProductBarcodeHistoryAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHProductBarcodeHistory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the reset button can use the activity itself as its listener;
 * the other views get anonymous listeners.
 */
public class ActivityWHBarcodeSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "BarcodeSearch";
    JsonUtil jsonUtil;
    /**
     * Set by a failing network callback just before it sends an error code, and read only when
     * myHandler handles that code, so a dialog shows whatever text the most recent failing
     * callback wrote.
     */
    public String errMsg;

    private Spinner spinner_bussiness;
    /**
     * Backing list of adapter_supplier. loadSupplier rebuilds it in place and handler code 16
     * tells the adapter to redraw, so the list object must never be replaced.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private Spinner spinner_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private PullToRefreshListView mPullRefreshListView;

    TextView field_barcode, field_containercode, field_stock_qty, field_housecode, field_model, field_batch,field_boxtype, field_qtyinuint,
            field_productcode, field_suppliercode;
    private TextView field_scanresult;
    private EditText field_scanbarcode;
    private ProductBarcodeHistoryAdapter orderAdapter;
    /**
     * Backing list handed to ProductBarcodeHistoryAdapter; showData refills it in place and then
     * notifies the adapter.
     */
    private List<WHProductBarcodeHistory> listOrder = new ArrayList<WHProductBarcodeHistory>();
    /**
     * Starts as an empty object so the Enter handler can call setBarcode before any search has
     * returned; each successful search swaps in the parsed server object.
     */
    private WHProductBarcode productBarcode = new WHProductBarcode();
    String scanBarcode = "";

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs and are
     * passed to soundPool.play to pick the clip.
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
    SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_search);

        // Runs before initView because the Enter handler plays the beep through soundPool, so the
        // pool must exist before any key event can arrive.
        initSoundPool();

        jsonUtil = new JsonUtil();

        // initView creates the spinner adapters that the load results notify, so it runs before
        // the two asynchronous loads are started.
        initView();
        loadSupplier();
        loadBusiness();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //加载声音池
    public void initSoundPool() {
        // Up to 15 clips can play at the same time before the pool starts stopping older streams.
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);

        AudioAttributes.Builder attrBuider = new AudioAttributes.Builder();
        // The legacy music stream type makes the clips follow the device's media volume.
        attrBuider.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        poolBuilder.setAudioAttributes(attrBuider.build());

        soundPool = poolBuilder.build();

        // Each load returns a sample id right away while decoding goes on in the background; the
        // listener below is notified as each sample finishes.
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

        //监听加载完成事件
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityWHBarcodeSearch.this.finish();
            }
        });

        //产品信息
        field_barcode = findViewById(R.id.field_barcode);
        field_containercode = findViewById(R.id.field_containercode);
        field_stock_qty = findViewById(R.id.field_stock_qty);
        field_housecode=findViewById(R.id.field_housecode);
        field_model = findViewById(R.id.field_model);
        field_batch = findViewById(R.id.field_batch);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qtyinuint = findViewById(R.id.field_qtyinuint);
        field_productcode = findViewById(R.id.field_productcode);
        field_suppliercode = findViewById(R.id.field_suppliercode);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_scanbarcode = findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up, so only ACTION_DOWN is handled;
                // otherwise a single Enter would start two searches.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, which leaves the Enter key to the EditText's
                    // default handling.
                    if ("".equals(field_scanbarcode.getText().toString())) return false;
                    // Newlines are removed and only the text before the first ';' is kept; for the
                    // input "ABC123;X;Y" this yields "ABC123". The -1 limit keeps empty parts, so
                    // an input starting with ';' yields "".
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    productBarcode.setBarcode(tmpboxno);
                    // field_scanresult must hold the code before search runs, because search reads
                    // its Barcode query value from this view while building the request.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // The input is emptied right away so the next scan starts from a blank field;
                    // the code stays visible in field_scanresult.
                    field_scanbarcode.setText("");
                    // Returning true consumes the Enter key so the EditText does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });

        Button btn_reset= findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initListview();

        initViewSpinner();

    }

    private void initListview(){
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list is filled only by showData and not by pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date and time label for the current moment, used as the
                // last-updated text of the pull header.
                String label = DateUtils.formatDateTime(ActivityWHBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHBarcodeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder, which is why showData changes that list in
        // place.
        orderAdapter = new ProductBarcodeHistoryAdapter(ActivityWHBarcodeSearch.this, R.layout.wh_item_product_barcode_history, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
        spinner_supplier = findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips a missing or empty selection; the placeholder entry added by loadSupplier
                // is checked for by its label.
                if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("")) return;
                if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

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


        spinner_bussiness = findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadSupplier() {
        // Fetches the first page of up to 5000 suppliers in a single POST; paging goes in the
        // query string and the body is an empty JSON object.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");

        // Every request here sends the stored user token and the app version code as headers.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        String str_params = "{}";

        params.setBodyContent(str_params);
        params.setAsJsonContent(true);
        params.setMultipart(false);
        // Connect timeout of 60 * 1000 = 60000 ms, that is one minute.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without sending any code, so no dialog is
                    // shown and the spinner keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and gets a placeholder at index 0 with id -1 and an
                        // empty code, so its size is always the supplier count plus one.
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        JSONObject job;
                        int id;
                        String supplierName = "";
                        String supplierCode;
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // getInteger returns an Integer that is unboxed here, so a record
                                // without ID throws and ends in the catch block with code 993.
                                id = job.getInteger("ID");
                                supplierName = job.getString("SupplierName");
                                supplierCode = job.getString("SupplierCode");
                                list_supplier.add(new SpinnerItem(id, supplierName, supplierCode));
                            }
                        }

                        // Code 16 makes the handler redraw the spinner and, when exactly one
                        // supplier came back, select it.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // error code shows a data-failure dialog with errMsg (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // Parse or conversion failures in the reply land here and are shown as a
                    // data-failure dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The request name is put before the message so the dialog shows which of the
                // three requests failed.
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is shown as a server-connection error dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadBusiness() {
        // A GET scoped to the current department and user, both read from SPUtil, returns the
        // business types offered in the business spinner.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        params.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // As with suppliers, the list is rebuilt with a placeholder at index 0, so
                        // the saved default index handled by code 18 counts that placeholder.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);
                        JSONObject job;
                        int id;
                        String bizname;
                        String bizcode;

                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // For ID 42 and IsUniqueCode 1 the item id below becomes 42 * 10 +
                                // 1 = 421. A missing IsUniqueCode throws while unboxing and ends
                                // in code 993.
                                id = job.getInteger("ID");
                                bizname = job.getString("BusinessName");
                                bizcode = job.getString("BusinessID");
                                // id packs the business ID with the unique-code flag in the last digit
                                list_bussiness.add(new SpinnerItem(id * 10 + job.getInteger("IsUniqueCode"), bizname, bizcode));
                            }
                        }
                        // Code 18 redraws the business spinner and applies the saved default
                        // selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request the login-timeout code is "-502" instead of the "99999"
                        // checked by the other two requests.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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


    public void showData() {
        if (productBarcode == null) return;

        // Each product field is filled from the object parsed from the search reply; the quantity
        // values are turned into text with String.valueOf.
        field_barcode.setText(productBarcode.getBarcode()); //条码
        field_containercode.setText(productBarcode.getContainerCode()); //柜号:
        field_model.setText(productBarcode.getModel());   //型号:
        field_batch.setText(productBarcode.getBatch());  //批次:
        field_boxtype.setText(productBarcode.getBoxType()); //盒型:
        field_qtyinuint.setText(String.valueOf(productBarcode.getQtyInUint()));
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());  //供应商:
        field_housecode.setText(productBarcode.getHouseCode());
        field_stock_qty.setText(String.valueOf(productBarcode.getQtyStock())); //库存数量

        // The history rows replace the old ones in the same list object the adapter holds, and the
        // adapter is then told to redraw.
        listOrder.clear();
        listOrder.addAll(productBarcode.getHistorys());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Blanks six product fields and both scan fields; stock quantity, house code, box type,
     * quantity per unit and the history list keep their values until the next showData.
     */
    public void clearData() {
        field_barcode.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_productcode.setText("");
        field_containercode.setText("");
        field_suppliercode.setText("");

        field_scanbarcode.setText(""); //扫描条码:
        field_scanresult.setText("");
    }


    public boolean validate() {
        return true;
    }


    public void search(String barcode) {
        // The Barcode query value is read from field_scanresult rather than from the barcode
        // argument; the Enter handler sets both to the same text just before calling this method.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcodeWithHis");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The parsed object replaces the old one, so the barcode set on the
                        // previous object by the Enter handler does not carry over. showData shows
                        // only what the server returned. If data is null, productBarcode keeps its
                        // previous object and the screen is not updated.
                        WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                        if (parsed != null) {
                            productBarcode = parsed;
                            myHandler.sendEmptyMessage(10);
                        }
                    } else {
                        // Failure codes follow the same rules as loadSupplier: "99999" opens the
                        // login-timeout dialog and anything else a data-failure dialog.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures get the "search:" prefix so the connection-error dialog names
                // this request.
                errMsg = "search:" + ex.getMessage();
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
     * Short toast using the application context; handler code 4 shows its success message through
     * it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper, and every view update, sound and dialog below runs there. The
     * callbacks only send a code, and the text each dialog needs is taken from errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    showData();
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier at index 1 is selected automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved value is a position in list_bussiness, with the placeholder at 0,
                    // and -1 means none is saved. With a saved 2 and three items, the third entry
                    // is selected; a saved 3 with three items is out of range and skipped.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    // Error dialogs share the error icon and a single button that only dismisses;
                    // here the title gets the code added, so it ends in "990".
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 995:
                    // The login-timeout dialog ignores errMsg and shows fixed text; its button
                    // dismisses the dialog and then opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHBarcodeSearch.this);
                                }
                            }).create()
                            .show();
                    break;
                case 997:
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively,
                    // instead of a dialog.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 15:
                    // Same handling as code 16: redraw the supplier spinner and select the only
                    // supplier if there is exactly one.
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
            }

        }
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                clearData();
                break;
        }
    }
}
