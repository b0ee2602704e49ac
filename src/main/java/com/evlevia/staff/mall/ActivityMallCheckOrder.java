/*
 * Runs a screen that loads the current department's warehouse and business lists into two
 * spinners, queries records for a date range, status and keyword, and creates a record from the
 * text in the barcode field. onCreate builds the sound pool, the JSON helper and the views before
 * it starts the two list loads, because the network callbacks use jsonUtil and the handler
 * refreshes adapters that initView creates. Each request callback writes into a shared list or
 * into errMsg and then posts a numeric code to myHandler, which refreshes adapters, clears the
 * barcode field, plays a sample or shows a dialog or toast for that code. Tapping a row opens
 * ActivityMallCheckOrderDetail with that row's order number and house code.
 */
package com.evlevia.staff.mall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.CheckOrderAdapter;
import com.evlevia.staff.mall.model.CheckOrder;
import com.evlevia.staff.mall.model.CheckOrderQuery;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityMallCheckOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RecallCheckOrder";

    /**
     * The date TextView whose picker is open: listener_date_range stores the tapped field here and
     * Datelistener later writes the chosen date back into it, which lets both date fields share
     * one listener pair.
     */
    TextView textView_for_picker;
    RadioGroup group_status;
    Button btn_search, btn_add;
    /**
     * Both fields hold dates as text in the "yy年MM月dd日" shape; search and listener_date_range
     * parse that text back into dates, so the displayed text is the only store of the chosen
     * range.
     */
    TextView txt_sdate, txt_edate;
    //指示当前要改变的时间
    private int year,month,day;
    List<String> partCodeRules = new ArrayList<>();
    private Spinner spinner_house,spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house,adapter_bussiness;
    /**
     * Backing list of adapter_house. After a successful load, index 0 is always the placeholder
     * entry with id -1 and an empty code, and server rows follow. Callbacks change the list and
     * then message 15 notifies the adapter.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list of adapter_bussiness, laid out like list_house with the placeholder at index 0.
     * The saved default index read in message 18 counts that placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    TextView field_barcode;
    private LinearLayout Lay_number;

    /**
     * Shared with orderAdapter, which renders it directly. search replaces it with the query
     * result and add replaces it with the single created record; messages 2 and 3 then notify the
     * adapter.
     */
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();
    private CheckOrderAdapter orderAdapter;
    /**
     * Each int below holds the sample id returned by SoundPool.load and stays 0 until the load
     * call returns; the handler passes these ids to play.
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
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    JsonUtil jsonUtil;
    /**
     * Set by a network callback or by validate just before a message code is sent; the handler
     * reads whatever value is current when it handles the message, so the text travels apart from
     * the message itself.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_checkorder);
        // The sound pool comes first so that sample ids exist before any scan or add result can
        // ask the handler to play one.
        initSoundPool();
        jsonUtil = new JsonUtil();

        // Views and adapters must exist before loadHouse and loadBusiness run, because their
        // results reach the handler, which calls notifyDataSetChanged on adapter_house and
        // adapter_bussiness.
        initView();
        loadHouse();
        loadBusiness();

    }

    /**
     * SoundPool.Builder and AudioAttributes.Builder belong to API level 21; the annotation only
     * silences lint's API check for this method.
     */
    @SuppressLint("NewApi")
    public void initSoundPool(){
        // Builds one pool for every sample on the screen; the legacy STREAM_MUSIC type routes
        // playback through the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool =builder.build();
        //加载音频资源
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

        // The listener is empty, so nothing waits for loading to finish; early play calls can be
        // silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout, so
        // the header shows which department the lists and queries are for.
        activity_title.setText(activity_title.getText().toString()
                + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
        group_status=(RadioGroup) findViewById(R.id.group_status);
        btn_search=(Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add=(Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        txt_edate=(TextView) findViewById(R.id.txt_edate);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to today. Both fields use the same
        // text pattern that search and the picker listener parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // On an Enter key-down with text present, the listener hides the soft keyboard, strips
        // newlines and consumes the key. It neither searches nor adds; those run only from the
        // buttons.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // With an empty field the Enter key is not consumed, so the view handles it as
                    // usual.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                    // Removes any newline that the Enter key inserted, so the text later sent as
                    // keyword or ContainerCode is a single line.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first entry equal to str, or -1. Entries must not be
     * null because equals is called on each one; a null str matches nothing and gives -1. Example:
     * ["A","B","A"] with "A" gives 0.
     */
    public int getArrayPostion(List<String> list,String str){
            for(int i=0;i<list.size();i++){
                final String location = list.get(i);
                if(location.equals(str)){
                    return i;
                }
            }
            return -1;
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

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the list changes only through the search and add
        // buttons.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds the same listOrder instance, so clearing and refilling that list
        // followed by notifyDataSetChanged is how results reach the screen.
        orderAdapter = new CheckOrderAdapter(this, R.layout.mall_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Reads the order number and house code from the clicked row's own TextViews rather than
        // from listOrder, so the detail screen gets exactly what the row shows.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TextView p = (TextView) view.findViewById(R.id.field_orderno);
                final TextView p1 = (TextView) view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityMallCheckOrder.this, ActivityMallCheckOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                intent.putExtra("HouseCode", p1.getText().toString());
                // Request code 1; onActivityResult only calls super, so coming back from the
                // detail screen does not reload the list.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner(){
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Both spinners are bound to lists that start empty; they fill only when loadHouse and
        // loadBusiness succeed.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器添加到下拉列表上
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns early for no item, empty text or the placeholder, and does nothing for a
                // real pick either; the selection is read only when search runs.
                if ((spinner_house.getSelectedItem() == null) || (spinner_house.getSelectedItem().toString().equals("")))
                    return;
                if (spinner_house.getSelectedItem().toString().equals("请选择"))
                    return;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        // Same setup as the warehouse spinner, backed by list_bussiness.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器添加到下拉列表上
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
                public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                    // A reply that arrives after the screen was left has no window left to show in.
                    if (isFinishing()) return;
                    // Codes: 18 and 10/15 refresh the spinners, 2 and 3 refresh the list, 1 and 4
                    // report a save, -300 plays a sample, 990 to 999 show errMsg as a dialog or
                    // toast, and 995 leads to the login screen.
                    switch (msg.what) {
                        case 18: //更新业务小类
                            adapter_bussiness.notifyDataSetChanged();
                            // Reads a saved index into list_bussiness, counting the placeholder at
                            // 0, and applies it only if it is inside the list. Example: saved
                            // value 3 with a placeholder plus four rows (size 5) selects index 3;
                            // value 5 or the -1 default changes nothing.
                            int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                            if ((Default_bussiness > -1) && (list_bussiness.size() > Default_bussiness)) {
                                spinner_bussiness.setSelection(Default_bussiness);
                            }
                            break;
                        case 10:
                        case 15: //更新仓库
                            adapter_house.notifyDataSetChanged();
                            // A size of 2 means the placeholder plus exactly one warehouse, so
                            // that warehouse is picked automatically; with two or more the user
                            // must choose.
                            if (list_house.size() == 2)
                                spinner_house.setSelection(1);
                            break;
                        case 1:
                            // Confirming this dialog finishes the activity, so it closes the
                            // screen and not just the dialog.
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            finish();
                                        }
                                    }).create().show();
                            break;
                        case 2:
                            // Sent by add after it puts the created record into listOrder: the
                            // list redraws, the barcode field is emptied for the next entry and a
                            // sample is played.
                            orderAdapter.notifyDataSetChanged();
                            field_barcode.setText("");
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            break;
                        // Sent by search; it also empties the barcode field, so the keyword used
                        // for the query is cleared after results arrive.
                        case 3:
                            orderAdapter.notifyDataSetChanged();
                            field_barcode.setText("");
                            break;
                        case 4: //保存成功
                            messageBox("保存成功");
                            break;
                        // Only plays a sample and changes no list or field.
                        case -300: //重复扫描
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            break;
                        // Codes 990 to 994 show the same kind of dialog, differing only in title;
                        // each shows errMsg and simply dismisses.
                        case 990: //保存错误
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                        case 991: //服务器连接错误
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                        case 992: //服务器连接错误
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                        case 994: //服务器返回错误信息
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                        case 995: //登陆超时
                            // Shows a fixed message and, on confirmation, hands over to the login
                            // screen through PopupUtil; sent when the server's error code marks
                            // the token as expired.
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityMallCheckOrder.this);
                                        }
                                    }).create().show();
                            break;
                        case 993: //数据转换错误
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                        // 997 and 998 show errMsg as a toast, short or long.
                        case 997:
                            Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                            break;
                        case 998:
                            Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                            break;
                        case 999:
                            // errMsg is used as both title and message here; validate sends this
                            // code with its prompt text.
                            new AlertDialog.Builder(ActivityMallCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            break;
                    }
                }
            };

    public void loadHouse(){
        // The path is appended straight after the stored server address, so that stored value must
        // end with the separator. The token and app_version headers go on every request on this
        // screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallCheckOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallCheckOrder.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms, a 60-second limit for opening the connection.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // A null or empty body ends the callback with no message, so the spinner keeps
                    // its previous contents and no error appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing and putting the placeholder back at index 0 before adding rows
                        // keeps a reload from duplicating entries and keeps the placeholder first.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择",""));
                        final JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size()>0)){
                            for (int i = 0; i < arr.size(); i++) {
                                final JSONObject job = arr.getJSONObject(i);
                                // Constructor order is id, name, code; search later sends
                                // getCode(), which here is the warehouse's HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"), job.getString("HouseCode") ) );
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The error code "99999" is treated as an expired login (code 995); any
                        // other failure shows the server message with code 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix tells the user which of the screen's requests failed.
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

    public void loadBusiness(){
        // Like loadHouse, but also filters by the current user's id, so the list holds only
        // businesses tied to this person and department.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallCheckOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallCheckOrder.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,  "请选择", ""));
                        if ((arr!= null) && (arr.size() > 0)){
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two values into one id: ID * 10 + IsUniqueCode. Example:
                                // ID 7 with IsUniqueCode 1 gives 71; it splits back by /10 and %10
                                // only while the flag stays between 0 and 9. A missing ID or flag
                                // fails on unboxing and ends in the 993 path.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));

                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This endpoint treats "-502" as an expired login as well as "99999".
                        if("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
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

    public void search(){
        // Asks for page 1 with a page size of 1000 through the query string, so one request
        // returns at most 1000 records and later pages are never fetched.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/checkorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallCheckOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallCheckOrder.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        CheckOrderQuery query=new CheckOrderQuery();

        // The business filter is set only for a real pick; the placeholder and empty items are
        // excluded by comparing their text, so the query then leaves BusinessID unset.
        if ((spinner_bussiness.getSelectedItem() != null) && (!spinner_bussiness.getSelectedItem().toString().equals(""))&& (!spinner_bussiness.getSelectedItem().toString().equals("请选择")))
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        if ((spinner_house.getSelectedItem() != null) && (!spinner_house.getSelectedItem().toString().equals(""))&& (!spinner_house.getSelectedItem().toString().equals("请选择")))
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        // Parses the displayed start date and re-formats it with a 00:00:00 time, while the end
        // date gets 23:59:59, so the end day is included in full.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // The barcode field doubles as the keyword filter; an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        // Radio buttons map to status strings "1", "2" and "3"; with none of them checked, the
        // query's status stays unset and an empty Status body parameter is added.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatus("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatus("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3){
            query.setStatus("3");
        }else{
            pdest.addBodyParameter("Status","");
        }
        query.setDelflag("0");
        // The whole query object is serialized with fastjson into the request body, and
        // setAsJsonContent sends that body as JSON.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter told before the payload is parsed,
                        // so a payload that fails to parse leaves an empty list on screen along
                        // with a 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<CheckOrder> tmpList = JSON.parseArray(data,CheckOrder.class);
                        listOrder.addAll(tmpList);
                        // Code 3 redraws the list and clears the barcode field.
                        myHandler.sendEmptyMessage(3);
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    public void add(){
        // Sends the barcode field text as ContainerCode in a GET query string, exactly as typed,
        // including when it is empty; neither warehouse nor business selection is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallCheckOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallCheckOrder.this)));

        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A successful add replaces the whole list with the single created order.
                        // If the payload parses to null, the list keeps its rows and a 994
                        // dialog is shown.
                        CheckOrder tmpobj = JSON.parseObject(data,CheckOrder.class);
                        if (tmpobj!=null) {
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            // Code 2 redraws the list, clears the barcode field and plays a
                            // sample.
                            myHandler.sendEmptyMessage(2);
                        }else{
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Reports false and queues a 999 dialog when the warehouse spinner has no item, an empty item
     * or the placeholder; true otherwise. The placeholder is recognised by its text, matching the
     * checks in search.
     */
    public boolean validate(){
        if ((spinner_house.getSelectedItem() == null) || (spinner_house.getSelectedItem().toString().equals(""))||(spinner_house.getSelectedItem().toString().equals("请选择"))) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass, so no request code, including 1 from the row click,
        // triggers a reload here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a fixed suffix to the message and finishes the activity when the button is pressed,
     * closing the screen along with the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }
    /**
     * Short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by both date fields: it records the tapped field, parses its text into year, month
     * and day, and opens a picker at that date. The field's text is parsed three times, once per
     * part.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Datelistener receives the chosen date and writes it into textView_for_picker, the
            // field recorded a few lines above.
            DatePickerDialog datePicker=new DatePickerDialog(ActivityMallCheckOrder.this, Datelistener, year, month, day);
            datePicker.show();
        }
    };

    /**
     * Stores the picked date back into year, month and day, then rewrites the remembered field's
     * text.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            //修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
            year = myyear;
            // DatePicker months are zero-based, so updateDate adds 1 for display; picking
            // monthOfYear 0 shows 1月. The year is written in full and month and day without zero
            // padding.
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }
        //选择日期后，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };
    /**
     * Single handler for both buttons, dispatched by view id: search runs the query and add
     * creates a record. Neither calls validate first.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                add();
                break;
            default:
                break;
        }
    }
}
