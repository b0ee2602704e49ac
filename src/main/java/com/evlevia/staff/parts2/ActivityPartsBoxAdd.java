/*
 * Lists pick orders from the server for a date range, a typed or scanned keyword and an optional
 * warehouse, and opens a detail screen for a tapped order. On create it loads the sounds, wires
 * the views, then requests the business and warehouse lists for the two spinners. Those callbacks
 * fill their lists and post a numbered message to myHandler, which refreshes the adapters or shows
 * dialogs and toasts. The callbacks and the handler share the errMsg field, which is set before
 * each failure code is posted. search() posts the query as JSON and refills listOrder, the list
 * that backs the pick-order adapter, while both date fields share one date-picker listener through
 * textView_for_picker.
 */
package com.evlevia.staff.parts2;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.evlevia.staff.parts2.adapter.PickOrderAdapter;
import com.evlevia.staff.parts2.model.PickOrder;
import com.evlevia.staff.parts2.model.PickOrderQuery;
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

/**
 * Screen for filtering and browsing pick orders; besides its own date and scan listeners it acts
 * as the click listener for the search button.
 */
public class ActivityPartsBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OutOrderPrepareDirect";

    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private PickOrderAdapter orderAdapter;
    /**
     * Text for the dialog or toast of the next failure code. Callbacks assign it just before
     * posting, and the handler reads it when the message is handled, not when it is sent.
     */
    public String errMsg;
    EditText field_barcode;
    TextView txt_sdate, txt_edate;
    Button btn_search;
    private Spinner spinner_house, spinner_bussiness;
    /**
     * 定义语音池对象，负责管理语音资源
     */
    SoundPool soundPool;
    List<String> partCodeRules = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    JsonUtil jsonUtil;
    /**
     * Backing list of adapter_house; after a successful load index 0 holds the placeholder item
     * with id -1.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list of adapter_bussiness, filled the same way as list_house by loadBusiness.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backing list of orderAdapter; item clicks index into it, so rows and entries must stay in
     * step.
     */
    private List<PickOrder> listOrder = new ArrayList<PickOrder>();
    /**
     * 保存资源ID
     */
    int voiceIdChenggong = 0;    //成功
    /**
     * Each of these fields holds the sample ID returned by soundPool.load in initSoundPool. In
     * this class only voiceIdChongfusaomiao is played, by handler code -300.
     */
    int voiceIdChongfusaomiao = 0;    //重复扫描
    int voiceIdmeiyoujilu = 0; //没有记录
    int voiceIdsaomiaoshibai = 0;     //扫描失败
    int voiceIdyisaomiao = 0; //已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * 时间，日期
     */
    TextView textView_for_picker;
    /**
     * Working values for the date picker, refilled from the tapped field on each tap and
     * overwritten by the picked date.
     */
    private int year;
    private int month;
    private int day;

    /**
     * 后台传回的消息
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what: 1 success dialog that closes the screen, 4 toast, -300
            // repeat-scan sound, 10 and 15 warehouse refresh, 18 business refresh, 990 to 999
            // error feedback built from errMsg. Any other code falls to default and does nothing.
            int cmd = msg.what;
            switch (cmd) {
                case 1:
                    // Confirming this dialog finishes the activity, so the caller's screen comes
                    // back.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsBoxAdd.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    // Plays at full left and right volume, priority 1, no loop (0) and normal rate
                    // (1).
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case 10:
                case 15:
                    // Worked case: a department with one warehouse gives [placeholder, warehouse],
                    // size 2, so index 1 is selected for the user. With zero or several warehouses
                    // the selection is left as it is.
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same single-entry rule as the warehouse list, for the business spinner.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Save failure; the dialog only closes and the screen stays open.
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted from onCancelled. This case has no break, so after its dialog the 992
                // block also runs and a second dialog with the same errMsg appears.
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的提示
                case 992:
                    // Posted by onError of every request; errMsg carries a prefix naming the
                    // request.
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when handling a successful response throws, with the exception message in
                // errMsg.
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) { //此处是点击提示框中的确定按钮后触发的事件
                                    dialog.dismiss();// 关闭dialog
                                }
                            }).create().show();
                    break;
                // Posted when the server reports failure with any error code other than "99999".
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) { //此处是点击提示框中的确定按钮后触发的事件
                                    dialog.dismiss();// 关闭dialog
                                }
                            }).create().show();
                    break;
                // Posted for error code "99999"; confirming sends the user to the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxAdd.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 show the same errMsg toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both title and message here.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) { //此处是点击提示框中的确定按钮后触发的事件
                                    dialog.dismiss();// 关闭dialog
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One listener serves both date fields; it records the tapped view so Datelistener later
     * writes the chosen date back into that same field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field text is parsed with the pattern "yy年MM月dd日", the same one initView writes
            // and search() reads.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // 弹出日期选择框
            new DatePickerDialog(ActivityPartsBoxAdd.this, Datelistener, year, month, day)
                    .show();
        }
    };

    /**
     * Receives the picked date, stores it in year, month and day, then rewrites
     * textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickDialog关闭时，更新日期显示
        private void updateDate() {
            // monthOfYear from DatePickerDialog is zero-based, so a picked January arrives as 0
            // and is written as 1.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box);
        // Sounds are loaded first so sample IDs exist before any handler message can ask for
        // playback.
        initSoundPool();
        // Created before the loads because every network callback parses the response with
        // jsonUtil.
        jsonUtil = new JsonUtil();
        // Views and spinner adapters must exist before the loads, since handler codes 15 and 18
        // call adapter_house and adapter_bussiness.
        initView();
        // 获取业态、仓库
        loadBusiness();
        // Both requests run independently and may finish in either order; each touches only its
        // own list and spinner.
        loadHouse();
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
        // At most 15 sounds play at once, and the music stream type puts them under the media
        // volume.
        soundPool = builder.build();
        /**
         * 第一个参数：Context context上下文
         * 第二个参数：int resId ：资源id
         * 第三个参数：int priority ：声音的优先级
         */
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
        /**
         * setOnLoadCompleteListener方法来监听声音是否加载完成
         */
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up and wires the back button, search button, date fields and barcode field, then sets
     * up the list and spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsBoxAdd.this.finish();
            }
        });
        // The button is routed through this activity's onClick, which calls search().
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default range runs from 30 days before today up to today, both written with the
        // "yy年MM月dd日" pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Lets the Enter key of a keyboard or scanner start a search without tapping the button.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press (down then up) triggers a single
                // search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the key passes on and no request is sent.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    // Removes any line breaks already in the text, so the keyword sent by search()
                    // is a single line.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    // Returning true consumes the key so the field does not also handle it.
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();

    }

    /**
     * Linear search by equals: returns the index of the first match, so duplicates give the
     * earliest one, and -1 when nothing matches. A null str never matches and gives -1.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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

        // Pull gestures are disabled; rows change only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        /**
         * Add Context-Menu listener to the ListView.
         */
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, so search() only changes that list and calls
        // notifyDataSetChanged to redraw.
        orderAdapter = new PickOrderAdapter(this, R.layout.w_item_pickorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                /* 指定intent要启动的类 */
                intent.setClass(ActivityPartsBoxAdd.this, ActivityPartsPickOrderDetail.class);
                // The click position is reduced by one before indexing, so list position 1 maps to
                // listOrder.get(0). The chosen order is passed as a JSON string under the extra
                // key "json".
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                /* 启动一个新的Activity */
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds both spinners on list_house and list_bussiness directly, so the load callbacks change
     * those lists and the handler only has to notify the adapters.
     */
    private void initViewSpinner() {
        // 存放仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // 建立适配器并且把种类名称加载进去
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        // 描述下拉列表的样式
        adapter_house.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // 把适配器加载到spinner当中
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (null != ActivityPartsBoxAdd.this.spinner_house.getSelectedItem()
                        && !ActivityPartsBoxAdd.this.spinner_house.getSelectedItem().toString().equals("")) {
                    ActivityPartsBoxAdd.this.spinner_house.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves touch events to the spinner's normal handling.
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
        // 存放业态
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // 建立适配器并且把种类名称加载进去
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        // 描述下拉列表的样式
        adapter_bussiness.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // 把适配器加载到spinner当中
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same as the warehouse spinner: touches pass through unchanged.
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
     * 加载业态
     */
    public void loadBusiness() {
        // GET request filtered by the current department and user, sent with the token and
        // app_version headers.
        final String url = "business/getByPersonnelAndDept";
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout is 1000 * 60 ms, that is 60 seconds.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // An empty body returns without any message, so the spinner keeps its earlier
                    // contents, which before the first load means no items.
                    if (null == result || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch with the placeholder first, so repeated
                        // loads never duplicate entries.
                        list_bussiness.clear();
                        SpinnerItem tmp = new SpinnerItem(-1, "请选择", "");
                        list_bussiness.add(tmp);
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder; handler code 18 then
                        // sees size 1 and selects nothing.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each entry shows BusinessName and carries ID and BusinessID.
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(item);
                            }
                        }
                        // Adapter refresh and auto-selection are left to handler code 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" is the only error code that leads to the login dialog (995);
                        // every other code gets the generic failure dialog (994).
                        if ("99999".equals(code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions from parsing or list building are reported through code 993 with
                    // their own message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells the user which of the three requests failed in the shared 992
                // dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation goes through code 991, which shows both the 991 and 992 dialogs.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载仓库
     */
    public void loadHouse() {
        // Same pattern as loadBusiness but filtered by department only, with no PersonnelID
        // parameter.
        final String url = "wh/house/GetListByDept";
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        SpinnerItem tmp = new SpinnerItem(-1, "请选择", "");
                        list_house.add(tmp);
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // HouseName is shown in the spinner; HouseCode is stored as the
                                // item code that search() later sends as the house filter.
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        // Posts 15, which the handler treats like 10: refresh adapter_house and
                        // auto-select a single warehouse.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(code)) {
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
     * 搜索
     */
    public void search() {
        // POST that asks for page 1 with up to 100 rows, so at most one page is requested per
        // search.
        final String url = "wh/pickorder/queryPage";
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");
        PickOrderQuery query = new PickOrderQuery();
        // The start date becomes midnight and the end date 23:59:59 of the same day, so orders
        // from the whole last day fall inside the range.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is sent as typed, and may be empty when the search button is used.
        query.setKeyword(field_barcode.getText().toString());
        // The house code is added only when a real warehouse is selected; empty text or the "请选择"
        // placeholder leaves the filter out.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        // The whole query object is serialized as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old rows are cleared before parsing. A null data field makes addAll
                        // throw; the list view is refreshed and the error ends up in the 993 dialog.
                        listOrder.clear();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
                        // Unlike the spinner loads, the list is refreshed right here rather than
                        // through a handler message.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        // Failure codes use the same 995 and 994 rule as the spinner loads.
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // The rows may already have been cleared when the exception came, so the view
                    // is refreshed to match listOrder before the 993 dialog.
                    orderAdapter.notifyDataSetChanged();
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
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

    public boolean validate() {
        return true;
    }


    /**
     * Results from the detail screen (request code 1) go only to the superclass; the list is not
     * reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows title and message with a fixed suffix; confirming closes both the dialog and this
     * screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsBoxAdd.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast on the application context, used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the search button is handled here; any other view falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }
}
