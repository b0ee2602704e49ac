/*
 * Shows pick-plan orders for one warehouse within a date range and opens a detail screen for a
 * tapped order. onCreate builds the views, then loadHouse fetches the warehouse list, filling the
 * spinner's backing list and a HouseCode-to-CargoHouseID map. search later reads the spinner, that
 * map and both date labels to query the plan list, then refills listOrder in place for the
 * adapter. Network callbacks record failure text in the shared errMsg field and post a numeric
 * code to myHandler, whose switch chooses the dialog, toast or spinner refresh. Returning from the
 * detail screen with result code 1 repeats the search.
 */
package com.evlevia.staff.cargo;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.CargoPickPlanAdapter;
import com.evlevia.staff.cargo.model.CargoPickPlan;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActCargoPickPlan extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = "CargoStockIn";

    private LinearLayout Lay_number;


    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of the house spinner; adapter_house holds this same list object, so loadHouse
     * clears and refills it in place rather than replacing it.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Maps each house's HouseCode to its CargoHouseID, which search sends as HouseID; if two rows
     * share a HouseCode, the later row's ID wins.
     */
    private Map<String,String> mapCargoHouseID = new HashMap<String, String>();

    TextView txt_sdate;
    TextView txt_edate;

    Button btn_search;

    /**
     * Rows shown by orderAdapter; search clears and refills this same list, and the adapter picks
     * up the change after notifyDataSetChanged.
     */
    private List<CargoPickPlan> listOrder = new ArrayList<CargoPickPlan>();
    private CargoPickPlanAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Each sample ID stays 0 until initSoundPool assigns it; in this class only myHandler's -300
     * case plays one of them.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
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

    JsonUtil jsonUtil;

    /**
     * Failure text written by a network callback just before it posts a code to myHandler, which
     * reads it when the message is handled; a second failure before then overwrites it.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cargo_activity_pickplan);
        initSoundPool();

        // jsonUtil must exist before loadHouse's success callback parses the response.
        jsonUtil = new JsonUtil();
        // initView has to run before loadHouse, because handler case 15 notifies adapter_house and
        // selects on spinner_house, and both are created in initViewSpinner.
        initView();

        loadHouse();

    }

    /**
     * Builds a pool allowing up to ten simultaneous streams on the music stream type. It then
     * queues every raw clip for loading. load returns its ID at once while decoding continues in
     * the background, and the completion listener below takes no action.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);// 设置多媒体的个数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        txt_sdate= (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today. Both labels use the two-digit-year
        // pattern with Chinese unit characters, and search and the date picker parse them back
        // with that same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate= (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();

        initViewSpinner();
    }


    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty; a null element throws when equals is called on it.
     */
    public int getArrayPostion(List<String> list,String str) {
        for(int i = 0;i < list.size(); i++) {
            if(list.get(i).equals(str)) {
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


    private void initListview() {
        mPullRefreshListView =  (PullToRefreshListView)findViewById(R.id.pull_refresh_list);

        // Pull gestures are disabled, so the list changes only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is kept in orderAdapter so search can notify it after refilling listOrder.
        actualListView.setAdapter(orderAdapter = new CargoPickPlanAdapter(ActCargoPickPlan.this,R.layout.cargo_item_pickplan,listOrder));

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Passes the tapped order to the detail screen as a JSON string under the
                        // "json" extra, with request code 1.
                        Intent intent=new Intent();
                        intent.setClass(ActCargoPickPlan.this, ActCargoPickPlanDetail.class);
                        // The click position is one higher than the listOrder index because the
                        // pull-to-refresh list counts its leading header row, so the first order
                        // arrives as position 1.
                        intent.putExtra("json",JSON.toJSONString(listOrder.get(position-1)));
                        startActivityForResult(intent, 1);//在第二个页面按下返回会在第一个页面调用onActivityResult函数
                    }
                });

    }


    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // Changing the selection does not start a query; the selected house is read only when
        // search builds its request.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") ) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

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
                // Returning false leaves the touch to the spinner's own handling.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadHouse() {
        // Requests the first page of up to 1000 houses with Delflag 0, so any houses past the
        // thousandth are never loaded. The user token and app version code travel as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting a message, so the spinner
                    // keeps its old entries and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // jsonUtil decides from the response envelope whether the call succeeded; only
                    // then is its data part parsed as an array of house rows.
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // Both collections are cleared before parsing, so a repeated load replaces
                        // the houses rather than appending to them; an empty array leaves the
                        // spinner empty.
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);
                        mapCargoHouseID.clear();
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                mapCargoHouseID.put(job.getString("HouseCode"),job.getString("CargoHouseID"));
                            }
                        }
                        // Code 15 makes the handler refresh the spinner and preselect an entry.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" routes to the login-timeout dialog (995); any other
                        // code shows the server message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // A parsing or field-access exception ends up under code 993, with the method
                    // name prefixed so the dialog shows which request failed.
                    errMsg = "loadHouse:" + esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992; onCancelled posts 991, which also shows the 992
                // dialog.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = "loadHouse:" + cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void search() {
        // This request goes to a different server base from loadHouse and names the operation with
        // the cmd query parameter.
        RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx");
        pdest.addQueryStringParameter("cmd", "QueryPickPlanOrderData");

        // HouseID is the CargoHouseID mapped from the selected item's code. For example, selecting
        // a house whose HouseCode is A01 and whose CargoHouseID is 7 sends HouseID=7. With no
        // selection, an empty label or the "请选择" label, it sends an empty string, and a code
        // missing from the map yields null.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") ) {
            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("HouseID",mapCargoHouseID.get(((SpinnerItem)spinner_house.getSelectedItem()).getCode()));
            }else{
                pdest.addQueryStringParameter("HouseID","");
            }
        }else {
            pdest.addQueryStringParameter("HouseID","");
        }

        // Each label is parsed with the pattern it was written in and re-emitted as yyyy-MM-dd for
        // the server, so a start label for 5 March 2024 goes out as 2024-03-05.
        pdest.addQueryStringParameter("StartDate",DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd"));
        pdest.addQueryStringParameter("EndDate",DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd"));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // A body beginning with "[" is taken as the plan array and mapped straight
                    // onto CargoPickPlan. Any other body is read as an error object whose Message
                    // field becomes errMsg.
                    if (result.startsWith("[")){
                        listOrder.clear();
                        List<CargoPickPlan> tmpList = JSON.parseArray(result, CargoPickPlan.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        errMsg = "search"+jsonUtil.jsonReturnString(result,"Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Parsing failures post 993, and search's own prefix tells its errors apart
                    // from loadHouse's.
                    errMsg = "search" + esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = "search" + cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate(){
        // Always reports the input as valid.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a result code of 1 from any started activity reruns
        // the query.
        if (resultCode == 1) {
            // performClick goes through onClick, which calls search with the current house and
            // dates.
            btn_search.performClick();
        }
    }

    /**
     * 系统提示框
     *
     * @param title
     * @param err
     */
    private void MessageBoxShow(String title, String err) {
        // The confirm button closes the dialog and then finishes this activity.
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * 系统提示框
     *
     * @param err
     */
    private void messageBox(String err) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Only the search button is routed here; other views that use this listener are ignored.
        if (v.getId() == R.id.btn_search) {

            search();
        }
    }

    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which date label was tapped; Datelistener later writes the chosen date
            // into this shared field, so it must be set before the dialog opens.
            textView_for_picker= (TextView) v;
            // The label is parsed three times with the same pattern to seed the dialog's year,
            // month and day.
            year= DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month= DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day= DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActCargoPickPlan.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * The picker reports a zero-based month, so updateDate adds one before display. For example,
     * choosing 5 March 2024 gives monthOfYear 2 and the label text 2024年3月5日.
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
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Maps the codes posted by the request callbacks to UI feedback; the dialog branches read
     * errMsg as it stands when the message is handled.
     */
    public final  Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose confirm button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the clip loaded from the chongfusaomiao resource once, at full volume
                    // on both channels and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 990:
                    // Shows errMsg as the message with a fixed title; the button only dismisses
                    // it.
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                // Posted when a request is cancelled.
                case 991:
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    // Posted on transport errors; the button only closes the dialog, so the screen
                    // stays open for another search.
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 follows a parsing exception and 994 follows an error response; both share
                // one dialog that shows errMsg.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:
                    // 997 shows errMsg in a short toast and 998 in a long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both title and message.
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 995:  //过期或者没登陆
                    // Posted by loadHouse when the server returns error code 99999; confirming
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActCargoPickPlan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActCargoPickPlan.this);
                                }
                            }).create().show();
                    break;
                case 10:
                case 15:
                    // Refreshes the spinner from the refilled list_house.
                    adapter_house.notifyDataSetChanged();
                    // With two or more houses, the second entry (index 1) is preselected; with one
                    // house or none, the spinner keeps its current selection.
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                default:
                    break;
            }

        }
    };
}
