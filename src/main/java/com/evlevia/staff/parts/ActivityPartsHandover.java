/*
 * Shows a searchable list of parts handover records and is the entry point for creating new ones.
 * onCreate builds the sound pool and views, then starts two HTTP GETs that fill the business and
 * warehouse spinner lists. Each GET posts a message code to myHandler, which refreshes the
 * matching adapter or shows an error built from the shared errMsg field. search() builds a
 * HandoverQuery from the date labels, spinners, status radio group and handover-number field,
 * POSTs it, and replaces listOrder in place. Tapping a row or pressing the new button opens a
 * child screen with request code 1, and a result code of 1 runs the search again.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.adapter.HandoverAdapter;
import com.evlevia.staff.parts.model.HandoverQuery;
import com.evlevia.staff.parts.model.WHHandover;
import com.evlevia.staff.parts2.ActivityPartsHandoverDetail;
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
 * 交接单查询
 */
public class ActivityPartsHandover extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrder";
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    TextView txt_sdate, txt_edate;
    Button btn_search;
    RadioGroup group_status;
    private HandoverAdapter orderAdapter;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    EditText field_barcode;
    JsonUtil jsonUtil;
    /**
     * year, month and day hold the date picker's current value between the click listener and the
     * date-set callback; month follows DatePicker's zero-based numbering.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date labels opened the picker, so the chosen date is written back
     * to that label.
     */
    TextView textView_for_picker;

    // 存放配件编码当前所有规则列表
    List<String> partCodeRules = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil must exist before the two loads, because their callbacks parse
        // with it. initView must also run first, because the handler cases that answer those loads
        // touch adapters created in initViewSpinner.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover);
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadBusiness();
        loadHouse();
    }
    /**
     * Backing list shared with HandoverAdapter. search() clears and refills this same instance, so
     * the adapter keeps its reference, and a row click reads records from it by position.
     */
    private List<WHHandover> listOrder = new ArrayList<WHHandover>();
    /**
     * SoundPool.load returns a sample id for each clip, and those ids are kept in the fields
     * below; each stays 0 until initSoundPool has run. In the shown code only the handler's -300
     * case plays one of them.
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
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Builds a pool that mixes at most 15 streams on the music stream type, then queues every clip
     * for loading. Loading is asynchronous and the completion listener is empty, so nothing waits
     * for a clip to finish loading before it can be asked to play.
     */
    public void initSoundPool() {
        final int MAX_STREAMS=15;
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(MAX_STREAMS);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back label to finish(), and routes the new and search buttons to this activity's
     * onClick. It sets the default date range and hooks Enter on the handover-number field to
     * search(), then builds the list and the spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before today and the end date to seven days after. On
        // day D the range is D-1 to D+7, written as two-digit year, month and day. The picker
        // listener and search() parse the labels back with this same pattern, so the format has to
        // stay in step with them.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press of the key starts a
                // single search rather than one per event.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets Enter pass through unconsumed and sends no request.
                    if("".equals(field_barcode.getText().toString())){return  false;}
                    // Line breaks are stripped from the text before it becomes the HandoverNo
                    // filter.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                    search();
                    // Returning true consumes the Enter, so the field does not also react to it.
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the first index whose element equals str, or -1 when none does. A
     * null element in the list would throw, because equals is called on the element.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)) return i;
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
     * Shared by both date labels. It reads the tapped label's text, parses it with the same
     * pattern three times to get year, month and day, and opens the picker at that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView_for_picker = (TextView)view;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month, and Datelistener receives the chosen date
            // in the same form.
            DatePickerDialog dp = new DatePickerDialog(ActivityPartsHandover.this, Datelistener, year, month, day);
            dp.show();
        }
    };
    /**
     * Copies the confirmed date into the shared fields and writes it into the label saved in
     * textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
    public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
                          int dayOfMonth) {
        year = myyear;
        month = monthOfYear;
        day = dayOfMonth;
        updateDate();
    }

    private void updateDate() {
        // The month is shifted back to one-based for display. Picking 5 March 2024 arrives as
        // monthOfYear 2 and becomes the text 2024年3月5日, with the full year and no zero padding.
        textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
    }
};
    /**
     * Pull-to-refresh is switched off, so the list only changes when search() refills listOrder
     * and notifies the adapter.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new HandoverAdapter(ActivityPartsHandover.this, R.layout.w_item_handover, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsHandover.this, ActivityPartsHandoverDetail.class);
                // The position from this listener is one ahead of the list index, so tapping the
                // first record gives position 1 and reads listOrder index 0. The record is passed
                // to the detail screen serialized as a JSON string.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position-1)));
                // Request code 1 is used here and by the new button. onActivityResult checks only
                // the result code, so either child screen can trigger a refresh.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Each spinner is bound to an ArrayAdapter over list_house or list_bussiness. The load
     * callbacks fill those lists, and the handler then calls notifyDataSetChanged. The selection,
     * touch and focus listeners take no action, so a choice only matters when search() or onClick
     * reads it.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Both branches are empty, so picking a warehouse, including the placeholder,
                // changes nothing until the next search or new click.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {

                } else {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Created on the activity's thread, so handleMessage runs there. Network callbacks store text
     * in errMsg and send only a code. The dialog reads errMsg when the message is handled, so if a
     * later failure overwrites it first, the later text is shown.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a short toast through messageBox.
                case 4: // 保存成功
                    messageBox("保存成功");
                    break;
                case 1: // 保存成功,关闭页面
                    // A dialog whose single button closes both the dialog and this activity.
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 10:
                // Codes 10 and 15 both refresh the warehouse spinner. With exactly two entries
                // (the placeholder plus one warehouse), the real warehouse is selected
                // automatically at index 1.
                case 15: // house完成回调
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18: // business完成回调
                    adapter_bussiness.notifyDataSetChanged();
                    // A stored index of the default business; -1 means none was saved. It is
                    // applied only when it fits the list. A stored 2 with four entries selects the
                    // third row, because index 0 is the placeholder.
                    final int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size()>Default_bussiness) spinner_bussiness.setSelection(Default_bussiness);

                    break;
                // 992 is sent from each request's onError, with errMsg prefixed by the method
                // name.
                case 992: // 回调异常
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 is sent when a request is cancelled, with the cancellation message.
                case 991: // 回调异常
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990: // 保存异常
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 995 is sent for the server's session-expired codes. After the dialog closes,
                // PopupUtil takes the user to the login screen.
                case 995: // 登录超时
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsHandover.this);
                                }
                            }).create().show();
                    break;
                // 994 carries the server's own error message when the response reports failure
                // with any other code.
                case 994: // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 carries the message of an exception thrown while parsing a response.
                case 993: // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    // Used for the input checks in onClick, so errMsg serves as both the title and
                    // the body.
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 998 and 997 show errMsg as a toast, long or short.
                case 998: // 正常
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997: // 正常
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Plays the repeat-scan clip at full volume on both channels, once, at normal
                // rate.
                case -300: // 重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * GETs the warehouses for the current department, with the user token and app version in the
     * headers. On success it rebuilds list_house as a placeholder followed by one item per
     * returned record (ID, HouseName, HouseCode), then sends 15. The server code 99999 leads to
     * the relogin prompt and other failures to 994. A parsing exception gives 993, a transport
     * error 992 and cancellation 991.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsHandover.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // An empty or null body returns silently: no message is sent and the spinner
                    // keeps its old contents.
                    if (result == null || result.equals("")) return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first keeps a repeated load from duplicating entries. The
                        // placeholder row always sits at index 0, carrying id -1 and an empty
                        // code.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder, so the handler's
                        // two-entry auto-select does not fire.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        final String code = jsonUtil.jsonReturnErrCode(result);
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
     * Same request and response shape as loadHouse, with PersonnelID also in the query. Success
     * sends 18. Here the server code that triggers the relogin prompt is -502, not 99999.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsHandover.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added after parsing, but it still ends up at index 0
                        // ahead of every business row.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two values: ID times ten plus IsUniqueCode, so
                                // ID 37 with flag 1 gives 371. The last digit holds the flag only
                                // while it stays within 0 to 9. A missing ID or flag fails while
                                // unboxing and is reported as 993. Searches and new handovers use
                                // the BusinessID code, not this id.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        final String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(code)) {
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
     * POSTs a HandoverQuery as a JSON body and asks for page 1 with a page size of 100. At most
     * 100 records are shown, and this screen fetches no further pages.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsHandover.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        HandoverQuery query = new HandoverQuery();
        // The start label is widened to the start of its day and the end label to the end of its
        // day. The label 24年03月05日 becomes 24-03-05 00:00:00 as a start, or 24-03-05 23:59:59 as
        // an end.
        query.setFrmHandoverDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToHandoverDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // The warehouse filter is set only when a real warehouse is chosen. A null, empty or
        // placeholder selection leaves it unset, so no warehouse filter is applied.
        if (!(spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择"))) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }

        // The business filter follows the same rule and sends the business's code string.
        if (!(spinner_bussiness.getSelectedItem() == null
                || spinner_bussiness.getSelectedItem().toString().equals("")
                || spinner_bussiness.getSelectedItem().toString().equals("请选择"))) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The first two status buttons filter on 0 or 1. Any other checked button, or none at all,
        // sends an empty status.
        if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setHandoverStatus("0");
        } else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setHandoverStatus("1");
        } else{
            query.setHandoverStatus("");
        }
        // Sent even when empty, so a blank field and a scanned number go through the same request.
        query.setHandoverNo(field_barcode.getText().toString());
        // JSONArray inherits toJSONString from JSON, so this serializes the single query object,
        // not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<WHHandover> tmpList = com.alibaba.fastjson.JSON.parseArray(data, WHHandover.class);
                        // Replaces the contents in place so the adapter's reference stays valid. A
                        // null parse result leaves the list empty, and the adapter is still
                        // notified.
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        final String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Uses the same session-expired code as loadHouse.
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
     * Both child screens are started with request code 1. A result code of 1 from either one
     * re-runs the search through the button's click path, so the list shows any changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            btn_search.performClick();
        }
    }

    /**
     * Error dialog that appends a prompt to err and finishes this activity when dismissed.
     */
    private void MessageBoxShow(String Title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(Title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast on the application context, used by the handler's save-success case.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared slot for the text of the next handler message. It is written by network callbacks and
     * onClick just before sending a code.
     */
    public String errMsg;

    /**
     * Handles the new and search buttons. An Intent is built for every click but only used by the
     * new button.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_new:
                // A warehouse and a business must both be chosen, using the same placeholder test
                // as search(). If either is missing, a 999 dialog names it and no screen opens.
                if (spinner_house.getSelectedItem() == null
                        || spinner_house.getSelectedItem().toString().equals("")
                        || spinner_house.getSelectedItem().toString().equals("请选择")) {
                    errMsg = "请选择仓库";
                    myHandler.sendEmptyMessage(999);
                    return;
                }

                if (spinner_bussiness.getSelectedItem() == null
                        || spinner_bussiness.getSelectedItem().toString().equals("")
                        || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    errMsg = "请选择业务";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // The add screen receives each selection's code and display value under the keys
                // it reads, and is started with request code 1 so a result code of 1 refreshes
                // this list.
                intent.setClass(ActivityPartsHandover.this,ActivityPartsHandoverAdd.class);
                intent.putExtra("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
                intent.putExtra("HouseName", ((SpinnerItem) spinner_house.getSelectedItem()).getValue());
                intent.putExtra("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                intent.putExtra("BusinessName", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getValue());

                startActivityForResult(intent, 1);

                break;
            case R.id.btn_search:
                search();
                break;

            default:
                break;
        }
    }
}
