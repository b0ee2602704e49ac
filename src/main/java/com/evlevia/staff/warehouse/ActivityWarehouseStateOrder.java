/*
 * Screen that lists stocktake orders from the server and creates new ones from the value in the
 * barcode field. On creation it loads sound samples, wires the views, then requests the warehouse
 * and business lists that fill the two filter spinners. Search posts the chosen warehouse,
 * business, date range, keyword and status as JSON and replaces the order list with the result,
 * and add sends the barcode field as a container code and shows the single order returned. Every
 * network callback writes its data into shared lists and the shared errMsg field, then posts a
 * numeric code to myHandler, which refreshes adapters, plays sounds or shows dialogs and toasts.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.StateOrderAdapter;
import com.evlevia.staff.warehouse.model.StateOrder;
import com.evlevia.staff.warehouse.model.StateOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 盘库点点
 */
public class ActivityWarehouseStateOrder extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHInOrder";

    /**
     * Wraps list_house itself, so loadHouse only has to rebuild that list and post code 10 for the
     * spinner to show the new entries.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * After a successful loadHouse, index 0 holds the placeholder item and the warehouses follow
     * in server order.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Same layout as list_house: placeholder at index 0, then the businesses returned by
     * loadBusiness.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Reads the success flag, data payload, error code and message out of each server reply, for
     * every request on this screen.
     */
    JsonUtil jsonUtil;

    private LinearLayout Lay_number;

    private PullToRefreshListView mPullRefreshListView;

    private StateOrderAdapter orderAdapter;

    /**
     * Backing list of orderAdapter; search and add both clear it before refilling, so it only ever
     * holds the latest result.
     */
    private List<StateOrder> listOrder = new ArrayList<StateOrder>();

    private Spinner spinner_house;

    private Spinner spinner_bussiness;

    /**
     * Both date fields hold text in the yy年MM月dd日 pattern, which the date picker listener and
     * search parse back into dates.
     */
    TextView txt_sdate, txt_edate;
    RadioGroup group_status;

    Button btn_search, btn_add;

    /**
     * Doubles as the search keyword and as the container code that add sends.
     */
    TextView field_barcode;

    /**
     * Built by initSoundPool; myHandler plays samples from it by the ids stored in the fields
     * below.
     */
    SoundPool soundPool;
    /**
     * Each voice field holds the sample id that SoundPool.load returned for one raw resource; it
     * stays 0 until initSoundPool runs.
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

    /**
     * Set by each network callback just before it posts an error code; the handler then reads it
     * to fill the dialog or toast text.
     */
    public String errMsg;

    List<String> partCodeRules = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView creates the spinner adapters that the code 10 and 18
        // handlers notify, so it has to run before loadHouse and loadBusiness start their
        // requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_stateorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a pool that can play up to 15 streams at once on the music stream type, then queues
     * every sample for loading.
     */
    public void initSoundPool() {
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

        // load runs asynchronously and returns the sample id at once; a play call made before
        // loading ends may produce no sound.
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
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    /**
     * Binds the back button, the status radios, the search and add buttons and the two date
     * fields. It sets up barcode Enter handling, then builds the order list and both spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to two days before today, so together with the end date below
        // the default range covers three calendar days, today included.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        //设置结束日期
        //获取当前系统的日期
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so a single press is processed once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so Enter falls through to the view's default
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newline characters so the field holds a single line, and returns true
                    // to consume the Enter press.
                    String str = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(str);
                    return true;
                }
                return false;
            }
        });
        // The list and spinner setup runs last, after the plain views are bound.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to obj, or -1 when none
     * matches. Elements must be non-null, because equals is called on each element.
     */
    public int getArrayPostion(List<String> list, String obj) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(obj)) {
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


    /**
     * Shared by both date fields. The clicked view is remembered so that onDateSet knows which
     * field to write back into.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            // The clicked field's text is parsed three times with the same pattern to seed the
            // picker's year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWarehouseStateOrder.this, Datelistener, year, month, day).show();

        }
    };

    /**
     * The date field that the open picker dialog writes into; it is reassigned on every click of
     * either date field.
     */
    TextView textView_for_picker;

    /**
     * The last date picked or parsed. onDateSet overwrites these before updateDate formats them.
     */
    private int year;
    private int month;
    private int day;

    /**
     * 日期控件的事件
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        // Runs on the UI thread once the user confirms a date in the picker.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            /**
             * 修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的结果
             */
            ActivityWarehouseStateOrder.this.year = year;
            ActivityWarehouseStateOrder.this.month = monthOfYear;
            ActivityWarehouseStateOrder.this.day = dayOfMonth;
            /**
             * 设置日期的显示
             */
            updateDate();
        }

        /**
         * 更新日期
         */
        private void updateDate() {
            // DatePicker months count from 0, hence month + 1. For example, monthOfYear 2 is shown
            // as 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created during activity construction on the main thread, so every message is handled on the
     * main thread, where touching views is allowed. Callbacks post only a code and leave any text
     * in errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Codes 1 to 18 and -300 report progress. Codes 990 to 999 report failures, and all
            // except 995, 997 and 998 show errMsg in a dialog.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Plays the duplicate-scan sample once at full volume, with no loop and normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Posted by add after the created order has been put into listOrder: redraws the
                // list, empties the barcode field and plays the success sample.
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Posted by search after listOrder has been refilled: redraws the list and empties
                // the barcode field, without a sound.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // A size of 2 means the placeholder plus exactly one warehouse, so that single
                // warehouse is selected automatically. With two or more warehouses the user has to
                // choose.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Same rule as for warehouses: a single business beside the placeholder is
                // selected automatically.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);

                    }
                    break;
                // Each failure dialog only dismisses itself and leaves the screen open for another
                // try.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when a reply carries a login-timeout error code. Confirming the dialog
                // opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseStateOrder.this);//跳转到登录界面
                                }
                            })
                            .create().show();
                    break;
                // 997 and 998 show errMsg the same way; they differ only in how long the toast
                // stays up.
                case 997:
                    //基本信息错误
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    //基本信息错误
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Posted by validate. errMsg serves as both the title and the message.
                case 999:
                    new android.app.AlertDialog.Builder(ActivityWarehouseStateOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wraps the pull-to-refresh list view and binds orderAdapter to listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only through search and add.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new StateOrderAdapter(ActivityWarehouseStateOrder.this, R.layout.w_item_stateorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The order number and house code are read from the tapped row's views, not from
                // listOrder, so they are whatever the adapter displayed in that row.
                TextView orderNo = (TextView) view.findViewById(R.id.field_orderno);
                TextView housecode = (TextView) view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseStateOrder.this, ActivityWarehouseStateOrderDetail.class);
                intent.putExtra("OrderNo", orderNo.getText().toString());
                intent.putExtra("HouseCode", housecode.getText().toString());
                // Opens the detail screen with request code 1. onActivityResult only calls super,
                // so returning from the detail screen does not reload the list.
                startActivityForResult(intent, 1);
            }
        });

    }


    /**
     * Sets up the warehouse and business spinners. Each one's adapter is bound to the matching
     * list, which starts empty until its load completes.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter holds list_house itself, so loadHouse's clear and add calls followed by
        // notifyDataSetChanged update the spinner.
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityWarehouseStateOrder.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 建立Adapter並且綁定資料來源
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")) {
                    String box_no = spinner_house.getSelectedItem().toString();
                    if (box_no.equals("请选择")) {

                    } else {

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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityWarehouseStateOrder.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 建立Adapter並且綁定資料來源
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {

                // Stores the chosen business position under the key Default_bussiness through
                // SPUtil each time the selection changes, including the automatic selection made
                // by code 18.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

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
     * GETs the current department's warehouses with the user token and app version as headers,
     * then rebuilds list_house and posts 10. Server errors post 995 or 994, transport errors 992,
     * cancellation 991 and parse exceptions 993.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseStateOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseStateOrder.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 60 * 1000 = 60000 ms, that is one minute.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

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

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting anything, so the spinner keeps
                    // its previous entries and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared first so a reload does not duplicate entries. The placeholder
                        // goes back in at index 0 even if the server returns no warehouses.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item carries the server ID, the display name and HouseCode.
                                // search sends the selected item's code as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only error code 99999 leads to the login prompt (995); every other error
                        // code shows errMsg with 994.
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the reply or building the list is shown through
                    // 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Like loadHouse, but also sends the user id as PersonnelID. It fills list_bussiness and posts
     * 18.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseStateOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseStateOrder.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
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
                                // The item's code is BusinessID, which search sends as the
                                // business filter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both -502 and 99999 lead to the login prompt here, while loadHouse,
                        // search and add treat only 99999 that way.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * POSTs a StateOrderQuery built from the current filters as a JSON body, then replaces
     * listOrder with the returned orders. Any previous result is discarded.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stateorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseStateOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseStateOrder.this)));
        // Asks only for page 1 with a page size of 1000, so a single request returns at most one
        // page of results.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        StateOrderQuery query = new StateOrderQuery();
        // A filter is applied only when a real item is selected. An empty spinner or the
        // placeholder leaves BusinessID unset, and the same rule holds for HouseCode below.
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Each date label is parsed and re-formatted with fixed times: the start becomes 00:00:00
        // and the end 23:59:59, so both end days are included in full.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The barcode field's text is sent as the keyword; an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        // The first radio sets Delflag "1" and the second "2". With neither checked, Delflag stays
        // unset on the query.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setDelflag("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setDelflag("2");
        } else {
            pdest.addBodyParameter("Status", "");
        }
        // fastjson serializes the whole query object into the request body, and setAsJsonContent
        // marks that body as JSON.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //解析
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<StateOrder> tmpList = JSON.parseArray(data, StateOrder.class);
                        listOrder.addAll(tmpList);

                        // Code 3 redraws the list with the new rows and empties the barcode field.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//登陆超时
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
     * Sends the barcode field as ContainerCode in a GET and expects one created order back. On
     * success that order replaces the whole list and code 2 plays the success sample.
     */
    public void add() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseStateOrder.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseStateOrder.this)));
        // The field is sent as is, even when empty; this method does no check of its own.
        pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears the list before the new order is parsed, so a failed parse leaves
                        // the list empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        StateOrder tmpobj = JSON.parseObject(data, StateOrder.class);
                        // A reply marked successful whose data parses to null is reported as a
                        // failure through 994 with a fixed message.
                        if (tmpobj != null) {
                            listOrder.add(tmpobj);

                            myHandler.sendEmptyMessage(2);
                        } else {
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//登陆超时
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
     * Returns true only when a real warehouse is selected. Otherwise it sets errMsg and posts 999
     * to show it in a dialog.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() != null
            && !spinner_house.getSelectedItem().toString().equals("")
            && !spinner_house.getSelectedItem().toString().equals("请选择")){

        }else{
            errMsg = "请先选择仓库！！";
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
     * Shows a dialog with the given title, with a fixed prompt appended to err; confirming it
     * closes this screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWarehouseStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * Short toast, used by handler code 4.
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
            case R.id.btn_add:
                add();
                break;

        }
    }
}
