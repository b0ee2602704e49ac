/*
 * Looks up warehouse stock by a scanned part barcode or container code and lists the matching
 * inventory rows with their summed quantity. onCreate builds the views and starts three HTTP loads
 * that fill the business, house and supplier spinner lists, and onResume reloads the container
 * code rules that decide how a scan is read. A scan in the barcode field is cleaned, sorted into
 * either the container-code field or the keyword field, and then clicks the search button, whose
 * handler validates the fields and posts the inventory query. Each HTTP callback writes its
 * outcome into shared fields such as errMsg and the backing lists, then sends a message code to
 * myHandler, which refreshes adapters, plays sounds or shows dialogs.
 */
package com.evlevia.staff.wh;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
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
import com.evlevia.staff.wh.adapter.ProductInventoryAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.WHProductInventory;
import com.evlevia.staff.wh.model.WHProductInventoryQuery;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for the search button; onClick switches on the view
 * id.
 */
public class ActivityWHStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    /**
     * Backing lists for the three spinners. ArrayAdapter keeps a reference to the list it is built
     * with, so the loaders change these lists in place and the handler calls notifyDataSetChanged
     * to show the change.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * A callback or validate sets this text just before it sends a message code. The handler reads
     * it when it shows the 990-series dialogs and the toasts, so it must be assigned before
     * sendEmptyMessage.
     */
    public String errMsg;
    private CheckBox chk_only_scan_in;
    Button btn_search;
    private TextView field_scanresult;
    private TextView field_sumqty;
    /**
     * Rows shown by orderAdapter; loadStocks replaces its contents and clearData empties it.
     */
    private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();
    private ProductInventoryAdapter orderAdapter;
    /**
     * Total of getQtyStock over listOrder, recomputed from zero whenever message 9 is handled.
     */
    int sumQty = 0;
    private TextView field_barcode;
    /**
     * Last scanned barcode after newlines and hyphens have been removed.
     */
    String tmpBarcode = "";
    SoundPool soundPool;
    /**
     * Container code rules from the server. A scan counts as a container code when it starts with
     * a rule's prefix and has exactly that rule's length. The list is cleared and refilled only on
     * a successful load, so a failed reload keeps the previous rules.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    private TextView field_containercode;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and later passed to soundPool.play;
     * each stays 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0; // 扫描失败请重新扫描
    int voiceIdyisaomiao = 0; // 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * The order of steps matters. Sounds are loaded before initView wires up the scan listener
     * that plays them, and jsonUtil exists before any response can arrive. The three loads start
     * only after initViewSpinner has built the adapters that their handler messages refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_search);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Focus goes to the scan field so scanner input lands there first.
        field_barcode.requestFocus();
        loadBusiness();
        loadHouse();
        loadSupplier();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Rules are fetched on every resume, so returning from the detail screen picks up rule
     * changes. Until the first request succeeds the rule list is empty, and every scan is then
     * treated as a part keyword.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();
    }



    /**
     * Builds one SoundPool with up to 15 concurrent streams routed as music, and loads each prompt
     * clip at priority 1. The load-complete listener has an empty body, so nothing waits for
     * loading before play is called.
     */
    @SuppressLint("ObsoleteSdkInt")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }



    /**
     * Resets the three text fields and empties the result list. field_sumqty is not touched here;
     * only message 9 rewrites it.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        field_containercode.setText("");
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the back and reset buttons, the search button and the scan field, then builds the
     * result list and the spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView btn_reset = (TextView) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });



        chk_only_scan_in = (CheckBox) findViewById(R.id.chk_only_scan_in);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_sumqty = (TextView) findViewById(R.id.field_sumqty);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanner input arrives as typed text ending in Enter. Only the ACTION_DOWN half
                // of the Enter key is handled, so each scan is processed once and not again on
                // key-up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With an empty field, Enter is not consumed and keeps its default behaviour.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Cleans the scan before it is matched against the rules; for example
                    // "AB-1234\n" becomes "AB1234".
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    field_barcode.setText(tmpBarcode);
                    boolean isPartName = false;
                    // A barcode matching a container code rule is treated as a container code
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // Example: with a rule of prefix "AB" and length 6, "AB1234" matches and
                        // goes to the container-code field. "AB123" fails on length and "XB1234"
                        // fails on prefix, so both fall through to the keyword branch.
                        if (tmpBarcode.startsWith(tmpRule.getPrefix()) && tmpBarcode.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_containercode.setText(tmpBarcode);
                            // The keyword field is left as it was, so a container search still
                            // carries the keyword from an earlier part scan, and loadStocks sends
                            // both.
                            btn_search.performClick();
                        }
                    }
                    // A scan that matches no rule becomes the search keyword. Any container code
                    // already in place stays, so the two filters combine.
                    if (isPartName == false) {
                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        field_scanresult.setText(tmpBarcode.toString());
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        btn_search.performClick();
                    } else {
                        field_barcode.setText("");
                    }
                    // The scan field is emptied on both paths so the next scan starts fresh, and
                    // returning true consumes the Enter key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        // initListview must run before clearData, because clearData calls notifyDataSetChanged on
        // the orderAdapter that initListview creates; the other order would throw a
        // NullPointerException.
        initListview();
        clearData();
        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the view serves as a plain list holder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ProductInventoryAdapter(ActivityWHStockSearch.this,
                R.layout.wh_item_product_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Opens the detail screen for the tapped row. It passes the current container-code field
        // and the product code read from that row's field_productcode view, not from listOrder.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView productCodeView = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityWHStockSearch.this, ActivityWHStockSearchDetail.class);
                intent.putExtra("ContainerCode", field_containercode.getText().toString());
                intent.putExtra("ProductCode", productCodeView.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * The supplier and house lists get their -1 entry with an empty code here, so those spinners
     * have something to show before loading. The business list starts empty until loadBusiness
     * adds its own -1 entry. The touch listeners return false, so the spinners still handle taps
     * themselves.
     */
    private void initViewSpinner() {
        this.list_supplier.add(new SpinnerItem(-1, "请选择", ""));
        this.list_house.add(new SpinnerItem(-1, "请选择", ""));
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, this.list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, this.list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("")) {
                } else {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, this.list_bussiness);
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

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. HTTP callbacks therefore hand all UI work to it by message code. Codes
     * 990 to 999 are error displays, and most of them read errMsg.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 1:
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("成功");
                    dialog.setMessage("保存成功，请点击\"确定\"返回");
                    // Confirming closes the dialog and also finishes the activity.
                    dialog.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    dialog.create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    // Example: rows with stock 3, 5 and 0 give a total of 8 in field_sumqty.
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty += listOrder.get(i).getQtyStock();
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Counts successful items in the persisted "stockin_currentpcs" setting, which
                    // is read with a default of 0 and written back after adding one.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                            "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs",
                            tmpCurrentPcs, 1, true);
                    break;
                case 15:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the -1 entry plus exactly one supplier, so that single
                    // supplier is selected automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A saved business index is applied only when it is 0 or more and inside the
                    // list. For example, a saved 2 with three items selects the third item, while
                    // a saved 3 with three items leaves the selection alone. Index 0 is the -1
                    // entry.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1) {
                        if (list_bussiness.size() > Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                case 992:
                    AlertDialog.Builder dialog992 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog992.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog992.setTitle("连接服务器错误992");
                    dialog992.setMessage(errMsg);
                    dialog992.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog992.create().show();
                    break;
                case 993:
                    AlertDialog.Builder dialog993 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog993.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog993.setTitle("获取数据失败");
                    dialog993.setMessage(errMsg);
                    dialog993.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog993.create().show();
                    break;
                case 994:
                    AlertDialog.Builder dialog994 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog994.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog994.setTitle("获取数据失败");
                    dialog994.setMessage(errMsg);
                    dialog994.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog994.create().show();
                    break;
                case 995:
                    AlertDialog.Builder dialog995 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog995.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog995.setTitle("登陆超时");
                    dialog995.setMessage("登陆超时,点击“确定”进行登陆");
                    dialog995.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming sends the user to the login screen through PopupUtil.
                            PopupUtil.jumpLoginActivity(ActivityWHStockSearch.this);
                        }
                    });
                    dialog995.create().show();
                    break;
                case 996:
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    // Same as 997 but shown for the long duration.
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                case 999:
                    AlertDialog.Builder dialog999 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog999.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    // errMsg is used both as the dialog's title and as its body.
                    dialog999.setTitle(errMsg);
                    dialog999.setMessage(errMsg);
                    dialog999.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog999.create().show();
                    break;
                case 990:
                    AlertDialog.Builder d990 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    d990.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    d990.setTitle("保存失败990");
                    d990.setMessage(errMsg);
                    d990.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    d990.create().show();
                    break;
                case 991:
                    AlertDialog.Builder dialog991 = new AlertDialog.Builder(ActivityWHStockSearch.this);
                    dialog991.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    dialog991.setTitle("连接服务器错误991");
                    dialog991.setMessage(errMsg);
                    dialog991.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog991.create().show();
                    break;
                case -300:
                    // Plays the voiceIdChongfusaomiao clip once, at full volume and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * Fetches the businesses for the current department and user. The callbacks follow the pattern
     * shared by all loaders here: a cancel sends 991, a transport error sends 992 with the method
     * name as prefix, an exception while reading the reply sends 993, a rejected reply sends 994
     * or 995, and success rebuilds the list and sends a refresh code.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is 1000 * 60 = 60000 ms, the same for every request here.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
                    // A null or empty body is dropped without a message, leaving the list as it
                    // was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); ++i) {
                                // Example: a row with ID 7 and IsUniqueCode 1 gives item id 71; a
                                // flag of 0 or 1 lands in the last decimal digit. If either key is
                                // missing, fastjson's getInteger yields null, unboxing it throws,
                                // and the catch sends 993.
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs the business ID and its unique-code flag
                                list_bussiness.add(new SpinnerItem((job.getInteger("ID") * 10) + job.getInteger("IsUniqueCode").intValue(),
                                        job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String ss = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either error code is treated as an expired login and leads to the login
                        // prompt; any other failure shows the server's message.
                        if ("-502".equals(ss) || "99999".equals(ss)) {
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
     * Linear search that returns the index of the first element equal to value, or -1 when there
     * is none. For ["A","B","A"] and "A" it returns 0.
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
     * Fetches the container code rules into partCodeRules through fastjson's typed parseArray.
     * Here only error code 99999 counts as an expired login.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String ss = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(ss)) {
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
     * Fills list_house with the -1 entry followed by one item per returned house, keyed by its ID
     * and carrying HouseName and HouseCode.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); ++i) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"),
                                        job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String ss = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(ss)) {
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
     * Requests the first page of up to 5000 suppliers, with an empty JSON object as the POST body.
     * It then rebuilds list_supplier and sends 16 so the handler refreshes the spinner.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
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
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); ++i) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"),
                                        job.getString("SupplierName"), job.getString("SupplierCode"));
                                list_supplier.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String ss = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(ss)) {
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
     * Posts an inventory query built from the current fields and sends 9 so the handler redraws
     * the list and the total. Only the first page, of at most 100 rows, is requested.
     */
    public void loadStocks() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        WHProductInventoryQuery query = new WHProductInventoryQuery();
        // Empty fields are left unset on the query so they do not act as filters.
        if (!field_containercode.getText().toString().equals("")) {
            query.setContainerCode(field_containercode.getText().toString());
        }
        if (!field_scanresult.getText().toString().equals("")) {
            query.setKeyword(field_scanresult.getText().toString());
        }
        // A checked box sends 0 as the query's return-empty-record setting; an unchecked box sends
        // 1.
        if (chk_only_scan_in.isChecked() == true) {
            query.setReturnEmptyRecord(0);
        } else {
            query.setReturnEmptyRecord(1);
        }
        // No selection, or the -1 entry, sends an empty business ID; otherwise the selected
        // SpinnerItem's code is sent.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") ||
                spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID("");
        } else {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // The body is the query object serialized by fastjson and sent as JSON.
        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:" + ex.getMessage();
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
                    // This reply is read with the "State", "data" and "Message" keys directly, not
                    // through jsonReturnSuccess. Any rejection goes to 994, with no login-timeout
                    // check.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
                        // listOrder is cleared before addAll so the list shows only this reply; a
                        // null parse result leaves it empty.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(9);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * At least one of keyword or container code must be present. When both are empty, errMsg is
     * set, dialog 999 shows it, and false stops the search.
     */
    public boolean validate() {
        if (field_scanresult.getText().toString().equals("") && field_containercode.getText().toString().equals("")) {
            errMsg = "库位或者品番号必须有一个不为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void messageBox(String err) {
        Toast toast = Toast.makeText(
                getApplicationContext(),
                err,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * validate runs before loadStocks, so a query sent from this button always has at least one of
     * its two filters filled.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                if (validate()) {
                    loadStocks();
                }
                break;
        }
    }

}
