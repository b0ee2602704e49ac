/*
 * Lists warehouse move orders by date range, warehouse and status, and opens the detail screen for
 * the order the user taps. On start it builds the sound pool and the views, then posts for the
 * warehouse list, which fills the spinner. The search button runs validate and then search, which
 * posts the filters and refills the order list in place. Every network callback reports failures
 * the same way: it stores the text in errMsg and sends a numeric code to myHandler, which picks a
 * toast or dialog for that code. The two date labels share one picker listener, which writes the
 * chosen date back to whichever label was tapped.
 */
package com.evlevia.staff.whgtu;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.MoveOrderAdapter;
import com.evlevia.staff.whgtu.model.MoveOrder;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the search button; the back button, date labels and
 * list rows have their own anonymous listeners.
 */
public class ActivityWHMoveOrderOut extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG  = "WHMoveOrder"; //痕迹tag
    List<String> partCodeRules = new ArrayList<String>();
    private Spinner spinner_house;
    //适配器
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Created in onCreate before loadHouse, because both response callbacks call it to read the
     * success flag, data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between network callbacks and myHandler: each callback sets it before sending a
     * message code, and cases 990 to 994, 997, 998 and 999 read it. It must be set first, or the
     * dialog shows the previous text.
     */
    public String errMsg;
    /**
     * Backing list of adapter_house; loadHouse clears and refills this same instance, so the
     * adapter sees the new items without being rebuilt.
     */
    private List<SpinnerItem> list_house =  new ArrayList<SpinnerItem>();  //仓库
    /**
     * Backing list of orderAdapter; search refills it in place for the same reason.
     */
    private List<MoveOrder> listOrder=  new ArrayList<MoveOrder>();  //单据
    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderAdapter orderAdapter;
    /**
     * Its checked button becomes the Status filter in search.
     */
    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_moveorder_out);//主页面布局文件

        // Builds the sound pool first so myHandler can play sounds once messages arrive.
        initSoundPool();

        jsonUtil = new JsonUtil();

        // Must run before loadHouse, because message 15 from the house response uses adapter_house
        // and spinner_house, which initView creates.
        initView();

        loadHouse();

    }

    SoundPool soundPool;
    int voiceIdChenggong = 0;//成功提示音
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu =0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Loads each raw sound once and keeps the sample id that soundPool.play needs later; a field
     * left at 0 means its load has not run.
     */
    public void initSoundPool(){
        // Up to 15 sounds can play at the same time.
        int maxStream = 15;
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStream);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the music stream, so the media volume controls these sounds.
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
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian  = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The load-complete callback is empty, so no code waits for samples to finish loading
        // before play is called.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Wires the back, search and date controls, sets the default date range, then builds the order
     * list and the warehouse spinner.
     */
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        group_status  =(RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // Default start date is two days before today, in the same yy年MM月dd日 pattern that search
        // and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        // Default end date is today, so the first search covers three calendar days.
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Sets up the order list with pulling turned off, so it acts as a plain list that only search
     * refreshes.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which is why search must change that list and never
        // assign a new one.
        orderAdapter = new MoveOrderAdapter(this, R.layout.whgtu_item_moveorder_out ,listOrder);
        actualListView.setAdapter(orderAdapter);

        // Reads the order number from the tapped row's field_orderno label rather than from
        // listOrder, so it passes whatever text the adapter bound to that row.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHMoveOrderOut.this, ActivityWHMoveOrderDetailOut.class);
                intent.putExtra("OrderNo",  p.getText().toString());
                // Request code 1; onActivityResult only calls the superclass, so the list stays as
                // it was when the user comes back.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds the spinner to list_house through an ArrayAdapter, which shows each item's toString
     * text. The selection, touch and focus listeners take no action: the touch listener returns
     * false so the spinner still opens normally.
     */
    private void initViewSpinner(){
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // Uses a separate layout for the open drop-down than for the closed spinner.
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if ( spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals(""))
                {

                }
                else {
                    if ( spinner_house.getSelectedItem().toString().equals("请选择"))
                    {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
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
    }

    protected void onPause(){
        super.onPause();
    }

    protected void onStop(){
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Posts for the warehouse list and refills list_house. On success it sends 15 to fill the
     * spinner; on failure it sends 995 for server code 99999, 994 for other server errors, 993 for
     * parse exceptions, 992 for transport errors and 991 for cancellation.
     */
    public void loadHouse() {

        // The endpoint is the server base stored in SPUtil with the path added; the token and app
        // version headers go with every request in this class.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks only for rows whose Delflag and ParentID are both 0.
        pdest.addBodyParameter("Delflag","0");
        pdest.addBodyParameter("ParentID","0");

        // One page of up to 1000 rows; any rows beyond that are not requested.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        //设置超时
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without any message, so list_house and the
                    // spinner keep their old contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared only after the server reports success, so a failed reply leaves
                        // the old warehouses in place.
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each row becomes a SpinnerItem from its ID, HouseName and
                                // HouseCode; search later sends the code as FHouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // The list was changed here; the adapter is told through message 15, which
                        // also selects the first warehouse.
                        myHandler.sendEmptyMessage(15);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code 99999 leads to the login-timeout dialog; any other
                        // code shows errMsg in a plain error dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions from parsing or from building items end up here as code 993, with
                    // the exception message as the text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures report 992 and cancellations 991, each with the exception's
                // own message.
                errMsg = ex.getMessage();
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
     * Sends the date range, warehouse code and status filter, then replaces listOrder with the
     * returned orders. It uses the same error codes as loadHouse, but on success it tells
     * orderAdapter directly instead of going through myHandler.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whmoveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Parses the start label with the display pattern and sends it as the start of that day,
        // 00:00:00.
        pdest.addBodyParameter("FOrderDate", DateUtil.format( DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        // The end label is sent as 23:59:59, so orders from any time on the end day are included.
        pdest.addBodyParameter("TOrderDate", DateUtil.format( DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // Casts the selection without a null check; onClick calls validate first, which blocks a
        // search when nothing is selected.
        pdest.addBodyParameter("FHouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Buttons rdo_status_1, 2 and 4 send Status 1, 2 and 4.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            // Any other checked button, or none at all, sends Status 0.
            pdest.addBodyParameter("Status", "0");
        }
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        //设置超时
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Maps each array element onto MoveOrder by field name; a null result
                        // leaves the list empty after the clear.
                        List<MoveOrder> tmpList = JSON.parseArray(data,MoveOrder.class);
                        // Cleared and refilled in place so orderAdapter, which holds this list,
                        // shows the new rows.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        orderAdapter.notifyDataSetChanged();
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Returns false and shows dialog 999 when the spinner has no item, or when the item's text is
     * empty or the 请选择 prompt; otherwise true.
     */
    public boolean validate() {
        // Compares the SpinnerItem toString text, so the check depends on how that class renders
        // itself.
        if ( spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
        {
            errMsg="请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        else
            return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows an error dialog whose OK button also closes this activity.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage( err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Short toast built with the application context, so it does not depend on this activity.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hold the date being edited; the picker opens on these values and the OnDateSetListener
     * overwrites them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which label was tapped, so the shared date listener writes the result back to that
     * label.
     */
    TextView textView_for_picker;
    /**
     * Attached to both date labels; it must set textView_for_picker before the dialog opens,
     * because updateDate writes to that field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            //用来获得日期
            textView_for_picker = (TextView)v;

            // Parses the label text three times with the display pattern to seed the picker's
            // year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWHMoveOrderOut.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Receives the picked date from the dialog and rewrites the label tapped last.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
            /* 修改year、month、day的变量值 */
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        /*更新日期显示*/
        private void updateDate() {
            // DatePicker months start at 0, so 1 is added. The text has no zero padding, and
            // search parses it back with the yy年MM月dd日 pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Maps message codes to user feedback. Callbacks put their text in errMsg first, then send the
     * code.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the stored sample at full left and right volume, priority 1, no loop and
                // normal speed.
                case -300: //重复条码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Code 1 shows a success dialog whose OK button closes this activity; code 4 shows
                // only a toast.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage( "保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                // Codes 10 and 15 both refresh the spinner from list_house. When the list is not
                // empty, the first warehouse is selected, which also sets the warehouse search
                // will use.
                case 10:
                case 15: //可用仓库列表加载
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 0) {
                        spinner_house.setSelection(0);
                    }
                    break;
                // Codes 990, 991 and 992 add the numeric code to the dialog title, so the user can
                // report which failure happened.
                case 990://保存出错
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 991://请求被取消
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 992://连接服务器出错
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 993 and 994 show the same dialog, one for local exceptions and one for
                // server errors.
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994://服务器返回错误
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Ignores errMsg and, on OK, sends the user to the login screen through PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                   dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderOut.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 differ only in toast length.
                case 997://显示短toast
                    messageBox(errMsg);
                    break;
                case 998://显示长toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both title and message; validate relies on this to show its
                // prompt.
                case 999://显示弹框
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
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

    /**
     * Only the search button is routed here, and search runs only when validate passes.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.btn_search) {
            if (validate()) search();
        }
    }
}
