/*
 * Lists cargo stock-take records for one warehouse and date range, and opens a detail screen for
 * the record the user taps. On creation it loads sound samples, builds the views with yesterday
 * and today as the default dates, and fetches the department's warehouses into a spinner headed by
 * a placeholder item. The search button posts the chosen house code and dates to the WMS endpoint
 * and replaces the list contents with the returned array. Network callbacks store any error text
 * in errMsg and post a numeric code to myHandler, which shows the matching toast or dialog. Both
 * date fields share one picker listener, which writes the picked date back to whichever field was
 * tapped.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.cargo.adapter.CargoStockTakeAdapter;
import com.evlevia.staff.cargo.model.CargoStockTake;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCargoStockTake extends AppCompatActivity implements OnClickListener {

    private static final String TAG = "CargoStockIn";

    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house; after loadHouse succeeds, index 0 always holds the "请选择"
     * placeholder with id -1 and an empty code.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private CargoStockTakeAdapter orderAdapter;
    /**
     * Backing list of orderAdapter; search clears it and refills it with the parsed response, so
     * the adapter must be notified after every change.
     */
    private List<CargoStockTake> listOrder = new ArrayList<CargoStockTake>();

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that method runs
     * and are only meaningful to the same soundPool instance.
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
    int voiceIdShibai= 0;
    SoundPool soundPool;
    private LinearLayout Lay_number;

    Button btn_search;

    TextView txt_edate;
    TextView txt_sdate;

    JsonUtil jsonUtil;	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cargo_activity_stocktake);

        // The sound pool and jsonUtil are created before initView and loadHouse, because the house
        // request's callback uses jsonUtil, and myHandler's case 15 touches adapter_house and
        // spinner_house, which initView creates.
        initSoundPool();
        jsonUtil=new JsonUtil();

        initView();

        loadHouse();
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples may play at once; every sample below is loaded with priority 1.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the music stream type.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool.load is asynchronous, so a sample played before its load completes may not
        // sound; the returned id is what play() takes later.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView activity_title=(TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text set in the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        txt_edate=(TextView)findViewById(R.id.txt_edate);

        // 默认日期


        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to one day before now and the end date to now, both in the
        // "yy年MM月dd日" pattern that search and the date picker later parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();

        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to otherString, or -1 when
     * none matches or the list is empty; equals is called on the list element, so a null element
     * throws.
     */
    public int getArrayPostion(List<String> list, String otherString) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(otherString)) {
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
        // Pull gestures are disabled, so the list changes only when search runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, so clearing or refilling that list and then calling
        // notifyDataSetChanged is how results reach the screen.
        orderAdapter = new CargoStockTakeAdapter(this, R.layout.cargo_item_stocktake, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int idx, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityCargoStockTake.this, ActivityCargoStockTakeDetail.class);

                // The click position counts one leading row before the data rows, so idx - 1 is
                // the index into listOrder.
                intent.putExtra("StockID", String.valueOf(listOrder.get(idx - 1).getStockID()));
                intent.putExtra("HeadHouseName", listOrder.get(idx - 1).getHeadHouseName());

                intent.putExtra("HouseID", String.valueOf(listOrder.get(idx - 1).getHouseID()));
                intent.putExtra("HouseName", listOrder.get(idx - 1).getHouseName());
                intent.putExtra("TakeStatus", listOrder.get(idx - 1).getTakeStatus());

                // The house code is read from the spinner at click time, so it reflects the
                // current selection, which may differ from the one used for the last search.
                intent.putExtra("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());

                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);//获取下拉列表框

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A selection change does not start a query; results refresh only when the search
                // button is pressed.
                if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")){
                    if (! spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch event to the spinner's own handling.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadHouse() {

        // Warehouse list for the user's department, sent as a GET with the session token and app
        // version code as headers.
        String URL_path=SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept" ;
        RequestParams pdest=new RequestParams(URL_path);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, that is 60 seconds; the same value is used by search.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result) {
                try
                {
                    // An empty or null body is ignored without any message, leaving the spinner as
                    // it was.
                    if(result == null || result.equals("")) return ;

                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data=jsonUtil.jsonReturnData(result);

                        // Clearing first means a repeated load replaces the houses instead of
                        // appending duplicates after a second placeholder.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr= JSON.parseArray(data);

                        if(arr!=null&&arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job=arr.getJSONObject(i);

                                // Each array element maps its ID, HouseName and HouseCode fields
                                // onto a spinner item; the displayed text comes from SpinnerItem.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 makes the handler refresh the spinner and preselect the first
                        // real house.
                        myHandler.sendEmptyMessage(15);//更新界面
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);

                        // Error code "99999" is treated as an expired login and leads to the
                        // dialog that opens the login screen; every other code shows the server's
                        // message under code 994.
                        if ("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    // A parse failure or any other exception thrown while handling the body is
                    // reported under code 993 with the exception's message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix tells the user which request failed; the dialog for code
                // 992 shows this text.
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void search(){
        // Stock-take records come from the WMS base URL rather than the server base used by
        // loadHouse, and are fetched with a POST whose filters travel as query parameters.
        String URL_path=SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=QueryCargoStockTakeList" ;

        RequestParams pdest=new RequestParams(URL_path);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // HouseCode is sent empty when nothing is selected, the item text is empty, or the
        // placeholder is selected; otherwise it is the selected item's code.
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")){
            if (! spinner_house.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }else{
                pdest.addQueryStringParameter("HouseCode", "");
            }
        }else{
            pdest.addQueryStringParameter("HouseCode", "");
        }
        // Both dates are parsed from the displayed "yy年MM月dd日" text and resent as "yyyy-MM-dd".
        pdest.addQueryStringParameter("StartDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd"));
        pdest.addQueryStringParameter("EndDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd"));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try
                {
                    if(result == null || result.equals("")) return ;

                    // A body starting with "[" is taken as the record array; any other body is
                    // read as an object whose "Message" field becomes the error text.
                    if(result.startsWith("["))
                    {
                        listOrder.clear();

                        List<CargoStockTake> tmpList= JSON.parseArray(result, CargoStockTake.class);
                        listOrder.addAll(tmpList);
                        // The adapter is notified here directly rather than through myHandler, so
                        // the list redraws as soon as the records are added.
                        orderAdapter.notifyDataSetChanged();//更新到界面
                    }
                    else
                    {
                        errMsg=jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search" prefix marks which request failed in the code 992 dialog.
                errMsg="search"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the handler's error dialogs, this one closes the activity when its button is pressed.
     */
    private void MessageBoxShow(String title, String err)
    {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Short toast built on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared between the network callbacks and myHandler: each callback assigns it before posting
     * a code, and the handler reads it when it processes that code, so a later failure can
     * overwrite the text before an earlier dialog is shown.
     */
    public String errMsg;

    /**
     * Dispatches on msg.what: 15 refreshes the house spinner, 991 to 994 show connection or data
     * errors with errMsg, 995 reports an expired login, and -300 plays a sound.
     */
    public final Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // With at least one real house after the placeholder, index 1 is selected; for
                    // example, three houses give a size of 4 and the first house is preselected,
                    // while a list holding only the placeholder stays at index 0.
                    if(list_house.size()>1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityCargoStockTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After the dialog closes, control passes to the login screen,
                                    // leaving this screen's state as it was.
                                    PopupUtil.jumpLoginActivity(ActivityCargoStockTake.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    private int day;
    private int month;
    private int year;
    TextView textView_for_picker;

    /**
     * One listener serves both date fields; the view passed to onClick decides which field the
     * picker edits.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            // Remembered so that Datelistener, which only receives the picker, knows which text
            // view to update.
            textView_for_picker=(TextView)view;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The picker opens on the date currently shown in the tapped field, parsed from its
            // display pattern.
            DatePickerDialog dialog = new DatePickerDialog(ActivityCargoStockTake.this,Datelistener,year,month,day);
            dialog.show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picked values replace the shared year, month and day fields, which later seed
            // the next picker as well.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        /**
         * 更新日期显示
         */

        private void updateDate() {
            // onDateSet delivers a zero-based month, so one is added for display; for example,
            // picking the third month gives monthOfYear 2 and the text shows 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
        }
    }
}
