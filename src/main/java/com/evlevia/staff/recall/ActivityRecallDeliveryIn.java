/*
 * Lists recall delivery orders for a chosen warehouse, date range, status and keyword, and opens
 * the detail screen for a tapped order. On creation it loads the warehouse list for the current
 * department into a spinner, then searches only when the search button or the Enter key in the
 * keyword field is used. Both HTTP requests carry the user token and app version as headers. Their
 * callbacks write into shared lists and `errMsg`, then post a code to `myHandler`, which refreshes
 * the adapters or shows a toast or dialog. Server error code "99999" always routes to a dialog
 * that leads to the login screen.
 */
package com.evlevia.staff.recall;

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
import com.evlevia.staff.recall.adapter.RecallDeliveryAdapter;
import com.evlevia.staff.recall.model.RecallDelivery;
import com.evlevia.staff.recall.model.RecallDeliveryQuery;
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
 * Handles the search button itself through `onClick`; the other views get anonymous listeners.
 */
public class ActivityRecallDeliveryIn extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RecallCheckOrder";
    /**
     * Warehouse entries behind `adapter_house`; after a successful load the placeholder item with
     * ID -1 always sits at index 0, followed by the server's houses in response order.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;

    TextView txt_sdate, txt_edate;
    EditText field_barcode;
    RadioGroup group_status;
    private RadioGroup group_type;

    /**
     * Built over `listOrder` itself, so `search` refills that same list instance and only needs
     * `notifyDataSetChanged` for the rows to change.
     */
    private RecallDeliveryAdapter orderAdapter;
    private List<RecallDelivery> listOrder = new ArrayList<RecallDelivery>();
    private PullToRefreshListView mPullRefreshListView;


    JsonUtil jsonUtil;
    /**
     * Shared message slot: each failure path stores its text here before posting a code, and the
     * handler dialogs and toasts read it when they run.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_delivery_in);
        // Sounds are loaded first so the sample IDs exist before any handler case can play them.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // `initView` must run before `loadHouse`, because the handler code 15 that the load posts
        // uses `adapter_house` and `spinner_house`, which `initViewSpinner` creates.
        initView();
        loadHouse();
    }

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
    int voiceIdShibai = 0;

    /**
     * Builds one pool allowing up to 15 simultaneous streams and loads every raw clip into it,
     * keeping each returned sample ID in its own field for the handler's `play` calls.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();  //设置音频池的属性，并且返回SoundPool.Builder实例
        builder.setMaxStreams(15);     //设置允许同一时间流的最大数量，就是可以同时播放多少音频
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder(); //转入一个AudioAttributes.Builder实例
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);  //设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());  //从build中获取一个AudioAttributes实例
        soundPool = builder.build(); //创建并返回一个 SoundPool 对象
        // `load` returns at once with a sample ID while decoding continues in the background, so a
        // clip played before its load finishes stays silent.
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
        // The completion listener does nothing; the code never waits for loading to finish before
        // playing.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the views, sets the default range of two days ago through today, and wires the back,
     * search, date and Enter-key handlers before the list and spinner are built.
     */
    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRecallDeliveryIn.this.finish();
            }
        });
        Button btn_search = (Button) this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // Both date labels use the `yy年MM月dd日` pattern, the same one `search` and the date
        // listener parse back, so the text a label shows is also its stored value.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        // Both labels share one listener, which records the tapped view so the picker result goes
        // back to the right label.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        group_type = (RadioGroup) this.findViewById(R.id.group_type);
        group_status = (RadioGroup) this.findViewById(R.id.group_status);
        field_barcode = (EditText) this.findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键换行
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Strips any newline a scanner may have put into the field before searching;
                    // returning true consumes the key-down so Enter does not reach the field.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                } else
                    return false;
            }
        });
        // These two must run before `loadHouse`, since the list adapter and spinner adapter are
        // created here.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the first index whose element equals `value`, or -1 if none does; for
     * example `["A","B","A"]` with "A" gives 0. A null element throws a NullPointerException
     * because `equals` is called on the element.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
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

    /**
     * Sets up the order list with pull gestures turned off, so the list refreshes only through
     * `search`.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Need to use the Actual ListView when registering for Context Menu
        orderAdapter = new RecallDeliveryAdapter(this, R.layout.recall_item_delivery, listOrder);
        // The adapter goes on the inner ListView, the same view registered for the context menu
        // above.
        actualListView.setAdapter(orderAdapter);

        // Tapping a row reads the delivery number from that row's `field_deliveryno` text view,
        // not from `listOrder`, and passes it as the "DeliveryNo" extra.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView p = (TextView) v.findViewById(R.id.field_deliveryno);
                Intent intent = new Intent();
                intent.setClass(ActivityRecallDeliveryIn.this, ActivityRecallDeliveryInDetail.class);
                intent.putExtra("DeliveryNo", p.getText().toString());
                // Request code 1; `onActivityResult` only calls super, so coming back from the
                // detail screen does not re-run the search.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Creates the spinner adapter over `list_house`; it stays empty until `loadHouse` fills the
     * list and posts code 15.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_house.setAdapter(adapter_house);
        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            /* 选项选中处理 */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a null or empty selection and the placeholder entry; for any real house
                // the body does nothing, so picking a house does not trigger a search.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            /* 未选中时候的处理 */
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /* 下拉菜单弹出的内容选项触屏事件处理 */
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });

        /* 下拉菜单弹出的内容选项焦点改变事件处理 */
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * GETs the department's warehouses with a 60-second connect timeout and rebuilds `list_house`
     * from the response.
     */
    public void loadHouse() {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback without posting any message, so
                    // nothing on screen changes.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first means a repeated load replaces the old entries instead of
                        // appending to them.
                        list_house.clear();
                        // The placeholder goes in before the server entries, so it always sits at
                        // index 0 with ID -1 and an empty code.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each array element must carry "ID", "HouseName" and "HouseCode";
                                // the name and code become the item's label and the code sent as
                                // the search filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the spinner and auto-selects the only house when there
                        // is just one.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" is compared with the literal on the left, so a null error code
                        // falls to 994 instead of throwing.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    // Any parse or processing failure, including a malformed data array, lands
                    // here and shows the "failed to get data" dialog with the exception message.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are prefixed with the method name so the 992 dialog shows which
                // request failed.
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
     * POSTs a JSON `RecallDeliveryQuery` built from the current filters and replaces `listOrder`
     * with the returned page.
     */
    public void search() {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/queryPage");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Always asks for page 1 with a page size of 1000, so one request returns at most 1000
        // orders and no further pages are fetched.
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "1000");
        RecallDeliveryQuery query = new RecallDeliveryQuery();
        // The house filter is set only when a real warehouse is selected; with the placeholder or
        // no selection the query carries no house code.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            // The cast relies on `list_house` holding only `SpinnerItem` objects, which
            // `loadHouse` guarantees.
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Turns each label back into a date and widens the range to whole days, so the start date
        // begins at 00:00:00 and the end date stops at 23:59:59.
        query.setFrmDeliveryDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToDeliveryDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is the raw barcode field text; an empty field is still sent as an empty
        // keyword.
        query.setKeyword(field_barcode.getText().toString());
        // "All" maps to an empty status and the other buttons to "0", "1" and "2"; if no button is
        // checked, the status is left unset on the query.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status) {
            query.setStatus("");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        }
        // `toJSONString` is the static fastjson serializer inherited through `JSONArray`, so the
        // body is the query object as a JSON object, not an array.
        params.setBodyContent(JSONArray.toJSONString(query));
        params.setAsJsonContent(true);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old rows are cleared and the adapter notified before parsing, so on
                        // a parse failure the list is left empty, not stale.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<RecallDelivery> tmpList = com.alibaba.fastjson.JSON.parseArray(data, RecallDelivery.class);
                        listOrder.addAll(tmpList);
                        // Code 3 refreshes the rows and clears the barcode field, ready for the
                        // next scan.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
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
     * Returns false and shows the 999 dialog, with the prompt as both title and message, when no
     * real warehouse is selected.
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

    /**
     * Unlike the handler's error dialogs, confirming here also closes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityRecallDeliveryIn.this.finish();
                    }
                })
                .create().show();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity still being
     * shown.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Set on each tap to the date label that opened the picker, so the single `Datelistener` knows
     * which label to update.
     */
    TextView textView_for_picker;
    /**
     * Shared with `Datelistener`: filled from the tapped label before the dialog opens, then
     * overwritten with the picked values.
     */
    private int year;
    private int month;
    private int day;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // Each part comes from re-parsing the label text with the shared pattern, and the
            // three values seed the picker's initial date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityRecallDeliveryIn.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * One listener serves both labels; it writes through `textView_for_picker`, which is why that
     * field must be set before the dialog opens.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // 参数依次为，绑定的视图View、选择的年、月、日
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate(); //更新日期
        }

        // 更新日期显示
        private void updateDate() {
            // The picker gives a zero-based month, hence the +1; a year Y with month index 2 and
            // day 5 is written as Y年3月5日, with a four-digit year and unpadded month and day.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created during activity construction on the main thread, so its cases run on the UI thread
     * where dialogs and adapter refreshes are allowed.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityRecallDeliveryIn.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 2:
                    // Besides refreshing and clearing the field, this case plays the success clip
                    // and hides the order list.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    mPullRefreshListView.setVisibility(View.GONE);
                    break;
                case 3:
                    // The rows were already replaced in the search callback; this only redraws
                    // them and clears the keyword so the next scan starts empty.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by `validate`: the same text serves as both title and message, and
                    // confirming only dismiss the dialog, so the user stays on this screen.
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                case 991:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                case 993:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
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
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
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
                // Reached for server error code "99999"; confirming dismisses the dialog and calls
                // `PopupUtil.jumpLoginActivity` to go to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityRecallDeliveryIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallDeliveryIn.this);
                                }
                            })
                            .create().show();
                    break;
                case 10:
                case 15:
                    // Redraws the spinner from the rebuilt `list_house`.
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one house, so that house at
                    // index 1 is selected automatically; with two or more houses the placeholder
                    // stays selected.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
