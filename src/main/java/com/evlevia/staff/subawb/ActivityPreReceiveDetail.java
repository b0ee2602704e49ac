/*
 * Shows one pre-received order, fetched by the order number passed in the launching intent, and
 * lets staff get a waybill number with piece barcodes, save the order to the server and print a
 * receipt and per-piece labels. onCreate starts two independent xUtils requests, one for the
 * transport dictionary and one for the order detail. Network results and errors become myHandler
 * message codes, and the handler updates the views and shows the dialogs. The shared order object
 * collects field edits, fee totals and the server's waybill number before it is posted as JSON.
 * The print service is bound in onResume when a printer address is stored and unbound in onStop;
 * its status messages set the connect button text, which onClick reads to decide whether printing
 * may go ahead.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.AwbnoBarcode;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.model.Transport;
import com.evlevia.staff.services.PrintServiceAuto;
import com.evlevia.staff.subawb.model.PreReceiveOrder;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.evlevia.staff.widget.DecimalEditText;
import com.printer.command.LabelCommand;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the four buttons and its own text and focus listener
 * for the two fee inputs, so all of those callbacks land in the methods below.
 */
public class ActivityPreReceiveDetail extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher, View.OnClickListener {
    private static final String DEBUG_TAG = "PreReceiveDetail";

    /**
     * Holds the order being edited. loadData replaces it with the server copy, and validateData,
     * calGrossfee and the save methods write field values into it before it is serialized.
     */
    public PreReceiveOrder order = new PreReceiveOrder();
    private ArrayAdapter<SpinnerItem> adapter_transport;
    /**
     * Backing list of the transport adapter. loadTransport clears and refills this same instance
     * in place, so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<SpinnerItem> list_transport = new ArrayList<SpinnerItem>();
    public String awbno = "";
    /**
     * One entry per printable piece label, indexed by piece number in the label generators.
     * showData rebuilds it from the order's comma-separated barcodes. getAwbno replaces it with
     * the server's list, which can also contain an entry whose barcode equals the waybill number.
     */
    List<AwbnoBarcode> listBarcode = new ArrayList<AwbnoBarcode>();
    /**
     * Printer slot passed to SPUtil.readMacFromDB in onResume; whether a MAC is stored for this
     * slot decides whether the print service is bound at all.
     */
    public int printer_lbl = 0;
    private int mPrinterId = 0;
    /**
     * Piece count that drives the label loop and the piece counter text on labels.
     * sendLabelWithResponse reloads it from field_pcs before each print run.
     */
    public int page_pcs = 1;
    public int page_print_receipt = 0;
    public int page_print_label = 1;
    /**
     * While true, afterTextChanged skips calGrossfee. This stops the setText calls in clearData
     * and showData from recomputing fees or overwriting the gross fee loaded from the server.
     */
    public boolean b_showtext_no_event = false;
    /**
     * Maximum fraction digits for the gross fee text in calGrossfee; at 0 the total is rounded to
     * a whole number.
     */
    public int dPoint = 0;
    /**
     * Text read by the error dialogs in myHandler. Callbacks must set it before they send the
     * matching error code.
     */
    public String errMsg;

    /**
     * The fee field that last gained or lost focus; see onFocusChange.
     */
    EditText editText;
    TextView field_orderno, field_awbno, field_barcode, field_pcs, field_packing;
    TextView field_frmname, field_frmtel, field_idcard, field_frmguestname, field_frmaddress;
    TextView field_toname, field_totel, field_toguestname, field_toaddress, field_insuranceval;
    TextView field_paytype, field_dfee, field_area, field_createby, field_createdate, field_hangtag, field_state;
    CheckBox cbk_receipt, cbk_printone, cbk_label, chk_withbarcodes;
    EditText field_fdep, field_fdest, field_arrive, field_fweight, field_weight;
    DecimalEditText field_volume, field_charge, field_insurancefee;
    TextView field_grossfee;

    Button btn_save, btn_print, btn_get_awbno, btn_connect;

    private Spinner spinner_transport;


