/*
 * Shows a searchable list of pick orders for the current department and opens one in a detail
 * screen when an entry is tapped. onCreate builds the sound pool and the views, then sends two GET
 * requests that fill the business-type and warehouse spinners, each list starting with a prompt
 * item. Pressing Enter in the barcode field or tapping the search button posts a query built from
 * the two date labels, the keyword and the chosen warehouse, and the reply replaces the list
 * contents. Network callbacks report failures by writing text into the shared errMsg field and
 * sending a code to myHandler, which shows the matching dialog or toast.
 */
package com.evlevia.staff.wms;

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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.parts.ActivityPartsPickOrderDetail;
import com.evlevia.staff.parts.adapter.PickOrderAdapter;
import com.evlevia.staff.parts.model.PickOrder;
import com.evlevia.staff.parts.model.PickOrderQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OutOrderPrepareDirect";
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Last error text written by a request callback. myHandler reads it only when it handles the
     * failure code, so when loadBusiness and loadHouse both fail the dialogs show whichever text
     * was written last.
     */
    public String errMsg;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing lists handed to the spinner adapters. The loaders clear and refill these same
     * objects, so the adapters see the new items once notifyDataSetChanged is called in the
     * handler.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;// 列表框
    /**
     * Shared with orderAdapter and read by the item click listener. search mutates this instance
     * and never replaces it, because the adapter keeps a reference to it.
     */
    private List<PickOrder> listOrder = new ArrayList<>();
    private PickOrderAdapter orderAdapter;
    EditText field_barcode;
    TextView txt_sdate, txt_edate;
    Button btn_search;

    private LinearLayout Lay_number;

    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool. Of these, the handler plays only
     * voiceIdChongfusaomiao, on message -300.
     */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box);

        //配置音频
        initSoundPool();
        // jsonUtil and the views must exist before the two loads start: the callbacks parse
        // replies with jsonUtil, and the handler refreshes adapters that initView creates.
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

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

        // load returns a sample id immediately while decoding continues in the background, so a
        // sample played before its load finishes may stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        // The completion callback is empty, so no play call waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range is the last 30 days up to today. The label text must keep the pattern
        // "yy年MM月dd日", because listener_date_range and search parse it back with that same
        // pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter is handled, so one key press triggers a single
                // search rather than one on down and another on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //先判断是否为空
                    String searchContent = field_barcode.getText().toString();
                    // With an empty field it returns false, which lets the Enter event carry on as
                    // normal and sends no request.
                    if ("".equals(searchContent)) {
                        return false;
                    }
                    //强制影藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Removes any newline characters that Enter may have put into the text before
                    // it is sent as the keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    // Returning true consumes the event, so the Enter key is not processed again
                    // by the field.
                    return true;
                }

                return false;
            }
        });

        initListview();
        initViewSpinner();

    }

    /**
     * Linear scan using equals. It returns the index of the first match, or -1 if the list is
     * empty or has no matching entry.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).equals(value)) {
                return index;
            }
        }
        return -1;
    }


    protected void onPause() {
        super.onPause();

    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the list changes only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 把ListView从PullToRefreshListView自定义控件中分离出来
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // 注册一个菜单，长按列表项时弹出
        registerForContextMenu(actualListView);

        // 实例化内容适配对象
        orderAdapter = new PickOrderAdapter(this, R.layout.w_item_pickorder, listOrder);

        // 把适配对象填充到列表
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsBoxAdd.this, ActivityPartsPickOrderDetail.class);
                // The click position also counts the row the pull-to-refresh list places above the
                // items, so position - 1 indexes listOrder. The chosen order is passed to the
                // detail screen as a JSON string under the "json" extra.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Request code 1. onActivityResult only calls super, so returning from the detail
                // screen does not refresh this list.
                ActivityPartsBoxAdd.this.startActivityForResult(intent, 1);
            }
        });

    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Ignores null, blank and prompt selections. Even a real warehouse selection
                // triggers no action here, because search reads the spinner directly when it runs.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals(""))
                    return;
                boolean isPrompt = spinner_house.getSelectedItem().toString().equals("请选择");
                if (isPrompt) {//请选择
                    return;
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
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // This stores the list position (position), not the item id. Position 0 is the "请选择"
                // prompt. The value is applied back by position in case 18, so it only points to
                // the same business while the server returns the list in the same order.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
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
        // Fetches the business types for the current department and user. The token and
        // app_version headers are also sent by loadHouse and search.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Allows up to 60 seconds (60000 ms) to connect.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns silently: the list stays unchanged and no
                    // message is shown.
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        // The prompt goes at position 0 with id -1, so every server item appears
                        // one position after its index in the JSON array.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {

                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields into one number. For example, ID 7
                                // with IsUniqueCode 1 gives 7 * 10 + 1 = 71. The BusinessID string
                                // is kept as the item's code.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")
                                        , job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 makes the handler refresh the spinner and restore the saved
                        // default position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" shows the login-timeout dialog (995). Any
                        // other server error shows the generic fetch-failed dialog (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or any other exception in the callback is reported as 993,
                    // with the exception message as the dialog text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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

    public void loadHouse() {
        // Fetches the warehouses of the current department. It follows the same reply and error
        // flow as loadBusiness, but finishes with code 15.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        // As with the business list, the prompt item at position 0 keeps each
                        // warehouse one position after its array index.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {

                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The HouseCode stored as the item's code is what search later
                                // sends as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID")
                                        , job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else {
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
                errMsg = "loadHouse:" + ex.getMessage();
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

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which of the two labels was tapped, so Datelistener writes the chosen date
            // back into that same label.
            textView_for_picker = (TextView) v;
            // Each call parses the label's own text with the display pattern, so the dialog opens
            // on the date the label currently shows.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBoxAdd.this, Datelistener, year, month, day).show();
        }
    };

    TextView  textView_for_picker;
    private int year;
    private int month;
    private int day;
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stores the chosen date in the shared fields before updateDate writes it into the
            // remembered label.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // DatePicker months count from zero, so 1 is added. For example, monthOfYear 0 is
            // shown as "1月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Requests only the first page, with at most 100 orders; any further matches are not
        // loaded.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        PickOrderQuery query = new PickOrderQuery();
        // The start date begins at 00:00:00 and the end date runs to 23:59:59, so orders from the
        // whole of the end day are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // The warehouse filter is set only when a real warehouse is selected. With nothing, a
        // blank item or the prompt selected, every warehouse is searched.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {

        } else
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // The query object is serialized as a JSON body and posted as JSON content.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter notified before the new data is
                        // parsed. If parsing throws, the screen already shows an empty list, and
                        // the catch block notifies the adapter again.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        // Appends into the same list instance the adapter holds, then notifies the
                        // adapter a second time so the new rows are drawn.
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Keeps the displayed list in step with listOrder when the failure happened
                    // after it was cleared.
                    orderAdapter.notifyDataSetChanged();
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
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

    public boolean validate() {
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Created during activity construction, so messages are handled on the main thread, where it
     * is safe to touch views, dialogs and adapters.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://成功
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(ActivityPartsBoxAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            ActivityPartsBoxAdd.this.finish();
                        }
                    }).create().show();

                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 10:
                // Code 10 shares this branch with the warehouse-loaded code 15.
                case 15://加载仓库成功
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the prompt plus exactly one warehouse, so that warehouse
                    // is selected automatically.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18://加载业务类型成功
                    adapter_bussiness.notifyDataSetChanged();
                    //默认值
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // It is applied only when that position exists in the freshly loaded list. For
                    // example, a saved 3 with a prompt and two businesses (size 3) is skipped.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:	//服务
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:	//客户端
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992:
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:	//客户端
                // Codes 993 (an exception in a callback) and 994 (a server error other than
                // "99999") show the same fetch-failed dialog with errMsg.
                case 994:
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The login-timeout dialog ignores errMsg. Its button dismisses the dialog and
                    // then hands over to PopupUtil.jumpLoginActivity.
                    new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBoxAdd.this);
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
                    // errMsg is used as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case -300:
                    // Plays the loaded sample at full left and right volume, priority 1, no loop
                    // and normal speed.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
            }
        }


    };

    /**
     * Adds a fixed suffix to err, and the dialog's button closes this activity as well as the
     * dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new android.app.AlertDialog.Builder(ActivityPartsBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityPartsBoxAdd.this.finish();
            }
        }).create().show();
    }

    /**
     * Shows err as a short toast. It is used by the handler's code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

}
