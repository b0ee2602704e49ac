/*
 * Lists warehouse pick orders for the user's current department and lets the user open one in a
 * detail screen. On creation it loads a sound pool and wires up the date fields, barcode box, list
 * and two spinners. It then asks the server for the business and warehouse lists that fill the
 * spinners. A search, started by the button or by Enter in the barcode box, posts a JSON query
 * built from the date range, keyword, selected warehouse and the "only mine" box, then replaces
 * the list with the returned orders. Network callbacks report results and errors by storing text
 * in errMsg and sending a numeric code to myHandler, which updates spinners or shows toasts and
 * dialogs.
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
import android.widget.CheckBox;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.PickOrderAdapter;
import com.evlevia.staff.warehouse.model.PickOrder;
import com.evlevia.staff.warehouse.model.PickOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that is also the click listener for the search button; its onClick routes clicks by
 * view id.
 */
public class ActivityWarehousePickOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OutOrderPrepareDirect";
    CheckBox chk_myself;
    List<String> partCodeRules = new ArrayList<String>();
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    SoundPool soundPool;  //声音池,管理声音
    JsonUtil jsonUtil;
    /**
     * Error text shared between the network callbacks and myHandler. A callback stores it just
     * before sending an error code, and the dialog or toast for that code reads it when the
     * message is handled, so a later failure can overwrite it before an earlier message is shown.
     */
    public String errMsg;
    Button btn_search;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing lists for the two spinners. Each ArrayAdapter is built over these same list objects,
     * so the load methods clear and refill them in place and then have the handler notify the
     * adapter, rather than replacing the lists.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private PickOrderAdapter orderAdapter;

    /**
     * Rows shown by orderAdapter; search() refills this list in place, and the item click handler
     * reads it with an index shifted by one.
     */
    private List<PickOrder> listOrder = new ArrayList<PickOrder>();
    //加载声音
    //声音对应id,扫描物料码成功声音
    int voiceIdChenggong = 0;
    //声音对应id,重复扫描声音
    int voiceIdChongfusaomiao = 0;
    //声音对应id,没有记录声音
    int voiceIdmeiyoujilu = 0;
    //声音对应id,扫描失败声音
    int voiceIdsaomiaoshibai = 0;
    //声音对应id,已扫描声音
    int voiceIdyisaomiao = 0;
    //声音对应id,录入成功,简短beep
    int voiceIdBeep = 0;
    //声音对应id,提示音
    int voiceIdDing = 0;

    //声音对应id,提示音
    int voiceIdDing2 = 0;
    //扫描容器条码
    int scancontainercode = 0;
    //扫描报废件码
    int voicebaofeijian = 0;
    //提交失败，false
    int voiceIdShibai = 0;


    /**
     * Holds whichever date TextView was tapped last, so the single shared Datelistener knows which
     * field to write the picked date into.
     */
    TextView textView_for_picker;
    /**
     * Working date values passed to and received from DatePickerDialog; month is zero-based, as
     * the dialog uses it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Shared by the start and end date fields. It parses the tapped field's text with the same
     * "yy年MM月dd日" pattern used to fill it, then opens a DatePickerDialog preset to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehousePickOrder.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        //刷新日期
        @Override
        public void onDateSet(DatePicker view, int myyear,
                              int monthOfYear, int dayOfMonth) {
            // Stores the picked values; monthOfYear is zero-based, so updateDate adds one for
            // display, e.g. a monthOfYear of 0 is written as 1月.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //将选择的日期显示到文本框中
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * every message posted by the network callbacks is handled where views and dialogs may be
     * touched. Each message carries only a code in what; any text comes from errMsg.
     */
    public final Handler myHandler = new Handler() {
        //重写消息处理函数
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:  //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose button closes the dialog and then finishes the activity,
                // returning to the previous screen.
                case 1:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(ActivityWarehousePickOrder.this.getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("成功")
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
                case 4:
                    messageBox("保存成功");

                    break;
                // Codes 10 and 15 both refresh the warehouse spinner. When the list holds exactly
                // two entries (the placeholder at index 0 and a single warehouse), that warehouse
                // is selected automatically; with more entries the choice is left to the user.
                case 10:
                case 15: //加载货仓
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;

                // Refreshes the business spinner, then tries to restore the position saved by its
                // selection listener.
                case 18: //加载业务
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved index is applied only when it lies inside the new list. For
                    // example, a saved 3 with four entries selects index 3, while a saved 3 with
                    // three entries, or the default -1, leaves the selection alone.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                //保存错误990
                case 990:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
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

                //请求取消991,随后同样显示992
                case 991:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                // Sent from each request's onError, with errMsg built from a text prefix plus the
                // exception message.
                case 992:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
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

                // 993 follows an exception thrown while reading a reply; 994 follows a server
                // reply that reports failure with any error code other than 99999. Both show the
                // stored errMsg.
                case 993:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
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
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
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

                // Sent when the server answers with error code 99999; confirming hands control to
                // PopupUtil.jumpLoginActivity so the user can log in again.
                case 995:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            ActivityWarehousePickOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehousePickOrder.this);
                                }
                            })
                            .create().show();
                    break;
                // 997 and 998 show errMsg as a short or long toast, without blocking the screen.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the title and the body of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWarehousePickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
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
            }

        }
    };


    /**
     * Order matters here. The sound pool and jsonUtil are set up first, and initView creates the
     * spinner adapters before loadBusiness and loadHouse start. Their callbacks use jsonUtil, and
     * the messages they send make the handler call notifyDataSetChanged on those adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_pickorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }


    /**
     * Builds a SoundPool of up to 15 simultaneous streams on the music stream and loads each raw
     * sound. The sample id returned by each load is kept in the matching field for later play
     * calls; the load-complete listener takes no action.
     */
    public void initSoundPool() {
        SoundPool.Builder builder;
        builder = new SoundPool.Builder();
        //设置声音池的音道为15
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音道音频的类型为投放音乐
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //填充声音id，使用声音池管理声音资源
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
     * Binds the back button, search button, checkbox, date fields and barcode box, then builds the
     * list and the spinners. The start date defaults to 30 days before today and the end date to 7
     * days after, both in the "yy年MM月dd日" text form that search() and the date listener parse
     * back.
     */
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        chk_myself = findViewById(R.id.chk_myself);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = findViewById(R.id.field_barcode);
        // On Enter key-down with a non-empty box, newlines are removed from the text and a search
        // runs; returning true consumes the key. An empty box returns false, which leaves the key
        // to default handling and runs no search.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车键事件
                    if ("".equals(field_barcode.getText().toString())
                    ) {
                        return false;
                    }
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));

                    search();
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first entry equal to name, or -1 when nothing
     * matches or the list is empty. equals is called on the list entries, so a null name never
     * matches, while a null entry would throw.
     */
    public int getArrayPostion(List<String> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(name))
                return i;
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
     * Pull-to-refresh gestures are turned off, so the list changes only through search(). The
     * adapter wraps listOrder directly, so edits to that list appear after notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PickOrderAdapter(this, R.layout.w_item_pickorder, listOrder);
        //数据load
        actualListView.setAdapter(orderAdapter);
        //单块点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWarehousePickOrder.this, ActivityWarehousePickOrderDetail.class);
                // The click position is reduced by one before indexing listOrder, so the row at
                // position 1 opens listOrder.get(0). The chosen order goes to the detail screen as
                // a JSON string in the "json" extra, started with request code 1.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * Both spinners use the custom item layout and the platform dropdown layout, and each adapter
     * is bound to its list field. Only the business spinner's selection has a lasting effect: each
     * pick saves its position under "Default_bussiness", which the handler reads when the list is
     * next loaded.
     */
    private void initViewSpinner() {
        spinner_house = findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (spinner_house.getSelectedItem() == null ||
                                spinner_house.getSelectedItem().toString().equals("") ||
                                spinner_house.getSelectedItem().toString().equals("请选择")) {

                        } else {

                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // its dropdown.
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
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
     * Fetches the businesses for the current user and department with a GET carrying the token and
     * app version headers and a 60-second connect timeout. On success the list is rebuilt as the
     * "请选择" placeholder with id -1 at index 0, followed by one entry per returned object (from its
     * ID, BusinessName and BusinessID), and code 18 is sent. An empty or missing array leaves only
     * the placeholder.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        //连接外服务器,访问超时设置
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored silently: no message is sent and the spinner
                    // keeps its previous entries.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        // A failed reply is split by error code: 99999 leads to the login-timeout
                        // dialog (995) and anything else to the generic failure dialog (994), both
                        // with the server's message in errMsg.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception ex) {
                    // Any exception thrown while reading the reply ends here and shows code 993
                    // with the exception message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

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
        });

    }

    /**
     * Same request and reply handling as loadBusiness, but for the department's warehouse list.
     * Entries are built from ID, HouseName and HouseCode after the placeholder, and code 15
     * triggers the spinner refresh and the single-warehouse auto-selection.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        //连接外服务器,访问超时设置
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
        });

    }


    /**
     * Builds a PickOrderQuery from the screen and posts it as a JSON body, asking for page 1 with
     * a page size of 100. The date texts are reparsed and widened to whole days, the start to
     * "yy-MM-dd 00:00:00" and the end to "yy-MM-dd 23:59:59", so orders created at any time on the
     * end date fall inside the range.
     */
    public void search() {



        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "wh/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query = new PickOrderQuery();
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());

        // The warehouse filter is set only when a real warehouse is chosen; a null item, an empty
        // item or the "请选择" placeholder leaves the house code unset.
        if (spinner_house.getSelectedItem() != null &&
                !spinner_house.getSelectedItem().toString().equals("") &&
                !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // With the box ticked, the query's assign-person filter is set to the logged-in user's id.
        if (chk_myself.isChecked()) {
            query.setAssignPerson(SPUtil.getUserId(this));
        }

        // JSONArray.toJSONString resolves to the static serializer inherited from JSON, so this
        // sends the query object itself, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        //连接外服务器,访问超时设置
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // As in the load methods, a null or empty reply changes nothing and sends no
                    // message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter notified before parsing, so if
                        // parsing throws, the screen shows an empty list along with the 993 dialog
                        // instead of stale rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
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
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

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
        });
    }


    public boolean validate() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a dialog with the given title and err text plus a prompt; its button closes the
     * activity as well as the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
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
     * Short toast used for handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles clicks for views that registered this activity as their listener; in the setup above
     * that is only the search button, and other ids fall to the default case and do nothing.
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