    JsonUtil jsonUtil;
    List<Transport> listTransport;
    public int int_DECIMAL_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rec_activity_pre_receive_detail);
        jsonUtil = new JsonUtil();

        // initView must run before clearData and showData, because both dereference the view
        // fields it looks up.
        initView();

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        // The order number comes only from the "OrderNo" extra. loadData reads it back from this
        // view, so the text has to be set before loadData runs.
        field_orderno.setText(getIntent().getStringExtra("OrderNo"));

        clearData();

        // loadTransport and loadData run at the same time and may finish in either order. Both
        // completion paths (messages 16 and 2) try to select the order's transport, so the spinner
        // ends up matching once both have arrived.
        loadTransport();


        loadData();
    }

    /**
     * BIND_AUTO_CREATE starts PrintServiceAuto if it is not already running. The connection result
     * arrives later in conn, not from this call.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintServiceAuto.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Null until onServiceConnected runs, so any code that prints must either check it or rely on
     * the connected state first.
     */
    private PrintServiceAuto printService = null;
    /**
     * Links the bound print service to the UI. Every status it reports, including the first check
     * after connecting, is sent as message 100 with the status in arg1, and myHandler shows it on
     * the connect button.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // 绑定打印机成功
            PrintServiceAuto.MyBinder printBinder = (PrintServiceAuto.MyBinder) binder;
            // The cast only works for the local binder returned by PrintServiceAuto, so the
            // service has to run in this process.
            printService = printBinder.getService();
            // 设置回调接口
            printService.setCallback(new PrintServiceAuto.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Tries a connection on slot 0 and then queries the same slot at once, so the button
            // shows the state right after binding instead of waiting for the first status
            // callback.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; // Connected
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; // disConnected
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service connection drops unexpectedly, not when
            // unbindService is called. The button is reset to the disconnected text.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // disConnected
            myHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // This unbind matches the bindService in onResume. Android throws when asked to unbind
            // a connection that was never bound, which happens when onResume returned early
            // because no printer MAC was stored, so the exception is swallowed.
            unbindService(conn);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a printer configured on another screen is picked up on return.
        // An empty MAC shows a toast asking for the port setup and skips binding, which leaves
        // printService null.
        String sourcePrinterMac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (sourcePrinterMac.equals("")) {

            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }

        // 每次onResume的时候自动连接到我们的打印机
        autoBindPrintService();
    }

    /**
     * Looks up every view field and wires the listeners. Only the buttons, the two fee inputs and
     * the transport spinner get listeners; the other fields are display-only or are read on save.
     */
    public void initView() {
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);


        btn_get_awbno = (Button) findViewById(R.id.btn_get_awbno);
        btn_get_awbno.setOnClickListener(this);
        chk_withbarcodes = (CheckBox) findViewById(R.id.chk_withbarcodes);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_arrive = (EditText) findViewById(R.id.field_arrive);
        field_pcs = (TextView) findViewById(R.id.field_pcs);

        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_packing = (TextView) findViewById(R.id.field_packing);
        field_frmname = (TextView) findViewById(R.id.field_frmname);
        field_frmtel = (TextView) findViewById(R.id.field_frmtel);
        field_idcard = (TextView) findViewById(R.id.field_idcard);
        field_frmguestname = (TextView) findViewById(R.id.field_frmguestname);
        field_frmaddress = (TextView) findViewById(R.id.field_frmaddress);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_toguestname = (TextView) findViewById(R.id.field_toguestname);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_insuranceval = (TextView) findViewById(R.id.field_insuranceval);
        field_paytype = (TextView) findViewById(R.id.field_paytype);
        field_dfee = (TextView) findViewById(R.id.field_dfee);
        field_area = (TextView) findViewById(R.id.field_area);
        field_createby = (TextView) findViewById(R.id.field_createby);
        field_createdate = (TextView) findViewById(R.id.field_createdate);
        field_hangtag = (TextView) findViewById(R.id.field_hangtag);
        field_state = (TextView) findViewById(R.id.field_state);
        cbk_receipt = (CheckBox) findViewById(R.id.cbk_receipt);
        cbk_printone = (CheckBox) findViewById(R.id.cbk_printone);
        cbk_label = (CheckBox) findViewById(R.id.cbk_label);

        field_fdep = (EditText) findViewById(R.id.field_fdep);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_fweight = (EditText) findViewById(R.id.field_fweight);
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_volume = (DecimalEditText) findViewById(R.id.field_volume);
        field_charge = (DecimalEditText) findViewById(R.id.field_charge);
        field_insurancefee = (DecimalEditText) findViewById(R.id.field_insurancefee);
        field_grossfee = (TextView) findViewById(R.id.field_grossfee);


        // Edits to the charge or insurance fee reach afterTextChanged, which recomputes the gross
        // fee unless b_showtext_no_event is set.
        field_charge.addTextChangedListener(this);
        field_insurancefee.addTextChangedListener(this);

        // Focus changes on the two fee fields are recorded in editText by onFocusChange.
        field_charge.setOnFocusChangeListener(this);
        field_insurancefee.setOnFocusChangeListener(this);

        initViewSpinner();
    }


    /// 运输方式
    private void initViewSpinner() {
        // Sets up the transport dropdown on list_transport, which stays empty until loadTransport
        // fills it.
        spinner_transport = (Spinner) findViewById(R.id.spinner_transport);

        //将可选内容与ArrayAdapter连接起来，并设置下拉列表的风格
        adapter_transport = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_transport);
        // The closed spinner uses the app's custom item layout, while the open dropdown uses the
        // platform's standard row.
        adapter_transport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将该adapter添加到运输方式spinner中
        spinner_transport.setAdapter(adapter_transport);
        // Selection changes trigger no action here. validateData and the save methods read the
        // chosen item later, and the save methods cast it to SpinnerItem.
        spinner_transport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (!spinner_transport.getSelectedItem().toString().equals("")) {
                    if (spinner_transport.getSelectedItem().toString().equals("请选择")) {
                        return;
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner's own handling still opens
        // the dropdown.
        spinner_transport.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_transport.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the transport dictionary with the user's token. On success it rebuilds
     * list_transport from the returned array of ID, DictCode and DictName objects, then asks
     * myHandler to refresh the spinner with message 16.
     */
    public void loadTransport() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "dict/GetListByType");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addBodyParameter("TypeCodes", "transport");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body ends the callback silently: no message is sent and the spinner
                    // keeps its current items.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared before parsing, so a successful reply with an empty
                        // or null data array leaves the spinner empty.
                        list_transport.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_transport.add(new SpinnerItem(job.getInteger("ID"), job.getString("DictCode"), job.getString("DictName")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {//failure
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request only error code "99999" counts as an expired login
                        // (message 995). Any other server error shows the general 994 dialog with
                        // the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception jsonexp) {
                    // Parse failures, such as a data field that is not an array, end up here and
                    // are shown in dialog 993.
                    errMsg = jsonexp.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures get the method name as a prefix, so dialog 992 shows which
                // request failed.
                errMsg = "loadTransport:" + ex.getMessage();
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
     * Selects the first adapter item whose toString equals value; if nothing matches, the current
     * selection stays as it is. value must not be null, since equals is called on it. Example: for
     * items whose toString gives "A", "B", "C", the value "B" selects position 1.
     */
    public void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        SpinnerAdapter apsAdapter = spinner.getAdapter(); //得到SpinnerAdapter对象
        int k = apsAdapter.getCount();
        for (int i = 0; i < k; i++) {
            if (value.equals(apsAdapter.getItem(i).toString())) {
                spinner.setSelection(i);// 默认选中项
                break;
            }
        }
    }

    public void clearData() {
        // Blanks the display fields with b_showtext_no_event raised, so no text change recomputes
        // fees; the flag is lowered at the end.
        b_showtext_no_event = true;


        field_awbno.setText("");
        field_barcode.setText("");
        field_pcs.setText("");
        field_packing.setText("");
        field_frmname.setText("");
        field_frmtel.setText("");
        field_idcard.setText("");
        field_frmguestname.setText("");
        field_frmaddress.setText("");
        field_toname.setText("");
        field_toguestname.setText("");
        field_toaddress.setText("");
        field_insuranceval.setText("");
        field_paytype.setText("");
        field_dfee.setText("");
        field_area.setText("");
        field_createby.setText("");
        field_createdate.setText("");
        field_hangtag.setText("");
        field_state.setText("");

        b_showtext_no_event = false;
    }

    /**
     * Copies the loaded order into the views with recalculation switched off, rebuilds listBarcode
     * from the stored barcodes and decides which buttons are enabled. It runs from message 2 after
     * loadData succeeds.
     */
    public void showData() {
        b_showtext_no_event = true;
        field_awbno.setText(order.getAwbno());
        // listBarcode is cleared even when the order has no barcodes, so a reload never keeps
        // labels from an earlier order.
        listBarcode.clear();
        if (order.getBarcode() != null) {
            field_barcode.setText(order.getBarcode().replace(",", "\n"));
            // Example: the barcode "B1,B2" gives two entries, (awbno, "B1") and (awbno, "B2"), and
            // shows them on separate lines in field_barcode.
            String[] tmpArrBarcode = order.getBarcode().split(",");

            for (String s : tmpArrBarcode) {
                listBarcode.add(new AwbnoBarcode(order.getAwbno(), s));
            }

        }
        field_pcs.setText(String.valueOf(order.getPcs()));
        field_packing.setText(order.getPacking());
        field_frmname.setText(order.getFrmName());
        // The sender and receiver phone fields show the landline on the first line and the mobile
        // on the second. getFrmtel, getTotel and getToMobile must not return null here, since
        // replaceAll is called on them.
        field_frmtel.setText(order.getFrmtel().replaceAll(" ", "") + "\n" + order.getFrmMobile());
        field_idcard.setText(order.getIDcard());
        field_frmguestname.setText(order.getFrmGuestName());
        field_frmaddress.setText(order.getFrmaddress());
        field_toname.setText(order.getToname());
        field_totel.setText(order.getTotel().replaceAll(" ", "") + "\n" + order.getToMobile().replaceAll(" ", ""));
        field_toguestname.setText(order.getToGuestName());
        field_toaddress.setText(order.getToaddress());
        field_insuranceval.setText(order.getInsuranceVal());
        field_paytype.setText(order.getPayType());
        // The collect-on-delivery amount equals the gross fee only when the trimmed pay type is
        // "到付" (collect on delivery); every other pay type shows 0.
        if (order.getPayType().trim().equals("到付")) {
            field_dfee.setText(order.getGrossfee());
        } else {
            field_dfee.setText("0");
        }

        field_area.setText(order.getArea());
        field_createby.setText(order.getGinuser());
        field_createdate.setText(order.getGindate());
        field_hangtag.setText(order.getHangtag());
        field_state.setText(order.getState());

        btn_get_awbno.setText("获取单号");

        field_fdest.setText(order.getFDest());

        field_fdep.setText(order.getFDep());
        field_arrive.setText(order.getArrive());

        field_fweight.setText(order.getFWeight());
        field_weight.setText(order.getWeight());

        // Any volume that parses to zero is normalized to the literal "0" in the order itself, so
        // later saves send "0" as well.
        if (StringUtils.toFloat(order.getVolume()) == 0) {
            order.setVolume("0");
        }
        field_volume.setText(order.getVolume());
        field_charge.setText(order.getCharge());
        field_insurancefee.setText(order.getInsuranceFee());

        field_grossfee.setText(order.getGrossfee());

        // The flag can be lowered before the spinner selection because selecting an item does not
        // touch the fee fields; only the setText calls above needed it.
        b_showtext_no_event = false;


        // If the transport list has not arrived yet, this finds no match; message 16 repeats the
        // selection once loadTransport finishes.
        setSpinnerItemSelectedByValue(spinner_transport, order.getTransport());

        // A new waybill number can only be requested while the order has none; saving stays
        // enabled in both cases.
        if (order.getAwbno() == null || order.getAwbno().equals("")) {
            btn_save.setEnabled(true);
            btn_get_awbno.setEnabled(true);
        } else {
            btn_save.setEnabled(true);
            btn_get_awbno.setEnabled(false);
        }
    }

    /**
     * Loads the order detail for the number shown in field_orderno and passes the parsed
     * PreReceiveOrder to showData through message 2. Failures become dialogs 991 to 995.
     */
    public void loadData() {
        // With no order number, no request is made and the form stays as clearData left it.
        if ("".equalsIgnoreCase(field_orderno.getText().toString())) {
            return;
        }

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawbwx/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // fastjson maps the data field onto PreReceiveOrder. order is replaced
                        // only when parsing returns an object; otherwise the previous order is
                        // kept and dialog 994 is shown.
                        PreReceiveOrder tmpObj = JSON.parseObject(data, PreReceiveOrder.class);
                        if (tmpObj != null) {
                            order = tmpObj;
                            myHandler.sendEmptyMessage(2);
                        } else {//failure
                            myHandler.sendEmptyMessage(994);
                        }


                    } else {//failure

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request either "-502" or "99999" means the login has expired,
                        // which leads to the login screen through dialog 995.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception jsonexp) {
                    errMsg = jsonexp.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = errMsg;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Asks the server for a new waybill number and piece barcodes for the count in field_pcs,
     * stores them in order and listBarcode, and shows them through message 3. withbarcodes follows
     * the checkbox, and BusinessID is sent empty.
     */
    public void getAwbno() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getNewAwbno");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("pcs", field_pcs.getText().toString());
        pdest.addQueryStringParameter("withbarcodes", chk_withbarcodes.isChecked());
        pdest.addQueryStringParameter("BusinessID", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null || result.equals("")) {
                    return;
                }

                String tmpBarcode = "";
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.i(DEBUG_TAG, "result=" + result);
                        // listBarcode is replaced as a whole by the server's list, so later label
                        // printing uses these entries by piece index, in server order.
                        listBarcode = JSON.parseArray(data, AwbnoBarcode.class);
                        if (listBarcode != null && listBarcode.size() > 0) {
                            // The first entry's waybill number becomes the order's number.
                            order.setAwbno(listBarcode.get(0).getAwbno());
                            // 与运单号相同的条码不计入子条码
                            for (int i = 0; i < listBarcode.size(); i++) {
                                // Entries whose barcode equals their waybill number are left out
                                // of the stored piece barcodes. Example: entries (A1,A1), (A1,B1),
                                // (A1,B2) build ",B1,B2"; the leading comma is removed below, and
                                // the order's barcode becomes "B1,B2".
                                if (!listBarcode.get(i).getAwbno().equals(listBarcode.get(i).getBarcode())) {
                                    tmpBarcode += "," + listBarcode.get(i).getBarcode();
                                }
                            }
                            if (tmpBarcode.length() > 0) {
                                tmpBarcode = tmpBarcode.substring(1);
                            }
                            order.setBarcode(tmpBarcode);
                        }
                        // Message 3 is also sent when the list is empty or null; in that case the
                        // fields are refilled with the unchanged order values.
                        myHandler.sendEmptyMessage(3);
                    } else {//failure

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception jsonexp) {
                    errMsg = jsonexp.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks the required inputs in order and stops at the first failure, using a toast for the
     * text fields and a handler message for the transport. On success it copies the waybill
     * number, destination and arrival station into order.
     */
    public boolean validateData() {

        if ("".equals(field_awbno.getText().toString())) {
            Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(field_arrive.getText().toString())) {
            Toast.makeText(this, "到达站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A null selection, an empty label or the "请选择" (please select) placeholder all count as
        // no transport chosen.
        if (spinner_transport.getSelectedItem() == null || spinner_transport.getSelectedItem().toString().equals("") || spinner_transport.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        // order is updated only after every check passes, so a failed validation leaves it
        // untouched.
        order.setAwbno(field_awbno.getText().toString());

        order.setFDest(field_fdest.getText().toString());
        order.setArrive(field_arrive.getText().toString());

        return true;
    }

    /**
     * Posts the whole order as JSON to the generate endpoint after copying the selected transport
     * code and the piece count into it. The request is asynchronous, so the method always returns
     * true once the request is issued. The outcome arrives later as message 4, 990, 991, 992, 993
     * or 995.
     */
    public boolean saveData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawbwx/GenerateAwbno");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        order.setFDep(order.getFDep());
        order.setFDest(order.getFDest());
        // Stores the code of the selected SpinnerItem in the order, not its display text.
        // setSpinnerItemSelectedByValue matches transports by each item's toString.
        order.setTransport(((SpinnerItem) spinner_transport.getSelectedItem()).getCode());
        // field_pcs must hold an integer here; otherwise Integer.parseInt throws before any
        // request is sent.
        order.setPcs(Integer.parseInt(field_pcs.getText().toString()));


        pdest.setBodyContent(JSONArray.toJSONString(order));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60s
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    Log.i(DEBUG_TAG, "result=" + result);

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // On success the local state becomes "已交运" (handed over), and onClick then
                        // prints directly without saving again.
                        order.setState("已交运");
                        myHandler.sendEmptyMessage(4);
                    } else {//failure

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // A rejected save uses dialog 990 (save failed), not the 994 dialog
                            // used by the loading requests.
                            myHandler.sendEmptyMessage(990);
                        }

                    }
                } catch (Exception jsonexp) {
                    errMsg = jsonexp.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "SaveGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

        return true;
    }


    /**
     * Sends the same request as saveData, but success sends message 5, which prints through
     * sendLabelWithResponse. Labels are therefore printed only after the server accepts the order.
     */
    public void saveDataAndPrint() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawbwx/GenerateAwbno");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        order.setFDest(order.getFDest());
        order.setTransport(((SpinnerItem) spinner_transport.getSelectedItem()).getCode());
        order.setPcs(Integer.parseInt(field_pcs.getText().toString()));


        pdest.setBodyContent(JSONArray.toJSONString(order));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时时间60s
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    Log.i(DEBUG_TAG, "result=" + result);

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        order.setState("已交运");
                        myHandler.sendEmptyMessage(5);
                    } else {//failure

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }

                    }
                } catch (Exception jsonexp) {
                    errMsg = jsonexp.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "SaveGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the four buttons. Printing needs a connected printer, and an order that is not
        // yet handed over is validated and saved before it is printed.
        switch (view.getId()) {
            case R.id.btn_connect:
                // A manual reconnect does nothing while the service is unbound, for example when
                // no printer MAC is stored.
                if (null != printService) {
                    printService.reconnect();
                }

                break;
            case R.id.btn_get_awbno:
                getAwbno();

                break;
            case R.id.btn_print:
//              打印机没有连接的时候 自动连接， 但是连接不上 就不能打印 了
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (null != printService) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }

                // An order already handed over is printed from the current data. Otherwise the
                // save path runs, and printing follows from message 5 only if the save succeeds.
                if (order.getState().equals("已交运")) { //直接打印
                    sendLabelWithResponse();
                } else {
                    if (validateData()) {
                        saveDataAndPrint(); // 先保存再打印
                    }

                }
                break;
            case R.id.btn_save:
                // Saves without printing; success shows a toast through message 4.
                if (validateData()) {
                    saveData();// 直接保存
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Adds the charge, the insurance fee and six other fees from the order as floats, formats the
     * sum, and writes it to the order and to the gross fee view. For collect-on-delivery orders it
     * also updates the collect-on-delivery amount. Example: charge 10.6, insurance 2 and the other
     * fees at zero give 12.6, shown as "13" when dPoint is 0.
     */
    public void calGrossfee() {
        float total = 0;

        NumberFormat decimalFormat = NumberFormat.getInstance();
        // NumberFormat uses the default locale, so large totals may get grouping separators (1234
        // becomes "1,234"), and it rounds half-even.
        decimalFormat.setMaximumFractionDigits(dPoint);

        // Only the charge and insurance fee are read from the views; the other six fees come from
        // the order as loaded from the server.
        order.setCharge(field_charge.getText().toString());
        order.setInsuranceFee(field_insurancefee.getText().toString());

        total += StringUtils.toFloat(order.getCharge());
        total += StringUtils.toFloat(order.getInsuranceFee());

        total += StringUtils.toFloat(order.getPackfee());
        total += StringUtils.toFloat(order.getGroundfee());
        total += StringUtils.toFloat(order.getBookfee());
        total += StringUtils.toFloat(order.getOilfee());
        total += StringUtils.toFloat(order.getDeliverfee());
        total += StringUtils.toFloat(order.getOtherfee());


        String p = decimalFormat.format(total);

        order.setGrossfee(p);

        field_grossfee.setText(p);

        // getPayType must not be null here. As in showData, the collect-on-delivery amount follows
        // the gross fee only for "到付" orders.
        if ("到付".equals(order.getPayType().trim())) {
            order.setDfee(p);
            field_dfee.setText(p);
        }

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // This listener is registered only on the charge and insurance fee fields. So only their
        // edits reach calGrossfee, and not while showData or clearData are filling the form.
        if (!b_showtext_no_event) {
            calGrossfee();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus listeners are registered only on the two fee fields, so the cast holds and
        // editText keeps whichever of them last changed focus.
        editText = (EditText) v;
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    public void sendLabel() {
    }


    /**
     * Adds one piece label to tsc for listBarcode entry index, laid out as a CODE128 barcode with
     * readable text, transport and price type, destination, departure, waybill number, piece
     * counter, receiver and address. It then adds the print, beep and cash-drawer commands. index
     * must be a valid position in listBarcode.
     */
    public void genMainLabelHLY(LabelCommand tsc, int index) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // Asks the printer to report its status as part of this command batch.
        tsc.addQueryPrinterStatus();//查询状态
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        // Coordinates in the commands below are printer dots measured from the origin set above.
        String tmp_barcode = listBarcode.get(index).getBarcode();

        // 绘制条形码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, tmp_barcode);


        // 绘制文字  按行打印
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, order.getTransport());
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, order.getPriceType());

        tsc.addBar(20, 160, 540, 3);

        // An empty arrival station prints the destination alone, further right. Otherwise
        // "destination(arrival)" starts further left to make room for the longer text.
        if ("".equals(order.getArrive())) {
            tsc.addText(200, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFDest());
        } else {
            tsc.addText(100, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFDest() + "(" + order.getArrive() + ")");
        }

        tsc.addText(20, 215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getFDep());

        tsc.addBar(20, 245, 540, 3);

        tsc.addText(40, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：");
        tsc.addText(150, 265, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getAwbno());

        tsc.addText(340, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数：");
        // The piece counter prints as total-position, so the first of 3 labels reads "3-1".
        tsc.addText(450, 265, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, page_pcs + "-" + (index + 1));

        tsc.addText(40, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：");
        // Both phone numbers go through StringUtils.hidePhonehidePhoneNoNo before printing, mobile
        // first and landline second.
        tsc.addText(150, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                order.getToname() + "(" + StringUtils.hidePhonehidePhoneNoNo(order.getToMobile()) + "," + StringUtils.hidePhonehidePhoneNoNo(order.getTotel()) + ")");

        tsc.addText(40, 345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：");
        tsc.addText(100, 345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getToaddress());
        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the other piece layout for listBarcode entry index. It holds a CODE128 barcode with
     * its text printed separately, the receiver guest ID and business title, destination,
     * departure and transport, then the waybill number with a position-total counter, the receiver
     * and the address.
     */
    public void genMainLabelBS(LabelCommand tsc, int index) {

        String BarcodeTitle = "运单标签";

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        // The barcode's own readable text is turned off because the next line prints the barcode
        // with its caption.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, listBarcode.get(index).getBarcode());
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle + ":" + listBarcode.get(index).getBarcode());

        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, order.getToGuestID());

        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getBusTitle());

        tsc.addBar(20, 155, 540, 3);
        // The arrival station is added in parentheses only when it is non-empty and differs from
        // the destination, ignoring case and surrounding spaces. The combined text uses a smaller
        // font than the destination alone. getArrive and getFDest must not be null.
        if (order.getArrive().equals("") || order.getArrive().trim().equalsIgnoreCase(order.getFDest().trim())) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFDest().trim());
        } else {
            tsc.addText(100, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, order.getFDest().trim() + "(" + order.getArrive().trim() + ")");
        }

        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getFDep());
        tsc.addText(380, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getTransport());

        tsc.addBar(20, 260, 540, 3);

        // Unlike genMainLabelHLY, the counter here is position-total, so the first of 3 pieces
        // reads "1-3".
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + order.getAwbno() + "    " + (index + 1) + "-" + order.getPcs() + "   (" + order.getToGuestNameShort() + ")");

        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + order.getToGuestName() + "(" + order.getTotel() + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址：" + order.getToaddress());

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds one receipt page: a framed header with the business title, order data in three
     * columns, the sender and receiver with phones and address, and the current user with the
     * current time as the pickup time.
     */
    public void genReceipt(LabelCommand tsc) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        // A top rule and two vertical side rules, each 300 dots long, frame the receipt.
        tsc.addBar(20, 30, 540, 3);
        tsc.addBar(20, 30, 3, 300);
        tsc.addBar(560, 30, 3, 300);

        tsc.addText(100, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, order.getBusTitle());
        tsc.addBar(20, 105, 540, 3);
        tsc.addText(40, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号:" + order.getAwbno());
        tsc.addText(260, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "编号:" + order.getId());
        tsc.addText(400, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运输:" + order.getTransport());
        tsc.addText(40, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "始发站:" + order.getFDep());
        tsc.addText(260, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "保险:" + order.getInsuranceVal());
        tsc.addText(400, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "类型:" + order.getPriceType());
        tsc.addText(40, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "目的站:" + order.getFDest());
        tsc.addText(260, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "付款:" + order.getPayType());
        tsc.addText(400, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数:" + order.getPcs());
        tsc.addBar(20, 215, 540, 3);
        tsc.addText(40, 225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "发件人:" + order.getFrmName());
        String tmp_frmtel;
        // Phones are joined with spaces removed. A blank landline prints only the mobile, a blank
        // mobile prints only the landline, and when both exist the result is "mobile/landline", so
        // "123" and "456" give "123/456".
        if (order.getFrmtel().replace(" ", "").equals("")) {
            tmp_frmtel = order.getFrmMobile().replace(" ", "");
        } else if (order.getFrmMobile().replace(" ", "").equals("")) {
            tmp_frmtel = order.getFrmtel().replace(" ", "");
        } else {
            tmp_frmtel = order.getFrmMobile().replace(" ", "") + "/" + order.getFrmtel().replace(" ", "");
        }
        tsc.addText(220, 225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + tmp_frmtel);
        tsc.addBar(20, 260, 540, 3);
        tsc.addText(40, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件人:" + order.getToname());
        String tmp_totel;
        if (order.getTotel().replace(" ", "").equals("")) {
            tmp_totel = order.getToMobile().replace(" ", "");
        } else if (order.getToMobile().replace(" ", "").equals("")) {
            tmp_totel = order.getTotel().replace(" ", "");
        } else {
            tmp_totel = order.getToMobile().replace(" ", "") + "/" + order.getTotel().replace(" ", "");
        }
        tsc.addText(220, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + tmp_totel);
        tsc.addText(40, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + order.getToaddress());
        tsc.addBar(20, 330, 540, 3);
        // The salesperson is the logged-in user from SPUtil, and the time is taken when the
        // receipt is built, not from the order.
        tsc.addText(40, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "业务员:" + SPUtil.getUserName(this));
        tsc.addText(220, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件时间:" + DateUtil.getNow());
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * The handler is created while the activity is being constructed, so the no-argument Handler
     * uses that thread's looper and every view update below runs on the UI thread. Codes 2, 3, 4,
     * 5 and 16 continue successful requests, 990 to 996 show error dialogs, and 100 carries the
     * printer status in arg1.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message Msg) {
            switch (Msg.what) {
                case 1:
                    // Success dialog that closes the activity when confirmed.
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
                case 5:
                    // Reached after saveDataAndPrint succeeds; prints at once with the saved
                    // order.
                    sendLabelWithResponse();
                    break;
                case 16:
                    // The adapter already holds list_transport, so only a refresh is needed. The
                    // order's transport is selected again if the order has loaded; otherwise the
                    // first item is chosen.
                    adapter_transport.notifyDataSetChanged();
                    if (list_transport.size() > 0) {
                        if (order.getTransport() != null) {
                            setSpinnerItemSelectedByValue(spinner_transport, order.getTransport());
                        } else {
                            spinner_transport.setSelection(0);
                        }
                    }

                    break;
                case 3:
                    // Shows the waybill number and piece barcodes produced by getAwbno, one
                    // barcode per line.
                    field_awbno.setText(order.getAwbno());
                    if (order.getBarcode() != null) {
                        field_barcode.setText(order.getBarcode().replace(",", "\n"));
                    }
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Dialog for an expired login; confirming it hands over to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时995").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPreReceiveDetail.this);
                        }
                    }).create().show();
                    break;
                case 996:
                    new AlertDialog.Builder(ActivityPreReceiveDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("服务器错误996").setMessage("服务器返回数据有误，请联系管理员").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPreReceiveDetail.this);
                        }
                    }).create().show();
                    break;
                case 2:     // 成功请求
                    showData();
                    break;
                case 6:
                    btn_get_awbno.setText("获取单号");
                    field_awbno.setText("");
                    field_barcode.setText("");
                    break;

                case 100: // 打印机状态的消息
                    int status = Msg.arg1;
                    // Only the listed status values change the text. 1152 shows "断开" (disconnect),
                    // which is the connected state onClick checks for; 288 shows a connecting
                    // text; 144 and 576 show "连接" (connect). Any other value leaves the button
                    // unchanged.
                    switch (status) {
                        case 144: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 288: {
                            btn_connect.setText("连接中");
                            break;
                        }
                        case 576: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 1152: {
                            btn_connect.setText("断开");
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    break;


            }
        }
    };




    /**
     * Prints the receipt if its box is checked, then the piece labels if the label box is checked.
     * It needs a bound printService and a piece count in field_pcs no larger than listBarcode's
     * size, because each label reads listBarcode by index.
     */
    public void sendLabelWithResponse() {
        // Both page counters are reset at the start of every print run.
        page_print_receipt = 0;
        page_print_label = 0;

        String tmp_pcs = field_pcs.getText().toString();

        // Integer.valueOf throws on an empty or non-numeric piece count, which ends the whole
        // print run before anything is sent.
        page_pcs = Integer.valueOf(tmp_pcs);

        if (cbk_receipt.isChecked()) {
            LabelCommand tsc = new LabelCommand();
            genReceipt(tsc);
            printService.printTSC(tsc);

        }
        if (cbk_label.isChecked()) {
            // 每件打印一张标签，勾选“只打一签”时只打印第一张
            for (int i = 0; i < page_pcs; i++) {
                LabelCommand tsc = new LabelCommand();

                // The label layout is chosen for each piece from the launcher activity alias
                // label. A label containing "HLY" or a second marker string selects
                // genMainLabelHLY; any other label selects genMainLabelBS.
                String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
                if (MainLabel.contains("HLY") || MainLabel.contains("好来运")) {
                    genMainLabelHLY(tsc, i);
                } else {
                    genMainLabelBS(tsc, i);
                }

                // Each label is sent as its own command batch, one send per piece.
                printService.printTSC(tsc);
                if (cbk_printone.isChecked()) {
                    break;
                }
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
