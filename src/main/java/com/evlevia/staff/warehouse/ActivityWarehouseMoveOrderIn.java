/*
 * Lists warehouse move orders for a date range, house and status, and opens one order's detail
 * screen when its row is tapped. On creation it loads sounds, wires the views and fetches the
 * houses for the user's current department into a spinner. The search button checks that a real
 * house is chosen, then posts a query and refills the shared order list behind the list adapter.
 * Every network callback writes its failure text into errMsg and then sends a code to myHandler,
 * which shows the matching toast or dialog. The date fields hold their value as displayed text,
 * and both the picker and the query parse that text back.
 */
package com.evlevia.staff.warehouse;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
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
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseMoveOrderIn extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created in onCreate before loadHouse runs, since both request callbacks use it to read the
     * success flag, data, error code and message from the server's JSON reply.
     */
    JsonUtil jsonUtil;
    List<String> partCodeRules =new ArrayList<String>();
    /**
     * Shared between the network callbacks and myHandler: each failure path writes the text here
     * before sending its code, and the handler reads whatever was written last.
     */
    public String errMsg;
    private final static String TAG = "WHMoveOrder";
    private LinearLayout Lay_number;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for the house spinner's adapter; loadHouse rebuilds it in place so the adapter
     * keeps the same list object and only needs notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house =new ArrayList<SpinnerItem>();
    private MoveOrderAdapter orderAdapter;
    /**
     * Backing list for orderAdapter; search clears and refills this same instance instead of
     * replacing it, because the adapter was built around it.
     */
    private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();
    private PullToRefreshListView mPullRefreshListView;
    SoundPool soundPool;
    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;

    /**
     * Sample IDs returned by SoundPool.load; zero until initSoundPool assigns them, and each play
     * call in myHandler passes one of them back to the same pool.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode=0;
    int voicebaofeijian = 0;

    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_in);
        // The order matters here: the sound pool and jsonUtil must exist before any callback can
        // use them, and initView must create adapter_house and spinner_house before loadHouse's
        // reply reaches myHandler code 15.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();

    }

    /**
     * SoundPool.Builder and AudioAttributes exist only from Lollipop onward, which is why the
     * method is marked with that target API.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Caps how many samples this pool can play at once; a further play request beyond fifteen
        // live streams is subject to SoundPool's own stream limiting.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);

        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // Each load runs in the background and returns an ID straight away; a play call made
        // before that sample finishes loading may produce no sound.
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
     * Wires the back button, the search button and both date fields, then builds the order list
     * and the house spinner in that order.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate= (TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to two days before today and the end date to today, so the first
        // search covers three calendar days; both are shown in the same pattern that
        // listener_date_range and search later parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate= (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * Shared by both date fields: it remembers which field was tapped in textView_for_picker so
     * Datelistener knows which text to overwrite when a date is chosen.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView)v;
            // The field's text is parsed three times with the same pattern to seed the picker's
            // year, month and day; the text must still match that pattern or parsing will fail
            // here.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // The dialog reports its choice to Datelistener, which writes back into
            // textView_for_picker, so a second tap on the other field before choosing redirects
            // where the result lands.
            new DatePickerDialog(ActivityWarehouseMoveOrderIn.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Receives the picked date, stores it in the year, month and day fields, then rewrites the
     * text of whichever date field opened the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
           year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期展示
        private void updateDate() {
            // DatePicker months run from 0 to 11, so one is added for display; for example a
            // picked monthOfYear of 4 is written as 5.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Linear scan that returns the index of the first element equal to key, so with duplicates the
     * earliest index wins; an empty list gives -1 at once.
     */
    public int getArrayPostion(List<String> list,String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                return i;
            }
        }
        // Reached when no element matches, including when the list is empty.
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
     * Sets up the order list with pull-to-refresh turned off, so rows change only when search
     * refills listOrder.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //禁止上拉或下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        //添加一个ContextMenu
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView rather than the pull-to-refresh wrapper, since context
        // menus attach to the actual list view.
        registerForContextMenu(actualListView);
        // The adapter renders listOrder directly, so any change to that list needs
        // notifyDataSetChanged to appear on screen.
        orderAdapter = new MoveOrderAdapter(this, R.layout.wh_item_moveorder_in, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The order number is read from the tapped row's displayed text, not looked up in
                // listOrder, so the detail screen receives exactly what the row shows.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseMoveOrderIn.this, ActivityWarehouseMoveOrderDetailIn.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 is passed along, but onActivityResult only forwards to the
                // superclass, so returning from the detail screen does not rerun the search.
                startActivityForResult(intent, 1);
            }
        });


    }

    /**
     * Binds list_house to the spinner through adapter_house; the list is empty until loadHouse's
     * reply arrives and myHandler refreshes the adapter.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both branches below are empty, so choosing a house changes nothing until the
                // search button is pressed and validate reads the selection.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    } else {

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
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View v, boolean hasFocus) {
              }
          });
    }

    /**
     * Fetches the houses of the user's current department with a GET and fills list_house, then
     * hands the spinner refresh to myHandler code 15.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The department comes from stored preferences, so the house list depends on which
        // department was current when this screen opened.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns without any message, leaving the spinner
                    // exactly as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder always sits at index 0 with ID -1, and validate rejects
                        // it by its text, so a search cannot run until a real house is picked.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null) {
                            if (arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each house keeps its numeric ID, display name and code;
                                    // search later sends only the code of the selected item.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                        }
                        // Sent whenever the reply reports success, even when the data array is
                        // null or empty, in which case the spinner shows only the placeholder.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // An error code of 99999 leads to the login-timeout dialog (995), which
                        // sends the user to log in; any other server error shows its message
                        // through 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Covers parse failures, such as data that is not a JSON array, and reports
                    // them through the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error carries the "loadHouse:" prefix so its message can be told
                // apart from the same 992 dialog raised by search.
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

    public void search() {
        // This queries move orders into the chosen house for the chosen receipt-date range and
        // status and replaces the list shown.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The displayed start date is parsed and reformatted with a midnight time, and the end
        // date below with the last second of its day, so both end days are fully included.
        pdest.addBodyParameter("FrmReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("ToReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Safe to cast only after validate has passed, because the selected item is then a
        // SpinnerItem loaded from the server; the code of the chosen house is sent.
        pdest.addBodyParameter("THouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // The three status buttons map to "1", "2" and "4"; any other checked button, or none at
        // all, sends "0".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        }else {
            pdest.addBodyParameter("Status", "0");
        }
        // Asks for page 1 with a page size of 1000, and no further page is ever requested, so one
        // search shows at most that first page.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter told before parsing, so if parsing
                        // then throws, the screen is left with an empty list and the 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // fastjson maps each element of the data array onto MoveOrder by property
                        // name, and the result is added to the same list the adapter holds.
                        List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);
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
                } catch (Exception esx) {
                    // Parse failures are prefixed with "search:" so the shared 993 dialog shows
                    // which request failed.
                    errMsg = "search:" + esx.getMessage();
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

    /**
     * Returns false and shows the 999 dialog when nothing is selected, the selection's text is
     * empty, or the placeholder is still chosen.
     */
    public boolean validate() {
        // The spinner item's text is compared, so a real house whose name matched the placeholder
        // text would be rejected too.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") ||
                spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * that thread's looper and every dialog and toast below is shown there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose confirm button also closes this screen.
                case 1:
                    AlertDialog dlg1 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dlg1.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the sample loaded as voiceIdChongfusaomiao once at full volume on both
                // channels, without looping, at normal rate.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    AlertDialog dlg990 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg990.show();
                    break;
                // Codes 991 to 994 each show errMsg in a dialog that only dismisses; only their
                // titles differ.
                case 991:
                    AlertDialog dlg991 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg991.show();
                    break;
                case 992:
                    AlertDialog dlg992 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg992.show();
                    break;
                case 993:
                    AlertDialog dlg993 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg993.show();
                    break;
                case 994:
                    AlertDialog dlg994 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg994.show();
                    break;
                // This dialog ignores errMsg and, on confirm, hands over to PopupUtil to open the
                // login screen.
                case 995:
                    AlertDialog dlg995 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveOrderIn.this);
                                }
                            }).create();
                    dlg995.show();
                    break;
                // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // The same errMsg is used as both title and message of this dialog.
                case 999:
                    AlertDialog dlg999 = new AlertDialog.Builder(ActivityWarehouseMoveOrderIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg999.show();
                    break;
                // After the adapter refresh, a list of exactly two entries means the placeholder
                // plus one house, so that house at index 1 is selected automatically; with two or
                // more houses the placeholder stays selected.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only forwards to the superclass; the result from the detail screen started with request code
     * 1 is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a fixed prompt to err and closes the activity when the dialog's button is pressed,
     * unlike the handler dialogs, which only dismiss.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        dlg.show();
    }

    /**
     * Shows err as a short toast through the application context; myHandler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the search button is handled; any other view that routes clicks here falls through to
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.btn_search:
                // The search runs only after validate, which guarantees the spinner holds a real
                // house before search casts the selected item.
                if (validate()) search();
                break;
            default:
                break;
        }

    }

}
