/*
 * Shows a filterable list of warehouse move orders. On creation it loads sound samples, builds the
 * views and asks the server for the current department's warehouses to fill the spinner. The
 * search button runs validate and then search, which posts the date range, the selected warehouse
 * code and a status to the server, then refills listOrder in place. Tapping a row opens the detail
 * screen with that row's order number. Network callbacks report problems by storing text in errMsg
 * and sending a numeric code to myHandler, which turns each code into a dialog, toast, sound or
 * spinner refresh.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 移库单列表
 */
public class ActivityWHMoveOrderOut extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHMoveOrder";
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;
    Button btn_search;

    TextView txt_sdate,txt_edate;
    private MoveOrderAdapter orderAdapter;
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and validate, which write it, and myHandler, which
     * reads it. Each writer sets it just before sending a message, and a dialog shows whatever the
     * field holds when handleMessage runs.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<String>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house. loadHouse rebuilds it with a placeholder entry (id -1, empty
     * code) first, so a department with N warehouses yields N+1 spinner entries.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * This instance is passed to MoveOrderAdapter in initListview, and search updates the rows by
     * clearing and refilling it rather than assigning a new list.
     */
    private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();

    SoundPool soundPool;
    /**
     *  声音
     */
    int voiceIdChenggong=0;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that call has
     * run.
     */
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_out);

        // Sounds are set up first so soundPool exists before any message that plays one can
        // arrive.
        initSoundPool();

        jsonUtil = new JsonUtil();
        // initView must precede loadHouse: the house request ends in handler code 15, which
        // touches adapter_house and spinner_house, and initViewSpinner creates both.
        initView();
        loadHouse();
    }

    public void initSoundPool(){
        // Up to 15 samples may play at once, and the legacy music stream type means the media
        // volume controls them.
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        //设置最多可容纳15个音频流
        poolBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuider = new AudioAttributes.Builder();
        attrBuider.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuider.build());
        soundPool = poolBuilder.build();

        //装载声音资源
        voiceIdChenggong = soundPool.load(this,
                R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,
                R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,
                R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,
                R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this,
                R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,
                R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,
                R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,
                R.raw.ding2, 1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai =soundPool.load(this, R.raw.shibai, 1);
        // The completion callback does nothing, so nothing here waits for loading. A play call for
        // a sample that has not finished loading makes no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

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
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range is two days before today through today, three calendar days inclusive.
        // Both labels use the yy年MM月dd日 pattern, which search and listener_date_range parse back,
        // so the label text is the only place the range is stored.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * 初始化列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off the pull gestures, so the rows change only when search succeeds.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new MoveOrderAdapter(this,R.layout.wh_item_moveorder_out,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's field_orderno view rather than
                // from listOrder, so the detail screen gets exactly the text the adapter put
                // there.
                TextView orderNoView = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHMoveOrderOut.this, ActivityWHMoveOrderDetailOut.class);
                intent.putExtra("OrderNo", orderNoView.getText().toString());//传递参数到子Acticity中
                // Request code 1; onActivityResult does nothing beyond super, so the list is not
                // reloaded when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The closed spinner uses cust_simple_spinner_item and the open list uses the platform
        // dropdown layout. ArrayAdapter fills both with each SpinnerItem's toString.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a warehouse sends no request. search reads
                // spinner_house.getSelectedItem() only when the button is pressed.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem()
                            .toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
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

    /**
     *  加载仓库
     */
    public void loadHouse() {

        // The URL is the stored server base plus the path. The token and app version go in
        // headers, and the current department ID is the only query parameter. The connect timeout
        // is 60000 ms.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without sending any message, so the spinner
                    // keeps its previous entries and no error is shown.
                    if (result == null || result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is re-added after every clear, so it always sits at
                        // index 0 of a successful load.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder. Handler code 15 then
                        // sees a size of 1 and selects nothing.
                        if (arr != null && arr.size() > 0) {
                            for (int i=0; i< arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // The list is changed here, but the adapter is told through code 15, so
                        // notifyDataSetChanged and the auto-selection run in handleMessage.
                        myHandler.sendEmptyMessage(15);
                    } else { //服务器返回错误
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 maps to 995, the login-expired dialog that sends the
                        // user to the login screen. Any other code maps to 994, which shows the
                        // server's message.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, such as a data field that is not a JSON array, ends here
                    // and shows as 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The loadHouse: prefix distinguishes this failure from search's in the shared 992
                // dialog.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            //网络请求取消
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request maps to 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            //请求结束后执行
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     *  加载列表
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Each label is parsed with its display pattern and reformatted so the range covers whole
        // days: a start label yy年MM月dd日 becomes yy-MM-dd 00:00:00, and the end label gets
        // 23:59:59.
        pdest.addBodyParameter("FOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("TOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // validate must run first. With nothing selected, getSelectedItem returns null and getCode
        // would throw.
        pdest.addBodyParameter("FHouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Radio buttons map to status codes: rdo_status_1 sends 1, rdo_status_2 sends 2 and
        // rdo_status_4 sends 4. Any other checked button, or none, sends 0.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            pdest.addBodyParameter("Status", "0");
        }
        // Paging goes in the query string and filters go in the body. Only page 1 is ever
        // requested, so at most 1000 orders are shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);


        x.http().post( pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A failure while parsing is caught below and reported as 993 before
                        // listOrder is touched, so the previous rows stay shown.
                        List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);

                        // The old rows are dropped only after parsing has succeeded. A null parse
                        // result leaves the list empty, and a data value of [] also clears the
                        // screen.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Unlike loadHouse, this refreshes the adapter directly in the callback
                        // instead of sending a handler message.
                        orderAdapter.notifyDataSetChanged();
                    } else { //服务器返回错误
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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

                // The search: prefix marks which request failed in the 992 dialog.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            //网络请求取消
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //请求结束后执行
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 设置日期范围点击事件
     */
    // 定义日期范围TextView
    private int year, month, day;// 设置日期
    /**
     * Remembers which date label was tapped, so the one shared Datelistener knows which label to
     * overwrite. listener_date_range must set it before the picker can call back.
     */
    TextView textView_for_picker;

    /**
     * Both date labels share this listener. It parses the tapped label into year, month and day
     * and opens a picker preset to them.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWHMoveOrderOut.this,
                    Datelistener, year, month, day).show();
        }
    };
    /**
     * DatePicker reports monthOfYear counting from 0, so updateDate adds 1. Picking March gives
     * monthOfYear 2, which is written as 3月.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
                    + "日");

        }
    };

    /**
     * Returns false and posts code 999 with a prompt to choose a warehouse when the selection is
     * missing or its string form is empty or 请选择. search is only called after this returns true.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem()
                .toString().equals("")
                || spinner_house.getSelectedItem()
                .toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Error dialog whose confirm button both dismisses it and finishes the activity. The message
     * gets a suffix telling the user to press 确定.
     */
    private void MessageBoxShow(String title,String err)
    {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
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
     * Short toast built on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is handled here; the back button and date labels have their own
        // listeners.
        if (v.getId() == R.id.btn_search) {
            if (validate()) search();
        }

    }
    /**
     * A Handler built without a Looper binds to the thread that creates it. This field is set up
     * while the activity is constructed on the main thread, so handleMessage runs where views and
     * dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose confirm button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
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
                case 10:
                // Codes 10 and 15 share this branch. A size of 2 means the placeholder plus
                // exactly one warehouse, which is then selected so the user need not pick it.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + 990)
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
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    // 继续执行 992 的处理
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 992)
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
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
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
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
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
                case 995: //登陆超时
                    // Confirming dismisses the dialog and hands control to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderOut.this);
                                }
                            })
                            .create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast and differ only in duration, short versus
                    // long.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both title and message; validate uses this code for its
                    // prompt.
                    new AlertDialog.Builder(ActivityWHMoveOrderOut.this)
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
                case -300:
                    // Left and right volume 1, priority 1, no loop and normal rate. Nothing sounds
                    // if the sample has not finished loading.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    // Unknown codes are ignored.
                    break;
            }
        }
    };

}
