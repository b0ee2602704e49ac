/*
 * Lets a user filter scrap orders by business, warehouse, date range, keyword and status, fetches
 * the matching orders from the server and lists them, and opens a detail screen for a tapped row.
 * onCreate must run in its fixed order: the sound pool, then JsonUtil, then the views and
 * adapters, then the warehouse and business loads, because the load callbacks use jsonUtil and the
 * adapters. Each xUtils request callback fills a shared list or sets errMsg, then posts a numeric
 * code to myHandler. The handler turns each code into an adapter refresh, a sound, a toast or a
 * dialog. A search is sent only when the search button is clicked.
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
import com.evlevia.staff.warehouse.adapter.ScrapOrderAdapter;
import com.evlevia.staff.warehouse.model.ScrapOrder;
import com.evlevia.staff.warehouse.model.ScrapOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseScrapOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Scrap";

    /**
     * Shared between request callbacks and myHandler: each failure path sets it before sending its
     * code, and the handler reads it when building the toast or dialog, so if two requests fail
     * close together the last value written is shown.
     */
    public String errMsg;
    /**
     * Created in onCreate before any load starts; every callback uses it to read the success flag,
     * data, error code and message from a response string.
     */
    JsonUtil jsonUtil;
    private ScrapOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;
    Button btn_search;
    Button btn_add;
    TextView txt_sdate;
    TextView txt_edate;
    TextView field_barcode;
    //其他设置
    private LinearLayout Lay_number;
    // 日期相关
    private int year;
    /**
     * Holds the picker's zero-based month after onDateSet, which is why updateDate adds one before
     * writing the text.
     */
    private int month;
    private int day;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backs adapter_house; after a successful load, index 0 is the "请选择" placeholder and the
     * warehouses follow in server order.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Backs adapter_bussiness, laid out like list_house with the placeholder at index 0, so saved
     * spinner positions index into it directly.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backs orderAdapter; search replaces its contents in place so the adapter keeps the same list
     * reference.
     */
    private List<ScrapOrder> listOrder = new ArrayList<>();
    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load, 0 until initSoundPool assigns them; myHandler plays
     * voiceIdChenggong on code 2 and voiceIdChongfusaomiao on code -300.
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
     * Remembers which of txt_sdate or txt_edate opened the picker, since both share
     * listener_date_range and Datelistener and the picked date must go back to the field that was
     * tapped.
     */
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = ((TextView) v);
            // Seeds the dialog from the field's current text, parsed with the same "yy年MM月dd日"
            // pattern the fields are given in initView.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityWarehouseScrapOrder.this, Datelistener, year, month, day);
            datePickerDialog.show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stores the picked values so the next dialog opens on them and updateDate can write
            // them out.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();
        }

        private void updateDate() {
            // The picker's month is zero-based, so picking the third month of a year gives month 2
            // and text ending in "3月5日" for day 5; the year is written as the picker returns it
            // and the month and day are not zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Runs on the main thread and is the only place the request callbacks reach the UI: 10 and 15
     * refresh warehouses, 18 refreshes businesses, 1 shows a saved dialog, 2 and 3 refresh the
     * order list, -300 plays a sound, 4 shows a toast, and the 99x codes show errors.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                case 15:
                    //显示仓库列表
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected for the user; with none or several, the selection
                    // stays on the placeholder.
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;
                case 18:
                    //显示业务列表
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the position saved by the business spinner's listener, applying it
                    // only while it still fits the freshly loaded list; for example a saved 3 is
                    // skipped when only indices 0 to 2 exist.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 1:
                    // Confirming this dialog also finishes the activity, returning to the previous
                    // screen.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // Code 2 refreshes the list and clears the barcode field like code 3, then
                    // plays the voiceIdChenggong sample.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3:
                    // Sent after a successful search; the keyword field is emptied, so the next
                    // search runs without the previous keyword unless it is typed again.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 999:
                    // Used by validate(); errMsg serves as both title and message.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    break;
                case 997:
                    // Codes 997 and 998 differ only in toast length.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 993:
                    // Sent when parsing a response or reading the lists throws inside a success
                    // callback.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    break;
                case 994:
                    // Sent when the server reports failure with an error code that is not treated
                    // as a login timeout.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    break;
                case 995:
                    // Ignores errMsg; the loads and search send this for error code "99999",
                    // loadBusiness also for "-502", and confirming opens the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseScrapOrder.this);
                        }

                    }).create().show();
                    break;
                case 991:
                    // Sent from onCancelled; with the fall-through, a cancellation stacks two
                    // dialogs showing the same errMsg.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    // Sent from onError, where errMsg is prefixed with the failing method's name,
                    // such as "loadHouse:".
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    break;
                case 990:
                    // Shows a save failure with errMsg.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before the loads because handler codes 10 and 18 call the adapters it
        // creates, and jsonUtil must exist before any callback uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * each raw sample; load is asynchronous, and the completion listener does nothing, so a play
     * call that comes before its sample has finished loading produces no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // Each load returns the sample ID that play later needs; the priority argument 1 is the
        // value the SoundPool API recommends for future compatibility.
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

    public void initView() {
        // Wires the back button, the search and add buttons, the two date fields, the barcode
        // field, the order list and the two spinners.
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status = findViewById(R.id.group_status);
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);
        txt_sdate = findViewById(R.id.txt_sdate);
        // The default range runs from two days before today through today, written in the
        // "yy年MM月dd日" pattern that the picker listener and search both parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = findViewById(R.id.field_barcode);
        // Handles Enter only on key-down: an empty field returns false so the key is not consumed;
        // otherwise it strips newline characters from the text and consumes the key, which keeps
        // the text on one line but does not start a search.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    else {
                        // 去掉扫码枪带入的换行符
                        String barcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(barcode);
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the first index whose element equals searchValue, or -1 when none
     * match or data is empty; a null element throws NullPointerException, while a null searchValue
     * simply returns -1.
     */
    public int getArrayPostion(List<String> data, String searchValue) {
        int p = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(searchValue)) {
                p = i;
                break;
            }
        }
        return p;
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
        // Pull-to-refresh is disabled, so the list changes only when search refills listOrder.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ScrapOrderAdapter(this, R.layout.w_item_scraporder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Reads the order number and house code from the tapped row's text views rather than from
        // listOrder and passes them as "OrderNo" and "HouseCode" with request code 1;
        // onActivityResult only calls super, so the list is not reloaded on return.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView orderNoText = view.findViewById(R.id.field_orderno);
                TextView houseCodeText = view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseScrapOrder.this, ActivityWarehouseScrapOrderDetail.class);
                intent.putExtra("OrderNo", orderNoText.getText().toString());
                intent.putExtra("HouseCode", houseCodeText.getText().toString());
                startActivityForResult(intent, 1);

            }
        });

    }

    private void initViewSpinner() {
        // The house selection is not acted on when it changes; search and validate read it when
        // they run.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An item whose toString is empty or equals "请选择" counts as no choice; the
                // placeholder is built with that text as its display name, and search and validate
                // use the same test.
                if (!(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))) {
                }
            }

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


        spinner_bussiness = findViewById(R.id.spinner_bussiness);
        // Business entries carry BusinessID as their code, which search sends as the business
        // filter.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the selected index, the placeholder's 0 included, under
                // "Default_bussiness" so handler code 18 can restore it after the next load.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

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

    public void loadHouse() {
        // GETs the current department's warehouses with the token and app version headers and a
        // 60-second connect timeout; a null or empty response returns without any message, so the
        // spinner keeps its old contents.
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Clearing first and adding the placeholder before the rows keeps
                            // index 0 as the placeholder, which the size check in handler code 10
                            // depends on.
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each row becomes a SpinnerItem of ID, HouseName and
                                    // HouseCode; search sends the code as HouseCode.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Only "99999" counts as a login timeout here; any other error code
                            // goes to the generic 994 dialog.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception esx) {
                    // The exception message becomes errMsg; if it is null, the 993 dialog has no
                    // message text.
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

    public void loadBusiness() {
        // Same request shape as loadHouse, with PersonnelID added to the query so the server
        // returns businesses for the current user in the current department.
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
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
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            // The list is already cleared here, so if parsing throws, control goes
                            // to the 993 dialog while the adapter still holds the emptied list.
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr == null || arr.size() < 1) {

                            } else {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Packs ID and IsUniqueCode into one int as ID * 10 + flag;
                                    // for example ID 7 with flag 1 gives 71, and reading them back
                                    // with / 10 and % 10 works only while the flag stays between 0
                                    // and 9. A missing ID or IsUniqueCode throws on unboxing and
                                    // ends in the 993 dialog.
                                    list_bussiness.add(new SpinnerItem(
                                            job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                            job.getString("BusinessName"),
                                            job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This request treats both "-502" and "99999" as login timeouts.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

    /**
     * POSTs the filters as the JSON of a ScrapOrderQuery, asking for page 1 with a page size of
     * 1000 in the query string, so at most one page of results is requested.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/scraporder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        ScrapOrderQuery query = new ScrapOrderQuery();
        // The placeholder or an empty selection leaves BusinessID unset, so no business filter is
        // applied.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
        } else {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
        } else {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Turns each date field into a bound covering whole days: the start becomes "yy-MM-dd
        // 00:00:00" and the end "yy-MM-dd 23:59:59", so both end dates are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The barcode field doubles as the keyword filter and may be empty.
        query.setKeyword(field_barcode.getText().toString());
        // The first two status buttons map to Delflag "1" and "2"; with any other button checked,
        // Delflag stays unset and an empty "Status" body parameter is added.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setDelflag("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setDelflag("2");
        } else {
            pdest.addBodyParameter("Status", "");
        }
        // fastjson's static toJSONString serializes the query bean itself into a JSON object,
        // which becomes the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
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
                            // If parseArray returns null, the copy throws before the list is
                            // touched, and the 993 dialog appears with the old rows kept.
                            List<ScrapOrder> tmpList = new ArrayList<ScrapOrder>(JSON.parseArray(data, ScrapOrder.class));
                            // Clearing and refilling in place keeps the adapter bound to
                            // listOrder; handler code 3 then redraws the list.
                            listOrder.clear();
                            listOrder.addAll(tmpList);

                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error handling mirrors loadHouse: "99999" means a login timeout, any
                            // other code means 994.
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
                // The "search:" prefix tells the 992 dialog which request failed.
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

    /**
     * Returns false and shows the 999 dialog when no warehouse is chosen, using the same
     * placeholder test as search.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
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

    // 弹出短时间的Toast消息
    private void messageBox(String text) {
        // Handler code 4 calls it with the save-success text.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }
}
