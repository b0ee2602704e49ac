/*
 * Searches receipt boxes by scanned box number or goods code within a planned receipt date range,
 * and lists the results on a parts-warehouse screen. A scan ends with Enter in the input field,
 * where the code is cleaned, copied to the result label and a beep plays. The scan then clicks the
 * search button, and ReadSBox sends an HTTP GET with the two dates and the code. The reply fills
 * the list shared with the adapter, and that list is reordered by picking progress. Outcomes and
 * errors go to a main-thread Handler as message codes, with the text in the shared errMsg field;
 * the Handler shows dialogs or toasts or plays voice prompts.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.Builder;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.adapter.SearchReceiptBoxAdapter;
import com.evlevia.staff.parts.model.PickOrderScanReadBox;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is the click listener only for the search button, so its onClick just starts a
 * query.
 */
public class ActivityPartsSearchReceiptBox extends AppCompatActivity implements OnClickListener {

    private static final String TAG = "WHStockSearch";

    /**
     * The checked button decides whether the query sends the scanned code as BoxNo or as
     * GoodsCode, and also sets the adapter's showBoxNo flag.
     */
    RadioGroup group_type;
    TextView txt_sdate, txt_edate;
    Button btn_search;

    private EditText field_barcode;//扫描内容
    /**
     * Holds the last cleaned scan; ReadSBox reads its query value from here, not from the input
     * field, which is emptied right after each scan.
     */
    private TextView field_scanresult;
    private SearchReceiptBoxAdapter orderScanAdapter;
    private PullToRefreshListView mPullRefreshListViewScan;

    /**
     * The one list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the adapter always sees the same object.
     */
    private List<PickOrderScanReadBox> listOrderScan = new ArrayList<PickOrderScanReadBox>();


    String tmpBarcode = "";
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; play takes these ids, not the raw resource ids.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0,
            voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    JsonUtil jsonUtil;

