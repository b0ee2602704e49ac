/*
 * Builds and submits a new "move" shipping record: the screen gathers business, transport type,
 * freight company, route, vehicle and driver details, then posts them as JSON and opens the scan
 * screen for the created shipping. onCreate fills the business, route, car-number and vehicle-type
 * spinners from server lists, and the freight-company list is fetched whenever a transport type
 * other than position 0 is chosen. Network callbacks write the shared errMsg field and post
 * numeric codes to myHandler, which refreshes adapters, restores spinner positions saved in
 * preferences, or shows toasts and dialogs. Save runs only after CheckData passes, and a
 * successful response finishes this activity.
 */
package com.evlevia.staff.move;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.move.model.Route;
import com.evlevia.staff.move.model.Shipping;
import com.evlevia.staff.move.model.ShippingAdd;
import com.evlevia.staff.move.model.ShippingCar;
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

/**
 * Acts as its own click listener, and onClick dispatches the save button to CheckData and then
 * Save.
 */
public class ActivityMoveShippingAdd extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "ShipppingAdd";
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for adapter_bussiness. Loaders clear and refill it in place so the adapter,
     * which holds this same list, sees the new rows after notifyDataSetChanged; index 0 is always
     * the "请选择" placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private Spinner spinner_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();

    private Spinner spinner_route;
    private ArrayAdapter<SpinnerItem> adapter_route;
    private List<SpinnerItem> list_route = new ArrayList<SpinnerItem>();
    /**
     * Parsed routes from loadRoute, replaced wholesale on each successful load. Its index i
     * matches spinner row i + 1, because list_route starts with a placeholder.
     */
    public List<Route> route_data = new ArrayList<Route>();

    RadioGroup group_action_money;
    private Spinner spinner_carnumber;
    private ArrayAdapter<SpinnerItem> adapter_carnumber;
    private List<SpinnerItem> list_carnumber = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_vehicletype;
    private List<SpinnerItem> list_vehicletype = new ArrayList<SpinnerItem>();
    /**
     * Cars parsed in loadCarnumber. Spinner row n (n >= 1) maps to element n - 1 of this list,
     * which the car-number listener uses to fill in driver and phone.
     */
    public List<ShippingCar> carnumber_data = new ArrayList<>();

    CheckBox chk_validatecarnumber;
    EditText field_orderno;
    EditText field_carnumber;
    EditText field_driver;
    EditText field_dphone;

    TextView field_fcity;
    TextView field_fdest;

    TextView field_sendtime;

    JsonUtil jsonUtil;
    /**
     * Sample ids returned by soundPool.load in initSoundPool are kept in the int fields below and
     * passed to soundPool.play; 0 until loading has run.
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
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    /**
     * One shared slot for the text shown by myHandler. Each callback stores its text here before
     * posting a code, so the dialog or toast shows whatever text was written last when the message
     * is handled.
     */
    public String errMsg;

    /**
     * Reused request body: Save overwrites every field it sets on each call, then serialises the
     * whole object with fastjson.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    private Spinner spinner_dtype;

    private Spinner spinner_vehicletype;

    /**
     * The date text view being edited plus the year, month and day handed to and returned from
     * DatePickerDialog; listener_date_range and Datelistener share these fields.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    /**
     * Click handler for date text views: it remembers which view was clicked, so Datelistener
     * writes back into that same view, and seeds the picker from the view's current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The text is parsed with the "yy年MM月dd日" pattern, the same pattern initView uses to
            // write today's date; the parsed Date is then split into parts by DateUtil.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            // DatePickerDialog takes a zero-based month, so month must already be in that form
            // here; updateDate adds 1 when writing the text back.
            new DatePickerDialog(ActivityMoveShippingAdd.this, Datelistener, year, month, day).show();
        }

    };
    /**
     * Receives the picked date, stores it in the shared year, month and day fields, and rewrites
     * the text of textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            ActivityMoveShippingAdd.this.year = myyear;
            ActivityMoveShippingAdd.this.month = monthOfYear;
            ActivityMoveShippingAdd.this.day = dayOfMonth;
            updateDate();
        }

        //选择日期后，更新日期显示
        private void updateDate() {
            // The picker's month is zero-based, so a pick of month index 2 is shown as "3月". The
            // year is written exactly as the picker returns it.
            textView_for_picker.setText((ActivityMoveShippingAdd.this.year) + "年" + (ActivityMoveShippingAdd.this.month + 1) + "月" + (ActivityMoveShippingAdd.this.day) + "日");
        }

    };

    /**
     * 处理Network任务结果的Handler
     */
    public final Handler myHandler = new Handler() {
        // Created with the no-argument Handler constructor during field initialisation, so it is
        // bound to the looper of the thread that builds the activity. Codes 11 to 18 refresh
        // adapters or restore saved positions, and codes from 990 upward show errMsg as a toast or
        // dialog.
        public void handleMessage(Message msg) {

            int msgId = msg.what;
            switch (msgId) {
                case 11:
                    // Restores the transport-type position saved by the spinner_dtype listener;
                    // setting it fires that listener, which loads freight companies for any
                    // position other than 0.
                    int Default_dtype = SPUtil.readInt(getApplicationContext(), "Default_dtype", -1);
                    spinner_dtype.setSelection(Default_dtype);
                    break;
                case 12:
                    adapter_freightcompany.notifyDataSetChanged();
                    int Default_freightcompany = SPUtil.readInt(getApplicationContext(), "Default_freightcompany", -1);
                    // A saved index is applied only if it fits the freshly loaded list. For
                    // example, a saved 3 with a list of placeholder plus two companies (size 3) is
                    // skipped, because 3 > 3 is false.
                    if (Default_freightcompany > -1 && list_freightcompany.size() > Default_freightcompany) {
                        spinner_freightcompany.setSelection(Default_freightcompany);
                    }
                    break;
                case 13: //route
                    adapter_route.notifyDataSetChanged();
                    int Default_route = SPUtil.readInt(getApplicationContext(), "Default_route", -1);
                    if (Default_route > -1 && list_route.size() > Default_route) {
                        spinner_route.setSelection(Default_route);
                    }
                    break;
                case 14: //carnumber
                    adapter_carnumber.notifyDataSetChanged();
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Validation failures from CheckData arrive here and use errMsg as both the title
                // and the message.
                case 999:
                    new AlertDialog.Builder(ActivityMoveShippingAdd.this)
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
                // 997 shows a short toast and 998 a long one, both with errMsg.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 993 is posted when parsing a successful response throws; 994 when the server
                // reports failure with any code that does not lead to 995.
                case 993:
                    new AlertDialog.Builder(ActivityMoveShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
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
                    new AlertDialog.Builder(ActivityMoveShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
                // Posted for error codes "-502" and "99999"; confirming the dialog sends the user
                // to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMoveShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMoveShippingAdd.this);
                                }
                            })
                            .create()
                            .show();

                    break;

                // 992 comes from onError, 991 from onCancelled, and 990 from a failed Save
                // response. All three share one dialog titled with the numeric code.
                case 992:
                case 991:
                case 990:
                    // 只有990播放失败提示音
                    if (msgId == 990) {
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1f);
                    }
                    new AlertDialog.Builder(ActivityMoveShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + msgId)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_shipping_add);

        // jsonUtil and the sound pool must exist before any request starts, because callbacks use
        // both. Views and adapters are bound before the loaders run, since the callbacks and
        // handler cases call notifyDataSetChanged on those adapters.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initViewSpinner();
        loadBusiness();
        loadRoute();
        loadCarnumber();
        loadvehicletype();
        // Posted last so the saved transport type is restored after the spinners are wired; this
        // restore is what indirectly triggers the first freight-company load.
        myHandler.sendEmptyMessage(11);
    }

    /**
     * 批量加载声音
     */
    public void initSoundPool() {
        // Up to 15 sounds may play at once, and the attributes map playback onto the music stream.
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        //传入音频数量
        soundPoolBuilder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();
        // Each load call is given priority 1 and returns the sample id that later play calls must
        // use.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);

        // The completion listener is registered but does nothing, so nothing waits for loading to
        // finish before play is called.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The current department name is appended in parentheses to the title text from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        group_action_money = (RadioGroup) findViewById(R.id.group_action_money);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_orderno = (EditText) findViewById(R.id.field_orderno);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        // The origin city defaults to the user's department city; showRoute overwrites it once a
        // route is chosen.
        field_fcity.setText(SPUtil.getUserDeptCity(this));
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (EditText) findViewById(R.id.field_driver);
        field_dphone = (EditText) findViewById(R.id.field_dphone);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        chk_validatecarnumber = (CheckBox) findViewById(R.id.chk_validatecarnumber);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_vehicletype = (Spinner) findViewById(R.id.spinner_vehicletype);
        // The vehicle-type adapter is bound here, not in initViewSpinner, and loadvehicletype
        // refreshes it directly from its callback instead of through myHandler.
        adapter_vehicletype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_vehicletype);
        adapter_vehicletype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_vehicletype.setAdapter(adapter_vehicletype);
        spinner_carnumber = (Spinner) findViewById(R.id.spinner_carnumber);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_sendtime = (TextView) findViewById(R.id.field_sendtime);
        // The send date defaults to today in the "yy年MM月dd日" pattern that CheckData checks for
        // emptiness and Save parses.
        field_sendtime.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        // Every selection, including the placeholder at position 0, is stored as
        // Default_bussiness; myHandler case 18 reads it back after the next load.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual; the
        // other spinners use the same pattern.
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

        // spinner_dtype was already found in initView; this second lookup returns the same view.
        // Unlike the other spinners, no adapter is set on it in this code.
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);

        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //判断非空
                if (!spinner_dtype.getSelectedItem().toString().equals("") && !spinner_dtype.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_dtype", position, 1, true);
                }
                //重新获取货运公司
                if (position != 0) {
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_route = (Spinner) findViewById(R.id.spinner_route);
        adapter_route = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_route);
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(adapter_route);
        // A real route selection saves its position and fills the origin and destination through
        // showRoute; the placeholder changes neither.
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //判断非空
                if (!spinner_route.getSelectedItem().toString().equals("") && !spinner_route.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_route", position, 1, true);
                    showRoute();
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //判断非空
                if (!spinner_freightcompany.getSelectedItem().toString().equals("") && !spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_freightcompany", position, 1, true);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_carnumber = (Spinner) findViewById(R.id.spinner_carnumber);
        adapter_carnumber = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_carnumber);
        adapter_carnumber.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_carnumber.setAdapter(adapter_carnumber);
        // The car-number position is never saved, so it is not restored the way business, route
        // and freight company are.
        spinner_carnumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //判断非空
                if (!spinner_carnumber.getSelectedItem().toString().equals("") && !spinner_carnumber.getSelectedItem().toString().equals("请选择")) {
                    //带出司机和电话
                    field_driver.setText(carnumber_data.get(position - 1).getDriver());
                    field_dphone.setText(carnumber_data.get(position - 1).getDPhone());
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_carnumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_carnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to value, or -1 if there is
     * none or the list is empty. A null element in the list throws when equals is called on it.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value))
                return i;
        }
        return -1;
    }

    public void clearData() {

    }

    public void showData() {

    }

    /**
     * Handles the result of Addfreightcompany, which starts ActivityFreightCompanyAdd with request
     * code 1000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新获取货运公司
        if (requestCode == 1000 && resultCode == 1001) {
            field_fdest.setText(data.getStringExtra("fdest"));
            loadFreightcompany();
        }
    }

    /**
     * Fetches freight companies for the selected transport type and the user's department city. On
     * success it rebuilds list_freightcompany and posts 12 so the adapter refreshes and the saved
     * position is restored.
     */
    public void loadFreightcompany() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/getShippingCompanyByTransport");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // The Transport value is the selected item's text, so the spinner must have a selection
        // before this runs; the dtype listener and onActivityResult are its callers.
        pdest.addQueryStringParameter("Transport", spinner_dtype.getSelectedItem().toString());
        pdest.addQueryStringParameter("City", SPUtil.getUserDeptCity(this));

        pdest.setMultipart(false);

        // The connect timeout is in milliseconds, so 60000 is 60 seconds; the other requests in
        // this activity use the same value.
        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns silently: no list change, no message, and no
                    // error shown.
                    if (result == null || result.equals(""))
                        return;

                    boolean requestResult = jsonUtil.jsonReturnSuccess(result);
                    if (requestResult) {
                        String data = jsonUtil.jsonReturnData(result);
                        //解析data数据
                        list_freightcompany.clear();
                        // The placeholder is inserted before parsing, so it appears even if the
                        // response holds no companies.
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        JSONObject dat = JSON.parseObject(data);
                        //获取货运公司
                        JSONArray jsonArray = dat.getJSONArray("companies");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
                            }
                        }
                        // The list is changed inside the callback, but the adapter is notified
                        // only when myHandler processes code 12.
                        myHandler.sendEmptyMessage(12);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server codes "-502" and "99999" lead to the login dialog (995); every
                        // other failure code shows errMsg in the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else {
                            myHandler.sendEmptyMessage(994);

                        }
                    }

                } catch (Exception esx) {
                    // Any exception while parsing, including a missing field, is reported through
                    // the 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefixes errMsg, so the shared 992 dialog shows which request
                // failed.
                errMsg = "loadFreightcompany:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows the 991 dialog with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the businesses for the current department and user; the response data must be a JSON
     * array, and each element becomes one spinner row after the placeholder.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Unlike the other requests, only token and app_version headers are sent here, with no
        // client_os.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    boolean requestResult = jsonUtil.jsonReturnSuccess(result);
                    if (requestResult) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder, and handler case 18
                        // still runs.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The row id packs two server fields: ID * 10 + IsUniqueCode, so
                                // ID 7 with IsUniqueCode 1 gives 71. Save sends only the row's
                                // code, which holds BusinessID.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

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
        });
    }

    /**
     * Opens the freight-company editor with request code 1000, the code onActivityResult checks
     * for.
     */
    public void Addfreightcompany() {
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Loads the department's routes into route_data and list_route, then posts 13 so the adapter
     * refreshes and the saved route position is restored.
     */
    public void loadRoute() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        // showStation is sent as the literal string "false".
        pdest.addQueryStringParameter("showStation", "false");

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    boolean requestResult = jsonUtil.jsonReturnSuccess(result);
                    if (requestResult) {
                        String data = jsonUtil.jsonReturnData(result);
                        //解析data数据
                        list_route.clear();
                        list_route.add(new SpinnerItem(-1, "请选择", ""));
                        // The parsed list replaces route_data, so showRoute always searches the
                        // latest response; a null result leaves only the placeholder row.
                        route_data = JSON.parseArray(data, Route.class);
                        //获取线路
                        if (route_data != null) {
                            for (int i = 0; i < route_data.size(); i++) {
                                // Each row's id is the index i in route_data and its code is the
                                // RouteID, which showRoute and Save read back.
                                list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
                            }
                        }
                        myHandler.sendEmptyMessage(13);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadRoute:" + ex.getMessage();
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
     * 获取车辆类型, as the special-line shipping does: the VehicleType dictionary.
     */
    public void loadvehicletype() {
        // Loads the vehicle-type dictionary; it refreshes its adapter directly and reports only
        // transport errors to the user.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "dict/GetListByType");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        // TypeCodes is added as a body parameter although the request is sent with get.
        pdest.addBodyParameter("TypeCodes", "VehicleType");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null, empty or failed response returns without any message, so the spinner
                // keeps its previous rows.
                if (result == null || result.equals("") || !jsonUtil.jsonReturnSuccess(result)) {
                    return;
                }
                list_vehicletype.clear();
                list_vehicletype.add(new SpinnerItem(-1, "请选择", ""));
                // Unlike the other loaders, this parsing is not wrapped in try/catch, so a parse
                // error is not turned into a 993 message.
                JSONArray jarray = JSON.parseArray(jsonUtil.jsonReturnData(result));
                for (int i = 0; jarray != null && i < jarray.size(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    // The second constructor argument here is DictCode and the third DictName,
                    // which is the reverse of the order the other loaders use (name, then code).
                    list_vehicletype.add(new SpinnerItem(job.getInteger("ID"), job.getString("DictCode"), job.getString("DictName")));
                }
                adapter_vehicletype.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors still go through the shared 992 dialog, while cancellation does
                // nothing.
                errMsg = "loadvehicletype:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the department's cars. Each row carries the car number as its display text and the car
     * ID as its code, and the listener on spinner_carnumber relies on this row order.
     */
    public void loadCarnumber() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/getListCars");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    boolean requestResult = jsonUtil.jsonReturnSuccess(result);
                    if (requestResult) {
                        String data = jsonUtil.jsonReturnData(result);
                        //解析data数据
                        list_carnumber.clear();
                        list_carnumber.add(new SpinnerItem(-1, "请选择", ""));
                        // The parsed list replaces carnumber_data, keeping it aligned with the
                        // rows rebuilt after the placeholder.
                        carnumber_data = JSON.parseArray(data, ShippingCar.class);
                        //获取车辆
                        if (carnumber_data != null) {
                            for (int i = 0; i < carnumber_data.size(); i++) {
                                // Row id is the index i and row code is the car ID; Save sends
                                // only the row's text as CarNumber.
                                list_carnumber.add(new SpinnerItem(i, carnumber_data.get(i).getCarNumber(), carnumber_data.get(i).getID()));
                            }
                        }
                        myHandler.sendEmptyMessage(14);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadRoute:" + ex.getMessage();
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
     * 显示所选线路的始发站和目的站
     */
    public void showRoute() {

        // Walks every route and fills the stations whenever a RouteID equals the selected row's
        // code. If several routes match, the last one wins; if none match, the fields keep their
        // text.
        for (Route obj : route_data) {
            // Requires a non-null selection. The route listener calls this only after checking
            // that the selected text is neither empty nor the placeholder.
            if (obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getCity());
                field_fdest.setText(obj.getTCity());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_save is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_save:
                if (CheckData()){
                    Save();
                }
                break;
        }
    }

    /**
     * 检查数据可否提交
     *
     * @return
     */
    public Boolean CheckData() {
        // The checks run in a fixed order and the first failure returns false, so only one message
        // is shown per tap. Business and vehicle type are not required.
        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_fdest.getText().toString())) {
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_sendtime.getText().toString())) {
            errMsg = "发运日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The placeholder row counts as no selection, which is why each spinner check compares
        // against "请选择".
        if (spinner_carnumber.getSelectedItem() == null || spinner_carnumber.getSelectedItem().toString().equals("请选择")) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_driver.getText().toString())) {
            errMsg = "司机不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_dphone.getText().toString())) {
            errMsg = "司机不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_dtype.getSelectedItem() == null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // 线路
        if (spinner_route.getSelectedItem() == null || spinner_route.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Reaching here means every required field is filled and every required spinner has a
        // non-placeholder selection, which Save depends on for its casts and getCode calls.
        return true;
    }

    /**
     * 提交发运信息
     */
    public void Save() {
        // Builds the shipping from the current form, sends it as a JSON POST, and on success opens
        // ActivityMoveShippingScan with the new ShippingID. Call it only after CheckData returns
        // true.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/AddForMove");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // BusinessID goes in the query string, while the rest of the shipping travels in the JSON
        // body; if no business is selected, an empty string is sent.
        pdest.addQueryStringParameter("BusinessID", spinner_bussiness.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        // The flag is inverted: a checked box sends 0 and an unchecked box sends 1.
        if (chk_validatecarnumber.isChecked()) {
            shippingAdd.setCheckCarnumber(0);
        } else {
            shippingAdd.setCheckCarnumber(1);
        }
        // Pieces, weight, volume and total are always sent as zero, and the input type is fixed as
        // "PDA".
        shippingAdd.setShippingType(0);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());//运输方式
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");//录入方式
        // The freight company's code and display value are sent separately, as number and name.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());//货运公司编号
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());//货运公司名称
        // The placeholder or a missing selection is sent as an empty vehicle type.
        shippingAdd.setVehicleType(spinner_vehicletype.getSelectedItem() == null || spinner_vehicletype.getSelectedItem().toString().equals("请选择") ? "" : spinner_vehicletype.getSelectedItem().toString());//车辆型号
        shippingAdd.setFdest(field_fdest.getText().toString());//目的站
        shippingAdd.setFcity(field_fcity.getText().toString());//始发站
        shippingAdd.setCarNumber(spinner_carnumber.getSelectedItem().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setRouteID(((SpinnerItem) spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem) spinner_route.getSelectedItem()).getValue());
        // The send date is parsed with the display pattern and re-formatted by DateUtil as
        // "yy-MM-dd 00:00:00", so the time is always midnight.
        shippingAdd.setSendTime(DateUtil.format(DateUtil.formatDate(field_sendtime.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));//发运时间

        // Payment mode follows the checked radio button, and any button other than the two tested,
        // or none, maps to "月结".
        if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_attmoney) {
            shippingAdd.setPay("到付");
        } else if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_money) {
            shippingAdd.setPay("现付");
        } else {
            shippingAdd.setPay("月结");
        }

        // Posting 12 makes the handler refresh the freight-company adapter and re-apply the saved
        // company position before the request is sent.
        myHandler.sendEmptyMessage(12);

        // The whole shippingAdd object is serialised by fastjson, and setAsJsonContent sends it as
        // a JSON request body.
        String jsonupdateobj = JSON.toJSONString(shippingAdd);
        pdest.setBodyContent(jsonupdateobj);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); //超时

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    Log.i(DEBUG_TAG, "result=" + result);

                    boolean requestResult = jsonUtil.jsonReturnSuccess(result);
                    if (requestResult) {
                        // Success plays voiceIdChenggong before the response data is read.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        // The "data" field must hold a shipping object; if it does not, tmpObj is
                        // null, getShippingID throws, and the catch shows 993 instead of
                        // navigating.
                        String data = jsonUtil.jsonReturnString(result, "data");
                        //解析data数据
                        Shipping tmpObj = JSON.parseObject(data, Shipping.class);

                        Intent intent = new Intent();
                        intent.setClass(ActivityMoveShippingAdd.this, ActivityMoveShippingScan.class);
                        // The new ShippingID is handed to the scan screen, and finish removes this
                        // form, so back navigation skips it.
                        intent.putExtra("ShippingID", tmpObj.getShippingID());
                        startActivity(intent);
                        finish();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //未登陆等
                            myHandler.sendEmptyMessage(995);

                        } else if ("30002".equals(errCode)) { //重复扫描
                            // For this code only a sound is played; no dialog appears and the form
                            // stays open for another attempt.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                        } else if ("-300".equals(errCode)) {
                            // "-300" and every other failure code lead to the same 990 dialog,
                            // which also plays voiceIdshibai.
                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);

                        }
                    }
                } catch (Exception esx) {
                    // A parse failure after a successful response is reported through the 993
                    // dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // The "Save:" prefix tells this failure apart from loader failures in the shared
                // 992 dialog.
                errMsg = "Save:" + ex.getMessage();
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
}
