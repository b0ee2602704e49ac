/*
 * Loads the businesses open to the current user and department into a spinner. When the search
 * button is pressed, it posts the chosen business, the department name and a date range to a
 * report endpoint and lists the rows that come back. onCreate sets the layout, loads sounds, wires
 * the views and starts loadBusiness. That request fills two parallel lists and posts message 18 to
 * myHandler, which refreshes the spinner and applies a stored default index. Failures in either
 * request store text in errMsg and post a code that myHandler turns into a dialog or toast. Both
 * date fields share one pair of listeners through textView_for_picker and the year, month and day
 * fields.
 */
package com.evlevia.staff.logistic;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.subawb.adapter.SubawbRptProvinceAdapter;
import com.evlevia.staff.subawb.model.SubawbRpt;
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

public class ActivityLogisticAwbRpt extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticShipping";


    /**
     * Preference key under which the spinner's selected item text is saved each time a real item
     * is chosen.
     */
    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
    private String selected_BusinessID = "";

    /**
     * Holds the parsed Business objects in the same order as list_business, so index i in one list
     * matches index i in the other.
     */
    private List<Business> list_businessData = new ArrayList<>();
    /**
     * Backing list of adapter_business, which keeps this exact list, so it must be changed in
     * place with clear and add and never reassigned.
     */
    private List<SpinnerItem> list_business = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_business;

    private PullToRefreshListView mPullRefreshListView;
    private SubawbRptProvinceAdapter orderAdapter;

    /**
     * Backing list of orderAdapter; as with list_business, it is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<SubawbRpt> listOrder = new ArrayList<>();

    RadioGroup group_status;

    private LinearLayout Lay_number;

    Button btn_search;

    JsonUtil jsonUtil;
    public String errMsg;

    //ensure system sound when scan
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They are 0 until it runs, and each
     * is passed to play as the sound id.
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

    TextView txt_sdate;
    TextView txt_edate;


    TextView textView_for_picker;
    private Spinner spinner_business;

    /**
     * Shared by both date fields. It records the clicked view in textView_for_picker so the
     * date-set callback writes back to that view, and seeds the picker from the view's current
     * text, read in the pattern "yy年MM月dd日".
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            // DatePickerDialog takes a month from 0 to 11, and the value from DateUtil.getMonth is
            // passed to it unchanged.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticAwbRpt.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Shared by both listeners: they hold the date last used to seed the picker, and after
     * onDateSet they hold the picked date with a 0-based month.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Fires when the user confirms a date and writes it into whichever field opened the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // month 0-11

            updateDate();
        }

        //更新日期显示
        private void updateDate() {
            // month + 1 turns the picker's 0-based month into a calendar month. Picking 5 March
            // 2024 gives monthOfYear 2 and the text "2024年3月5日": a four-digit year with no zero
            // padding, unlike the "yy年MM月dd日" text that initView sets.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because every findViewById call there resolves
        // against it.
        setContentView(R.layout.tp_activity_awbrpt);
        initSoundPool();

        // Created before loadBusiness, whose callback uses it to read the response.
        jsonUtil = new JsonUtil();

        initView();
        // The request runs asynchronously, so the spinner is empty until message 18 is handled;
        // search checks for a missing selection for this reason.
        loadBusiness();
    }

    /**
     * Builds a SoundPool allowing 15 simultaneous streams on the music stream type, then queues
     * every clip. load returns an id at once but decodes in the background, so playing an id
     * before its load completes gives no sound. The completion listener does nothing.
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
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous one.
                ActivityLogisticAwbRpt.this.finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Both fields start at today's date, so a search left at the defaults covers that one day,
        // from 00:00:00 to 23:59:59.
        String sdate = DateUtil.format(new Date(), "yy年MM月dd日");
        txt_sdate.setText(sdate);
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        String edate = DateUtil.format(new Date(), "yy年MM月dd日");
        txt_edate.setText(edate);
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the first index whose element equals str, or -1 when there is
     * none. A null str matches nothing, while a null element in the list makes equals throw.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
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
     * Pull-to-refresh is set to DISABLED, so the list changes only when search replaces listOrder;
     * the adapter renders each row with tp_item_awbrpt_province.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The inner ListView, not the pull wrapper, is registered, because it is the view that
        // receives long presses.
        registerForContextMenu(actualListView);//所以说开启一个使用上下文菜单的组件，必须将它注册到上下文菜单。
        orderAdapter = new SubawbRptProvinceAdapter(this,
                R.layout.tp_item_awbrpt_province, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


            }
        });
    }

    /**
     * Binds the spinner to list_business with a custom closed layout and the platform drop-down
     * layout, and saves each real selection to preferences.
     */
    private void initViewSpinner() {
        spinner_business = (Spinner) findViewById(R.id.spinner_business);
        adapter_business = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_business);
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder text "请选择" and empty text are not saved, so choosing them keeps
                // the last real choice stored. The value saved is the item's toString, not its
                // index.
                if (spinner_business.getSelectedItem() != null &&
                        !spinner_business.getSelectedItem().toString().equals("") && !spinner_business.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), selected_BusinessID_key, spinner_business.getSelectedItem().toString(), 5, true);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Sends a GET with the token and app_version headers plus the department and personnel ids,
     * with a 60-second connect timeout. Results reach the UI only through myHandler codes: 18 on
     * success, 995 for error code "-502", 994 for other server errors, 993 for parse exceptions,
     * 992 for transport errors and 991 for cancellation.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityLogisticAwbRpt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticAwbRpt.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns with no message, so the spinner keeps whatever it
                    // held.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        // Both lists are cleared together before refilling so their indexes stay
                        // aligned.
                        list_businessData.clear();
                        list_business.clear();

                        List<Business> tmpList;
                        tmpList = JSON.parseArray(data, Business.class);
                        // Null or empty data leaves both lists empty but still posts 18, so the
                        // spinner is refreshed to show nothing.
                        if (tmpList != null && tmpList.size() > 0) {
                            for (int i = 0; i < tmpList.size(); i++) {
                                list_businessData.add(tmpList.get(i));
                                list_business.add(new SpinnerItem(tmpList.get(i).getId(), tmpList.get(i).getBusinessName(), tmpList.get(i).getBusinessID()));
                            }
                        }
                        // The spinner is refreshed and selected through the handler, never
                        // directly from this callback.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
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
     * Posts the selected business code, the current department name and the whole-day date range
     * to the report endpoint, then replaces the list with the rows returned. Error handling uses
     * the same handler codes as loadBusiness, except that the login-timeout code is "99999".
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawbrpt/getSubawbRptProvince");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityLogisticAwbRpt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticAwbRpt.this)));
        // Without a selected business the search is not sent. The result is cast to SpinnerItem
        // and dereferenced directly.
        if (spinner_business.getSelectedItem() == null) {
            messageBox("请选择");
            return;
        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Department", SPUtil.getCurrDeptName(ActivityLogisticAwbRpt.this));


        // The start field's date is sent with the time fixed at 00:00:00 and the end field's date
        // with 23:59:59, so both end days count in full. With both fields on the same day, the
        // range covers exactly that day.
        String date = DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00");
        pdest.addQueryStringParameter("FrmAwbnoDate", date);

        String enddate = DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59");
        pdest.addQueryStringParameter("ToAwbnoDate", enddate);


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns silently and leaves the previous rows on screen.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and redrawn before parsing. If parsing throws, or
                        // returns null so that addAll throws, the screen is left empty and the
                        // catch posts 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        List<SubawbRpt> tmpList;
                        tmpList = JSON.parseArray(data, SubawbRpt.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here "99999", not "-502" as in loadBusiness, is the code that sends the
                        // user to the login prompt.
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
     * Returns true for any state.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Created during field setup on the main thread, so it runs messages on the main looper.
     * Dialogs read errMsg when a message is handled, not when it is sent, so a newer failure that
     * overwrites errMsg first changes the text shown.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose OK button also finishes the activity.
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the repeat-scan clip at full left and right volume, priority 1, no
                    // loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4: //save sucess
                    messageBox("保存成功");
                    break;

                // Runs after loadBusiness fills the lists. The default comes from the int key
                // "Default_bussiness", not from selected_BusinessID_key, and is applied only when
                // it is a valid index. With 3 items, a stored 2 selects the third item, while a
                // stored 3 or the default -1 changes nothing.
                case 18:  //load businesses
                    adapter_business.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_business.size() > Default_bussiness) {
                        spinner_business.setSelection(Default_bussiness);
                    }
                    break;

                case 990: //更新失败
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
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
                // With no break, a 991 shows its own dialog and then the 992 dialog on top of it,
                // both with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to 992
                case 992:
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows a fixed login-timeout text rather than errMsg; OK hands off to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticAwbRpt.this);
                                }
                            }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a short or long toast without blocking the
                // screen.
                case 997://提示信息（短时间）
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://提示信息（长时间）
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityLogisticAwbRpt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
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

    /**
     * Error dialog that appends a prompt to err and closes the activity when OK is pressed.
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
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast using the application context, so it stays visible even if the activity
     * finishes.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * btn_search is the only view that registers this activity as its click listener, so its id is
     * the only case handled.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
