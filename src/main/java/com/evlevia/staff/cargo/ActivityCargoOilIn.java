/*
 * Drives a scan screen. The user picks a business area and then a uid from two linked spinners,
 * then scans or types barcodes that are posted to the depot service, and sees the list the server
 * returns for that area and uid. Start-up fetches the business areas; choosing one saves its
 * position and fetches its uids; choosing a uid fetches the list; each accepted scan plays a sound
 * and fetches the list again. All four requests go through xUtils with a one-minute connect
 * timeout and share one error path: a failure stores its text in errMsg and posts a code to
 * myHandler, which shows the matching dialog or toast. Both spinner lists start with a 请选择
 * placeholder at position 0, and the spinner listeners skip it.
 */
package com.evlevia.staff.cargo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.evlevia.staff.cargo.adapter.CargoOilInAdapter;
import com.evlevia.staff.cargo.model.CargoOilIn;
import com.evlevia.staff.cargo.model.Stock;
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
 * Implements OnClickListener so the save button can route its clicks to onClick.
 */
public class ActivityCargoOilIn extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "WarehousePrintLabel";
    /**
     * Hands message text from the request callbacks to myHandler. It is read only when the message
     * is handled, so a second failure before then overwrites the first one's text.
     */
    public  String errMsg;

    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;


    TextView  btn_back;

    Button    btn_save;
    EditText  field_barcode;
    TextView  lbl_scan;

    TextView  lbl_order;

    CargoOilIn WarehouseOilIn;

    Stock stock = new Stock();

        /**
         * Backing list given to listAdapter when it is built. loadBill replaces this reference
         * with each parsed result, but it refreshes the screen through the adapter's clear and
         * addAll.
         */
        private List<CargoOilIn> listOrder = new ArrayList<CargoOilIn>();
    private CargoOilInAdapter listAdapter;

    /**
     * Last scanned code with its newlines removed. Save() sends it as the barcode parameter, so it
     * must be set before Save() is called.
     */
    String Barcode="";

    /**
     * Built in initSoundPool, which onCreate runs before any request can succeed and call play.
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load. Each stays 0 until initSoundPool has started loading
     * it.
     */
    int voiceIdChenggong= 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * spinner_bussiness drives spinner_uid: a real business choice reloads the uid list, and a
     * real uid choice loads the bill list.
     */
    private Spinner spinner_bussiness,spinner_uid;    //声明Spinner组件
    private ArrayAdapter<SpinnerItem> adapter_bussiness; //声明适配器
    /**
     * Filled by loadBusiness with a placeholder SpinnerItem(-1, ...) first and then one item per
     * business returned. It stays empty until that request succeeds, which is why Save() returns
     * early before then.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();        //下拉内容

    private ArrayAdapter<String> adapter_uid; //声明适配器
    /**
     * Holds only the placeholder, added in initViewSpinner, until loadUid rebuilds it for the
     * selected business.
     */
    private List<String> list_uid = new ArrayList<String>();        //下拉内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_oilin);

        // Created first because every request callback parses its reply with it.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initPermission();
        initViewSpinner();

        // Runs after initViewSpinner because the reply is shown through adapter_bussiness and
        // spinner_bussiness, which are created there. The call returns at once, and the spinner
        // fills in when the response arrives.
        loadBusiness();
    }

    /**
     * The save branch follows the same steps as the Enter-key path in initView, except that it
     * shows no toast.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_save:
                // Newlines are stripped so a line break left in the field is not sent with the
                // code; for example, A123 followed by a newline becomes A123.
                Barcode = field_barcode.getText().toString().replaceAll("\n","");
                lbl_scan.setText(Barcode);
                // The field is cleared before the request starts, so the next code can be entered
                // while this one is being posted.
                field_barcode.setText("") ;
                // An empty field is still cleared and refocused, but nothing is posted.
                if(!"".equals(Barcode)) {
                    Save();
                }
                field_barcode.requestFocus();
                break;

            default:
                return;
        }
    }

    /**
     * Posts the current Barcode with the selected business area and uid. Before the business list
     * has loaded nothing is posted. On success it plays a sound and reloads the bill list.
     */
    public void Save() {
        // Before loadBusiness succeeds, the business list is empty and getSelectedItem returns
        // null. Once the list has loaded, the placeholder at position 0 makes it non-null.
        if (spinner_bussiness.getSelectedItem() == null)
            return;
        RequestParams pdest = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        pdest.addQueryStringParameter("action", "OilInScan");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        // Area and uid are sent as the text of the spinners' current items, taken from their
        // toString, not as SpinnerItem ids.
        pdest.addQueryStringParameter("mergearea", spinner_bussiness.getSelectedItem().toString());
        pdest.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());
        pdest.addQueryStringParameter("barcode", this.Barcode);

        pdest.setMultipart(false);
        // The connect timeout is in milliseconds: 1000 * 60 = 60000, one minute.
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped silently, with no sound and no dialog.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The arguments are left and right volume 1, priority 1, loop 0 (play
                        // once) and rate 1 (normal speed). The sound plays only if its background
                        // load has finished.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                        // Reloads the list so the newly accepted scan appears, using the current
                        // spinner selections.
                        loadBill();  //重新装载
                    } else {
                        String strErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 are treated as an expired login and lead to the
                        // login screen through message 995. Any other code shows a 994 dialog with
                        // the server's message. The other three requests use the same mapping.
                        if("-502".equals(strErrCode)||"99999".equals(strErrCode)){
                            myHandler.sendEmptyMessage(995);      // 登录超时
                        }else{
                            myHandler.sendEmptyMessage(994);      // 获取数据失败
                        }
                    }
                } catch (Exception e) {
                    // A parse or runtime failure inside the success path becomes a 993 dialog
                    // showing the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);      // 获取数据失败
                }
            }

            // Transport failures go to 992 and cancellations go to 991, each carrying the
            // exception text.
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器错误
            }

            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 用户自行终止连接服务器
            }

            public void onFinished() {
            }
        });
    }


    /**
     * Fetches the list for the selected business area and uid and replaces the adapter contents
     * with it. It is called when a real uid is chosen and after each accepted scan. The filter
     * fields brand, specs, model, figure and goodscode are always sent empty.
     */
    public void loadBill(){
        RequestParams pdest = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        pdest.addQueryStringParameter("action","GetDataForBill");
        pdest.addQueryStringParameter("userid",SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os","android");

        // Reads both spinners without a null check. This relies on their adapters existing;
        // list_uid always holds at least the placeholder.
        pdest.addQueryStringParameter("mergearea", spinner_bussiness.getSelectedItem().toString());
        pdest.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());
        pdest.addQueryStringParameter("brand", "");
        pdest.addQueryStringParameter("specs", "");
        pdest.addQueryStringParameter("model", "");
        pdest.addQueryStringParameter("figure", "");
        pdest.addQueryStringParameter("goodscode", "");


        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        String strJSONData = jsonUtil.jsonReturnData(result);
                        // If the data parses to null, the null check below leaves the adapter
                        // empty after the clear.
                        listOrder = JSON.parseArray(strJSONData,CargoOilIn.class);
                        // Clearing before adding replaces the rows rather than appending to them,
                        // so a reload does not duplicate entries.
                        listAdapter.clear();
                        if(listOrder!=null){
                            listAdapter.addAll(listOrder);
                        }

                        listAdapter.notifyDataSetChanged();
                    } else {
                        String strErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(strErrCode)||"99999".equals(strErrCode)){
                            myHandler.sendEmptyMessage(995);      // 登录超时
                        }else{
                            myHandler.sendEmptyMessage(994);      // 获取数据失败
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);      // 获取数据失败
                }
                // 重新获取焦点
                field_barcode.setFocusable(true);
                // Focus returns to the barcode field after every parsed reply, whether it
                // succeeded or carried a server error, so the next scan lands there. An empty body
                // returns earlier and skips this step.
                field_barcode.requestFocus();
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器失败
            }
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 用户自行终止连接服务器
            }
            public void onFinished() {
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * dialogs and toasts run on the main thread. Codes 1, 3, 4 and 18 are screen events; codes 990
     * to 999 are errors that mostly display errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a confirmation dialog and closes the screen once 确定 dismisses it.
                case 1:   // 保存成功并返回
                {
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                }
                break;
                // Posted by loadData on a pull-down; this case does nothing.
                case 3:   // 刷新
                {
                }
                break;

                case 4:   // 保存成功
                {
                    messageBox("保存成功");
                }
                break;


                case 18:   // 获取业务区域
                {
                    // Shows the business list that loadBusiness filled just before posting this
                    // message.
                    adapter_bussiness.notifyDataSetChanged();   //更新数据
                    // 装载默认配置的 第 x 个业务公司
                    int index_saved = SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    // Restores the position saved by the business listener. The default -1
                    // (nothing saved) and any index beyond the list are skipped. For example, a
                    // saved 2 with [请选择, A, B] (size 3) selects B, while the same index with only
                    // [请选择, A] is ignored. The selection fires the listener, which saves the
                    // position again and calls loadUid.
                    if(index_saved > -1){
                        if(list_bussiness.size() > index_saved){
                            spinner_bussiness.setSelection(index_saved);
                        }
                    }

                }
                break;

                case 990:    //保存失败
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + 990).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Each error dialog appends its code to the title, for example 连接服务器错误991 and
                // 连接服务器错误992, so cases with the same title text can still be told apart.
                case 991:    // 用户自行终止连接服务器
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 991).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:    // 连接服务器失败
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 992).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:    // 获取数据失败
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 993).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:    // 获取数据失败
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 994).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:    // 登录超时，跳转到登录页面
                    // Unlike the other errors, this case ignores errMsg, and confirming the dialog
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoOilIn.this);   // 跳转到登录界面
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a short and a long toast respectively; 999 uses
                // errMsg as both the dialog title and the message.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityCargoOilIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                default:
            }
        }
    };

    /**
     * Binds the views and sets up the Enter-key scan path and the result list. It must run before
     * any request replies, because the replies use field_barcode, lbl_scan and listAdapter.
     */
    public void initView() {

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        lbl_scan = (TextView) findViewById(R.id.lbl_scan);
        btn_back = (TextView) findViewById(R.id.btn_back);
        lbl_order = (TextView) findViewById(R.id.lbl_order);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one press starts one save; key-up
                // falls through and returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, the Enter press is not consumed, and the default key
                    // handling proceeds.
                    if("".equals(field_barcode.getText().toString()))
                        return false;

                    Barcode = field_barcode.getText().toString().replaceAll("\n","");
                    lbl_scan.setText(Barcode);
                    field_barcode.setText("") ;

                    if(!"".equals(Barcode))
                        Save();

                    field_barcode.setFocusable(true);
                    field_barcode.requestFocus();
                    field_barcode.findFocus();

                    // This toast appears as soon as the request starts, before the server answers.
                    // The reply is reported separately, by the success sound or an error dialog.
                    messageBox("保存成功");
                    // Consuming the event stops the EditText from handling the Enter press itself.
                    return true;
                }
                return false;
            }
        });


        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled here and again after the adapter is attached. While this
        // mode holds, the refresh listener below is not reached.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);  //禁止下拉刷新

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Builds the adapter around listOrder with the cargo_item_oilin row layout; loadBill later
        // refills it through the adapter.
        listAdapter = new CargoOilInAdapter(this, R.layout.cargo_item_oilin, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);  //禁止下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sets the last-updated label to the current date and time in abbreviated form,
                // then calls loadData.
                String label = DateUtils.formatDateTime(ActivityCargoOilIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoOilIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Creates both spinners, their adapters and the listeners that link them. list_uid gets its
     * placeholder here so spinner_uid has an item before any uid list arrives.
     */
    private void initViewSpinner() {
        list_uid.add("请选择");

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // 将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);               // simple_spinner_dropdown_item 隐藏当前选项
        // 将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real choice is one that is not null, not empty and not the 请选择 placeholder.
                // Only a real choice saves its position under Default_bussiness and reloads the
                // uids. The stored index is what case 18 restores the next time the list loads.
                if(!(spinner_bussiness.getSelectedItem() == null
                        || spinner_bussiness.getSelectedItem().toString().equals("")
                        || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                )
                {
                    // 默认保存 业务公司
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",position,1,true);
                    loadUid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 添加Spinner触屏事件
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling, so the dropdown
                // still opens.
                return false;
            }
        });
        // 添加Spinner焦点改变事件
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        // 将可选内容与ArrayAdapter连接起来
        adapter_uid = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_uid);
        // 设置下拉列表的风格
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);               // simple_spinner_dropdown_item 隐藏当前选项
        // 将adapter 添加到spinner中
        spinner_uid.setAdapter(adapter_uid);
        // 添加事件Spinner事件监听
        spinner_uid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Applies the same real-choice test as the business spinner. A real uid loads its
                // list, while the placeholder, which loadUid selects, loads nothing.
                if(!(spinner_uid.getSelectedItem() == null
                        || spinner_uid.getSelectedItem().toString().equals("")
                        || spinner_uid.getSelectedItem().toString().equals("请选择"))
                ){
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 添加Spinner触屏事件
        spinner_uid.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch itself.
                return false;
            }
        });
        // 添加Spinner焦点改变事件
        spinner_uid.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }



    public void initPermission() {
        // Runtime permissions exist only from API 23. The request code 0 is the value the
        // permission result would carry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  ASK FOR CAPTURE PERMISSION
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    /**
     * Builds a pool of up to ten simultaneous streams on the music stream type and starts loading
     * eight raw sounds into it.
     */
    public void initSoundPool(){
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        SoundPool.Builder builder = new SoundPool.Builder();           //通过build构建
        builder.setMaxStreams(10);  //大概是播放流的最大数量;
        //设置流类型等
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        //创建“池”，使用builder
        soundPool = builder.build();
        //将音频文件加载到pool中，参数一：it's current context，参数二：audio resource ID，参数三：
        //音频文件的优先级（当资源不够用，会释放优先级较低的资源）
        voiceIdChenggong= soundPool.load(this,R.raw.chenggong,1);
        // load() returns the sample id at once and decodes the sound in the background. The ids
        // stored here are what play() takes later.
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);

        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        /*
         * 设置音频加载的监听
         */
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Called once for each finished sample, where status 0 means success. It takes no
            // action, so nothing waits for loading to finish.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //sampleId与load()返回的值是一样的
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

    /**
     * Fetches the business areas with a GET to the general server rather than the depot URL, then
     * rebuilds list_bussiness. Unlike the depot requests, this one sends the token and app version
     * as HTTP headers, and it sends DepartmentID empty.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext())+ "business/GetListByDeptWithChild");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        String data= jsonUtil.jsonReturnData(result);
                        // The list is cleared before the placeholder is added, so a repeated load
                        // replaces it. The placeholder keeps position 0, and the saved index
                        // counts from there.
                        list_bussiness.clear();
                        JSONArray jsonArray = JSON.parseArray(data);
                        // 设置默认值  请选择
                        list_bussiness.add(new SpinnerItem(-1,"请选择", ""));
                        if(jsonArray!=null&&jsonArray.size()>0){
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                // Maps the ID, BusinessName and BusinessID of each row into one
                                // SpinnerItem.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        // The adapter is notified in the handler, not here; the list itself is
                        // already up to date.
                        myHandler.sendEmptyMessage(18);      // 业务公司
                    } else {
                        String strErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(strErrCode)||"99999".equals(strErrCode)){
                            myHandler.sendEmptyMessage(995);      // 登录超时
                        }else{
                            myHandler.sendEmptyMessage(994);      // 获取数据失败
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);      // 获取数据失败
                }
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks this request's transport errors in the 992 dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器失败
            }
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 用户自行终止连接服务器
            }
            public void onFinished() {
            }
        });
    }



    /**
     * Fetches the uids for the selected business area and rebuilds list_uid behind its
     * placeholder. It then resets spinner_uid to the placeholder and empties the shown list, so
     * the previous rows stay hidden until a new uid is chosen.
     */
    public void loadUid(){
        RequestParams pdest = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        pdest.addQueryStringParameter("action","GetUidForMergeArea");
        pdest.addQueryStringParameter("userid",SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os","android");

        pdest.addQueryStringParameter("mergearea", spinner_bussiness.getSelectedItem().toString());


        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        // Reads the data array straight from the reply rather than through
                        // jsonReturnData. If data is absent, getJSONArray gives null, the size
                        // call throws, and the catch shows a 993 dialog.
                        JSONObject objdata = JSON.parseObject(result);
                        list_uid.clear();
                        list_uid.add("请选择");

                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if(jsonArray.size()>0){
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_uid.add(job.getString("uid"));
                            }
                        }
                        adapter_uid.notifyDataSetChanged();
                        // Resetting to position 0 keeps the uid listener from calling loadBill
                        // until a real uid is picked.
                        spinner_uid.setSelection(0);
                        listAdapter.clear();
                        listAdapter.notifyDataSetChanged();
                    } else {
                        String strErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(strErrCode)||"99999".equals(strErrCode)){
                            myHandler.sendEmptyMessage(995);      // 登录超时
                        }else{
                            myHandler.sendEmptyMessage(994);      // 获取数据失败
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);      // 获取数据失败
                }
            }
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器失败
            }
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 用户自行终止连接服务器
            }
            public void onFinished() {
            }
        });
    }

    /**
     * Only posts message 3, whose handler case is empty.
     */
    public void loadData(){
        myHandler.sendEmptyMessage(3);
    }

    /**
     * Shows the text as a short toast on the application context. It is used after an Enter-key
     * scan and by handler case 4.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

}
