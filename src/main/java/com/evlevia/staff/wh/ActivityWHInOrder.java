/*
 * Shows a warehouse screen that lists inbound receipts for a chosen date range, supplier and
 * status, and opens a receipt's details when one is tapped. On creation it builds the sound pool
 * and views, then fetches suppliers and business scopes into spinner lists in the background. Each
 * network callback stores its text in errMsg and posts a numeric code to myHandler, which redraws
 * a spinner or shows the matching dialog or toast. The search button posts a query built from the
 * two date fields, the supplier spinner and the status radio group, and refills listOrder from the
 * reply. The business spinner's position is saved so the next load can restore it.
 */
package com.evlevia.staff.wh;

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
import com.evlevia.staff.wh.adapter.InOrderAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHInOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHInOrder";
    List<String> partCodeRules = new ArrayList<>();
    TextView txt_edate;
    TextView txt_sdate;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing lists for the two spinner adapters; once a load succeeds, index 0 holds the "请选择"
     * placeholder, so a real choice sits at index 1 or more.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private InOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows shown by orderAdapter; search() clears and refills this same instance, and the item
     * click reads from it by position.
     */
    private List<Receipt> listOrder = new ArrayList<>();
    RadioGroup group_status;
    /***声音开始***/
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and the
     * handler passes one of them to play().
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

    /***声音结束***/
    JsonUtil jsonUtil;
    /**
     * Text for the next dialog or toast. Every sender sets it right before posting a code, and the
     * handler reads it only when the message is processed, so a later write replaces what an
     * earlier queued message will show.
     */
    public String errMsg;
    Button btn_search;
    private LinearLayout Lay_number;
    /*日期选择器-开始*/
    private int year;
    private int month;
    private int day;
    /**
     * Whichever date field was clicked last. The date-set callback writes into this view, which
     * lets one listener serve both the start and the end field.
     */
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // Parses the clicked field's current text back into year, month and day with the same
            // pattern the fields are filled with in initView, so the picker opens preset to the
            // shown date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWHInOrder.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the picked date, stores it in year, month and day, and writes it into the
     * remembered field.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Adds 1 because DatePickerDialog reports months from zero; picking the third month
            // gives monthOfYear 2 and the text shows 3月. Month and day are not zero-padded here.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /*日期选择器-结束*/
    /**
     * 异步消息处理
     */
    public final Handler myHandler = new Handler() {
        // 重写消息处理函数
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Dispatches on the code posted by the network callbacks and validate(). Codes in the
            // 99x range and -300 give error feedback, while the small codes redraw spinners or
            // report a save.
            switch (msg.what) {
                case 991://通讯异常
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示 992 的对话框
                case 992://通讯异常

                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://其他 异常
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://其他 异常
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300://重复扫描
                    // Plays the repeat-scan sample at full volume on both channels, priority 1, no
                    // loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 10, 15 and 16 all redraw the supplier spinner. With exactly two entries,
                // the placeholder plus a single supplier, that supplier is selected for the user;
                // with more entries the placeholder stays selected.
                case 10:
                case 15:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 16://供应商加载成功
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 18://业务范围
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the business index saved by the spinner's selection listener, where
                    // -1 means nothing was saved. The size check skips an index that no longer
                    // exists, e.g. a saved 3 when the list now holds the placeholder and two items
                    // (size 3).
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1) {
                        if (list_bussiness.size() > Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                case 1://保存成功
                    // Unlike code 4, which only shows a toast, this dialog closes the screen once
                    // it is confirmed.
                    AlertDialog dialog_submit = new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dialog_submit.show();
                    break;
                case 998:
                    // Long toast carrying errMsg, with no dialog.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 995:
                    // Session expired: confirming sends the user to the login screen through
                    // PopupUtil.
                    AlertDialog errdialog = new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHInOrder.this);
                                }
                            }).create();
                    errdialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_inorder);
        // The sounds must be loaded before the handler can play them on code -300.
        initSoundPool();
        // Created before the loads below, because their callbacks parse every reply with jsonUtil.
        jsonUtil = new JsonUtil();

        /*初始化界面控件*/
        initView();//初始化界面控件

        // Runs after initView so that the spinner adapters the handler notifies already exist. The
        // two loads may reply in either order, since each touches only its own list and spinner.
        loadSupplier();//加载单位供应商

        loadBusiness();//加载单位业务范围
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // SoundPool.Builder needs API level 21 or higher. Up to 15 samples can play at once,
        // routed like media playback through STREAM_MUSIC.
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
        // Each load returns the sample id that play() needs. Loading runs asynchronously and the
        // completion listener below does nothing, so no code waits for it to finish.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * 初始化界面控件
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control closes this screen without passing a result.
                finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        /*日期选择器-开始*/
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default range is yesterday through today, written in the same pattern that
        // listener_date_range and search() parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));//开始日期为当前日期前一天
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        /*日期选择器-结束*/
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the first index whose string equals str, or -1 when absent; for
     * ["A","B","B"] and "B" it returns 1. A null str yields -1, while a null element in the list
     * throws.
     */
    public int getArrayPostion(List<String> list, String str) {
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                pos = i;
                break;
            }
        }
        return pos;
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
        // DISABLED turns off the pull gestures, so the list changes only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder itself, which is why search() refills that instance
        // instead of assigning a new list.
        orderAdapter = new InOrderAdapter(this, R.layout.wh_item_inorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 为listview添加点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWHInOrder.this, ActivityWHInOrderDetail.class);//打开入库单明细
                // The pull-to-refresh list places its header row ahead of the data, so the click
                // position is one more than the listOrder index; position 1 maps to
                // listOrder.get(0).
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                // Request code 1. onActivityResult only forwards to super, so the list is not
                // refreshed when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // ArrayAdapter shows each SpinnerItem through its toString(), which is also the text the
        // "请选择" checks compare against.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择"))
                        ;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
                // Saves the selected index, counting the placeholder at 0, under the key that
                // handler code 18 reads back. This also fires for selections made in code, such as
                // setSelection in the handler.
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
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadBusiness() {
        // GET request carrying the session token and the app version code as headers, with the
        // current department and user as query parameters; the 60-second limit applies to
        // connecting only.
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
                    // An empty reply is dropped without any message, leaving the list as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added after parsing, so if parseArray throws, the
                        // list stays empty until the next successful load.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one int: ID times 10 plus IsUniqueCode, so
                                // ID 37 with IsUniqueCode 1 gives 371. While IsUniqueCode stays
                                // within 0–9, value % 10 and value / 10 recover both. A missing ID
                                // or IsUniqueCode fails unboxing and lands in the catch as code
                                // 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both -502 and 99999 count as an expired session here; any other failure
                        // code gets the generic 994 dialog.
                        if ("-502".equals(errCode) || ("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or reading the reply is reported through code
                    // 993 with the exception's message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Transport failures go to code 992, with the method name prefixed so the dialog
                // shows which request failed.
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadSupplier() {
        // POST request with a JSON body filtering on Delflag 0, asking for page 1 with up to 1000
        // suppliers; suppliers past the first 1000 are not listed.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // The placeholder is added before parsing, so after any successful reply
                        // index 0 is "请选择", even when the reply holds no suppliers.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item's id is the supplier ID and its code is SupplierCode,
                                // which search() sends as the filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 is treated as an expired session here; -502 goes to the
                        // generic 994 dialog.
                        if (("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadSupplier:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 查询入库单
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ReceiptQuery query = new ReceiptQuery();
        // Turns the displayed dates into a whole-day range: the start field gets 00:00:00 and the
        // end field 23:59:59, so both boundary days are fully included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The supplier filter is sent only for a real supplier. The placeholder, an empty item or
        // a not-yet-loaded spinner leaves SupplierCode unset.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择"))
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // The three status buttons map to "1", "2" and "3"; when none of them is checked, an empty
        // string is sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatusStr("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatusStr("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatusStr("3");
        } else
            query.setInStatusStr("");
        // Serializes the query bean with fastjson as the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // Only page 1 with up to 100 receipts is requested, and no further pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        // Clears and refills the list the adapter was built on, then tells the
                        // adapter to redraw. A null parse result leaves the list empty.
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // As in loadSupplier, only 99999 leads to the login prompt.
                        if (("99999").equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {
        // Uses the same placeholder test as search(). It fails when nothing, an empty item or
        // "请选择" is selected, and posts code 999, which shows errMsg as both title and message.
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void MessageBoxShow(String title, String err) {
        // Appends a fixed suffix to err, and confirming the dialog closes the screen.
        AlertDialog dialog = new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * 弹出Toast提示
     *
     * @param err
     */
    private void messageBox(String err) {
        // Short toast, used by handler codes 997 and 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
