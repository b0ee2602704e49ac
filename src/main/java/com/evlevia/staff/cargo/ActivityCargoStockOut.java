/*
 * Runs the outbound cargo scanning screen. The user picks a business and then a waybill, both
 * loaded from the server, and scans barcodes into an input field. Each scan is posted to the
 * outbound-save endpoint, and the response drives label printing through a bound PrintService and
 * bumps a piece counter kept in SPUtil. Network callbacks report problems by writing errMsg and
 * sending a code to myHandler, which shows the dialog or toast on the UI thread. loadOrdernoDetail
 * must fill cargoAPIMessage before save() reads it, and save() copies the label fields that the
 * label builders then read.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.cargo.adapter.CargoStockOutAdapter;
import com.evlevia.staff.cargo.model.CargoAPIMessage;
import com.evlevia.staff.cargo.model.CargoInterfaceEntity;
import com.evlevia.staff.cargo.model.CargoScanOut;
import com.evlevia.staff.cargo.model.CargoScanOutResponse;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCargoStockOut extends AppCompatActivity implements
        View.OnClickListener {
    private static final String TAG = "WarehouseStockOut";

    private TextView field_outpcs;
    /**
     * Running count of pieces scanned out, kept under the "stockout_currentpcs" key. It is
     * restored in initView, raised after each successful save and set back to zero by btn_reset.
     */
    TextView field_currentpcs ;

    /**
     * When checked, each scan first requires the connect button not to read "连接", and each barcode
     * returned by save() gets a label from sendLabelWithResponse.
     */
    private CheckBox chk_print;

    private PullToRefreshListView mPullRefreshListView;
    private CargoStockOutAdapter orderAdapter;
    private EditText field_barcode;

    /**
     * Shows the barcode segment that checkAndGetBarcode took from the last scan; save() and a
     * waybill change clear it.
     */
    TextView field_scanresult;


    private Spinner spinner_awbno;
    /**
     * Backs spinner_awbno with list_awbno, whose first entry is an empty string that acts as the
     * "nothing selected" item.
     */
    private ArrayAdapter<String> adapter_awbno;

    /**
     * year, month and day hold the date last parsed for the picker or picked in it; month is the
     * zero-based value DatePicker reports.
     */
    private int year;
    private int month;
    private int day;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Remembers which of txt_sdate or txt_edate opened the picker, so Datelistener writes the
     * chosen date back into that view.
     */
    TextView textView_for_picker;
    /**
     * Filled by loadPartNameRules; the list is cleared and refilled on each successful load.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Index 0 is always the "请选择" placeholder with id -1; real businesses follow in server order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Set of the current waybill numbers, with key and value equal. The enter-key handler checks
     * it to tell a scanned waybill number from a goods barcode, and loadAwbno rebuilds it together
     * with list_awbno.
     */
    HashMap<String, String> mapAwbno = new HashMap<String, String>();
    private List<String> list_awbno = new ArrayList<String>();
    /**
     * Rows shown in the list, owned by orderAdapter; loadOrdernoDetail replaces the contents in
     * place so the adapter keeps the same list object.
     */
    private List<CargoInterfaceEntity> listOrder = new ArrayList<CargoInterfaceEntity>();

    /**
     * Set by the ScanCheckCargo callback to true on a success reply and false otherwise.
     */
    boolean CheckCargo = false;
    /**
     * Last scanned text with newlines removed; ScanCheckCargo sends it as the "partname"
     * parameter.
     */
    String SBarcode = "";
    boolean OutType = false;

    JsonUtil jsonUtil;

    /**
     * Shared message slot: each failing callback writes it and then posts a handler code, and the
     * handler reads it only when the message runs, so a second failure arriving first can replace
     * the text shown.
     */
    public String errMsg;
    /**
     * True from the start of save() until one of its callbacks runs; while it is true the
     * enter-key handler only clears the input, so a scan made during an upload is dropped.
     */
    boolean uploading = false;

    /**
     * Per-save piece increment for the counter: empty means add one, otherwise the text is parsed
     * as an integer and added.
     */
    String Piece = "";

    /**
     * 声音池
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to play() for scan
     * feedback: beep on accepted input, success after a good save, failure tones on errors.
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

    /**
     * Label fields copied in save() from cargoAPIMessage and the save response, then read by
     * genMainLabel and genMainLabel1; they keep the values of the last save until the next one
     * overwrites them.
     */
    String  awbno="",barcode="",fdep="",fdest="",zfdest="",toname="",totel=""
            ,pass="",costtype="",guestid="",todang="",toaddress="",pcs="",vpc="";
    /**
     * Delivery route appended after the destination on the label; a null route is stored as "" so
     * the concatenation never prints "null".
     */
    String CLine = "";
    String currentSource = "";

    //运单信息
    CargoAPIMessage cargoAPIMessage = new CargoAPIMessage();

    /**
     * Response of the last successful save; genMainLabel1Gtmc reads every product field from it.
     * cargoAPIMessage above starts as an empty instance and is replaced by loadOrdernoDetail, so a
     * save made before any waybill detail loads sends that empty instance's order and waybill
     * numbers.
     */
    CargoScanOutResponse cargoScanOutResponse;

    /**
     * Null until onServiceConnected runs; the onClick connect case and the product-label branch in
     * save() check it before use.
     */
    private PrintService printService=null;
    /**
     * Turns print-service events into myHandler messages with what=100 and the status in arg1, so
     * the connect button text is changed only inside handleMessage.
     */
    private ServiceConnection conn= new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost binding is reported as status 144, which the handler shows as "连接", the text
            // the scan path treats as "not connected".
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service){
            //通过服务连接获取PrintService对象
            PrintService.MyBinder myBinder=(PrintService.MyBinder)service;
            // The binder is cast to PrintService.MyBinder, so this connection only works with that
            // service's binder.
            printService=myBinder.getService();

            // Later status changes from the service go through the same what=100 message as the
            // initial check below.
            printService.setCallback(new PrintService.Callback(){
                @Override
                public void onStatusChange(int status){
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects printer slot 0 and then posts 1152 or 144 depending on queryStatus(0),
            // which the handler maps to "断开" or "连接" on the button.
            printService.reconnect(0);
            if(printService.queryStatus(0)){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the layout, the sound pool, the JSON helper and the views, then starts
        // loadBusiness; selecting a business then cascades to loadAwbno and selecting a waybill to
        // loadOrdernoDetail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_stockout);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        loadBusiness();
    }

    public void initSoundPool() {
        // Builds a pool that plays up to 15 sounds at once on the music stream, then loads every
        // feedback clip and stores its id in the matching field. Each call builds a new pool and
        // overwrites the ids.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(15);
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
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // Registers a load listener whose body is empty, so playback does not wait for loading to
        // finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {


            }
        });
    }

    public void initView() {

        // Binds every view, restores the counter, sets the default date range and wires the scan
        // input; it must run before initListview and initViewSpinner use the adapters and
        // spinners.
        field_outpcs = (TextView) findViewById(R.id.field_outpcs);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Reads the persisted count with 0 as the default, so a fresh install shows "0".
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));


        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_reset2 = (Button) findViewById(R.id.btn_reset2);
        btn_reset2.setOnClickListener(this);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        chk_print = (CheckBox) findViewById(R.id.chk_print);
        chk_print = (CheckBox) findViewById(R.id.chk_print);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date is yesterday and end date is tomorrow, both in "yy年MM月dd日" form, so the
        // default waybill search covers a three-day window centred on today; loadAwbno parses the
        // text back with the same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),
                "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), +1),
                "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The key listener acts only on an Enter key-down with non-empty text. The key-up of the
        // same press falls through and returns false.
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        //监听箱号输入框是否为回车，回车自动查询
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input returns false so Enter gets its default handling and no request
                    // is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed so a trailing line break in the field does not become
                    // part of the value.
                    SBarcode = field_barcode.getText().toString().replaceAll("\n", "");

                    //判断扫码的是否为运单号，判断的前提是判断扫码的和切换的运单号编号是否一致
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // If the scanned text is one of the loaded waybill numbers, the waybill
                    // spinner switches to it instead of a save. mapAwbno and list_awbno are built
                    // from the same data, so the position found here is never -1; the detail load
                    // is started directly and not only through the spinner callback.
                    if (!uploading) {
                        if (mapAwbno.containsKey(tmpboxno)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            spinner_awbno.setSelection(getArrayPostion(list_awbno, tmpboxno));
                            loadOrdernoDetail();
                            field_barcode.setText("");
                            return true;
                        }
                    }

                    // Otherwise the text is treated as a goods barcode, but only when no save is
                    // running and both spinners hold real choices.
                    if (!uploading) {
                        if (validate()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // The extracted segment is only displayed. save() reads field_barcode,
                            // which still holds the scanned text because the field is cleared only
                            // after save() returns, so the clear must stay after the call.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            field_scanresult.setText(tmpboxno);
                            if (chk_print.isChecked()) {
                                // Printer state is read from the connect button text, which
                                // myHandler sets to "连接" for status 144 or 576; when printing is
                                // requested in that state the scan stops with a failure sound and
                                // the error dialog, and the input is not cleared.
                                if (btn_connect.getText().toString().equals("连接")) {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "打印机未连接！如无需打印，请去掉勾选打印";
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }
                            save();
                        }
                    }
                    // Reached after a save, after a failed validation or while uploading, so in
                    // all of these the input is emptied for the next scan.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });


        initListview();
        initViewSpinner();


    }

    /**
     * Returns true for an empty string, since the loop never runs. Character.isDigit also accepts
     * non-ASCII digits, and each character is printed to standard output while checking.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search with equals: returns the index of the first match, or -1 when str is absent or
     * the list is empty. A null str never matches.
     */
    public int getArrayPostion(List<String> list, String str) {
        //通过for循环遍历数组
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;//如果数组中的某个元素等于str,则返回该元素的位置
            }
        }
        return -1;//如果循环结束,即数组中没有要找的元素值,则返回-1
    }

    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts the service if needed; the binding is made in onResume and
        // released in onStop.
        Intent intent =new Intent(this, PrintService.class);

        bindService(intent,conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop(){
        // unbindService throws IllegalArgumentException when nothing is bound, for example when
        // onResume returned early for a missing MAC; the catch ignores that case.
        try{
            unbindService(conn);
        }catch (Exception ex){

        }
        super.onStop();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Without a saved MAC for printer slot 0 the screen only shows a toast and never binds the
        // print service, so printService stays null and the button keeps its current text.
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals("")){
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    private void initListview() {

        // Pull-to-refresh is disabled, so the list changes only when code calls
        // notifyDataSetChanged.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for a context menu.
        registerForContextMenu(actualListView);
        orderAdapter = new CargoStockOutAdapter(this,
                R.layout.cargo_item_stockout, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked row's product id and part name are read from the row's own text
                // views and passed to the detail screen; a row layout without these ids would make
                // the lookups return null.
                TextView p = (TextView) view.findViewById(R.id.field_productid);
                TextView c = (TextView) view.findViewById(R.id.field_partname);
                Intent intent = new Intent();
                intent.setClass(ActivityCargoStockOut.this, ActivityCargoStockOutDetail.class);
                intent.putExtra("productid", p.getText().toString());
                intent.putExtra("containercode", c.getText().toString());
                // Started with request code 1; onActivityResult only calls super, so nothing on
                // this screen reloads when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });

    }

    private void initViewSpinner() {
        // The business spinner uses SpinnerItem.toString() for its text, and the placeholder
        // checks below compare against that text.
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // A real business loads its waybills. The placeholder clears the order list and
                // posts message 9 so the adapter redraws; the waybill list is left as it is.
                if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    loadAwbno();
                } else {
                    listOrder.clear();
                    myHandler.sendEmptyMessage(9);
                }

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

        //监听运单号下拉框
        spinner_awbno = (Spinner) this.findViewById(R.id.spinner_awbno);
        // Waybill numbers are plain strings, so selection text and list values are the same.
        adapter_awbno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_awbno);
        adapter_awbno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_awbno.setAdapter(adapter_awbno);
        spinner_awbno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The empty first entry and "请选择" are ignored, so the automatic selection of
                // position 0 after loadAwbno sends no request.
                if (spinner_awbno.getSelectedItem().toString().equals("") || spinner_awbno.getSelectedItem().toString().equals("请选择")) {
                    return;
                }
                // Old rows and the old scan result are cleared before the request so the previous
                // waybill is not shown while the new detail loads.
                field_scanresult.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                loadOrdernoDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_awbno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_awbno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void ScanCheckCargo() {
        // Posts a scan check to the depot URL as form query parameters with user, device, app
        // version, the selected business text as "mergearea" and the waybill; the only visible
        // effect is the CheckCargo flag and the error dialogs.
        RequestParams pdest = new RequestParams(
                SPUtil.getURL_depot(getApplicationContext()));
        pdest.addQueryStringParameter("action", "ScanCheckCargo");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid",
                SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("mergearea", spinner_bussiness.getSelectedItem().toString());
        pdest.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        pdest.addQueryStringParameter("partname", SBarcode.toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // A reply that reports failure sets CheckCargo to false; error code -502 or 99999 goes to
        // the login-timeout dialog (995), any other code to the data-failure dialog (994).
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without changing CheckCargo.
                    if (result == null || result.equals("")) {
                        return;
                    }



                    if (jsonUtil.jsonReturnSuccess(result)) {
                        CheckCargo = true;
                    } else {
                        CheckCargo = false;
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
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
                errMsg = ex.getMessage();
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

    public void loadBusiness() {
        // GETs the businesses of the user's department and its children, authenticated by token
        // and app version headers; DepartmentID is sent empty.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "business/GetListByDeptWithChild");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch on each success, placeholder first, so
                        // repeated loads never duplicate entries.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields: ID times 10 plus IsUniqueCode, so
                                // ID 12 with IsUniqueCode 1 gives 121. A missing ID or
                                // IsUniqueCode unboxes null, throws, and ends in the 993 dialog.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 redraws the spinner and selects the only business
                        // automatically when exactly one came back.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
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
                // The method name is prefixed so the connection-error dialog shows which request
                // failed.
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

    public void loadAwbno() {
        // Posts a JSON SubawbQuery for page 1 with page size 1000, filtered by the selected
        // business code and the date range on screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "subawb/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        SubawbQuery query = new SubawbQuery();
        // With the placeholder selected no business id is set, so the query is filtered by dates
        // only.
        if(spinner_bussiness.getSelectedItem() !=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // Display dates are converted to "yy-MM-dd" with a start-of-day time for the start and
        // 23:59:59 for the end, so the end date is inclusive: yesterday to tomorrow covers three
        // whole days.
        query.setDateFrom(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setDateEnd(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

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
                        // List and map are cleared and refilled together, and the empty first
                        // entry is added back so position 0 stays the "nothing selected" item.
                        list_awbno.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_awbno.add("");
                        mapAwbno.clear();
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                list_awbno.add(arr.getJSONObject(i).getString("Awbno"));
                                mapAwbno.put(arr.getJSONObject(i).getString("Awbno"), arr.getJSONObject(i).getString("Awbno"));
                            }
                        }
                        // The adapter is notified directly in this callback, not through myHandler
                        // as loadBusiness does.
                        adapter_awbno.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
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
                errMsg = ex.getMessage();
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

    public void loadOrdernoDetail() {
        // Posts the selected waybill number to fetch its order and product rows. The whole reply
        // becomes cargoAPIMessage, which save() later reads for the order number and waybill
        // fields.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "cargo/order/getOrderProductinfo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Awbno", spinner_awbno.getSelectedItem().toString());
        pdest.addQueryStringParameter("Awbno", "");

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
                        // Rows are cleared and the adapter notified before parsing, so a reply
                        // that fails to parse leaves an empty list rather than rows of the
                        // previous waybill.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        cargoAPIMessage = JSON.parseObject(data,CargoAPIMessage.class);
                        // A reply whose cargoList is null throws here and is shown through the 993
                        // dialog.
                        listOrder.addAll(cargoAPIMessage.cargoList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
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
                errMsg = ex.getMessage();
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
     * 校验
     **/
    public boolean validate() {
        // Business is checked before waybill, so only the first missing choice is reported; each
        // failure uses the 999 dialog, which shows errMsg as both title and text.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_awbno.getSelectedItem() == null || spinner_awbno.getSelectedItem().toString().equals("") || spinner_awbno.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void save() {
        // Set before the request is built, so any Enter press from here on is ignored until a
        // callback clears the flag.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "cargo/order/SaveProductOutbound");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        // Every save sends one piece with out type 1, the order number and waybill taken from
        // cargoAPIMessage, and the raw text still in the input field as the barcode.
        CargoScanOut cargoScanOut =new CargoScanOut();
        cargoScanOut.setOrderNo(cargoAPIMessage.getOrderNo());
        cargoScanOut.setAwbno(cargoAPIMessage.getHLYAwbNo());
        cargoScanOut.setOutType(1);
        cargoScanOut.setPiece(1);
        cargoScanOut.setBarcode(field_barcode.getText().toString());
        pdest.setBodyContent(JSONArray.toJSONString(cargoScanOut));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared first, so even an empty reply or a thrown exception below
                // allows the next scan; onFinished clears it again.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        cargoScanOutResponse = JSON.parseObject(data,CargoScanOutResponse.class);

                        if (cargoScanOutResponse!= null) {

                            // Waybill fields for the label come from the detail loaded earlier,
                            // not from the save reply; only the piece total, barcodes and sequence
                            // numbers come from the reply.
                            awbno = cargoAPIMessage.getHLYAwbNo();
                            fdep = cargoAPIMessage.getDep();
                            fdest = cargoAPIMessage.getDest();
                            zfdest = cargoAPIMessage.getArrive();
                            toname = cargoAPIMessage.getToname();
                            totel = cargoAPIMessage.getTotel();
                            pass = cargoAPIMessage.getTransport();
                            costtype = cargoAPIMessage.getTypes();
                            guestid = cargoAPIMessage.getToGuestID();
                            todang = cargoAPIMessage.getToGuestName();
                            toaddress = cargoAPIMessage.getToaddress();
                            pcs = String.valueOf(cargoScanOutResponse.getAwbnoPcs());
                            CLine = (cargoAPIMessage.getDeliveryRoute() == null) ? "" : cargoAPIMessage.getDeliveryRoute();
                            // The reply lists the created barcodes comma-separated; each barcode
                            // gets its own pass through the loop and its own label.
                            String[] barcodes = cargoScanOutResponse.getAwbnoBarcode().split(",");
                            for (int i = 0; i < barcodes.length; i++) {

                                barcode = barcodes[i];
                                // 序号由最大序号倒推
                                vpc = String.valueOf(cargoScanOutResponse.getAwbnoMaxSeqno() - barcodes.length + i);
                                if (chk_print.isChecked()) {
                                    sendLabelWithResponse();
                                }

                                // Client 6 also gets a product label built from the reply. This
                                // runs whether or not printing is checked, but only when the print
                                // service is bound.
                                if (cargoScanOutResponse.getUpClientID() == 6 && printService != null) {
                                    LabelCommand tsc = new LabelCommand();
                                    genMainLabel1Gtmc(tsc);
                                    printService.printTSC(tsc);
                                }
                            }

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            field_scanresult.setText("");
                        }
                        // Reloads the waybill detail so the list shows the new outbound state;
                        // this and the counter update also run when the reply data parsed to null.
                        loadOrdernoDetail();
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                        if (Piece.equals("")) {
                            // With Piece empty a counter of 5 becomes 6; with Piece "3" it becomes
                            // 8. A non-numeric Piece throws here and is shown through the 993
                            // dialog.
                            tmpCurrentPcs += 1;
                        } else {
                            int num = Integer.valueOf(Piece);
                            tmpCurrentPcs += num;
                        }
                        // The new total is stored before it is displayed, so the count survives
                        // leaving the screen.
                        SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", tmpCurrentPcs, 1, true);
                        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    } else {
                        // Every failure plays the scan-failed clip; errors other than the login
                        // codes also play the failure clip and show the 994 dialog.
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // The flag is cleared here as well as in onFinished, so scanning resumes after a
                // network error.
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    public void loadPartNameRules() {
        // GETs container code rules into partCodeRules. Only code 99999 is treated as a login
        // timeout here; -502 goes to the generic 994 dialog.
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String returnStr = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(returnStr, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 has no case in myHandler, so a successful load shows nothing.
                        myHandler.sendEmptyMessage(3);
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
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Rules used by checkAndGetBarcode; with the list empty, scans pass through unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    public void loadBarcodeRules() {
        // Posts an empty JSON object for page 1 with page size 1000 and replaces barcodeRules with
        // the result.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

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
                        barcodeRules.clear();
                        String returnStr = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(returnStr, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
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
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix lets the connection-error dialog show which request
                // failed.
                errMsg = "loadBarcodeRules" + ex.getMessage();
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

    public String checkAndGetBarcode(String tmpBarcode) {
        // For a rule with separator "|", 3 segments and barcodeStart 1, "A|B|C" splits into 3
        // parts and "B" is returned. String.split drops trailing empty parts, so "A|B|" counts 2
        // and does not match. barcodeStart must be below the segment count or the index throws.
        // With no matching rule the input comes back unchanged.
        for (BarcodeRule bar:barcodeRules) {
            if (bar.getRuleType() == 0)  {
                // The separator is quoted, so characters such as "|" or "." split literally. Only
                // rules of type 0 are tried, and the first rule whose segment count matches wins.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    public void sendLabelWithResponse() {
        // Builds the transport label from the fields set in save() and sends it as a TSC job;
        // printService must be bound.
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc);
        printService.printTSC(tsc);
    }

    public void genMainLabel(LabelCommand tsc) {

        // 75 by 50 label with a gap of 2, printed backwards. It has a readable CODE128 barcode,
        // guestid, transport and cost type, the destination, then waybill, sequence, consignee and
        // address lines.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        // 设置标签间隙，按照实际尺寸设置，
        tsc.addGap(2); // 根据实际距离设置
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,
                3, 6, barcode);

        tsc.addText(380, 50,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                guestid);
        tsc.addBar(360, 90, 240, 3);

        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, pass + "/" + costtype);

        tsc.addBar(20, 155, 540, 3);

        // A blank fdest, or a transfer destination equal to it ignoring case, prints the
        // destination alone at triple size; otherwise it prints at double size as fdest(zfdest).
        // For example "X" with "Y" prints "X(Y)" followed by CLine.
        if(fdest.trim().equals("") || zfdest.equalsIgnoreCase(fdest)){
            tsc.addText( 200,175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest+CLine);
        }else{
            tsc.addText( 150,175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest + "(" + zfdest  + ")" + CLine);
        }

        tsc.addBar(20, 260, 540, 3);

        tsc.addText( 20,280,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号："+awbno+"   "+"序号："+pcs+"-"+vpc);
        tsc.addText( 20,310,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+toname+"("+totel+")");

        tsc.addText( 20,340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+toaddress);


        // Each job ends with print one copy, a beeper sound and a cash-drawer pulse command.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    void genMainLabel1Gtmc(LabelCommand tsc) {
        // Product label built only from cargoScanOutResponse: name, car model, a QR code, the
        // goods code, batch, specs, load and speed, pattern, tag code, a fixed bitmap and maker,
        // service and seller lines. Tear mode and status query are enabled before the buffer is
        // cleared.
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        // 设置标签间隙，按照实际尺寸设置，
        tsc.addGap(2); // 根据实际距离设置

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();// 清除打印缓冲区

        tsc.addText( 20,20,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoScanOutResponse.getProductName());

        tsc.addText( 20,70,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "适配车型："+ cargoScanOutResponse.getCarModel());

        // The QR payload joins goods code, the fixed "1|1", brand, batch, tag code and UUID with
        // "|", and ends with "|01".
        String qrcode = cargoScanOutResponse.getGoodsCode() + "|1|1|" + cargoScanOutResponse.getBrandCode() + "|" +  cargoScanOutResponse.getBatch() + "|" +  cargoScanOutResponse.getTagCode() + "|" + cargoScanOutResponse.getUUID() + "|01";
        // The QRCODE command is written as raw TSC text with error level L, cell width 5 and auto
        // mode, the payload in double quotes and a CRLF ending, then encoded as UTF-8 so Chinese
        // characters pass through.
        String cmd = "QRCODE 10,100," + LabelCommand.EEC.LEVEL_L + "," + 5 + ",A," +
                LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n";
        tsc.addStrToCommand(cmd,"utf-8");

        // The goods code is printed in three dash-separated parts: "ABCDE12345XY" becomes
        // "ABCDE-12345-XY". A code shorter than 10 characters throws
        // StringIndexOutOfBoundsException in substring.
        tsc.addText( 230,85,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoScanOutResponse.getGoodsCode().substring(0,5)+"-"+cargoScanOutResponse.getGoodsCode().substring(5,10)+"-"+cargoScanOutResponse.getGoodsCode().substring(10));

        tsc.addText( 220,145,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单位数量: 1");

        tsc.addText( 430,145,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期：" + cargoScanOutResponse.getBatch());

        tsc.addText( 220,180,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格: " + cargoScanOutResponse.getSpecs());

        tsc.addText(430,180,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载速: " + cargoScanOutResponse.getLoadIndex() + cargoScanOutResponse.getSpeedLevel());

        tsc.addText( 220,215,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹: " + cargoScanOutResponse.getFigure());

        tsc.addText( 220,245,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "唯一标识码: " + cargoScanOutResponse.getTagCode());

        Resources res = getResources();
        // The drawable must be a BitmapDrawable for this cast; the bitmap is placed at 410,300
        // with width 170.
        Drawable drawable = res.getDrawable(R.drawable.pass7);
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        tsc.addBitmap(410, 300, 170, bitmap);

        tsc.addText( 20,290,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商："+cargoScanOutResponse.getManufacturer());

        tsc.addText( 20,315,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "服务商："+cargoScanOutResponse.getServicer());

        tsc.addText( 20,340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  销售："+cargoScanOutResponse.getSeller());

        tsc.addText( 20,365,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  地址："+cargoScanOutResponse.getSellerAddress());


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    public void genMainLabel1(LabelCommand tsc) {

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        // 设置标签间隙，按照实际尺寸设置，
        tsc.addGap(2); // 根据实际距离设置
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,
                3, 6, barcode);
        tsc.addText(20, 125,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运输条码：" + barcode);
        tsc.addText( 350,50,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid
        );
        tsc.addBar(340, 90, 240, 3);
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, pass+"/"+costtype);
        tsc.addBar(20, 155, 540, 3);
        // Both destinations are trimmed before comparing. A non-blank transfer destination that
        // differs ignoring case prints fdest(zfdest) at double size; otherwise fdest alone prints
        // at triple size. For "X" and " x " the single form is used.
        if ( (!zfdest.trim().equals("")) && (!zfdest.trim().equalsIgnoreCase(fdest.trim()))) {
            tsc.addText( 150,175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest.trim()+"("+zfdest.trim()+")"+CLine
            );
        } else {
            tsc.addText( 200,175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest.trim()+CLine
            );
        }
        tsc.addBar(20, 260, 540, 3);
        // For pcs 10, vpc 7 and todang "A" this reads "序号：10-7(A)".
        String label_serialnumberAndCojc = "序号："+pcs+"-"+vpc+"("+todang+")";
        tsc.addText(20, 280,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+awbno+"   "+label_serialnumberAndCojc);
        tsc.addText( 20,310,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+toname+"("+totel+")");

        tsc.addText(20, 340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+toaddress);

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * 成功失败的AlertDialog
     */
    private void MessageBoxShow(String title, String err) {
        // Error dialog whose only button dismisses it and also finishes the activity.
        new AlertDialog.Builder(this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCargoStockOut.this.finish();
                    }
                }).create().show();
    }

    /**
     * Toast．Make
     */
    private void messageBox(String err) {
        // Short toast using the application context, so it stays visible if the activity closes.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出框
     */
    public final Handler myHandler = new Handler() {
        // Created as a field during activity construction on the main thread, so messages run on
        // the main looper. Callbacks post codes here: 1 is a success dialog that closes the
        // screen, 4 a toast, 9 a list redraw, 10 a counter bump, 18 a business refresh, 100
        // printer status, and 990 to 999 error displays that read errMsg.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityCargoStockOut.this.finish();
                        }
                    }).create().show();
                    return;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    // Same counter update as save() uses: read, add 1 or Piece, store, display.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                    if(Piece.equals("")){
                        tmpCurrentPcs += 1;
                    }else{
                        int num = Integer.valueOf(Piece);
                        tmpCurrentPcs += num;
                    }
                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one business, which is then
                    // selected, and that selection starts loadAwbno.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 100:
                    // 打印机连接状态
                     switch (msg.arg1) {
                        // Status codes are mapped only to button text: 1152 gives "断开", 144 and
                        // 576 give "连接", 288 gives "连接中"; any other value leaves the text
                        // unchanged.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 991:
                case 992:
                    // 991 comes from a cancelled request and 992 from a request error; only the
                    // title differs.
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(
                                    msg.what == 991 ? "连接服务器错误991"
                                            : "连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 993:
                case 994:
                    // 993 comes from a thrown exception and 994 from a failure reply; both show
                    // the same title with errMsg.
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(
                                    msg.what == 993 ? "获取数据失败"
                                            : "获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 995:
                    // Used for error codes -502 and 99999; the button opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoStockOut.this);
                                }
                            }).create().show();
                    return;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    return;
                case 999:
                    // General validation and printer message; errMsg appears as both title and
                    // body.
                    new AlertDialog.Builder(ActivityCargoStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
            }
        }
    };

    /**
     * Assigned in initView; onClick and the scan path depend on them not being null.
     */
    Button btn_search;
    Button btn_connect;

    /**
     * 控件显示日期
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        // Parses the clicked view's text with "yy年MM月dd日" to prefill the picker, and remembers the
        // view so the chosen date is written back there.
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(
                    textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(
                    textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(
                    textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityCargoStockOut.this, Datelistener, year, month,
                    day).show();
        }
    };

    /**
     * 日期选择监听器
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date and rewrites the view text; the week or range is not checked, so
        // a start date after the end date is accepted.
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /* 更新日期显示 */
        private void updateDate() {
            // Writes the year as DatePicker reports it and month plus one, since the picker's
            // month is zero-based: picking the first month shows "1月".
            textView_for_picker.setText(new StringBuilder().append(year)
                    .append("年").append(month + 1).append("月").append(day)
                    .append("日"));
        }
    };

    @Override
    public void onClick(View v) {
        // Connect asks a bound service to reconnect; search reloads waybills; reset zeroes the
        // stored and shown counter; reset2 clears the rows and selects the business placeholder.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if(printService!=null){
                    printService.reconnect();
                }
                break;
            case R.id.btn_search:
                loadAwbno();
                break;
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reset2:
                listOrder.clear();
                // Selecting the placeholder runs the business listener when the selection changes,
                // which clears the rows again and posts message 9.
                spinner_bussiness.setSelection(0);
                orderAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }

}
