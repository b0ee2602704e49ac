/*
 * Runs a scanner-driven screen for splitting a box: a scanned barcode is looked up on the server
 * under the business chosen in a spinner, and the reply fills header fields and a list of split
 * records. Network callbacks and the print service do not build dialogs themselves; they set
 * errMsg or fields and post a code to myHandler, which shows dialogs, refreshes views, plays
 * sounds or prints. The uploading flag stops new lookups while one is in flight. The add and bind
 * screens are started for a result, and on return the same barcode is looked up again to refresh
 * the list. Labels are built as TSC commands from splitBoxRecord and sent to a bound print
 * service.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.evlevia.staff.parts2.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.parts2.model.SplitBoxRecord;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsSplitBox extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener, SplitBoxRecordAdapter.Callback {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_bussiness; loadBusiness refills this same list in place, so the
     * spinner shows the new entries once handler case 18 calls notifyDataSetChanged.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private SplitBoxRecordAdapter orderAdapter;

    /**
     * Records from the latest lookup, shared with orderAdapter; it is cleared on every non-empty
     * lookup reply, and row clicks and row buttons use indexes into it.
     */
    private List<SplitBoxRecord> listOrder = new ArrayList<>();
    /**
     * The record that printLabel and the bind screens read; printLabel takes no argument, so
     * callers must assign this field before calling it.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until then and are the
     * handles passed to play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    Button btn_connect;
    View view_bindDialog;
    TextView field_productcode, field_model, field_boxtype, field_qty_in_unit, field_batch, field_barcode, field_scanresult;
    /**
     * Header of the last successful lookup; a failed lookup resets them all to "". showData
     * displays them, and the split and multi-bind screens receive them as extras.
     */
    String checkresponse_barcode = "";
    String checkresponse_model = "";
    String checkresponse_boxtype = "";
    String checkresponse_qty_in_unit = "";
    String checkresponse_batch = "";
    String checkresponse_productcode = "";
    /**
     * True from the start of searchBarcode until its callback runs; while true, Enter on the scan
     * field still clears the input but starts no lookup.
     */
    Boolean uploading = false;
    /**
     * Text for the next error dialog; whoever posts the error code sets it first, and the handler
     * reads it when the message is handled.
     */
    public String errMsg;

    // 打印相关部分声明
    private PrintService printService = null;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the key listener set up in initView plays the beep loaded by
        // initSoundPool, and the loadBusiness reply is handled through the spinner and adapter
        // that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox);

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    public void initSoundPool() {
        // 设置最多可容纳15个音频流
        SoundPool.Builder builder = new SoundPool.Builder();
        // Fifteen streams let several prompts, such as the beep and a failure sound, play at once.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 第一个参数Context,第二个参数资源Id,第三个参数优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//操作成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);//没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//扫描失败
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);//操作失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);//已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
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

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_split = (Button) findViewById(R.id.btn_split);
        btn_split.setOnClickListener(this);
        // 打印绑定
        Button btn_bind = (Button) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Only an Enter key-down ends a scan; key-up events and other keys return false so the
        // field handles them normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With empty text, Enter is not consumed and no lookup starts.
                    if ("".equals(ActivityPartsSplitBox.this.field_barcode.getText().toString()))
                        return false;
                    // Newlines are removed first so a scanner that appends a line break still
                    // yields a clean code.
                    String tmpboxno = ActivityPartsSplitBox.this.field_barcode.getText().toString().replaceAll("\n", "");
                    if (!uploading) {
                        // Dashes are dropped and only the part before the first ";" is kept, e.g.
                        // "AB-12;X;Y" gives "AB12". With the -1 limit, index 0 exists even when
                        // there is no ";" at all.
                        tmpboxno = tmpboxno.replace("-", "").split(";", -1)[0];
                        // The cleaned code goes into field_scanresult because searchBarcode reads
                        // the barcode from there, not from the scan field.
                        ActivityPartsSplitBox.this.field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        searchBarcode();

                    }
                    // The scan field is cleared in both branches, so a scan made during a lookup
                    // is dropped rather than queued.
                    ActivityPartsSplitBox.this.field_barcode.setText("");
                    return true;
                } else
                    return false;
            }
        });
        initListview();
        initViewSpinner();

    }

    private void initViewSpinner() {

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // The adapter wraps list_bussiness directly rather than a copy, which is why loadBusiness
        // can edit the list and just notify.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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

    public void loadBusiness() {

        // GET of the businesses for the current department and user, sending the same token and
        // app_version headers as searchBarcode.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));

        pdest.setMultipart(false);
        // 1000 * 60 ms gives a one-minute connect timeout.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns without posting any message, so the spinner keeps its
                    // old entries.
                    if (result == null || result.equals("")) return;
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Clearing and then adding the placeholder "请选择" with ID -1 keeps it at
                        // index 0, so real businesses start at index 1.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }

                        }
                        // The list is filled here, but the spinner refresh and auto-selection
                        // happen when the handler processes message 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 lead to the login-timeout dialog (995); any
                        // other error shows the server message (994).
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

        });

    }

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the refresh listener below is not reached by pulling
        // the list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Passing this as the callback routes button presses inside rows to click(), with
        // listOrder as the shared data.
        orderAdapter = new SplitBoxRecordAdapter(ActivityPartsSplitBox.this,
                R.layout.wh_item_splitbox_record, listOrder, this);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The pull-to-refresh list counts its own header row in position, so one is
                // subtracted to get the listOrder index.
                splitBoxRecord = listOrder.get(position - 1);
            }
        });
    }

    /**
     * 绑定打印服务
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //绑定成功
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            printService.reconnect(0);
            // The state is read once right after reconnect(0); any change after this check arrives
            // through the status callback set above.
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;//连接状态：已连接
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;//连接状态：断开
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            //服务断开
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;//连接状态：断开
            myHandler.sendMessage(message);
        }
    };


    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and onServiceConnected then
        // receives its binder.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // This pairs with the bind in onResume; unbinding a connection that was never bound
            // throws IllegalArgumentException, which happens when onResume returned early, so the
            // exception is swallowed.
            unbindService(conn);
        } catch (Exception ex) {
        }
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no MAC stored for printer 0, the screen warns and skips binding, so printService is
        // not set by this call.
        if (SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Runs on message 3: copies the stored lookup header into the fields and redraws the list from
     * listOrder.
     */
    public void showData() {
        field_model.setText(this.checkresponse_model);
        field_boxtype.setText(this.checkresponse_boxtype);
        field_qty_in_unit.setText(this.checkresponse_qty_in_unit);
        field_batch.setText(this.checkresponse_batch);
        field_productcode.setText(this.checkresponse_productcode);
        this.orderAdapter.notifyDataSetChanged();


    }

    /**
     * Looks up the barcode shown in field_scanresult under the selected business; the reply is
     * parsed on callback and shown through message 3. Called after each accepted scan and again
     * when a child screen returns.
     */
    public void searchBarcode() {
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Set before the request goes out; the callbacks below clear it so the next scan can start
        // a lookup.
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/splitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // Passing true keeps keys in insertion order, so Barcode is serialised before BusinessID.
        JSONObject body = new JSONObject(true);
        body.put("Barcode", field_scanresult.getText().toString());
        // This uses the business selected in the spinner filled by loadBusiness. If nothing is
        // selected, the lookup is not sent.
        body.put("BusinessID", String.valueOf(selectedBusiness.getCode()));
        pdest.setBodyContent(body.toJSONString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // onFinished also clears the flag, so it is reset whichever of success, error or
                // cancel ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    // The list is emptied before the success check, so a failed lookup leaves no
                    // rows from the previous barcode.
                    listOrder.clear();
                    if (info) { // 成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        checkresponse_model = jsonUtil.jsonReturnString(data, "Model");
                        checkresponse_boxtype = jsonUtil.jsonReturnString(data, "BoxType");
                        // QtyInUint is read as an int and stored as a string for the text field
                        // and the split screen's extra.
                        checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(data, "QtyInUint"));
                        checkresponse_batch = jsonUtil.jsonReturnString(data, "Batch");
                        checkresponse_productcode = jsonUtil.jsonReturnString(data, "ProductCode");
                        // The barcode is taken from field_scanresult, so the split screen gets the
                        // cleaned code rather than the raw scan.
                        checkresponse_barcode = field_scanresult.getText().toString();
                        // data is reused to hold the "details" array, which is parsed into
                        // records; a null or empty array leaves listOrder empty.
                        data = jsonUtil.jsonReturnString(data, "details");
                        List<SplitBoxRecord> tmpList = JSON.parseArray(data, SplitBoxRecord.class);
                        if (tmpList != null && tmpList.size() > 0) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        checkresponse_model = "";
                        checkresponse_boxtype = "";
                        checkresponse_qty_in_unit = "";
                        checkresponse_batch = "";
                        checkresponse_barcode = "";
                        checkresponse_productcode = "";
                        // The failure sound is played directly here instead of through a handler
                        // code.
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Message 3 goes before 994, so the blanked fields and empty list are
                        // shown before the error dialog opens.
                        myHandler.sendEmptyMessage(3);
                        myHandler.sendEmptyMessage(994);

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }
    /**
     * Returns true only when the product-code field has text; otherwise it shows a 999 dialog
     * asking to choose a product first.
     */
    public boolean validate() {

        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the adapter for buttons inside a row; the button's tag is used as the index into
     * listOrder.
     */
    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // Prints only the record of the pressed row.
                splitBoxRecord = listOrder.get((int)v.getTag());
                printLabel();
                break;
            case R.id.btn_bind:
                splitBoxRecord = listOrder.get((int)v.getTag());
                intent.setClass(ActivityPartsSplitBox.this, ActivityPartsSplitBoxBind.class);
                intent.putExtra("Barcode", splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model", splitBoxRecord.getModel());
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                intent.putExtra("BusinessID", splitBoxRecord.getBusinessID());
                intent.putExtra("BusinessName", splitBoxRecord.getBusinessName());
                // Request code 1 is shared with the split screen, since both only need a fresh
                // lookup on return.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from any of the child screens, even by backing
        // out, repeats the lookup for the same barcode.
        switch (requestCode) {
            case 1:
                searchBarcode();
                break;
            case 2:
                searchBarcode();
                break;
            default:// nothting to do,just return
                return;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_split:
                intent.setClass(ActivityPartsSplitBox.this, ActivityPartsSplitBoxAdd.class);
                // These are the header values of the last lookup, or "" if none has succeeded,
                // since a failed lookup resets them.
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("BoxType", checkresponse_boxtype);
                intent.putExtra("Model", checkresponse_model);
                intent.putExtra("QtyInUnit", checkresponse_qty_in_unit);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_bind:
                // The multi-bind screen needs at least one record; its box types come from the
                // first record.
                if(listOrder!=null&&listOrder.size()>0) {
                    splitBoxRecord = listOrder.get(0);
                    intent.setClass(ActivityPartsSplitBox.this, ActivityPartsSplitBoxBindMulti.class);
                    intent.putExtra("Barcode", checkresponse_barcode);
                    intent.putExtra("Model", checkresponse_model);
                    intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                    intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.btn_printall:
                // Each pass sets splitBoxRecord before calling printLabel, which reads that field,
                // so one label per record is sent in list order.
                for (int i =0;i<listOrder.size();i++){
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
                break;
        }
    }
    /**
     * Created without a Looper on the thread that builds the activity, so every case runs on the
     * UI thread and can touch views and dialogs; other code reaches the UI only by posting codes
     * here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功

                    // Code 1 shows a success dialog whose button closes this screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("成功");
                    builder.setMessage("保存成功，请点击\"确定\"返回");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                    );
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;

                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Code 6 prints the current splitBoxRecord, so that field must be set before the
                // message is posted.
                case 6://打印标签
                    printLabel();
                    break;
                case 999:
                    AlertDialog.Builder builder999 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder999.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder999.setTitle(errMsg);
                    builder999.setMessage(errMsg);
                    builder999.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialog999 = builder999.create();
                    dialog999.show();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放相应的音石
                    break;

                // Plays the success sound, then queues code 6 so printing runs as a separate
                // handler step.
                case 11://成功 并防重复提交
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放相应的音石
                    myHandler.sendEmptyMessage(6);
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one business, which is then
                    // selected so the user need not pick it.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 100:
                    // arg1 carries the print service status; codes not listed here leave the
                    // button text unchanged.
                    switch (msg.arg1) {
                        case 144://连接状态：断开
                            btn_connect.setText("连接");
                            break;
                        case 288://连接状态：连接中
                            btn_connect.setText("连接中");
                            break;
                        case 1152://连接状态：已连接
                            btn_connect.setText("断开");
                            break;
                        case 576://连接状态：失败
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // 994 shows the server's own error message taken from the reply.
                case 994:
                    AlertDialog.Builder buildersx = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    buildersx.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    buildersx.setTitle("获取数据失败994");
                    buildersx.setMessage(errMsg);
                    buildersx.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialogsx = buildersx.create();
                    dialogsx.show();
                    break;
                // Used for error codes -502 and 99999 from loadBusiness; the button sends the user
                // to the login screen.
                case 995:// 登陆超时
                    AlertDialog.Builder buildersy = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    buildersy.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    buildersy.setTitle("登陆超时");
                    buildersy.setMessage("登陆超时,点击“确定”进行登陆");
                    buildersy.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBox.this);
                                }
                            }
                    );
                    AlertDialog dialogsy = buildersy.create();
                    dialogsy.show();
                    break;

                // 993 covers exceptions thrown while parsing a reply.
                case 993:// Json
                    AlertDialog.Builder builder993 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder993.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder993.setTitle("获取数据失败993");
                    builder993.setMessage(errMsg);
                    builder993.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialog993 = builder993.create();
                    dialog993.show();
                    break;
                case 990:
                    AlertDialog.Builder builder990 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder990.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder990.setTitle("保存失败990");
                    builder990.setMessage(errMsg);
                    builder990.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialog990 = builder990.create();
                    dialog990.show();
                    break;
                case 991:// 连接服务器出错
                    AlertDialog.Builder builder991 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder991.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder991.setTitle("连接服务器错误991");
                    builder991.setMessage(errMsg);
                    builder991.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialog991 = builder991.create();
                    dialog991.show();
                    // falls through
                case 992:// 连接服务器出错
                    AlertDialog.Builder builder992 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder992.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder992.setTitle("连接服务器错误992");
                    builder992.setMessage(errMsg);
                    builder992.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    AlertDialog dialog992 = builder992.create();
                    dialog992.show();
                    break;

            }
        }
    };

    /**
     * 实现打印的函数
     */

    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        // 添加TSC的打印动作，这里的每条语句都将会发送到缓冲区，TSC只能用encodingString编码编译
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 75 by 50 with a gap of 2; these must match the loaded stock or the print
        // drifts across labels.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);//设置打印机返回状态
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // CLS clears the printer's image buffer so nothing from an earlier label is printed over
        // this one.
        tsc.addCls();

        // Fields are joined with ";", e.g. barcode "B1", product "P1", supplier "S1" and model
        // "M1" give "B1;P1;<yyyy-MM-dd HH:mm>;S1;M1".
        String qrcode = splitBoxRecord.getBarcodeNew() + ";"
                + splitBoxRecord.getProductCodeNew() + ";"
                + DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm") + ";"
                + splitBoxRecord.getSupplierCode() + ";"
                + splitBoxRecord.getModel();

        // A raw QRCODE command placed at 30,40 with error level L and cell width 8; it is encoded
        // as UTF-8 so non-ASCII characters in the fields keep their bytes.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        // Text lines share x = 290, right of the QR code, and move down by about 40 to 50 dots per
        // line.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"
                + splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"
                + splitBoxRecord.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"
                + splitBoxRecord.getBatch());

        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:"
                + DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm"));

        // Box type and the barcode below use double-size fonts (MUL_2), which is why they get more
        // vertical room.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"
                + splitBoxRecord.getBoxTypeNew());
        // The new barcode is printed as text under the QR code at x = 30.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, splitBoxRecord.getBarcodeNew());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");
        // Prints one set of one copy.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 打印服务未绑定时不发送
        if (printService != null) {
            printService.printTSC(tsc);
        }
    }

}
