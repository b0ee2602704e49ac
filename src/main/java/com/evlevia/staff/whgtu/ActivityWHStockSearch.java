/*
 * Lets a user look up warehouse stock by scanning a barcode and showing the matching stock rows
 * with a quantity total. onCreate sets up sounds, views and spinners, then asks the server for
 * houses and suppliers, and every onResume reloads the container code rules. When the barcode
 * field gets Enter, the cleaned code is checked against those rules: a match fills the container
 * code field, anything else fills the model field, and then the search button is clicked, which
 * validates and calls loadStocks. Every network callback writes errMsg or a shared list and then
 * posts a numeric code to myHandler, which shows the matching dialog or toast or refreshes the
 * list and total.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.StockAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.Stock;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    Button  btn_search;
    private CheckBox chk_only_scan_in;
    /**
     * Written by validate and by every network callback just before they post a message code; the
     * handler reads it when the message is handled, so a dialog shows whatever text was written
     * last.
     */
    public String errMsg;
    private TextView field_barcode;
    private TextView field_containercode;
    private TextView field_scanresult;
    private TextView field_sumqty;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private StockAdapter orderAdapter;
    private Spinner spinner_house;
    private Spinner spinner_supplier;
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private List<Stock> listOrder = new ArrayList<>();
    /**
     * Recomputed from zero each time message 9 is handled, so it always matches the rows now in
     * listOrder.
     */
    int sumQty = 0;
    /**
     * Holds the last scanned code after newlines and hyphens have been removed.
     */
    String tmpBarcode = "";
    SoundPool soundPool;
    /**
     * Filled only by loadPartNameRules. While it is empty, no scan can match a rule, so every
     * scanned code goes to the model field.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    // 提示音
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Shows a success dialog. Confirming it also closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                // loadPartNameRules posts this after the rules list has been replaced. Nothing
                // more is done here.
                case 3:
                    // 更新配件号规则成功

                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // Posted by loadStocks after listOrder has been refilled. The adapter is notified,
                // then the total is summed again, e.g. rows with qtyStock 5, 2 and 10 give 17.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty += listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;

                // 零件号
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Reads the stored counter with a default of 0 and saves it back plus one,
                    // e.g. a stored 4 becomes 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),"stockin_currentpcs", tmpCurrentPcs, 1, true);// 保存数据
                    break;

                // Refreshes the supplier spinner. A size of 2 means the placeholder plus exactly
                // one real supplier, so that one supplier is selected automatically.
                case 15:

                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size() == 2){
                        spinner_supplier.setSelection(1);
                    }
                    break;

                // Posted by loadSupplier after a successful load. It does the same as case 15.
                case 16:

                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size() == 2){
                        spinner_supplier.setSelection(1);
                    }
                    break;

                // Codes 990 to 995 and 999 each show a dialog with errMsg. 991 comes from a
                // cancelled request, 992 from a request error, 993 from an exception while the
                // response is handled, and 994 from a response the server marked as failed.
                case 990:
                    // 保存失败
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    // 连接服务器cancel
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    // 连接服务器失败
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Posted when a server error code equals "99999". Confirming the dialog opens the
                // login screen through PopupUtil.
                case 995:
                    // 登录超时
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHStockSearch.this);
                                }
                            }).create().show();
                    break;

                // 997 and 998 show errMsg as a toast, short and long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // Posted by validate. errMsg is used as both the title and the message.
                case 999:
                    // 本地验证错误，弹出提示
                    new AlertDialog.Builder(ActivityWHStockSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. jsonUtil must exist before any load callback parses a response, and
        // initView must create the supplier adapter before loadSupplier's callback posts 16, which
        // uses it.
        setContentView(R.layout.whgtu_activity_stock_search);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // 给扫描框聚焦
        field_barcode.requestFocus();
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the rules are fetched again each time the user comes back to
        // this screen.
        loadPartNameRules();
    }

    /**
     * Builds a pool that can play up to 15 streams at once on the music stream type. Each load
     * call returns a sample ID right away while decoding goes on in the background, and the
     * completion listener does nothing, so a play call made before a sample is ready is not
     * delayed or retried.
     */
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
        voiceIdChenggong = soundPool.load(ActivityWHStockSearch.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWHStockSearch.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWHStockSearch.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWHStockSearch.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityWHStockSearch.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityWHStockSearch.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityWHStockSearch.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityWHStockSearch.this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Empties both search fields, the barcode field and the row list. The adapter must be notified
     * because it shares the listOrder instance.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        field_containercode.setText("");
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Connects the back and reset buttons, the search button and the barcode key handling, then
     * builds the list and the spinners. The list must be built before clearData, because clearData
     * notifies orderAdapter.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityWHStockSearch.this.finish();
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
                // Only the key-down of Enter is handled, so each scan runs once and not again on
                // key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter key passes on to default
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Newlines and then hyphens are removed, e.g. "AB-12\n" becomes "AB12".
                        tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        tmpBarcode = tmpBarcode.toString().replace("-","");
                        // 配件号赋值
                        field_barcode.setText(tmpBarcode);

                        // 判断是容器号还是零件号
                        boolean isPartName = false;
                        // A code counts as a container code when it starts with a rule's prefix
                        // and its length equals that rule's length. For a rule with prefix "C" and
                        // length 6, "C12345" matches but "C1234" does not. Each matching rule
                        // clicks search again.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpBarcode.startsWith(tmpRule.getPrefix())
                                    && tmpBarcode.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpBarcode);
                                // The click reaches onClick, then validate and loadStocks. The
                                // model field keeps its earlier value, so the search sends both
                                // filters.
                                btn_search.performClick();
                            }
                        }

                        // A code that matches no rule is treated as a model. The container code
                        // field keeps any earlier scan, so the search is narrowed by both values.
                        if (!isPartName) {
                            // 如果是零件号，赋值然后调用搜索
                            tmpBarcode = tmpBarcode.toString().replace("-","");
                            field_scanresult.setText(tmpBarcode.toString());
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            btn_search.performClick();
                        } else {
                            // 清空零件号
                            field_barcode.setText("");
                        }

                        // The barcode field is cleared in both branches, so the next scan starts
                        // from an empty field.
                        field_barcode.setText("");
                    }
                    // Returning true consumes the Enter key, so the default handling for that key
                    // does not also run.
                    return true;
                } else {
                    return false;
                }

            }
        });


        // 初始化零件号列表
        initListview();

        // 清除数据
        clearData();

        // 仓库和供应商绑定
        initViewSpinner();

    }

    /**
     * Pull-to-refresh is turned off, so the list only changes through searches. The adapter is
     * bound to the listOrder instance itself, so clear() and addAll() on that list followed by a
     * notify update the screen. Assigning a new list to the field would not.
     */
    private void initListview(){

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new StockAdapter(this,R.layout.whgtu_item_stock, listOrder);
        // 设置adapter
        actualListView.setAdapter(orderAdapter);
        // Opens the detail screen with the container code taken from the search field, not from
        // the row, and with the product code read from the text of the tapped row's view.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView c = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityWHStockSearch.this, ActivityWHStockSearchDetail.class);
                intent.putExtra("ContainerCode", field_containercode.getText().toString());
                intent.putExtra("ProductCode", c.getText().toString());
                startActivity(intent);
            }

        });
    }
    // 绑定仓库 supplier spinner
    private void initViewSpinner() {

        // Supplier placeholder. loadSupplier adds it again after clearing, so it stays first after
        // every reload.
        list_supplier.add(new SpinnerItem(-1, "请选择",""));

        list_house.add(new SpinnerItem(-1, "请选择",""));
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Every branch of this check is empty, so choosing a supplier only changes which
                // item the spinner shows.
                if (spinner_supplier.getSelectedItem() == null|| spinner_supplier.getSelectedItem().toString().equals("")) {
                } else {
                    if (spinner_supplier.getSelectedItem().toString()
                            .equals("请选择")) {
                    } else {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * A linear scan using equals that returns the first matching index or -1, e.g. ["A","B","A"]
     * with "A" gives 0. A null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                // 如果有则i位置返回该位置
                return i;
            }
        }
        return -1;// 没有这个就返回-1
    }

    /**
     * Sends a GET to the rules endpoint with the user token and the app version as headers.
     * partCodeRules is cleared only after a successful response, so a failed request leaves the
     * earlier rules in use.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the user gets no
                    // notice.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data,
                                    ContainerCodeRule.class);
                            if (tmpList != null) {
                                partCodeRules.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            // The server error code picks the message: "99999" leads to the login
                            // prompt (995), and any other code to 994.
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
                errMsg = ex.getMessage();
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
    /**
     * Sends a form POST with Delflag=0 and ParentID=0 in the body and page 1 of up to 1000 items
     * in the query string. On success, list_house is replaced with one item per row, built from
     * ID, HouseName and HouseCode. No placeholder is added back.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");

        pdest.addQueryStringParameter("pageIndex","1" );
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            list_house.clear();
                            JSONArray arr = JSON.parseArray(data);
                            if(arr!=null && arr.size()>0){
                                for(int i=0;i< arr.size();i++){
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem (job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(11);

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
                errMsg = ex.getMessage();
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
    /**
     * The paging values are in the URL itself, and setAsJsonContent makes xUtils send the Delflag
     * body parameter as JSON rather than as a form. On success, the list is rebuilt with the
     * placeholder first, followed by one item per supplier from ID, SupplierName and SupplierCode.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addBodyParameter("Delflag", "0");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            list_supplier.clear();
                            list_supplier.add(new SpinnerItem(-1, "请选择",""));
                            JSONArray arr = JSON.parseArray(data);
                            if(arr!=null && arr.size()>0){
                                for(int i=0;i< arr.size();i++){
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem (job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(16);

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
                errMsg = ex.getMessage();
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


    /**
     * Sends a GET with ContainerCode and Model only when their fields are not empty, and always
     * sends only_scanin. This response is read through its "State", "data" and "Message" keys, not
     * through the jsonReturnSuccess helpers, so failures here always go to 994 and never to the
     * login prompt.
     */
    public void loadStocks() {
        orderAdapter.notifyDataSetChanged();

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "whstock/StockSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (!field_containercode.getText().toString().equals("")) {
            pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString()
            );
        }
        if (!field_scanresult.getText().toString().equals("")) {
            pdest.addQueryStringParameter("Model", field_scanresult.getText().toString()
            );
        }
        // A checked box sends only_scanin=1, otherwise 0.
        if(chk_only_scan_in.isChecked()){
            pdest.addQueryStringParameter("only_scanin", 1
            );
        }else{
            pdest.addQueryStringParameter("only_scanin", 0
            );
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnBoolean(result, "State")) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            List<Stock> tmpList = JSON.parseArray(data,
                                    Stock.class);
                            // The list is cleared only after a successful response has been
                            // parsed, so a failed search keeps showing the previous rows.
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
                errMsg = ex.getMessage();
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
    /**
     * Passes when the model field or the container code field has text. When both are empty, it
     * sets errMsg, posts 999 for the dialog and returns false, so no request is sent.
     */
    public boolean validate() {

        if (field_scanresult.getText().toString().equals("")) {
            if (field_containercode.getText().toString().equals("")) {
                errMsg = "库位或者品番号必须有一个不为空";
                myHandler.sendEmptyMessage(999);
                return false;
            }else{
                return true;
            }
        } else {
            return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the search button is handled. Validation runs first, so loadStocks always gets at least
     * one filter.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_search:
                if(validate()){
                    loadStocks();
                }
                break;
            default:
                break;
        }
    }
}
