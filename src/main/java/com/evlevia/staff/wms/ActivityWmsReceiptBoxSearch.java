/*
 * Searches receipt boxes by box number or goods code within a planned receipt date range, and
 * lists the matches. A code typed or scanned into the barcode field and ended with Enter is
 * trimmed, copied into the result label, and used to fire the search button. The click sends a GET
 * request with the date range and that code. A successful reply refills the shared list behind the
 * adapter, reordered so that partly picked boxes come first and fully picked boxes come last.
 * Every other outcome becomes a message code for myHandler, which shows toasts or dialogs and
 * plays prompt clips on the main thread; errMsg carries the text from the callback to the handler.
 */
package com.evlevia.staff.wms;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.SearchReceiptBoxAdapter;
import com.evlevia.staff.wms.model.ReceiptBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener, so the search runs the same way whether the button is tapped or
 * clicked through performClick from the barcode field's Enter handler.
 */
public class ActivityWmsReceiptBoxSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ReceiptBoxSearch";
    TextView txt_sdate, txt_edate;
    private TextView field_scanresult;
    RadioGroup group_type;
    Button btn_search;
    private PullToRefreshListView mPullRefreshListViewScan;
    private SearchReceiptBoxAdapter orderScanAdapter;
    /**
     * Backs orderScanAdapter and is never replaced, only cleared and refilled in place, so the
     * adapter keeps reading the same instance.
     */
    private List<ReceiptBox> listOrderScan = new ArrayList<ReceiptBox>();

    JsonUtil jsonUtil;
    /**
     * Written just before an error code is sent to myHandler and read there as the toast or dialog
     * text, so each sender must set it first.
     */
    public String errMsg;
    private EditText field_barcode;
    String tmpBarcode = "";
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to play; each stays zero
     * until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * The date label tapped most recently; Datelistener writes the chosen date back into it, which
     * lets one dialog listener serve both the start and end labels.
     */
    TextView textView_for_picker;
    /**
     * Working copy of the picker date, first parsed from the tapped label and then overwritten by
     * the dialog's choice.
     */
    private int year, month, day;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed with the same short-year pattern used when initView fills
            // the labels, and the dialog opens on that parsed date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsReceiptBoxSearch.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // The dialog reports months zero-based, so one is added for display: picking the third
            // month gives monthOfYear 2 and text ending in 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_search_box);

        // Sounds load before initView wires the barcode field, whose Enter handler plays
        // voiceIdBeep.
        initSoundPool();

        // jsonUtil must exist before ReadSBox parses any reply.
        jsonUtil = new JsonUtil();
        initView();
        // Focus starts in the barcode field, so input ending in Enter reaches its key listener
        // without a tap first.
        field_barcode.requestFocus();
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

    public void initSoundPool() {
        final SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips may play at once, and their attributes route them through the music
        // stream.
        builder.setMaxStreams(15);
        final AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        final SoundPool soundPool = builder.build();
        this.soundPool = soundPool;
        // Each load call returns the sample ID that later play calls use; loading runs in the
        // background, and the completion listener below does nothing.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Empties the input field, the result label and the list; it calls the adapter, so it may run
     * only after initListview has created it.
     */
    public void clearData() {
        field_barcode.setText("");
        field_scanresult.setText("");
        listOrderScan.clear();
        orderScanAdapter.notifyDataSetChanged();
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name, in parentheses, to the layout's title text.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after; both labels share one
        // click listener for the date dialog.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets the adapter's showBoxNo flag from the chosen search type; the same radio
                // choice also decides the query parameter in ReadSBox.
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
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an Enter key-down counts; key-ups and other keys return false so the field
                // handles them normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // An empty field returns false, so the Enter is not consumed and no search
                    // runs.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Keep only the code part of the scan, before any space or '|'
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    // Dashes are removed before the splits. Example: "AB-12|x 9" becomes "AB12|x
                    // 9", then "AB12|x" after the space split, then "AB12" after the '|' split.
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    if (tmpBarcode.contains(" "))
                        tmpBarcode = tmpBarcode.split(" ", -1)[0];
                    if (tmpBarcode.contains("|"))
                        tmpBarcode = tmpBarcode.split("\\|", -1)[0];
                    field_barcode.setText(tmpBarcode);
                    // The label holds the code that ReadSBox sends, so it has to be set before
                    // performClick starts the search.
                    field_scanresult.setText(tmpBarcode.toString());
                    field_barcode.setText("");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    btn_search.performClick();
                    field_barcode.setText("");
                    // Returning true consumes the Enter, so the field does not handle the key
                    // itself.
                    return true;
                }
                return false;
            }
        });
        initListview();
        clearData();
    }

    private void initListview() {
        mPullRefreshListViewScan = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list_box);
        // Pulling is turned off, so the list changes only through ReadSBox and clearData.
        mPullRefreshListViewScan.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListViewScan.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter wraps listOrderScan directly, so changes to that list appear once
        // notifyDataSetChanged is called.
        orderScanAdapter = new SearchReceiptBoxAdapter(this,
                R.layout.wms_item_search_receiptbox, listOrderScan);
        actualListView.setAdapter(orderScanAdapter);

        mPullRefreshListViewScan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Requests the boxes matching the code in field_scanresult within the chosen dates, then fills
     * the list or sends an outcome code to myHandler.
     */
    public void ReadSBox() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/pickorder/ReadBoxByBoxNoOrGoodsCode");
        // The user token and the app version code travel as headers on the request.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both dates are read back from the displayed labels and widened to whole days, starting
        // at 00:00:00 and ending at 23:59:59, so both end days are included.
        pdest.addQueryStringParameter("FrmReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The checked radio button decides whether the code is sent as BoxNo or as GoodsCode.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_boxno) {
            pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        } else {
            pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
        }
        pdest.setMultipart(false);
        // Connect timeout in milliseconds, so one minute.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply body returns with no message and leaves the list unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Old rows are cleared before parsing, so a successful reply with no rows
                        // leaves the list empty instead of still showing the previous search.
                        listOrderScan.clear();
                        orderScanAdapter.notifyDataSetChanged();
                        List<ReceiptBox> tmplist = JSON.parseArray(data, ReceiptBox.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            listOrderScan.addAll(tmplist);
                            // Sorting happens before the adapter is notified, so rows are shown
                            // already in the reordered sequence.
                            sortScanListByComplete();
                            orderScanAdapter.notifyDataSetChanged();
                        }
                        // Code 5 matches no case in myHandler, so this message has no visible
                        // effect.
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Server error codes map to handler codes: 99999 to 995, the dialog that
                        // leads to login; 33000 to 26; -300 to -300, which plays
                        // voiceIdChongfusaomiao. Any other code stores the server message, plays
                        // voiceIdsaomiaoshibai and shows it in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("33000".equals(errCode)){
                            myHandler.sendEmptyMessage(26);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the reply, including a bad data
                    // array, is shown through dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks failures of this request in the 992 dialog.
                errMsg = "BoxNoOrGoodsCode:" + ex.getMessage();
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
     * Reorders listOrderScan in place into three groups: partly picked boxes (0 < qtyPick < qty)
     * first, then all others, then fully picked boxes (qtyPick == qty) last. A box with qty and
     * qtyPick both 0 counts as fully picked. Lists with zero or one item are left alone.
     */
    public void sortScanListByComplete() {
        if (listOrderScan != null && listOrderScan.size() > 1) {
            // Walking backwards, each fully picked box is moved to the end; boxes already moved
            // sit past i, so none is checked twice. Trace: [A done, B, C done] stays [A, B, C] at
            // i=3 and becomes [B, C, A] at i=1, so fully picked boxes end up in reverse order.
            for (int i = listOrderScan.size(); i > 0; i--) {
                ReceiptBox tmpobj = listOrderScan.get(i - 1);
                if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                    listOrderScan.remove(i - 1);
                    listOrderScan.add(tmpobj);
                }
            }
            // Walking forwards, each partly picked box is moved to index 0; the item that then
            // lands at i was already checked, and the next unchecked item is still at i+1. Trace:
            // [X, P, Y] with P partly picked becomes [P, X, Y]. Partly picked boxes end up in
            // reverse order of appearance.
            for (int i = 0; i < listOrderScan.size(); i++) {
                ReceiptBox tmpobj = listOrderScan.get(i);
                if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                    listOrderScan.remove(i);
                    listOrderScan.add(0, tmpobj);
                }
            }
        }
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views; callbacks hand their results over by sending what codes here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 1:
                    // After a save, OK closes the dialog and also finishes the activity.
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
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
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Keeps a running success count in the stored setting stockin_currentpcs: it
                    // is read, incremented and written back on each message 10.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                case 997:
                    // 997 and 998 both show errMsg, as a short and as a long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // OK hands off to the login activity through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWmsReceiptBoxSearch.this);
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsReceiptBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case -300:
                    // -300 only plays the voiceIdChongfusaomiao clip; no dialog is shown.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is handled; both taps and performClick from the barcode field
        // arrive here.
        if (v.getId() == R.id.btn_search) {
            ReadSBox();
        }
    }
}
