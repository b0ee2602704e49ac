/*
 * Lists warehouse move orders filtered by warehouse, date range and status, and opens the detail
 * screen for a tapped order. onCreate builds the sound pool and views, then loadHouse fetches the
 * current department's warehouses into the spinner. The search button runs validate, then search,
 * which posts the filters and refills the list in place. Every network callback and validate store
 * their text in errMsg and then post a code to myHandler, which turns the code into a dialog,
 * toast, sound or spinner refresh. The two date fields share year, month, day and
 * textView_for_picker with the date picker listeners.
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 配件移库出库
 */
public class ActivityPartsMoveOrderOut extends AppCompatActivity implements
        View.OnClickListener {

    private static final String TAG = "WHMoveOrder";
    /**
     * Text shown by the handler for codes 990 to 994 and 997 to 999; each writer sets it just
     * before sending the code, because the handler reads it only when the message is handled.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<>();
    JsonUtil jsonUtil;
    private Spinner spinner_house;
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_house;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Day fields shared by listener_date_range and Datelistener; month holds whatever the picker
     * uses, which DatePickerDialog takes and returns as zero-based.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date fields opened the picker, so onDateSet writes the chosen day
     * back into that same field.
     */
    TextView textView_for_picker;
    /**
     * Backing list of adapter_house; loadHouse changes this instance in place, and the spinner
     * shows the change once the handler calls notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list of orderAdapter; search clears and refills this same instance, since the
     * adapter keeps a reference to it.
     */
    private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();
    RadioGroup group_status;
    private MoveOrderAdapter orderAdapter;
    /**
     * Built in initSoundPool; each id field below holds the sample id that load returned, and
     * stays 0 until then.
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
    int voiceIdShibai = 0; // 失败

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil must exist before loadHouse's callbacks use it, and initView
        // must create adapter_house and spinner_house before the handler's code 15 refreshes them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_out);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
    }

    public void initSoundPool() {
        // Up to 15 samples may play at once, routed to the music stream through the legacy stream
        // type.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns an id at once and decodes in the background; every sample here gets
        // priority 1.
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
        // The load-complete listener takes no action, so nothing here waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }

        });

    }

    /**
     * 初始化控件
     */
    public void initView() {
        // The back label closes this screen without a result.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityPartsMoveOrderOut.this.finish();

            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to two days before today and end date to today, both in the
        // "yy年MM月dd日" pattern that search and the picker listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        // Both date fields share one listener, which tells them apart through the clicked view.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    private void initListview() {
        // Pull-to-refresh is disabled, so the list changes only when search runs.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Each row uses the wh_item_moveorder_out layout bound to listOrder.
        orderAdapter = new MoveOrderAdapter(ActivityPartsMoveOrderOut.this, R.layout.wh_item_moveorder_out, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 设置OnItemClickListener
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The order number is read from the row's field_orderno view, not from listOrder by
            // position, and is passed as the "OrderNo" extra with request code 1.
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                TextView p = (TextView) v.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsMoveOrderOut.this, ActivityPartsMoveOrderDetailOut.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // 将可选内容与ArrayAdapter连接起来
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉列表的风格
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        // 添加Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Skips a missing or blank selection, such as before loadHouse has filled the
                // list.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }
                spinner_house.getSelectedItem().toString().equals("请选择");
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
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

    public void loadHouse() {
        // GET to the server base address plus the warehouse path, with the user's token and app
        // version as headers and the current department as a query parameter; the connect timeout
        // is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = "";

                try {
                    // A null or empty response returns silently: no dialog is shown and the
                    // spinner keeps its old entries.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On success the list is rebuilt: the placeholder with id -1 and an empty code
                    // comes first, then one item per array element built from its ID, HouseName
                    // and HouseCode.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Since the placeholder always sits at index 0, one warehouse from the
                        // server gives a list size of 2, which the code 15 handler uses to
                        // preselect it.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        JSONObject job = null;
                        // If the data holds no array elements, the list keeps only the
                        // placeholder, and the handler is still told to refresh.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // The spinner is refreshed through the handler rather than directly in
                        // this callback.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login dialog (995); any other failure
                        // shows the server message under code 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Code 991 puts up its own dialog and then the 992 one, both showing this message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void search() {
        // POST to the move-order paging path, using the same token, version header and timeout as
        // loadHouse.
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + "wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The display dates are parsed and reformatted so the range covers whole days: start at
        // "00:00:00", end at "23:59:59". Picking the same day in both fields sends that day's
        // start and end.
        pdest.addBodyParameter("FOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("TOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Precondition: validate must have passed, so the selected item is a real warehouse and
        // not the placeholder with its empty code.
        pdest.addBodyParameter("FHouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Radio buttons 1, 2 and 4 send their own status number; any other checked button, or
        // none, sends "0".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            pdest.addBodyParameter("Status", "0");
        }
        // Only page 1 of size 1000 is requested, so at most 1000 orders are shown and no further
        // pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = "";
                try {
                    // An empty response leaves the current list unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        // Parsing happens before the clear, so if it throws, the catch leaves the
                        // old rows in place; a null result clears the list to empty.
                        List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The adapter is notified here directly, without going through myHandler.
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
                    return;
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

    /**
     * Rejects a null, blank or placeholder selection; code 999 then shows the prompt as both
     * dialog title and message.
     */
    public boolean validate() {
        //仓库
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The clicked field is stored so Datelistener knows where to write, and its text is
            // parsed three times to preset the dialog.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month; the value from DateUtil.getMonth is
            // passed to it unchanged.
            DatePickerDialog dp = new DatePickerDialog(ActivityPartsMoveOrderOut.this, Datelistener, year, month, day);
            dp.show();

        }
    };

    //设置日期
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        // Stores the picked values so the next time the picker opens it starts from them, then
        // rewrites the remembered field.
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            //修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
            year = myyear;
            // The picker gives a zero-based month, so updateDate adds 1 when building the text:
            // monthOfYear 2 and dayOfMonth 5 appear as "3月5日" after the year and "年".
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the default handling runs, so returning from the detail screen does not search
        // again; the list stays as it was until the user searches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity and
     * runs its dialogs there. Codes not listed fall to default and are ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sample at full volume on both channels, with no loop and normal
                    // rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Confirming this dialog also closes the activity.
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityPartsMoveOrderOut.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Uses a fixed message instead of errMsg, and confirming it opens the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil
                                                    .jumpLoginActivity(ActivityPartsMoveOrderOut.this);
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
                    // The same errMsg serves as both title and body, as validate's prompt does.
                    new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 10:
                case 15:
                    // Placeholder plus exactly one warehouse selects that warehouse at index 1;
                    // with more, the placeholder stays selected, so validate makes the user
                    // choose.
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private void MessageBoxShow(String title, String err) {
        // Adds the "click OK to return" suffix to the given text, and closes the activity when OK
        // is pressed.
        new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
                .setIcon(
                        getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ActivityPartsMoveOrderOut.this.finish();
                            }
                        }).create().show();

    }

    private void messageBox(String err) {
        // Short toast through the application context, used by handler code 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids other than btn_search are ignored.
        switch (v.getId()) {

            // Search asks for a warehouse first, then sends it with the date range and status.
            case R.id.btn_search:
                if (validate()) search();
                break;

            default:
                break;
        }
    }
}