    /**
     * Written just before a message is sent and read later by the Handler, so a later write
     * replaces the text a pending dialog will show.
     */
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_search_box);
        // initView must run before requestFocus, because field_barcode is only assigned there;
        // jsonUtil must exist before any reply reaches the callbacks.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        field_barcode.requestFocus();// 调用获取光标对象的方法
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
    public void onResume() {// 继续该acitivty时调用
        super.onResume();
    }

    public void initSoundPool() {

        // Up to 15 sounds can overlap; the legacy music stream type keeps the prompts on the media
        // volume.
        Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Loading is asynchronous, so a play call made before a sample has finished loading may
        // make no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Needs orderScanAdapter, so it may only run after initListview.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        listOrderScan.clear();
        orderScanAdapter.notifyDataSetChanged();
    }

    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The range defaults to thirty days back through seven days ahead, in the same "yy年MM月dd日"
        // pattern that ReadSBox and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the flag is changed; without notifyDataSetChanged the rows already on
                // screen are not redrawn at this point.
                if (checkedId == R.id.rdo_type_boxno) {
                    orderScanAdapter.showBoxNo = false;
                } else {
                    orderScanAdapter.showBoxNo = true;
                }
            }

        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down, so the matching key-up does not trigger a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning false on empty text leaves the Enter key for default handling and
                    // starts no query.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Cleaning example: "AB-12|X Y" loses newlines and dashes to become "AB12|X
                    // Y", is cut at the bar to "AB12", and has no space left to cut at; "ab-1 2"
                    // becomes "ab1".
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    // 内容中存在竖线，去掉竖线之后的文字内容 只保留单号
                    if (tmpBarcode.contains("|")) {
                        tmpBarcode = tmpBarcode.split("\\|", -1)[0];
                    }
                    if (tmpBarcode.contains(" ")) {
                        tmpBarcode = tmpBarcode.split(" ", -1)[0];
                    }

                    field_barcode.setText(tmpBarcode);


                    // The result label must be set before performClick, since the search reads its
                    // code from there.
                    field_scanresult.setText(tmpBarcode.toString());
                    field_barcode.setText("");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // performClick runs onClick at once, so ReadSBox has built its request before
                    // the field is cleared again below.
                    btn_search.performClick();

                    field_barcode.setText("");
                    // Consuming the key stops Enter from also being typed into the field.
                    return true;
                } else {

                    return false;
                }
            }

        });

        // Builds the adapter before clearData, which needs it.
        initListview();
        clearData();
    }

    private void initListview() {

        mPullRefreshListViewScan = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_box);
        // Pull-to-refresh gestures are turned off; the list changes only through a search.
        mPullRefreshListViewScan.setMode(Mode.DISABLED);

        ListView actualListView = mPullRefreshListViewScan.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter is handed listOrderScan itself, which is why later updates change that list
        // in place.
        orderScanAdapter = new SearchReceiptBoxAdapter(this, R.layout.parts_item_search_receiptbox, listOrderScan);


        actualListView.setAdapter(orderScanAdapter);

        mPullRefreshListViewScan.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });

    }


    public void ReadSBox() {

        // The endpoint is built from the server address kept by SPUtil; token and app_version
        // headers go with every request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/pickorder/ReadBoxByBoxNoOrGoodsCode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The displayed dates are parsed back and widened to whole days; with "24年05月01日" and
        // "24年05月08日" the query asks from "24-05-01 00:00:00" to "24-05-08 23:59:59".
        pdest.addQueryStringParameter("FrmReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_boxno) {
            pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        } else {
            pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
        }

        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, which is 60 seconds.
        pdest.setConnectTimeout(60000);

        // Replies arrive through this callback, and every outcome is passed on to myHandler to
        // show.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns at once, so the list keeps its earlier rows
                    // and nothing is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data", "data=" + data);
                        // The old rows are cleared before parsing, so a successful reply with no
                        // data shows an empty list.
                        listOrderScan.clear();
                        List<PickOrderScanReadBox> tmplist = JSON.parseArray(data, PickOrderScanReadBox.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            listOrderScan.addAll(tmplist);
                            // Reordered before the adapter is notified, so the list is drawn once,
                            // already in the sorted order.
                            sortScanListByComplete();
                        }
                        orderScanAdapter.notifyDataSetChanged();

                        // No case in myHandler matches 5, so it falls to the default branch.
                        myHandler.sendEmptyMessage(5);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Server error codes are mapped to Handler messages: "99999" to the
                        // login-timeout dialog, "-300" to the repeat-scan sound, "33000" to 26,
                        // which falls to the default branch.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("33000".equals(errCode)) {
                            myHandler.sendEmptyMessage(26);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            // Any other error code shows the server's own message in a dialog,
                            // after the failure prompt.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or processing failure is shown like a server error, with the
                    // exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are prefixed with the endpoint name so the dialog shows which
                // request failed.
                errMsg = "BoxNoOrGoodsCode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Groups rows by picking progress: rows where the picked amount equals the delivery amount go
     * to the end, and rows that are partly picked go to the front. Lists of zero or one row are
     * left as they are; rows with both amounts zero count as fully picked.
     */
    public void sortScanListByComplete() {

        if (listOrderScan == null || listOrderScan.size() <= 1) {
            return;
        }

        PickOrderScanReadBox tmpobj;
        // 已拣完的移到最后
        for (int i = listOrderScan.size(); i > 0; i--) {
            tmpobj = listOrderScan.get(i - 1);
            if (tmpobj.getQtyPick() == tmpobj.getQtyDelivery()) {
                listOrderScan.remove(i - 1);
                listOrderScan.add(tmpobj);
            }
        }

        // 部分拣货的移到最前
        for (int i = 0; i < listOrderScan.size(); i++) {
            // After remove(i) and add(0), the row now at i was the one at i-1, already checked, so
            // every row is tested once. Trace with partly picked P1 and P2 and other row N, listed
            // [P1,N,P2]: P1 stays, P2 gives [P2,P1,N].
            tmpobj = listOrderScan.get(i);
            if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQtyDelivery()) {
                listOrderScan.remove(i);
                listOrderScan.add(0, tmpobj);
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so messages are handled on the UI
     * thread, where dialogs and toasts can be shown.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Confirming this dialog also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");

                    break;
                case 10:
                    // Plays the success prompt and adds one to the count kept by SPUtil under
                    // "stockin_currentpcs".
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //累加计数

                    int currentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    currentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currentPcs, 1, true);

                    break;
                case 994:
                    // Shown for server errors without a mapped code, with errMsg as the message.
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // Shown when handling the reply threw, with the exception text in errMsg.
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // Shown when the request itself failed, with the network error text.
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // Shown when the request was cancelled.
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Confirming leaves for the login screen through PopupUtil, and this activity
                    // stays open.
                    new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSearchReceiptBox.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast, the first briefly and the second for
                    // longer.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the text as a short toast on the application context.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * One listener serves both date labels: it stores the clicked label in textView_for_picker and
     * opens the picker at the date parsed from that label's text.
     */
    final OnClickListener listener_date_range = new OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            DatePickerDialog picker = new DatePickerDialog(ActivityPartsSearchReceiptBox.this, Datelistener, year, month, day);
            picker.show();
        }

    };
    /**
     * The label the open picker writes back to; it is set on each click, so the latest click
     * decides which date is changed.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    /**
     * 当DatePickerDialog关闭时，更新日期显示
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view:该事件关联的组件 params：myyear:当前选择的年 params：monthOfYear:当前选择的月
         * params：dayOfMonth:当前选择的日
         */
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picker's result is copied into the shared fields before the label text is
            // rebuilt from them.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onClick(View v) {
        // The ID check keeps other views from starting a query if they are ever given this
        // listener.
        if (v.getId() == R.id.btn_search) {
            ReadSBox();
        }
    }
}
