/*
 * Drives a handheld packing screen for outbound warehouse orders. The user picks a business, a
 * warehouse and a date range, then an order, and scans a waybill number, a box number and goods
 * codes to record how many of each item go into each box; box labels print on a bound label
 * printer. Each xUtils request callback fills shared fields (outOrder, listOrder, the spinner
 * lists, errMsg) and then posts a numeric message to myHandler, which does the screen updates,
 * sounds, dialogs and printing for that result. Choosing both a business and a warehouse loads the
 * order list, and choosing an order loads its pick details and then its consignee address. The
 * printer is reached through PrintService, which is bound in onResume and unbound in onPause, and
 * the printer's connection state is kept only as the text of btn_connect.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.evlevia.staff.parts.adapter.BoxDetailScanAdapter;
import com.evlevia.staff.parts.model.Address;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.parts.model.PickOrderDetail;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.parts.model.WHBoxDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for every button wired in initView. It is also the checked-change
 * listener that ReloadPassget attaches to group_passget, so choosing a transport rebuilds the
 * cost-type buttons.
 */
public class ActivityWmsBoxSingle extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private final static String TAG = "OutOrderPrepareDirect";
    /**
     * Working date for the picker. listener_date_range fills day, month and year from the tapped
     * text, and Datelistener overwrites them with the date the user picks.
     */
    private int day;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_outorder;
    /**
     * Draws listOrder. Every change to that list is followed by notifyDataSetChanged on this
     * adapter, so the rows and the list stay in step.
     */
    private BoxDetailScanAdapter orderAdapter;
    /**
     * Quantity applied by each save and requested by btn_newBox. It is reset to 1 after a save,
     * after a new-box print run and when auto-save is toggled.
     */
    AmountView field_qty;
    TextView field_qty_order;
    TextView field_qty_sum;
    TextView field_productname;
    TextView field_packinfo;
    TextView field_goodscode;
    /**
     * Box type code typed on the new-waybill panel and sent as BoxTypeCode by saveNewAwbno.
     */
    EditText field_boxtypecode;
    /**
     * Cost-type buttons for the checked transport. reloadCostype rebuilds them from newcostItems
     * and uses each item's ID as the button ID.
     */
    RadioGroup group_costtype;
    /**
     * One button per distinct transport in newcostItems, built by ReloadPassget. saveNewAwbno
     * reads the checked one.
     */
    RadioGroup group_passget;
    /**
     * When checked, each save sends Qty 1 with IsSingle true, and message 9 then clears the box
     * number, so the next goods scan needs a new box first.
     */
    CheckBox chk_alone;
    TextView field_tomobile;
    TextView field_totel;
    EditText field_fdest;
    TextView field_boxcount;
    /**
     * When checked, a matched goods scan goes straight through validate and save instead of only
     * beeping.
     */
    CheckBox chk_autosave;
    TextView field_toguestnameshort;
    /**
     * Shows the last scan after newlines and dashes are removed.
     */
    TextView field_scanresult;
    TextView field_areaid;
    TextView field_area;
    TextView field_toname;
    TextView field_toguestid;
    TextView field_toaddress;
    TextView field_guestcode;
    /**
     * Box number currently being packed. Its text, not outOrder, is what save sends and validate
     * checks, and an empty value disables btn_printbox and routes the next scan to the box stage.
     */
    TextView field_boxno;
    /**
     * Waybill number. While it is empty, the next scan into field_barcode fills it instead of
     * being treated as a box or goods code.
     */
    TextView field_awbno;
    TextView field_guestinfo;

    EditText field_zfdest;
    EditText field_barcode;
    /**
     * Delete mode: save subtracts the quantity from an already boxed row instead of adding it.
     */
    private CheckBox chk_delete;
    Button btn_newawbno;
    Button btn_printbox;
    /**
     * Its text doubles as the printer state. The status handler sets "断开" when connected, and
     * every print path checks startsWith("断开") before printing.
     */
    Button btn_connect;
    Button btn_save;
    Button btn_newBox;
    Button btn_newsave;
    Button btn_newcancel;
    Button btn_reset;

    TextView txt_sdate;
    TextView txt_edate;
    private Spinner spinner_house;
    private Spinner spinner_outorder;
    private Spinner spinner_bussiness;
    /**
     * Consignee record from loadAddress. Message 3 copies it into the consignee fields.
     */
    Address address;
    /**
     * Order loaded by loadDetail and null until the first order loads. Box number, seqno and
     * waybill fields are written into it in place, and printLabel reads all label text from it.
     */
    OutOrder outOrder;
    /**
     * First waybill returned by saveNewAwbno. Message 8 copies its fields into outOrder before
     * printing.
     */
    Subawb subawb;
    /**
     * Date view tapped last, so Datelistener writes the picked date back into that same view.
     */
    TextView textView_for_picker;
    TextToSpeech textToSpeech;
    SoundPool soundPool;
    /**
     * Set in the TextToSpeech init callback. When false, speakData and speakDataError play a sound
     * instead of speaking.
     */
    boolean mIsSupport;
    /**
     * Message text shared between request callbacks and myHandler. A callback sets it just before
     * posting the code that displays it.
     */
    public String errMsg;
    /**
     * Each of these spinner lists starts with a "请选择" placeholder (ID -1) once loaded, and every
     * selection listener ignores that entry.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_outorder = new ArrayList<>();
    /**
     * Pick-detail rows of the loaded order. It is the same list object handed to orderAdapter, and
     * the save callback edits QtyBox in these rows directly.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<>();
    /**
     * Out-pack code of the row matched by the last goods scan.
     */
    public String OutBoxTypeCode = "";
    private PullToRefreshListView mPullRefreshListView;
    private int year;
    private int month;
    /**
     * Row matched by the last goods scan. showDetailFinded(false) reads it, and message 9 resets
     * it to null.
     */
    PickOrderDetail findedPickOrderDetail;
    /**
     * Boxes created by newBoxNo. Message 4 prints one label for each entry.
     */
    List<WHBox> listMinbarcode = new ArrayList<>();
    JsonUtil jsonUtil;
    WHBox whBox = new WHBox();
    /**
     * Result of the last successful save; its box count is copied into outOrder.
     */
    WHBoxDetail whBoxDetail = new WHBoxDetail();

    /**
     * Cleaned goods code from the last scan. save matches rows against it, and message 9 clears
     * it.
     */
    String scanbarcode = "";

    /**
     * Row keys captured before the asynchronous save request, so the success callback updates the
     * row that was sent even if later scans change scanbarcode.
     */
    String savePickOrderNo = "";
    String saveRefNo = "";
    String saveProductCode = "";
    /**
     * Transport and cost-type pairs for the selected business. They are the only source for both
     * radio groups.
     */
    List<NewcostItem> newcostItems = new ArrayList<NewcostItem>();
    /**
     * New-waybill entry panel. It and layout_scan are shown alternately, never both.
     */
    LinearLayout layout_newawbno;
    LinearLayout layout_scan;
    /**
     * Reprint flag. btn_printbox sets it true; the success paths of newBoxNo and saveNewAwbno set
     * it false before printing. While true, printLabel adds "(补)" to the city line.
     */
    boolean Bu = false;
    /**
     * Totals recomputed from outOrder's pick details in messages 9 and 10 and shown as
     * boxed/picked/ordered.
     */
    int qty_sum = 0;
    int qty_sum_pick = 0;
    int qty_sum_box = 0;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. Each is 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;
    private PrintService printService = null;//声明一个引用，需要通过这个与内部服务进行通信
    /**
     * Receives the PrintService binder. It turns every connection outcome into message 100 so the
     * button text follows the printer state.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 当该组件被意外停止时执行这个回调函数，注意是意外停止
            // 如果组件自行停止不会执行这个方法
            Message message = new Message();
            // Status 144 is shown as "连接", so the print paths refuse to print until a reconnect
            // succeeds.
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;//转换成我们自定义的onbind返回的binder
            printService = binder.getService();//得到activity与service通信的桥梁
            // Status changes reported by the service later are forwarded the same way, as message
            // 100 with the status in arg1.
            printService.setCallback(new PrintService.Callback() {
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer index 0, the same index whose stored port onResume checks, on
            // every bind. Each resume with a configured port therefore retries the connection.
            printService.reconnect(0);
            boolean connectSuccess = printService.queryStatus(0);
            // The queried state is posted as 1152 or 144 so btn_connect shows the outcome at once
            // rather than waiting for a callback.
            if (connectSuccess) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }
    };
    /**
     * Opens a date picker seeded from the tapped view's text, which must be in "yy年MM月dd日" form as
     * initView writes it. The tapped view is remembered so the chosen date goes back into it.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsBoxSingle.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的对象 myyear：当前选择的年 monthOfYear：当前选择的月 dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // 保存所选日期
            year = myyear;
            // The picker counts January as month 0, so updateDate adds 1 when writing the text.
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();
            // 按新的日期范围重新加载出货单
            loadOutOrderList();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * Created on the activity's thread, so every result posted by the request callbacks and the
     * print service is shown from here. Callers set errMsg, outOrder or the lists first, and the
     * message code selects the update.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is a status from PrintService. Only 1152 gives the "断开" text that the print
                // paths accept as connected, 288 shows "连接中", and 576 and 144 both show "连接".
                case 100://打印机连接结果
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // Codes -300 and 30002 come from a rejected save. Clearing the box number plays
                // the repeat-scan sound and makes the next scan in field_barcode set a new box.
                case -300:
                    field_boxno.setText("");
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 30002:
                    field_boxno.setText("");
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWmsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWmsBoxSingle.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 2:
                    printLabel();

                    break;
                case 3:
                    // address is null when the response carried no data, and then the consignee
                    // fields keep their old values.
                    if (address != null) {
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                // Sent after newBoxNo succeeds. Without a connected printer it only tries a
                // reconnect and shows a toast, and the new boxes are not printed.
                case 4:

                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // printLabel reads the box number and seqno from outOrder, so each new box is
                    // written into outOrder before its label. For example, with three boxes
                    // returned, outOrder ends holding the third box's number.
                    for (int i = 0; i < listMinbarcode.size(); i++) {
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    // The box field is cleared after the run, so the next scan sets which box is
                    // packed.
                    field_boxno.setText("");
                    field_qty.setAmount(1);
                    break;
                case 7:
                    showButtons();
                    break;
                // Sent after a new waybill is created. Its number, box barcode, transport, cost
                // type, phone, date and seqno go into outOrder for printLabel, and the panel
                // switches back to scanning.
                case 8:

                    field_awbno.setText(subawb.getAwbno());
                    field_boxno.setText(subawb.getBarcode());

                    layout_newawbno.setVisibility(android.view.View.GONE);
                    layout_scan.setVisibility(android.view.View.VISIBLE);
                    outOrder.setAwbno(subawb.getAwbno());
                    outOrder.setBoxNo(subawb.getBarcode());
                    outOrder.setTransport(subawb.getTransport());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTotel(subawb.getToMobile());
                    outOrder.setAwbnoDate(subawb.getAwbnoDate());
                    outOrder.setSeqno(String.valueOf(subawb.getSeqno()));
                    showButtons();
                    // The waybill is already saved on the server at this point. Without a
                    // connected printer only the label is skipped, and btn_printbox can print it
                    // later.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    if (field_boxno.getText().toString().equals("")) {
                        messageBox("请先生成或者扫描箱号！");
                        return;
                    }
                    field_barcode.requestFocus();
                    printLabel();
                    break;
                // Sent after a successful save. It resets the scan state, re-sorts the rows with
                // the new QtyBox values and returns focus to the scanner field.
                case 9:
                    scanbarcode = "";
                    findedPickOrderDetail = null;
                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    // In single-piece mode each saved item closes its box: the number is cleared
                    // and seqno is reset to "1", so a new box must be scanned before the next
                    // item.
                    if (chk_alone.isChecked()) {
                        field_boxno.setText("");
                        outOrder.setBoxNo("");
                        outOrder.setSeqno("1");
                    }
                    qty_sum = 0;
                    qty_sum_pick = 0;
                    qty_sum_box = 0;
                    // Example: rows with qty/pick/box of 10/10/4 and 5/5/5 give qty_sum 15,
                    // qty_sum_pick 15 and qty_sum_box 9, shown as "9/15/15". The sums stay 0 when
                    // the order has no pick-detail list.
                    if (outOrder.getPickdetails() != null) {
                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum = qty_sum + outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick = qty_sum_pick + outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box = qty_sum_box + outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/" + String.valueOf(qty_sum_pick) + "/" + String.valueOf(qty_sum));
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    break;
                // Sent after loadDetail replaces outOrder. It fills the header and totals, sorts
                // the rows, then requests the address, which needs outOrder's ToGuestID, and sets
                // which buttons are enabled.
                case 10:
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestNameShort());
                    field_awbno.setText(outOrder.getAwbno());
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));

                    qty_sum = 0;
                    qty_sum_pick = 0;
                    qty_sum_box = 0;
                    if (outOrder.getPickdetails() != null) {
                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum = qty_sum + outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick = qty_sum_pick + outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box = qty_sum_box + outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/" + String.valueOf(qty_sum_pick) + "/" + String.valueOf(qty_sum));

                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    loadAddress();
                    showButtons();
                    break;
                case 11:
                    // performClick goes through btn_printbox's checks, so the label printed here
                    // is marked as a reprint and needs a connected printer.
                    field_boxno.setText(outOrder.getBoxNo());
                    showButtons();
                    btn_printbox.performClick();
                    field_qty.setAmount(1);
                    break;
                case 13:
                    adapter_outorder.notifyDataSetChanged();
                    break;
                // Size 2 means the placeholder plus exactly one warehouse. Selecting it fires the
                // spinner listener, which loads the order list without user input.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the business position saved by the spinner listener. The bounds
                    // check skips a stale position when the server now returns fewer businesses.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 23:
                    ReloadPassget();

                    break;
                // Failure dialog for saveNewAwbno when the server rejects the waybill with a code
                // not handled elsewhere.
                case 990:
                    AlertDialog.Builder builder_err = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err.setTitle("保存失败990");
                    builder_err.setMessage(errMsg);
                    builder_err.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err.create().show();
                    break;
                case 991:
                    AlertDialog.Builder builder_err_1 = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err_1.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err_1.setTitle("连接服务器错误991");
                    builder_err_1.setMessage(errMsg);
                    builder_err_1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err_1.create().show();
                // Dialog for request errors reported through onError; errMsg carries the prefix
                // set by the failing request.
                case 992:
                    AlertDialog.Builder builder_err_2 = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err_2.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err_2.setTitle("连接服务器错误992");
                    builder_err_2.setMessage(errMsg);
                    builder_err_2.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err_2.create().show();
                    break;
                // Shown when a response could not be parsed or processed; errMsg holds the
                // exception message.
                case 993:
                    AlertDialog.Builder builder_err_exception = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err_exception.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err_exception.setTitle("获取数据失败");
                    builder_err_exception.setMessage(errMsg);
                    builder_err_exception.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err_exception.create().show();
                    break;
                // Shown for any non-success server code without a dedicated case; errMsg holds the
                // server's message.
                case 994:
                    AlertDialog.Builder builder_err_code = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err_code.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err_code.setTitle("获取数据失败");
                    builder_err_code.setMessage(errMsg);
                    builder_err_code.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err_code.create().show();
                    break;
                // Reached for server code 99999, and also -502 in some requests. Confirming opens
                // the login screen.
                case 995:
                    AlertDialog.Builder builder_login = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_login.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_login.setTitle("登陆超时");
                    builder_login.setMessage("登陆超时,点击“确定”进行登陆");
                    builder_login.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                            PopupUtil.jumpLoginActivity(ActivityWmsBoxSingle.this);
                        }
                    });
                    builder_login.create().show();
                    break;
                // Used for local checks such as validation and goods lookup; errMsg is used as
                // both the title and the message.
                case 999:
                    AlertDialog.Builder builder_err_master = new AlertDialog.Builder(ActivityWmsBoxSingle.this);
                    builder_err_master.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder_err_master.setTitle(errMsg);
                    builder_err_master.setMessage(errMsg);
                    builder_err_master.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//使对话框消失掉
                        }
                    });
                    builder_err_master.create().show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the screen and starts the business and warehouse loads. Sounds are loaded and
     * jsonUtil is created before those loads and before any scan can arrive. Text-to-speech starts
     * asynchronously, and mIsSupport stays false until its init callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_box_single);
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView must run before the loads, because their success messages notify adapters
        // created in initViewSpinner.
        initView();
        loadBusiness();
        loadHouse();
        textToSpeech = new TextToSpeech(ActivityWmsBoxSingle.this, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);//设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    // 设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    // 设置中文
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    //判断是否支持下面两种语言
                    if ((result != TextToSpeech.LANG_AVAILABLE) && (result != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityWmsBoxSingle.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; conn then receives the binder and starts the
     * printer reconnect.
     */
    private void autoBindPrintService() {
        Intent i = new Intent(this, PrintService.class);
        this.bindService(i, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds on every pause and binds again in onResume. The exception is ignored for cases such
     * as no stored port, where onResume never bound and unbindService throws for an unregistered
     * connection.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        }catch (Exception ex)
        {
            //失败了不理睬
        }
    }

    /**
     * Speaks on a short-lived thread with QUEUE_ADD, so announcements play one after another. When
     * Chinese speech is not available it plays the beep sound instead.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, but the fallback sound is the failure sound.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {

                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    @Override
    protected void onStop() {
        // 当界面关闭后，停止当前播报语音
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // 关闭和释放资源
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Without a stored port for printer index 0 the service is never bound, so btn_connect
        // keeps its current text and printing stays blocked.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Loads every prompt sound once. Each load returns the sample ID that later play calls pass,
     * with full left and right volume, priority 1, no loop and normal rate.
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
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);//失败
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);//失败

        // The load-complete listener is empty, so nothing waits for loading to finish before
        // sounds are played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds and wires all views, including the two scanner fields, then builds the list and the
     * three spinners. The title gets the current department name appended in brackets.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_newawbno = (Button) findViewById(R.id.btn_newawbno);
        btn_newawbno.setOnClickListener(this);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_printbox = (Button) findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);
        btn_newBox = (Button) findViewById(R.id.btn_newBox);
        btn_newBox.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_newcancel = (Button) findViewById(R.id.btn_newcancel);
        btn_newcancel.setOnClickListener(this);
        btn_newsave = (Button) findViewById(R.id.btn_newsave);
        btn_newsave.setOnClickListener(this);
        layout_newawbno = (LinearLayout) findViewById(R.id.layout_newawbno);
        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to yesterday and end date to seven days ahead, written in the
        // "yy年MM月dd日" form that listener_date_range and loadOutOrderList parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_guestcode = (TextView) findViewById(R.id.field_guestcode);
        field_guestinfo = (TextView) findViewById(R.id.field_guestinfo);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty_sum = (TextView) findViewById(R.id.field_qty_sum);
        field_boxcount = (TextView) findViewById(R.id.field_boxcount);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_alone = (CheckBox) findViewById(R.id.chk_alone);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Toggling auto-save resets the quantity to 1, so a quantity left over from the other mode
        // is not applied to the next scan.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_qty_order = (TextView) findViewById(R.id.field_qty_order);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_toguestid = (TextView) findViewById(R.id.field_toguestid);
        field_toguestnameshort = (TextView) findViewById(R.id.field_toguestnameshort);
        field_zfdest = (EditText) findViewById(R.id.field_zfdest);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_tomobile = (TextView) findViewById(R.id.field_tomobile);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_area = (TextView) findViewById(R.id.field_area);
        field_areaid = (TextView) findViewById(R.id.field_areaid);
        field_boxtypecode = (EditText) findViewById(R.id.field_boxtypecode);
        // Enter on a non-empty box type code strips newlines and consumes the key, keeping the
        // scanner's Enter out of the text. An empty field lets the key through.
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_boxtypecode.getText().toString())) {
                        return false;
                    } else {
                        String tmpbarcode = field_boxtypecode.getText().toString().replaceAll("\n", "");
                        field_boxtypecode.setText(tmpbarcode);

                        return true;
                    }
                }
                return false;
            }
        });
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Main scanner input, handled in three stages on Enter: fill an empty waybill number, then
        // fill an empty box number, and otherwise look up a goods code in the order. Returning
        // true consumes the Enter.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Dashes are stripped before any stage. For example, a scan of "AB-12 X|Y"
                        // becomes "AB12 X|Y".
                        scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        //替换掉输入中的破折号
                        scanbarcode = scanbarcode.replaceAll("-", "");
                        field_scanresult.setText(scanbarcode);
                        // First stage: with no waybill number yet, the scan becomes the waybill
                        // number and nothing else happens.
                        if (field_awbno.getText().toString().equals("")) {
                            field_awbno.setText(scanbarcode);

                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                            return true;
                        } else if (field_boxno.getText().toString().equals("")) {
                            if (outOrder == null) {
                                messageBox("请先选择出库单！");
                                field_barcode.setText("");
                                return true;
                            }
                            field_boxno.setText(scanbarcode);
                            outOrder.setBoxNo(scanbarcode);
                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // Asks the server whether the box exists. On success the server's box
                            // number and seqno replace the scanned ones in outOrder.
                            CheckBoxNo(scanbarcode);
                        } else {
                            // Third stage: only the text before the first space, then before the
                            // first '|', is kept. "AB12 X|Y" therefore becomes "AB12".
                            if (scanbarcode.contains(" ")) {
                                scanbarcode = scanbarcode.split(" ", -1)[0];
                            }
                            if (scanbarcode.contains("|")) {
                                scanbarcode = scanbarcode.split("\\|", -1)[0];
                            }
                            field_barcode.setText("");
                            boolean finded = false;
                            // Case is ignored here and the first matching row wins. save later
                            // matches the same code case-sensitively.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)) {
                                    findedPickOrderDetail = listOrder.get(i);
                                    OutBoxTypeCode = findedPickOrderDetail.getOutPackCode();
                                    finded = true;
                                    break;
                                }
                            }
                            // Unknown codes play the no-record sound, show dialog 999 and leave
                            // the previous match unchanged.
                            if (!finded) {
                                errMsg = "出货单没找到零件：" + scanbarcode;
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }


                            showDetailFinded(false);
                            // Auto-save still runs validate first, so a missing waybill or box
                            // number gives a dialog and the failure sound rather than a request.
                            if (chk_autosave.isChecked()) {
                                if (validate()) {
                                    save();
                                } else {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                }
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            }
                        }


                        return true;
                    }
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * With clear true it blanks the goods panel. Otherwise it shows findedPickOrderDetail as pack
     * info "QtyInUint/Unit/BoxType" and ordered progress "QtyBox/Qty", for example "4/10". The
     * only call with false follows a successful match.
     */
    public void showDetailFinded(boolean clear) {
        if (clear) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");
        } else {
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode());
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint()) + "/" + findedPickOrderDetail.getUnit() + "/" + findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            field_qty_order.setText(String.valueOf(findedPickOrderDetail.getQtyBox()) + "/" + String.valueOf(findedPickOrderDetail.getQty()));
        }
    }

    /**
     * Shows listOrder in a pull-to-refresh list with pulling disabled. A tap only highlights the
     * row.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // 禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new BoxDetailScanAdapter(this, R.layout.wms_item_box_detail_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is reduced by one before being stored as the highlighted
                // row.
                orderAdapter.selectPostion = position - 1;
                orderAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets up the warehouse, business and order spinners. Each listener ignores the "请选择"
     * placeholder, and a new warehouse or business clears the orders and rows before reloading, so
     * stale entries never stay on screen.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The guard also covers the empty list and the placeholder, so the automatic first
                // selection after each load does not start a request.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
                    return;
                list_outorder.clear();
                adapter_outorder.notifyDataSetChanged();
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                loadOutOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                return;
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                    return;
                // Stores the chosen position so message 18 can reselect it the next time
                // businesses load.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                list_outorder.clear();
                adapter_outorder.notifyDataSetChanged();
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                loadOutOrderList();
                // The cost items depend on the business, so the transport and cost-type buttons
                // are rebuilt on every business change.
                getNewcostItemByBusinessID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                return;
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

        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);
        adapter_outorder = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        spinner_outorder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择"))
                    return;
                // The box number is cleared with the rows, so the next scan sets a box for the
                // newly chosen order.
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                field_boxno.setText("");
                loadDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                return;
            }

        });
        spinner_outorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_outorder.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Loads the businesses for the current department and user. On success the list is refilled
     * behind a placeholder and message 18 refreshes the spinner. Server code 99999 sends the user
     * to login, and other failures raise 994, 993, 992 or 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is ignored silently and the list keeps its previous
                    // content.
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two values, ID times 10 plus IsUniqueCode. For
                                // example, ID 7 with IsUniqueCode 1 gives 71. The code holds
                                // BusinessID, which every business-scoped request sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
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
            public void onFinished() {
            }

        });
    }

    /**
     * Loads the warehouses of the current department, keyed by HouseCode, behind a placeholder.
     * Message 15 refreshes the spinner and auto-selects a single warehouse.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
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
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

        });
    }

    /**
     * Loads the orders of the selected warehouse and business whose order date falls between the
     * start day at 00:00:00 and the end day at 23:59:59. Nothing is sent until both spinners hold
     * a real selection. ToGuestID is sent empty.
     */
    public void loadOutOrderList() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The date parameters are added before this check, but the request is only sent after it
        // passes.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
            return;
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            return;
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ToGuestID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadOutOrderList:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each entry is shown as "OrderNo(ToGuestNameShort)" and carries
                                // OrderNo as its code, which loadDetail sends as RefNo.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"), job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")", job.getString("OrderNo")));

                            }
                        }
                        myHandler.sendEmptyMessage(13);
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
            public void onFinished() {
            }

        });
    }

    /**
     * Fetches the selected order with its pick details. It replaces outOrder and the rows, then
     * posts message 10 to redraw the header and load the address.
     */
    public void loadDetail() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("RefNo", ((SpinnerItem) spinner_outorder.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadDetail:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // outOrder is replaced as a whole, so box number, waybill and seqno set
                        // earlier for another order are dropped.
                        outOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // A response without a pick-detail list makes addAll throw, which the
                        // catch reports as message 993.
                        listOrder.addAll(outOrder.getPickdetails());
                        myHandler.sendEmptyMessage(10);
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
            public void onFinished() {
            }

        });
    }

    /**
     * Asks the server to create qty new boxes for the loaded order and waybill. The returned boxes
     * replace listMinbarcode, and message 4 prints one label each.
     */
    public void newBoxNo(int qty) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/newBoxNo3");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
            errMsg = "出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            // The order number comes from outOrder, not from the spinner, so it matches the order
            // whose rows are on screen.
            pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("OrderType", "");
        pdest.addQueryStringParameter("GuestCode", field_guestcode.getText().toString());
        pdest.addQueryStringParameter("Awbno", outOrder.getAwbno());
        pdest.addQueryStringParameter("BoxTypeCode", "");
        pdest.addQueryStringParameter("Qty", qty);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
                        // Cleared before message 4 so the new labels are not marked as reprints.
                        Bu = false;
                        myHandler.sendEmptyMessage(4);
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
            public void onFinished() {
            }

        });
    }

    /**
     * Looks up a scanned box number on the server. On success outOrder takes the server's box
     * number and seqno and the buttons are refreshed. Code 33000 is only announced by voice, and
     * the scanned number stays in the box field.
     */
    public void CheckBoxNo(final String parmBoxNo) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", parmBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHBox tmpObj = JSON.parseObject(data, WHBox.class);
                        outOrder.setBoxNo(tmpObj.getBoxNo());
                        outOrder.setSeqno(String.valueOf(tmpObj.getSeqno()));
                        myHandler.sendEmptyMessage(7);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("33000".equals(errCode)) {
                            speakData("箱号不存在");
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
            public void onFinished() {
            }

        });
    }

    /**
     * Records one box movement for the last scanned goods code. It first checks the local rows,
     * then sends the waybill and box from the fields, the matched row's pick order number and the
     * quantity. A successful response updates the row's QtyBox and posts message 9.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/ScanBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        PickOrderDetail pickOrderDetail = new PickOrderDetail();
        boolean findDetail = false;
        // Delete mode needs a row with this exact code whose boxed quantity covers the amount. For
        // example, QtyBox 3 with an amount of 5 is refused locally and nothing is sent.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                if ((pickOrderDetail.getGoodsCode().equals(scanbarcode)) && (pickOrderDetail.getQtyBox() >= field_qty.getAmount())) {
                    findDetail = true;
                    break;
                }
            }
            if (!findDetail) {
                errMsg = "找不到已捆包零件,或者已捆包数量小于删除数！！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        } else {
            // Packing needs the first row with this exact code that is not yet fully boxed. A row
            // with Qty 10 and QtyBox 10 is skipped, and the next row with the same code may match.
            pdest.addQueryStringParameter("delete", "false");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                if ((pickOrderDetail.getGoodsCode().equals(scanbarcode)) && (pickOrderDetail.getQtyBox() < pickOrderDetail.getQty())) {
                    findDetail = true;
                    break;
                }
            }
            if (!findDetail) {
                errMsg = "找不到未捆包零件，或者数量不正确！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        }

        // Waybill and box come from the screen fields, so validate's checks on those fields are
        // what guard an empty value.
        pdest.addQueryStringParameter("Awbno", field_awbno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("PickOrderNo", pickOrderDetail.getOrderNo());
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("Barcode", scanbarcode);
        // Single-piece mode always sends quantity 1, whatever field_qty shows.
        if (chk_alone.isChecked()) {
            pdest.addQueryStringParameter("Qty", "1");
            pdest.addQueryStringParameter("IsSingle", "true");
        } else {
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            pdest.addQueryStringParameter("IsSingle", "false");
        }
        // Captured now because the callback runs later, after the user may have scanned again.
        savePickOrderNo = pickOrderDetail.getOrderNo();
        saveRefNo = outOrder.getOrderNo();
        saveProductCode = pickOrderDetail.getProductCode();
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        whBoxDetail = JSON.parseObject(data, WHBoxDetail.class);
                        outOrder.setBoxCount(whBoxDetail.getBoxCount());
                        // Only the first row matching pick order, order and product is adjusted,
                        // and the success sound plays only when such a row exists. For example,
                        // QtyBox 4 with amount 2 becomes 6, or 2 in delete mode.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if ((listOrder.get(i).getOrderNo().equals(savePickOrderNo)) &&
                                    listOrder.get(i).getRefNo().equals(saveRefNo) &&
                                    listOrder.get(i).getProductCode().equals(saveProductCode)) {
                                if (chk_delete.isChecked()) {
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() - field_qty.getAmount());
                                } else {
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() + field_qty.getAmount());
                                }
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                break;
                            }
                        }
                        myHandler.sendEmptyMessage(9);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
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
            public void onFinished() {
            }

        });
    }

    /**
     * Checks the screen fields in this order: waybill, box, matched goods code. It stops at the
     * first empty one with dialog 999.
     */
    public boolean validate() {
        if (field_awbno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建运单号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_boxno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建箱号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_goodscode.getText().toString().equals("")) {
            errMsg = "请扫描零件号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Loads the transport and cost-type items for the selected business into newcostItems, then
     * message 23 rebuilds both radio groups. An empty result leaves the list empty and the groups
     * without buttons.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here -502 is treated as a login timeout as well as 99999.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
        });
    }

    /**
     * Loads the consignee record for the order's ToGuestID within the selected business; message 3
     * copies it into the consignee fields.
     */
    public void loadAddress() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        address = JSON.parseObject(data, Address.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
        });
    }

    /**
     * Rebuilds the transport buttons, one per distinct transport in newcostItems and in list
     * order. The button ID is the ID of the first item with that transport.
     */
    public void ReloadPassget() {
        RadioButton rdo = null;
        String key = "";
        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (tmpMap.containsKey(p.getTransport()) == false) {
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // "空运" is preselected whenever present, and its cost types are loaded at once.
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With exactly one transport, key and rdo still refer to it, so it is checked. With no
        // items the map is empty and nothing is checked, which makes saveNewAwbno refuse.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached after the build, so later user choices reload the cost types.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the cost-type buttons for one transport, matched ignoring case. Each distinct type
     * appears once, and the first added is checked so a cost type is always chosen when any
     * exists.
     */
    public void reloadCostype(String transport) {
        group_costtype.removeAllViews();
        Map<String, String> tmpMap = null;
        boolean first = false;
        tmpMap = new HashMap<String, String>();

        for (int i = 0; i < newcostItems.size(); i++) {

            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(transport)) {
                if (tmpMap.containsKey(p.getTypes()) == false) {
                    RadioButton rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    if (!first) {
                        rdo.setChecked(true);
                        first = true;
                    }
                    group_costtype.addView(rdo);
                    tmpMap.put(p.getTypes(), p.getTypes());
                }
            }
        }
        group_costtype.invalidate();
    }

    /**
     * Only transport changes matter here. checkedId is -1 when the group is cleared, and the null
     * check covers an ID that is no longer among the group's children.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_passget) {
            if (checkedId != -1) {
                RadioButton rdo = (RadioButton) group.findViewById(checkedId);
                if (rdo == null)
                    return;
                String selected = rdo.getText().toString();
                reloadCostype(selected);
            }
        }

    }

    /**
     * Posts a new waybill for the loaded order with one piece and zero weight and volume, using
     * the order number as AgentAwbno. The checked transport and cost-type buttons are read from
     * their groups; with none checked in either, dialog 999 asks for one and nothing is sent.
     */
    public void saveNewAwbno() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // The request is sent as a JSON body by POST, unlike the other requests, which use query
        // parameters on GET.
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();

        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        req.setHouseCode(outOrder.getHouseCode());
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            errMsg = "请选择运输方式和费用类型！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        // Destination city comes from field_zfdest, which message 3 fills from the address and the
        // user may edit.
        req.setArrive(field_zfdest.getText().toString());

        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno(outOrder.getOrderNo());
        req.setBoxTypeCode(field_boxtypecode.getText().toString());
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");
        req.setInputType("PDA");


        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                // Each callback path also posts 13 so the order spinner is redrawn; onFinished
                // posts it once more.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Only the first waybill in the response is used; an empty list is
                        // reported by dialog and voice.
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        if ((tmplist != null) && (tmplist.size() > 0)) {
                            subawb = tmplist.get(0);
                            Bu = false;
                            // Message 8 copies the waybill into outOrder and prints its first
                            // label.
                            myHandler.sendEmptyMessage(8);
                        } else {
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            speakDataError("没正确返回运单json数据");
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Reorders listOrder in place. Fully boxed rows (QtyBox == Qty) go to the end, and partly
     * boxed rows (0 < QtyBox < Qty) go to the front. Lists of zero or one row are left as they
     * are.
     */
    public void sortScanListByComplete() {
        if (listOrder == null || listOrder.size() <= 1) return;
        PickOrderDetail tmpobj;
        // Walking backwards visits each original row once, because moved rows land behind the
        // cursor's range. For example, [A done, B, C done] becomes [B, C, A].
        for (int i = listOrder.size(); i > 0; i--) {
            tmpobj = listOrder.get(i - 1);
            if (tmpobj.getQtyBox() == tmpobj.getQty()) {
                listOrder.remove(i - 1);
                listOrder.add(tmpobj);
            }
        }
        // Moving row i to the front shifts rows 0..i-1 right by one, so the row after it stays at
        // i+1 and is still visited next. Partly boxed rows end at the front in reverse order of
        // appearance.
        for (int i = 0; i < listOrder.size(); i++) {
            tmpobj = listOrder.get(i);
            if (tmpobj.getQtyBox() > 0 && tmpobj.getQtyBox() < tmpobj.getQty()) {
                listOrder.remove(i);
                listOrder.add(0, tmpobj);
            }
        }
    }

    /**
     * Needs a loaded outOrder. New waybill is enabled only while the order has no waybill number,
     * and new box only once it has one; printing needs a non-empty box field.
     */
    public void showButtons() {

        if (outOrder.getAwbno() == null || outOrder.getAwbno().equals("")) {
            btn_newawbno.setEnabled(true);
            btn_newBox.setEnabled(false);
        } else {
            btn_newawbno.setEnabled(false);
            btn_newBox.setEnabled(true);
        }
        if (field_boxno.getText().toString().equals("")) {
            btn_printbox.setEnabled(false);
        } else {
            btn_printbox.setEnabled(true);
        }
    }

    /**
     * Builds one TSC label from outOrder: the box barcode, consignee code, transport/cost type,
     * waybill date, destination city and province, waybill number with seqno, consignee and
     * address. It sends the label through printService, which must already be bound.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // Code 128 barcode of the box number at x 20, y 40, 80 dots high, with its human-readable
        // line turned off; the text at y 125 prints the number instead.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, outOrder.getBoxNo());
        tsc.addText(20, 125,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "运单标签:" + outOrder.getBoxNo());


        tsc.addText(380, 50,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, outOrder.getToGuestID());

        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                outOrder.getTransport() + "/" + outOrder.getTypes());
        tsc.addText(400, 127,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                DateUtil.format(DateUtil.formatDate(outOrder.getAwbnoDate()), "yyyy-MM-dd"));

        tsc.addBar(20, 156, 540, 3);//底部明细线
        // The reprint flag only changes the city line, which gets a "(补)" suffix.
        if (Bu) {
            tsc.addText(150, 175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    outOrder.getCity().trim() + "(" + outOrder.getProvinces() + ")  (补)");
        } else {

            tsc.addText(150, 175,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    outOrder.getCity().trim() + "(" + outOrder.getProvinces() + ")");
        }
        tsc.addBar(20, 260, 540, 3);//底部明细线
        // Seqno is the piece number written into outOrder by message 4, message 8, CheckBoxNo or
        // single-piece mode.
        tsc.addText(20, 280,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号："+outOrder.getAwbno() + "   第 " + outOrder.getSeqno() + " 件 (" + outOrder.getToGuestNameShort() + ")");
        tsc.addText(20, 310,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "收货人："+outOrder.getToname() + "(" + outOrder.getTotel() + ")");
        tsc.addText(20, 340,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址："+outOrder.getToaddress());
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // Sends the whole command list as one job.
        printService.printTSC(tsc);
    }

    /**
     * Short toast on the application context, used for local refusals that need no dialog.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles all wired buttons; each branch checks its own preconditions and returns early with a
     * toast.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                // Connecting needs a stored port. printService is null until the bind completes,
                // and then the click does nothing.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_newsave:
                saveNewAwbno();
                break;
            case R.id.btn_save:
                save();
                break;
            // Opens the new-waybill panel only once an order is chosen and moves focus to the box
            // type code.
            case R.id.btn_newawbno:

                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    messageBox("请先选择出库单！");
                    return;
                } else {
                    layout_newawbno.setVisibility(android.view.View.VISIBLE);
                    layout_scan.setVisibility(android.view.View.GONE);
                    field_boxtypecode.requestFocus();
                }
                break;
            case R.id.btn_newcancel:
                layout_newawbno.setVisibility(android.view.View.GONE);
                layout_scan.setVisibility(android.view.View.VISIBLE);
                break;
            // Requests as many new boxes as field_qty shows, for the chosen order.
            case R.id.btn_newBox:
                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    messageBox("请先选择出库单！");
                    return;
                } else {
                    newBoxNo(field_qty.getAmount());
                }
                break;
            // Manual reprint of the label for the current box. It needs a connected printer and a
            // box number, and it marks the label with "(补)".
            case R.id.btn_printbox:
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;
                }
                speakData("这是补打标签");
                Bu = true;
                printLabel();
                break;

            // Clears the box, the scanner input and the last scan but keeps the waybill number, so
            // the next scan sets a new box number.
            case R.id.btn_reset:

                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;
            default:
                break;
        }
    }
}
