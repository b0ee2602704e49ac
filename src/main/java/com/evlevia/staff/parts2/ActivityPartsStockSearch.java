/*
 * Runs a warehouse stock lookup screen. The user scans or types a container code or a goods code
 * and may pick a house and a business; the screen then posts an inventory query and lists the
 * matching rows with their total quantity. onCreate builds the views and starts loadBusiness and
 * loadHouse. Their callbacks fill the spinner lists and send numeric message codes to myHandler,
 * which refreshes adapters and shows dialogs, toasts and sounds. Choosing a house fetches
 * container code rules into partCodeRules, and the barcode field checks each scan against them to
 * decide whether it fills the container code or the goods code before pressing the search button.
 * The search button runs validate and then loadStocks, whose result replaces listOrder and is
 * summed by message 9.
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts2.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts2.model.WHProductInventory;
import com.evlevia.staff.parts2.model.WHProductInventoryQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button can register the activity itself. The key
 * listeners reach the same code through btn_search.performClick().
 */
public class ActivityPartsStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    /**
     * Both adapters wrap list_bussiness and list_house directly, so editing a list only shows on
     * screen after notifyDataSetChanged, which the handler calls for messages 18 and 15.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    Button btn_search;

    /**
     * Shared text for the next error dialog or toast. Network callbacks and validate assign it
     * just before sending a message in the 990–999 range, and the handler cases read it when they
     * build the dialog or toast.
     */
    public String errMsg;
    private EditText  field_goodscode, field_barcode;
    private EditText field_containercode;
    private TextView field_scanresult;
    private TextView field_sumqty;
    /**
     * After initViewSpinner or a successful loadHouse, index 0 holds the placeholder item with ID
     * -1, so real houses start at index 1.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Stays empty until loadBusiness succeeds, which puts the placeholder at index 0 before the
     * real entries.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows shown by orderAdapter; loadStocks replaces the contents and message 9 recomputes sumQty
     * from them.
     */
    private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();
    private ProductInventoryAdapter orderAdapter;
    private Spinner spinner_bussiness;
    private Spinner spinner_house;
    /**
     * Total of getQtyStock over listOrder, reset and recomputed on every message 9.
     */
    int sumQty = 0;
    SoundPool soundPool;
    /**
     * Holds the last scan after newlines and hyphens are removed and anything from the first space
     * on is cut off.
     */
    String tmpBarcode = "";
    /**
     * Rules for the selected house, replaced by loadPartNameRules. While this list is empty, every
     * scan takes the goods code path in the barcode listener.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to soundPool.play; they
     * stay 0 until initSoundPool runs.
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
     * Handler() with no argument binds to the looper of the thread that constructs the activity.
     * The network callbacks only send message codes here, and every view update, dialog and sound
     * happens in handleMessage.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample loaded from R.raw.chongfusaomiao.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a modal dialog; its button both dismisses the dialog and finishes the
                // activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsStockSearch.this.finish();
                                }
                            }).create()
                            .show();
                    break;
                case 4:
                    // Short toast through messageBox.
                    messageBox("保存成功");
                    break;
                // Refreshes the list and re-sums quantities, e.g. rows with qtyStock 3 and 5 give
                // sumQty 8 in field_sumqty; an empty list shows 0.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty += listOrder.get(i).getQtyStock();
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;
                case 10:
                    // Plays a sound, then adds one to the stored counter "stockin_currentpcs". The
                    // count starts from 0 if nothing is stored and persists through SPUtil.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                // 990 shows a save failure dialog using errMsg; it only dismisses the dialog.
                case 990:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 991 is sent from the onCancelled callbacks, with errMsg taken from the cancel
                // exception.
                case 991:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 992 is sent from the onError callbacks; errMsg there is prefixed with the
                // failing method's name, e.g. "loadHouse:".
                case 992:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 993 is sent when an exception is thrown while handling a successful response,
                // such as a parse error.
                case 993:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 994 is sent when the server answers with a failure flag; errMsg carries the
                // server's message.
                case 994:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 995 is sent for the session error codes the load methods check. The button
                // dismisses the dialog and hands off to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsStockSearch.this);
                                }
                            }).create()
                            .show();
                    break;
                // 998 and 997 show errMsg as a long and a short toast respectively.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // 999 uses errMsg as both title and message; validate sends it when both search
                // fields are empty.
                case 999:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                // Auto-selects when exactly one real house exists, e.g. list [placeholder, houseA]
                // has size 2 and selects houseA. That selection fires onItemSelected, which calls
                // loadPartNameRules without a tap.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Same rule for businesses: with only one real business it is preselected, so
                // loadStocks sends its code.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView needs the layout, and the loads at the end need jsonUtil and
        // the adapters that initView creates through initViewSpinner.
        setContentView(R.layout.w_activity_stock_search);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // field_barcode is only assigned inside initView. Focus starts there so the first scanner
        // input lands in the barcode field.
        this.field_barcode.requestFocus();
        // Both requests are asynchronous and can finish in either order; each one refreshes only
        // its own spinner.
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


    /**
     * Builds the pool and loads every sample once. Each load returns the ID used later with
     * play(id, 1, 1, 1, 0, 1): full left and right volume, priority 1, no loop, normal rate.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at the same time.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous, so the returned IDs are valid at once, but the samples become
        // playable only when their loading completes.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion callback does nothing, so load results are not checked.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Clears the scan fields, the container code and the result rows. The goods code, the spinners
     * and the total text are left as they are.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        field_containercode.setText("");
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name to the title text from the layout, e.g.
        // "Title(DeptA)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById((R.id.btn_back));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsStockSearch.this.finish();
            }
        });


        TextView btn_reset = (TextView) findViewById((R.id.btn_reset));
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityPartsStockSearch.this.clearData();
            }
        });

        // Kept in a field because the key listeners call performClick on it, which routes to
        // onClick and from there to validate and loadStocks.
        btn_search = findViewById((R.id.btn_search));
        btn_search.setOnClickListener(ActivityPartsStockSearch.this);

        field_containercode = (EditText) findViewById(R.id.field_containercode);
        field_goodscode = (EditText) findViewById(R.id.field_goodscode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_sumqty = (TextView) findViewById(R.id.field_sumqty);
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the ACTION_DOWN of Enter, so one key press triggers one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false and leaves the Enter key to default handling,
                    // without searching.
                    if ("".equals(field_containercode.getText().toString())) {

                        return false;
                    }
                    // Removes newline characters first, since loadStocks reads this field's text
                    // as the container code.
                    field_containercode.setText(field_containercode.getText().toString().replaceAll("\n", ""));
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });

        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same Enter handling as the container field; the goods code text becomes the
                // query keyword.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_goodscode.getText().toString())) {

                        return false;
                    }
                    field_goodscode.setText(field_goodscode.getText().toString().replaceAll("\n", ""));
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });


        // Receives scanner input. Each Enter normalizes the scan, classifies it as a container
        // code or a goods code, and then clears the field for the next scan.
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_barcode.getText().toString())) {

                        return false;
                    }
                    //清除为回车
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");

                    //去掉中划线
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    // Cutting at the first space keeps only the leading token. For example, "AB-12
                    // X" becomes "AB12 X" after the hyphen is removed and then "AB12"; a scan that
                    // begins with a space yields "".
                    tmpBarcode = tmpBarcode.split(" ", -1)[0];
                    field_barcode.setText(tmpBarcode);

                    // Set when any rule matches; it decides which branch runs below.
                    boolean isPartName = false;
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // Writes "" back into the rule object itself, so a rule with no prefix
                        // matches any scan of the rule's length.
                        if (tmpRule.getPrefix() == null) {
                            tmpRule.setPrefix("");
                        }
                        if (tmpBarcode.startsWith(tmpRule.getPrefix())) {
                            // A scan matches when both prefix and length fit. With a rule of
                            // prefix "A" and codeLen 4, "AB12" matches and "AB123" does not.
                            if (tmpBarcode.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpBarcode);
                                // This runs inside the loop, so every matching rule repeats the
                                // beep, the fill and the search.
                                btn_search.performClick();
                            }
                        }
                    }

                    // Non-matching scans are treated as goods codes: shown as the scan result,
                    // copied into the goods code field, then searched.
                    if (!isPartName) {

                        //去掉中划线
                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        field_scanresult.setText(tmpBarcode.toString());

                        if (!field_goodscode.getText().equals("")) {
                            // Copying the scan here is what makes loadStocks send it as the
                            // keyword.
                            field_goodscode.setText(tmpBarcode);
                        }
                        // The field is emptied right away so the next scan starts from a blank
                        // field.
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        //执行事件
                        btn_search.performClick();
                    } else {
                        field_barcode.setText("");
                    }
                    field_barcode.setText("");

                    // Returning true consumes the Enter so it is not passed on to the field.
                    return true;
                }
                return false;
            }
        });

        // initListview must run before clearData, because clearData calls
        // orderAdapter.notifyDataSetChanged and orderAdapter is created in initListview.
        initListview();
        clearData();
        initViewSpinner();
    }


    /**
     * 初始化列表
     */
    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled; the list only shows the query result.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //取得ListView对象
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus.
        registerForContextMenu(actualListView);

        //保存数据到ListView
        actualListView.setAdapter(orderAdapter = new ProductInventoryAdapter(ActivityPartsStockSearch.this, R.layout.w_item_product_inventory, listOrder));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });


    }

    private void initViewSpinner() {
        //仓库选择
        list_house.add(new SpinnerItem(-1, "请选择", ""));
        // Adds the placeholder before the adapter exists, so the house spinner is never empty
        // before loadHouse answers.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);


        // ArrayAdapter shows each SpinnerItem by its toString, which the selection checks below
        // compare with the placeholder label.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the placeholder, or an item whose text is empty, loads no rules and
                // keeps the previous partCodeRules.
                if (spinner_house.getSelectedItem() == null
                        || spinner_house.getSelectedItem().toString().equals("")
                        || spinner_house.getSelectedItem().toString().equals("请选择")) {
                    return;
                }

                // Every real house selection fetches that house's rules and replaces the list when
                // the answer arrives.
                loadPartNameRules();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself.
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        //业务类型
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);


        // Unlike the house list, list_bussiness gets no placeholder here; the spinner stays empty
        // until loadBusiness fills it.
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        // Selecting a business starts nothing; loadStocks reads the current selection when a
        // search runs.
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

    /**
     * GETs the businesses for the current department and user and rebuilds list_bussiness, then
     * sends message 18 to refresh the spinner.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));


        pdest.setMultipart(false);
        // Waits up to 60000 ms to connect.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty response body returns without any message, so the spinner keeps its
                    // current items.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only on a successful answer, so a failed request
                        // leaves the earlier entries in place.
                        list_bussiness.clear();

                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two fields, e.g. ID 7 and IsUniqueCode 1 give
                                // 71. A missing ID or IsUniqueCode unboxes a null Integer and
                                // throws, which the catch reports as 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));

                            }
                        }


                        // The list changes before the message is sent, so by the time the handler
                        // runs, notifyDataSetChanged and the single-item auto-select see the final
                        // list.
                        myHandler.sendEmptyMessage(18);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // In this method both "-502" and "99999" lead to the login dialog; any
                        // other error code shows 994.
                        if (("-502").equals(errCode) || ("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);

                    }

                } catch (Exception esx) {
                    // Any exception in the success path is reported through 993 with its own
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows in the 992 dialog which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation is reported as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Linear search that returns the first index whose element equals value, or -1 when there is
     * none or the list is empty. A null element throws.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * GETs the container code rules for the selected house and replaces partCodeRules, which the
     * barcode listener uses to tell container codes from goods codes.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // With no real house selected, the request goes out without HouseCode and ContainerTypes.
        if (!(spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择"))) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            // Same comma-separated container type list that loadStocks sends.
            pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        }


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        // The list is cleared before parsing. If parseArray throws, the rules stay
                        // empty and the error is shown as 993.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);


                        // A null result from parseArray leaves the list empty instead of failing.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }


                        myHandler.sendEmptyMessage(3);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" leads to the login dialog here; other codes show 994.
                        if (("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with the method name for the 992 dialog.
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * GETs the houses of the current department, rebuilds list_house with the placeholder first,
     * then sends message 15.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing drops the placeholder added by initViewSpinner, so it is added
                        // again right away to keep index 0.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item code holds HouseCode, which loadPartNameRules sends as
                                // its HouseCode parameter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));

                            }
                        }
                        // Message 15 refreshes the spinner; with one real house it also triggers
                        // loadPartNameRules through the selection listener.
                        myHandler.sendEmptyMessage(15);


                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" leads to the login dialog; other codes show 994.
                        if (("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * 加载库存
     */

    public void loadStocks() {
        // POSTs a JSON query built from the current fields and spinner and replaces listOrder with
        // the result. Only page 1 with up to 100 rows is requested.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        // Empty text fields are left unset on the query, so they are not sent as criteria.
        WHProductInventoryQuery query = new WHProductInventoryQuery();

        if (!field_containercode.getText().toString().equals("")) {
            query.setContainerCode(field_containercode.getText().toString());
        }
        if (!field_goodscode.getText().toString().equals("")) {

            query.setKeyword(field_goodscode.getText().toString());
        }

        // The placeholder, or no selection, sends an empty BusinessID.
        if (!(spinner_bussiness.getSelectedItem() == null
                || spinner_bussiness.getSelectedItem().toString().equals("")
                || spinner_bussiness.getSelectedItem().toString().equals("请选择"))) {

            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        } else {
            query.setBusinessID("");
        }

        query.setContainerType("存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        // The body is the query serialized by fastjson and sent as JSON, while paging travels in
        // the query string.
        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // This endpoint is read through the "State", "data" and "Message" fields
                    // rather than jsonReturnSuccess and jsonReturnData.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {

                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
                        // Clearing happens only after parseArray succeeds, so a parse error keeps
                        // the previous rows on screen.
                        listOrder.clear();
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }
                        // Message 9 refreshes the list and recomputes the total from the new rows.
                        myHandler.sendEmptyMessage(9);


                        return;
                    } else {

                        // The server's Message text is shown in the 994 dialog.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:" + ex.getMessage();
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
     * Requires at least one of the goods code and the container code. If both are empty it shows
     * dialog 999 and returns false, so loadStocks is skipped.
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
     * Shows err as a short toast; used by handler message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is handled; clicks from other views do nothing.
        switch (v.getId()) {

            case R.id.btn_search:
                // A search runs only after validate passes.
                if (validate()) {
                    loadStocks();
                }
                break;

        }

    }


}
