/*
 * Looks up stock for the current department by location code, product barcode or both, and shows
 * the matching inventory rows with a quantity total. At startup it requests the business list and
 * the house list from the server. Choosing a house loads that house's container code rules, and
 * the scan field uses them to send a scanned code either to the location field or to the barcode
 * field. Every search path ends in btn_search, whose click validates the fields and posts the
 * query. Network callbacks only fill the shared lists and errMsg and then post an integer code to
 * myHandler, which refreshes adapters, plays sounds and shows dialogs or toasts.
 */
package com.evlevia.staff.mall;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.mall.adapter.BarcodeInventoryAdapter;
import com.evlevia.staff.mall.model.MallInventory;
import com.evlevia.staff.mall.model.MallProductBarcodeQuery;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_search only; the back and reset buttons get their own
 * anonymous listeners in initView.
 */
public class ActivityMallStockSearch extends AppCompatActivity implements View.OnClickListener  {
    private static final String TAG = "WHStockSearch";
    /**
     * Input fields read by loadStocks and validate; field_scanbarcode is a scratch field that is
     * emptied after every scan, while field_scanresult shows the last scanned code that was not a
     * location code.
     */
    private EditText field_containercode;
    private EditText field_barcode;
    private EditText field_scanbarcode;
    private TextView field_scanresult;
    private TextView field_sumqty;
    Button btn_search;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    /**
     * Both adapters wrap list_house and list_bussiness directly, so the load callbacks change
     * those lists in place and the spinners only show the new items after the handler calls
     * notifyDataSetChanged (codes 15 and 18).
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private PullToRefreshListView mPullRefreshListView;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backing list of orderAdapter; loadStocks replaces its contents and case 9 of the handler
     * adds up its quantities.
     */
    private List<MallInventory> listOrder = new ArrayList<MallInventory>();
    private BarcodeInventoryAdapter orderAdapter;
    /**
     * Total of getQtyStock over listOrder, recomputed from zero on each code 9 rather than updated
     * incrementally.
     */
    int sumQty = 0;


    /**
     * Shared message slot: each callback writes it just before posting a code, and the handler
     * reads it later, so a second failure that arrives before the first message is handled
     * overwrites the text the first dialog will show.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Scratch value shared by the barcode and scan key listeners; it holds the cleaned code
     * between the cleanup steps.
     */
    String tmpBarcode = "";
    /**
     * Filled only by a successful loadPartNameRules response and read by the scan listener on each
     * Enter; it stays empty until a house is chosen.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();// 编码规则列表
    /**
     * Sample ids returned by soundPool.load in initSoundPool; zero until that method has run.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;   

	/*
     997 弹出toast提示
	 998 弹出toast提示(长)
	 999 弹出对话框提示
	 1 保存成功,并关闭窗口
	 15: 仓库绑定
	 993: 解析数据出错
	 994: 服务器返回错误
	 995: 登陆超时,跳转登陆
     */

