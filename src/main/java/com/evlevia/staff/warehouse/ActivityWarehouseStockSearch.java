/*
 * Looks up warehouse stock by container code or goods code, fed mainly by a barcode scanner typing
 * into a text field. On start it builds the views, loads sounds and requests the business and
 * warehouse lists. Choosing a warehouse fetches container code rules, and these decide whether
 * each scan counts as a container code or a goods code. Every search goes through the search
 * button's click, passes validate and then posts a JSON query; the results refill the list and the
 * total quantity. The network callbacks report back only by setting shared fields and sending a
 * numbered message to myHandler, which updates views, plays sounds and shows dialogs.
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.ProductInventoryAdapter;
import com.evlevia.staff.warehouse.model.WHProductInventory;
import com.evlevia.staff.warehouse.model.WHProductInventoryQuery;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    private PullToRefreshListView mPullRefreshListView;
    Button btn_search;
    private EditText field_barcode, field_containercode,field_goodscode;
    private TextView field_scanresult,field_sumqty;
    private Spinner spinner_house, spinner_bussiness;
    /**
     * Backing list of the warehouse spinner; index 0 is always the placeholder entry, and
     * loadHouse rebuilds the list in place so the adapter keeps pointing at it.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    /**
     * Backing list of the business spinner, rebuilt in place by loadBusiness with the same leading
     * placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList();
    /**
     * Rows shown in the result list; the adapter wraps this list object itself, so it is cleared
     * and refilled rather than replaced, followed by notifyDataSetChanged.
     */
    private List<WHProductInventory> listOrder = new ArrayList();
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    private ProductInventoryAdapter orderAdapter;
    /**
     * Recomputed from scratch in handler case 9 after each search, so it never carries over
     * between searches.
     */
    int sumQty = 0;
    String tmpBarcode = "";
    SoundPool soundPool;
    /**
     * Filled by loadPartNameRules for the selected warehouse. Until a warehouse is chosen it stays
     * empty, and every scan then takes the goods-code path in the barcode key handler.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList();
    /**
     * Sample ids returned by SoundPool.load; play() takes these ids, not resource ids.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Text of the latest failure, written by a callback just before it sends a message; the
     * handler reads it when the message is handled, so whichever request wrote last is what the
     * dialog shows.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below follow a fixed order. initView creates the adapters that clearData and
        // the load callbacks use, and jsonUtil must exist before any load reply is parsed.
        setContentView(R.layout.w_activity_stock_search);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Focus starts in the barcode field so that scanner input, which arrives as typed keys
        // ending in ENTER, lands in its key handler.
        field_barcode.requestFocus();
        // Both requests run at the same time and their replies may arrive in either order; each
        // one touches only its own spinner.
        loadBusiness();
        loadHouse();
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

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        /**
         * Load音频资源方法
         *
         * @param context,     上下文
         * @param resId，       资源Id
         * @param priority     指定音频流的优先级，当前未用，默认设置为1
         * @return voiceId，   声音ID，在play来播放
         */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }

    /**
     * Resets the scan fields and empties the result list. The goods code field and the total
     * quantity text are left as they are.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        field_containercode.setText("");
        listOrder.clear();
        // Needs orderAdapter, so this method may only be called after initListview has run.
        orderAdapter.notifyDataSetChanged();
    }

    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseStockSearch.this.finish();
            }
        });
        TextView btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_containercode = findViewById(R.id.field_containercode);
        field_goodscode = findViewById(R.id.field_goodscode);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_sumqty = findViewById(R.id.field_sumqty);
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners end each code with ENTER. A non-empty field is cleaned of newlines and
                // searched at once; returning true consumes the key so no newline or focus move
                // follows.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field leaves ENTER to its default handling and
                    // starts no search.
                    if ("".equals(field_containercode.getText().toString()))
                        return false;
                    field_containercode.setText(field_containercode.getText().toString().replaceAll("\n", ""));
                    // Goes through onClick, so validate runs before loadStocks.
                    btn_search.performClick();// 模拟点击
                    return true;
                }
                return false;
            }
        });
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_goodscode.getText().toString()))
                        return false;
                    field_goodscode.setText(field_goodscode.getText().toString().replaceAll("\n", ""));
                    btn_search.performClick();// 模拟点击
                    return true;
                }
                return false;
            }
        });
        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles each scanned code: strips newlines and dashes, then routes it either to
                // the container code field or to the goods code field and triggers a search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        // Dashes are removed before rule matching, so the length test uses the
                        // cleaned code; for example "A01-023" becomes "A01023", six characters
                        // long.
                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        field_barcode.setText(tmpBarcode);
                        boolean isPartName = false;
                        // 条码符合某个库位编码规则时按库位查询
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            // A rule with a null prefix is set to an empty prefix in place, so it
                            // matches any code and only the length test decides.
                            if (tmpRule.getPrefix() == null)
                                tmpRule.setPrefix("");
                            // A rule matches when both prefix and exact length agree. With a rule
                            // of prefix "A" and length 6, "A01023" matches, while "A0102" (length
                            // 5) does not and falls through to the goods-code path.
                            if (tmpBarcode.startsWith(tmpRule.getPrefix()) && tmpBarcode.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                isPartName = true;
                                field_containercode.setText(tmpBarcode);
                                btn_search.performClick();
                            }
                        }
                        // No rule matched: the code is shown as the scan result and is used as the
                        // goods code for the search.
                        if (!isPartName) {
                            tmpBarcode = tmpBarcode.toString().replace("-", "");
                            field_scanresult.setText(tmpBarcode.toString());
                            if (!field_goodscode.getText().equals("")) {
                                field_goodscode.setText(tmpBarcode);
                            }
                            // The barcode field is emptied on both paths so the next scan starts
                            // from a blank field.
                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            btn_search.performClick();
                        } else {
                            field_barcode.setText("");
                        }
                        field_barcode.setText("");
                    }
                    // ENTER is consumed whenever the field had text, whichever path was taken.
                    return true;
                }
                return false;
            }
        });
        // The list must be set up before clearData, which notifies its adapter; the spinners are
        // built last.
        initListview();
        clearData();
        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh gestures are turned off; the widget only displays results.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 为ListView注册一个上下文菜单
        registerForContextMenu(actualListView);
        // Rows are rendered with the item layout from the listOrder rows.
        orderAdapter = new ProductInventoryAdapter(ActivityWarehouseStockSearch.this, R.layout.w_item_product_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
        // The placeholder goes in before the adapter is attached so the spinner is never empty;
        // loadHouse later clears the list and adds it again.
        list_house.add(new SpinnerItem(-1, "请选择", ""));
        spinner_house = findViewById(R.id.spinner_house);
        // 建立Adapter并且绑定数据源
        adapter_house = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_house);
        // 绑定 Adapter到控件
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The check compares the selected item's toString with the placeholder label, so
                // picking the placeholder does not load any container code rules.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    loadPartNameRules();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch normally and open its
                // dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness = findViewById(R.id.spinner_bussiness);
        // 建立Adapter并且绑定数据源
        adapter_bussiness = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 绑定 Adapter到控件
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Stores the chosen position on every selection, including the placeholder at
                // position 0 and the first selection the spinner reports after its adapter is set.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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

    public void loadBusiness() {
        // The endpoint is built on the configured server base; each request carries the user token
        // and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        // No multipart encoding, and a 60-second connect timeout; the other requests in this class
        // use the same settings.
        pdest.setMultipart(false);//设置参数是否用multipart编码，并非是否有附件上传。（不含附件的POST请求默认为urlencoded）。
        //其他参数
        pdest.setConnectTimeout(60 * 1000);//设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no message is sent, so the spinner keeps
                    // its old contents and no dialog appears.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id packs two values: ID times 10 plus IsUniqueCode,
                                    // so ID 7 with IsUniqueCode 1 gives 71. A missing ID or
                                    // IsUniqueCode fails on unboxing and ends in the 993 dialog.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Unlike the other requests, this one also treats code -502 as an
                            // expired login and shows the re-login dialog.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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

    /**
     * Linear search that returns the index of the first element equal to target, or -1 when none
     * matches or the list is empty. Elements must be non-null, because equals is called on each of
     * them.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches the container code rules of the selected warehouse and replaces partCodeRules with
     * them. It is called from the warehouse spinner's selection listener, which already ensures a
     * real warehouse is chosen.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both query parameters are added only for a real warehouse; the container types form one
        // comma-separated value, the same list that loadStocks sends.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        }
        pdest.setMultipart(false);//设置参数是否用multipart编码，并非是否有附件上传。（不含附件的POST请求默认为urlencoded）。
        //其他参数
        pdest.setConnectTimeout(60 * 1000);//设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The old rules are cleared only once the server reports success. If
                            // the data parses to null the list stays empty, and scans then take
                            // the goods-code path.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null)
                                partCodeRules.addAll(tmpList);
                            // Message 3 has no action in the handler; the rules take effect at the
                            // next scan.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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

                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Loads the warehouses of the current department into the warehouse spinner.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//设置参数是否用multipart编码，并非是否有附件上传。（不含附件的POST请求默认为urlencoded）。
        //其他参数
        pdest.setConnectTimeout(60 * 1000);//设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The SpinnerItem code holds HouseCode, which
                                    // loadPartNameRules later sends as its HouseCode parameter.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            // Case 15 refreshes the spinner and, when exactly one warehouse came
                            // back, selects it. That selection fires the listener, which in turn
                            // loads that warehouse's rules.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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

                errMsg = "loadHouse:" + ex.getMessage();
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
     * Posts a JSON query built from the container code, goods code and business fields. A
     * successful reply replaces the result rows, and handler case 9 then redraws the list and the
     * total.
     */
    public void loadStocks() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Requests page 1 with a page size of 100.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        WHProductInventoryQuery query=new WHProductInventoryQuery();
        if (!field_containercode.getText().toString().equals("")) {
            query.setContainerCode(field_containercode.getText().toString());
        }

        if (!field_goodscode.getText().toString().equals("")) {
            // The goods code field's text is sent as the query's keyword.
            query.setKeyword(field_goodscode.getText().toString());
        }
        // The business is sent as the selected item's code; the placeholder or no selection sends
        // an empty business id.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
          else
            query.setBusinessID("");

        query.setContainerType("存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setBodyContent(JSON.toJSONString(query));
        // The query object is serialized to JSON and sent as the request body, not as form fields.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);//设置参数是否用multipart编码，并非是否有附件上传。（不含附件的POST请求默认为urlencoded）。
        //其他参数
        pdest.setConnectTimeout(60 * 1000);//设置连接超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // This reply is read by its State, data and Message fields directly,
                        // rather than through the jsonReturnSuccess and jsonReturnData helpers
                        // used by the other requests.
                        if (jsonUtil.jsonReturnBoolean(result,"State")) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
                            // The old rows are dropped only after a successful reply; a data field
                            // that parses to null leaves the list empty, and the total becomes 0.
                            listOrder.clear();
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(9);
                        } else {
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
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

                errMsg = "loadStocks:" + ex.getMessage();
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
     * Requires a container code or a goods code, or both; warehouse and business are optional. A
     * failure shows errMsg as the title and message of the 999 dialog.
     */
    public boolean validate() {
        if (field_goodscode.getText().toString().equals("") && field_containercode.getText().toString().equals("")) {
            errMsg = "库位或者品番号必须有一个不为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(),
                err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            // Reached by a real tap and by every performClick from the key handlers, so all
            // searches pass through validate.
            case R.id.btn_search:
                if (validate()) {
                    loadStocks();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread as an activity field, so the messages the callbacks send are
     * handled on the main thread, where the views may be changed.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Each message code picks one UI reaction; the error codes show a dialog whose text is
            // whatever errMsg holds at that moment.
            switch (msg.what) {
                case -300:
                    // Plays once at full volume on both channels with no loop and normal rate, the
                    // same arguments as every play call in this class.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 1:
                    // Shows a success dialog; pressing its button closes this screen.
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWarehouseStockSearch.this.finish();
                        }
                    }).create().show();
                    break;
                case 3:
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    // The total adds up the stock quantity of every row shown; rows of 5, 0 and 12
                    // give 17.
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty = sumQty + listOrder.get(i).getQtyStock();
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    // Increments the stored counter "stockin_currentpcs" by one, so 4 becomes 5,
                    // defaulting to 0 when it is not yet set.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, which is then
                    // selected automatically.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Likewise, a single business is selected automatically, which also saves its
                    // position through the spinner's listener.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast toast = Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                case 995: {
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // After the user confirms, jumps to the login screen.
                            PopupUtil.jumpLoginActivity(ActivityWarehouseStockSearch.this);
                        }
                    }).create().show();
                }
                break;
                //直接返回错误信息
                case 999: {
                    // errMsg serves as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {
                    // Reached when parsing a reply throws; errMsg holds the exception message.
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    // Reached when the server reports failure; errMsg holds the server's message.
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                // 991 falls through and also shows the 992 dialog
                case 991: {
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                case 992: {
                    // For transport errors errMsg begins with the request name, for example
                    // "loadHouse:" followed by the error text, so the dialog shows which request
                    // failed.
                    new AlertDialog.Builder(ActivityWarehouseStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
            }
        }
    };
}