    public final Handler myHandler = new Handler() {
        // Runs on the thread that created the handler, the main thread for an activity field, so
        // callbacks post codes here instead of touching views directly. Codes 990 to 999 report
        // failures using errMsg, while 9, 15 and 18 refresh the list, the house spinner and the
        // business spinner.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 4 shows a short fixed toast through messageBox.
                case 4:
                    messageBox("保存成功");
                    break;
                // Code -300 only plays a sound sample and shows nothing.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Code 1 closes the activity, but only after the user confirms the dialog.
                case 1:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                // The house list always starts with the placeholder, so a size of 2 means exactly
                // one real house. Selecting index 1 fires the spinner's item listener, which in
                // turn loads that house's code rules.
                case 15: //仓库绑定
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {//只有一个选项，就自动选定
                        spinner_house.setSelection(1);
                    }
                    break;
                // Restores the business position last saved by the spinner listener; the bound
                // check skips a saved index that no longer exists, e.g. saved 5 with only 4 items.
                case 18: //商家绑定
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {//默认
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                // Code 993 is posted when parsing a response throws, and errMsg then holds the
                // exception message.
                case 993:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                // Code 994 is posted when the server reply reports failure, and errMsg then holds
                // the server's message text.
                case 994:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                // Example: rows with stock 3 and 5 give a total of 8; an empty result shows 0.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    for(int i=0;i<listOrder.size();i++){
                        sumQty = sumQty + listOrder.get(i).getQtyStock();
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;
                // Plays the success sample and adds one to the persisted counter, so the count
                // survives restarts of the activity.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                // Code 995 is posted for the login-expired error codes; confirming the dialog
                // leaves for the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityMallStockSearch.this);
                                        }
                                    })
                            .create()
                            .show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // errMsg is used both as the title and as the message of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityMallStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create()
                            .show();
                    break;
                // Codes without a case, such as the 3 posted after the code rules load, are
                // ignored here.
                default:
                    break;
            }
        }
    };


    /**
     * initSoundPool must run before initView, since the scan listener plays samples. initView
     * creates the adapters that handler codes 15 and 18 refresh, so it must also come before the
     * two loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_stock_search);

        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        field_scanbarcode.requestFocus();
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
     * Builds a pool of at most 15 simultaneous streams on the music stream type and loads every
     * sample with priority 1. Loading completes asynchronously, so a play call made before its
     * sample is ready produces no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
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

        // The load-complete listener does nothing, so nothing waits for the samples before
        // scanning starts.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Clears the scan, scan-result and location fields and the result rows. field_barcode and the
     * total label keep their values. It requires orderAdapter to exist already.
     */
    public void clearData(){
        field_scanbarcode.setText("");
        field_scanresult.setText("");
        field_containercode.setText("");
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the buttons and key listeners, then builds the list and the spinners. initListview
     * must run before clearData, because clearData notifies orderAdapter.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to whatever title text the layout
        // already holds.
        activity_title.setText(activity_title.getText().toString() + "(" +  SPUtil.getCurrDeptName(getApplicationContext())+ ")");
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {                     //退出
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView btn_reset = (TextView)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {                     //重置
            @Override
            public void onClick(View v) {
                clearData();
            }
        });

        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        //页面上单据信息EditText控件查询数据
        field_containercode = (EditText)findViewById(R.id.field_containercode);
        field_barcode = (EditText)findViewById(R.id.field_barcode);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_sumqty = (TextView)findViewById(R.id.field_sumqty);


        // On Enter with text present, hides the keyboard, strips newlines and starts a search;
        // with an empty field it returns false and lets the key event pass through.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one key press starts one search
                // and not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_containercode.getText().toString())) {

                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        field_containercode.setText(field_containercode.getText().toString().replaceAll("\n", ""));
                        // performClick goes through onClick, so validate still runs before
                        // loadStocks.
                        btn_search.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {

                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Cleanup example: "AB-12 34,5" loses its dashes to become "AB12 34,5",
                        // and keeping only the text before the first space and then the first
                        // comma leaves "AB12".
                        tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        tmpBarcode = tmpBarcode.split(" ", -1)[0];
                        tmpBarcode = tmpBarcode.split(",", -1)[0];

                        field_barcode.setText(tmpBarcode);
                        btn_search.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        //扫描框搜索,enter
        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        // Sorts each scan: a code that fits a container rule becomes the location, and any other
        // code becomes the product barcode. Either way the search runs and the scan field is
        // emptied for the next scan.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())) {

                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        tmpBarcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        // Unlike the barcode field, the comma split is not applied here yet; it
                        // happens only in the non-location branch below.
                        tmpBarcode = tmpBarcode.split(" ", -1)[0];

                        field_scanbarcode.setText(tmpBarcode);
                        boolean isPartName = false;
                        // The loop does not stop at the first match, so each matching rule sets
                        // the location field and triggers its own search. With no rules loaded,
                        // every scan takes the barcode branch.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            // A null prefix is replaced inside the shared rule object itself, so
                            // later scans see an empty prefix. An empty prefix matches any code of
                            // the rule's length.
                            if (tmpRule.getPrefix() == null) {
                                tmpRule.setPrefix("");
                            }
                            // Example: with prefix "K" and length 6, the scan "K01-023" is cleaned
                            // to "K01023", which starts with "K" and has 6 characters, so it
                            // counts as a location code. The search then also uses whatever is
                            // still in the barcode field.
                            if (tmpBarcode.startsWith(tmpRule.getPrefix()) && tmpBarcode.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpBarcode);
                                btn_search.performClick();
                            }
                        }
                        // No rule matched, so the cleaned code is treated as a product barcode,
                        // shown in the result label and copied into the barcode field before the
                        // search.
                        if (!isPartName) {
                            tmpBarcode = tmpBarcode.toString().replace("-", "");
                            tmpBarcode = tmpBarcode.split(",", -1)[0];
                            field_scanresult.setText(tmpBarcode.toString());
                            if (!field_barcode.getText().equals("")) {
                                field_barcode.setText(tmpBarcode);
                            }
                            field_scanbarcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            btn_search.performClick();
                        } else {
                            field_scanbarcode.setText("");
                        }
                        // The scan field is emptied on both branches, so the next scan starts from
                        // blank text.
                        field_scanbarcode.setText("");
                        // Returning true consumes the Enter, so the key is not also handled as
                        // ordinary input.
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();

        clearData();

        initViewSpinner();
    }



    /**
     * Pull-to-refresh is disabled, so the list changes only when loadStocks runs. The context menu
     * is registered on the inner ListView returned by getRefreshableView, and row clicks do
     * nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //注册上下文菜单
        registerForContextMenu(actualListView);

        // Need to use the Actual ListView when registering for Context Menu

        orderAdapter = new BarcodeInventoryAdapter(this, R.layout.mall_item_barcode_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Sets up the house spinner with its placeholder right away. The business spinner starts empty
     * until loadBusiness returns.
     */
    private void initViewSpinner() {

        // The placeholder is the row that the selection checks below and in loadPartNameRules
        // treat as no choice.
        list_house.add(new SpinnerItem(-1, "请选择", ""));
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder or an empty item does not load rules, so the rules from
                // the previous house stay in place.
                if (spinner_house.getSelectedItem() != null) {
                    if (!spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                        loadPartNameRules();
                    }
                }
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

        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });



        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves every selected position, including 0 for the placeholder, as the default
                // that code 18 restores the next time the list loads.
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

        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


    }

    /**
     * Requests the businesses for the current department and user. On success it rebuilds
     * list_bussiness as the placeholder followed by one item per array entry, then posts 18.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields: ID 37 with IsUniqueCode 1 gives
                                // 371. The code used later for filtering is the BusinessID string.
                                list_bussiness.add(
                                        new SpinnerItem(
                                                job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")
                                                , job.getString("BusinessName")
                                                , job.getString("BusinessID")
                                        ));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        //不成功，弹出提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This request treats both -502 and 99999 as an expired login; the house
                        // and rules loads react to 99999 only.
                        if ("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995); //登陆超时
                        }else {
                            myHandler.sendEmptyMessage(994); //服务器返回错误
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are reported as 992, and the method name is prefixed to
                // errMsg to show which request failed.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Returns the index of the first element equal to value, or -1 when none is equal or the list
     * is empty. For example, ["A","B","A"] with "A" gives 0. A null element throws
     * NullPointerException when it is reached.
     */
    public int getArrayPostion(List<String> list, String value) {
        int ret_index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                ret_index = i;
                break;
            }
        }
        return ret_index;
    }
    /**
     * Fetches the container code rules used by the scan listener. It is called from the house
     * spinner's selection listener.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // With no real house selected, the request goes out without HouseCode or ContainerTypes.
        if (spinner_house.getSelectedItem() != null) {
            if (!spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
                pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
            }
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        // The old rules are cleared only after a successful reply; on failure or
                        // exception the previous house's rules stay in use.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        //不成功，弹出提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995); //登陆超时
                        }else {
                            myHandler.sendEmptyMessage(994); //服务器返回错误
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
     * Requests the houses for the current department and posts 15 on success, which may
     * auto-select a lone house and chain into loadPartNameRules.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is rebuilt from scratch with the placeholder at index 0, so
                        // repeated loads do not pile up duplicate entries.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(
                                        new SpinnerItem(
                                                job.getInteger("ID")
                                                , job.getString("HouseName")
                                                , job.getString("HouseCode")
                                        ));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        //不成功，弹出提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995); //登陆超时
                        }else {
                            myHandler.sendEmptyMessage(994); //服务器返回错误
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Posts a JSON query and replaces listOrder with the returned rows, then posts 9 to refresh
     * the list and the total.
     */
    public void loadStocks() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 with a page size of 100 is requested, and no further pages are fetched here.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        MallProductBarcodeQuery query = new MallProductBarcodeQuery();
        // Empty fields are left unset in the query rather than sent as empty strings; the business
        // ID is the exception and is sent as "" when no business is chosen.
        if (!field_containercode.getText().toString().equals("")) {
            query.setContainerCode(field_containercode.getText().toString());
        }
        if (!field_barcode.getText().toString().equals("")) {
            query.setKeyword(field_barcode.getText().toString());
        }
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }else {
            query.setBusinessID("");
        }
        // The same container type list as in loadPartNameRules, sent as a single comma-separated
        // string.
        query.setContainerType("存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    // This endpoint's reply is read through the State, data and Message keys
                    // rather than through jsonReturnSuccess and jsonReturnData.
                    if (jsonUtil.jsonReturnBoolean(result,"State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        // The list is cleared and the adapter notified before parsing, so if
                        // parsing then fails, the screen is left empty instead of showing stale
                        // rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<MallInventory> tmpList = JSON.parseArray(data, MallInventory.class);
                        // A null parse result makes addAll throw NullPointerException, which the
                        // catch below reports as 993.
                        listOrder.addAll(tmpList);
                        myHandler.sendEmptyMessage(9);
                    } else {
                        //不成功，弹出提示
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994); //服务器返回错误
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:"+ex.getMessage();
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
     * Requires at least one of the location and barcode fields to be non-empty; text made only of
     * spaces still counts as filled. On failure it posts 999 and returns false.
     */
    public boolean validate() {
        if (!field_barcode.getText().toString().equals("") || !field_containercode.getText().toString().equals("")) {

        } else {
            errMsg = "库位或者商品条码必须有一个不为空";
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
     * Short toast with the application context, so it works without a dialog window.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Only btn_search is handled here; the key listeners reach this path through performClick.
     */
    @Override
    public void onClick(View v) {
        Intent tmpintent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                if (validate()) {
                    loadStocks();
                }
                break;
            default:
                break;
        }
    }
}
