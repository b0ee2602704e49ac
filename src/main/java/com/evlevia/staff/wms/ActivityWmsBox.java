/*
 * Runs a handheld packing screen that puts the goods of an outbound order into boxes and prints
 * box labels on a bound label printer. The user picks a warehouse, a business and an order from
 * three spinners. Each real choice starts a server request, and the request's callback fills
 * shared lists and posts a code to myHandler, which performs the screen updates, sounds and
 * dialogs. Each scan in the barcode field fills the first empty step: the waybill number, then the
 * box number, then goods items that save() posts to the server, after which the local box and
 * order lists are adjusted from the reply. New waybills and new box numbers come from the server
 * and feed printLabel(), which reads the fields of the shared outOrder, so outOrder must be loaded
 * before any box, save or print step.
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
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.wms.adapter.OutOrderBoxDetailAdapter;
import com.evlevia.staff.wms.adapter.OutOrderDetailForBoxAdapter;
import com.evlevia.staff.wms.model.Address;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.OutOrderBox;
import com.evlevia.staff.wms.model.OutOrderBoxDetail;
import com.evlevia.staff.wms.model.OutOrderDetailForBox;
import com.evlevia.staff.wms.model.OutOrderQuery;
import com.evlevia.staff.wms.model.WHBox;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that is also its own click listener and radio-group listener: onClick serves the
 * buttons registered in initView, and onCheckedChanged reacts only to the transport radio group
 * once ReloadPassget attaches it.
 */
public class ActivityWmsBox extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Log tag, used by the result log in saveNewAwbno.
     */
    private static final String TAG = "OutOrderPrepareDirect";

    //自定义工具变量
    JsonUtil jsonUtil;

    //自定义控件变量
    TextView field_guestcode, field_guestinfo, field_awbno, field_boxno, field_qty_sum, field_boxcount, field_currentbox_qty;
    /**
     * Scan input plus two destination fields; loadAddress fills field_zfdest with the receiver's
     * city and saveNewAwbno sends it as the arrival.
     */
    EditText field_barcode, field_fdest, field_zfdest;
    TextView field_toguestid, field_toguestnameshort, field_toname, field_totel, field_tomobile, field_toaddress, field_area, field_areaid, field_scanresult;
    /**
     * Packaging code typed or scanned on the new-waybill form and sent by saveNewAwbno.
     */
    EditText field_boxtypecode;
    Button btn_connect, btn_printbox, btn_newawbno, btn_newBox, btn_save, btn_reset, btn_newcancel, btn_newsave;
    /**
     * Scan options read by the barcode handler and save(). Auto-save sends each goods scan at
     * once, delete subtracts instead of adding, unique-code sends the raw scan with quantity 1,
     * and single is passed through as IsSingle.
     */
    CheckBox chk_autosave, chk_delete, chk_issuniquecode, chk_issingle;
    /**
     * Quantity per goods scan. save() sends its amount and adds it to or subtracts it from the
     * local lists, and newBoxNo receives it as Qty; case 9 resets it to 1 after each successful
     * save.
     */
    AmountView field_qty;
    LinearLayout layout_scan, layout_newawbno, layout_list_detail, layout_list_scan;
    RadioButton rdo_detail, rdo_scan;
    TextView txt_sdate, txt_edate;

    /**
     * List views for the open box and for the whole order; initListview disables pull-to-refresh
     * on both.
     */
    private PullToRefreshListView mPullRefreshListView_scan, mPullRefreshListView_detail;
    private OutOrderBoxDetailAdapter orderAdapter_scan;
    private OutOrderDetailForBoxAdapter orderAdapter_detail;
    /**
     * Warehouse, business and order pickers. Each real choice clears the lists below it and loads
     * the next level.
     */
    private Spinner spinner_house, spinner_bussiness, spinner_outorder;

    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness, adapter_outorder;

    /**
     * Backing lists shared with the spinner and list adapters. Code that changes them must call
     * notifyDataSetChanged on the matching adapter for the views to follow. Each spinner list
     * starts with a placeholder entry once loaded.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_outorder = new ArrayList<>();
    /**
     * Rows of the box now open, filled by CheckBoxNo, and rows of the whole order, filled by
     * loadDetail. save() keeps the quantities in both lists in step.
     */
    private List<OutOrderBoxDetail> listOrder_scan = new ArrayList<>();
    private List<OutOrderDetailForBox> listOrder_detail = new ArrayList<>();

    /**
     * Message for the next error dialog or toast. Callbacks set it right before posting to
     * myHandler, and the handler reads it only when the message runs, so a later callback can
     * replace it first.
     */
    public String errMsg;
    /**
     * Order loaded by loadDetail; null until then. CheckBoxNo, save, saveNewAwbno, showButtons and
     * printLabel all dereference it, and CheckBoxNo and cases 4 and 8 overwrite its box number,
     * sequence and quantity fields.
     */
    OutOrder outOrder;
    public String OutBoxTypeCode = "";

    /**
     * Boxes returned by newBoxNo; case 4 prints one label per entry.
     */
    List<WHBox> listMinbarcode = new ArrayList<>();

    /**
     * Receiver details from loadAddress, copied into the receiver fields by case 3.
     */
    Address address;
    OutOrderDetailForBox skuFind = new OutOrderDetailForBox();
    /**
     * Last scanned code with line breaks removed, and also dashes outside unique-code mode. save()
     * parses the goods code and SKU from it, and case 9 clears it after a successful save.
     */
    String scanbarcode = "";
    /**
     * Waybill returned by saveNewAwbno, copied into outOrder by case 8.
     */
    Subawb subawb;
    /**
     * Cost items for the selected business. ReloadPassget and reloadCostype build the transport
     * and cost-type radio buttons from them.
     */
    List<NewcostItem> newcostItems = new ArrayList<>();
    /**
     * Chooses between speaking through textToSpeech and playing a fallback sound in speakData and
     * speakDataError.
     */
    boolean mIsSupport;
    TextToSpeech textToSpeech;
    /**
     * When true, printLabel appends a marker to the city line. newBoxNo and saveNewAwbno set it to
     * false before their labels print.
     */
    boolean Bu = false;
    RadioGroup group_passget;//运输方式
    RadioGroup group_costtype;//费用类型

    // 声音池
    SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load in initSoundPool, and zero until then. The handler and
     * the server callbacks play them as audible scan feedback.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdshuliangchaole = 0, voiceIdmeiyoujilu = 0,
            voiceIdshibai = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0,
            voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0, voiceIdShibai = 0;

    /**
     * Sum of the quantities in listOrder_scan, recomputed by cases 9 and 11; for example, rows of
     * 2 and 3 give 5.
     */
    int curentbox_qty = 0;

    /**
     * Built in a field initializer, so it belongs to the thread that constructs the activity and
     * handleMessage runs there. Server callbacks and print-service callbacks post message codes to
     * it, and each case below picks one screen update, sound or dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Server error codes from save() are reused as message codes here. Both play the
                // voiceIdChongfusaomiao sound and show no dialog.
                case -300:
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Printer state arrives in arg1. The button text doubles as the connection flag:
                // the print paths treat a label starting with 断开 as connected, and that label is
                // set only for state 1152.
                case 100://打印机连接状态
                    switch (msg.arg1) {
                        case 288: //连接中
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152: //连接成功
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // Sent when getNewcostItemByBusinessID has refilled newcostItems; the transport
                // buttons are rebuilt from them.
                case 23://获取发货付款方式列表
                    ReloadPassget();
                    break;
                // Restores the business last chosen, whose position the spinner listener saved.
                // The default of -1 leaves the spinner alone, and a stored position is applied
                // only if the list is long enough. When setSelection changes the position, it
                // fires the spinner listener, which then loads orders and cost items.
                case 18://获取业务列表
                    adapter_bussiness.notifyDataSetChanged();
                   int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness
                    ) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // The same restore for the warehouse, except that the default is position 0, which
                // is the placeholder.
                case 15://获取仓库列表
                    adapter_house.notifyDataSetChanged();
                    int Default_house = SPUtil.readInt(getApplicationContext(),"Default_house",0);
                    if(list_house.size()>0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;
                // Refreshes the order spinner after loadOutOrderList. saveNewAwbno also sends this
                // code when its request ends.
                case 13://获取未完成列表
                    adapter_outorder.notifyDataSetChanged();
                    break;
                // Receiver details from loadAddress. A null address leaves the fields as they
                // were.
                case 3://获取收货人详情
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
                // New box numbers from newBoxNo. If the connection label is not the connected one,
                // a reconnect is started, a toast is shown and no label prints.
                case 4://获取箱签
                    if(!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // For each box, the order's box number and sequence are overwritten before
                    // printLabel, which reads them from outOrder. For example, two boxes print two
                    // labels, and outOrder ends up holding the second box.
                    for (int i = 0; i < listMinbarcode.size(); i++) {
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    // The box field is set back to the first new box, so the following goods scans
                    // are saved into that box.
                    if (listMinbarcode.size() > 0) {
                        field_boxno.setText(listMinbarcode.get(0).getBoxNo());
                    }
                    showButtons();
                    break;
                case 7://刷新按钮状态
                    showButtons();
                    break;
                // New waybill from saveNewAwbno. Its number becomes both the waybill number and
                // the box number, the creation form is swapped for the scan area, and its
                // transport, type, receiver phone, date and sequence are copied into outOrder for
                // printing.
                case 8://保存运单号（一步到位）
                    field_awbno.setText(subawb.getAwbno());
                    field_boxno.setText(subawb.getAwbno());
                    layout_newawbno.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);
                    outOrder.setAwbno(subawb.getAwbno());
                    outOrder.setBoxNo(subawb.getAwbno());
                    outOrder.setTransport(subawb.getTransport());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTotel(subawb.getToMobile());
                    outOrder.setAwbnoDate(subawb.getAwbnoDate());
                    outOrder.setSeqno(String.valueOf(subawb.getSeqno()));
                    showButtons();
                    // By this point the waybill is already stored. When the printer is offline,
                    // only the first label is skipped, and the print button can print it later
                    // from the same outOrder fields.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // The field was just set from the waybill number, so this stops printing only
                    // when the server returned an empty or missing number.
                    if (field_boxno.getText().toString().equals("")) {
                        messageBox("请先生成或者扫描箱号！");
                        return;
                    }
                    field_barcode.requestFocus();
                    printLabel();
                    break;
                // After a successful save, this clears the delete flag and the kept scan, resets
                // the quantity to 1, reorders the detail rows, recomputes the open box total and
                // redraws both lists. Focus returns to the scan field for the next item.
                case 9://保存成功
                    scanbarcode = "";
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortDetailListByComplete();
                    curentbox_qty = 0;
                    for (int i = 0; i < listOrder_scan.size(); i++) {
                        curentbox_qty += listOrder_scan.get(i).getQty();
                    }
                    field_currentbox_qty.setText(String.valueOf(curentbox_qty));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    orderAdapter_scan.notifyDataSetChanged();
                    orderAdapter_detail.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    break;
                // Order loaded by loadDetail. This fills the header, reorders the detail rows,
                // requests the receiver address and updates the buttons. It also copies the
                // order's unique-code flag into the checkbox, whose listener hides or shows the
                // quantity when the flag changes.
                case 10://获取明细列表
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestNameShort());
                    field_awbno.setText(outOrder.getAwbno());
                    // Totals are shown as QtyBox/QtyOut/Qty; for example 4, 10 and 12 display as
                    // 4/10/12.
                    field_qty_sum.setText(String.valueOf(outOrder.getQtyBox()) + "/" + String.valueOf(outOrder.getQtyOut()) + "/" + String.valueOf(outOrder.getQty()));
                    if (outOrder.getDetailsBox() != null) {
                        field_boxcount.setText(String.valueOf(outOrder.getDetailsBox().size()));
                    } else {
                        field_boxcount.setText("0");
                    }
                    sortDetailListByComplete();
                    orderAdapter_detail.notifyDataSetChanged();
                    loadAddress();
                    showButtons();
                    if (outOrder.getIsUniqueCode() == 1) {
                        chk_issuniquecode.setChecked(true);
                    } else {
                        chk_issuniquecode.setChecked(false);
                    }
                    break;
                // Box opened by CheckBoxNo. The totals are refreshed and the open box quantity
                // becomes the sum of its rows.
                case 11://获取当前箱明细列表(箱号明细)orderAdapter_scan
                    field_qty_sum.setText(String.valueOf(outOrder.getQtyBox()) + "/" + String.valueOf(outOrder.getQtyOut()) + "/" + String.valueOf(outOrder.getQty()));
                    if (listOrder_scan != null) {
                        curentbox_qty = 0;
                        for (int i = 0; i < listOrder_scan.size(); i++) {
                            curentbox_qty += listOrder_scan.get(i).getQty();
                        }
                        field_currentbox_qty.setText(String.valueOf(curentbox_qty));
                    } else {
                        field_currentbox_qty.setText("0");
                    }
                    orderAdapter_scan.notifyDataSetChanged();
                    break;
                // Success dialog whose button closes the activity.
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWmsBox.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Prints a label from the current outOrder fields.
                case 2://打印箱签
                    printLabel();
                    break;
                // Validation or lookup error; errMsg serves as both the title and the message.
                case 999://数据无效、保存失败
                    new AlertDialog.Builder(ActivityWmsBox.this)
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
                // Toasts errMsg: long for 998, and short for 997 below.
                case 998://保存失败
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://保存失败
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Failure reply from saveNewAwbno with any code other than the session and
                // duplicate codes.
                case 990:
                    new AlertDialog.Builder(ActivityWmsBox.this)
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
                // An exception was thrown while reading a server reply; errMsg holds the exception
                // message.
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityWmsBox.this)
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
                // The server returned a failure code other than the session code.
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityWmsBox.this)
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
                // Ended session: server code 99999 in every request, and also -502 in some.
                // Confirming opens the login screen through PopupUtil.
                case 995://登录超时
                    new AlertDialog.Builder(ActivityWmsBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsBox.this);
                                }
                            }).create().show();
                    break;
                // The request failed in onError; errMsg is a label set in that onError followed by
                // the exception message.
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityWmsBox.this)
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
                // The request was cancelled; errMsg is the cancellation message.
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityWmsBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Server code 30006 from save() plays the voiceIdshuliangchaole sound and shows no
                // dialog.
                case 30006:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
            }
        }

    };

    /**
     * Bound print service; null until onServiceConnected runs. The reconnect calls check it before
     * use.
     */
    private PrintService printService = null;
    /**
     * Receives the binding started in onResume and turns service events into handler code 100.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // 初始化时，判断一次连接状态
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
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
     * Shared by both date fields. It remembers which field was tapped and opens a picker preset to
     * the date parsed from that field's text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field text is parsed with the yy年MM月dd日 pattern, once per date part.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsBox.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Picker state shared by the opening listener and Datelistener. After a pick, month holds
     * DatePicker's zero-based month.
     */
    private int year, month, day;
    TextView textView_for_picker;
    /**
     * Writes the picked date into the tapped field and reloads the order list for the new range.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
            // Reloads right away; the order spinner keeps its old entries until the reply arrives.
            loadOutOrderList();
        }

        private void updateDate() {
            // DatePicker months start at 0, so one is added; for example, monthOfYear 2 is written
            // as 3.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Loads each feedback sound once at start-up. The returned ids are what play() takes later.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //  加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_box);
        initSoundPool();
        // 自定义工具变量初始化
        jsonUtil = new JsonUtil();
        // 自定义控件变量初始化
        initView();
        loadBusiness();
        loadHouse();
        // Speech start-up is asynchronous: until onInit runs, mIsSupport stays false and speakData
        // plays the beep.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3);//音调
                    textToSpeech.setSpeechRate(1);//语速
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if ((supported != TextToSpeech.LANG_AVAILABLE)
                            && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    // This assignment leaves mIsSupport true after any successful init, whatever
                    // the language check above found.
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityWmsBox.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the connection arrives later in conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityWmsBox.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    /**
     * 朗读文字
     */
    public void speakData(final String data) {
        // Speaks on a new thread with QUEUE_ADD, so messages line up behind any speech in
        // progress. Without speech support, a beep plays instead.
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, except that the fallback is the voiceIdshibai sound.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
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
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }


    //初始化控件
    public void initView() {

        // Looks up every view and wires its listeners. It must run before any server request,
        // because the callbacks and the handler use the views and adapters set here.
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // The title gets the current department name appended in parentheses.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The waybill form and the scan area share the screen; the button handlers and case 8 show
        // one and hide the other.
        layout_newawbno = (LinearLayout) findViewById(R.id.layout_newawbno);
        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default order date range runs from three days ago to seven days ahead, written in
        // the yy年MM月dd日 form that loadOutOrderList parses back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // Manual trigger for the scan. It sends an Enter key-down to the barcode field, which runs
        // the same key listener as a scanner's Enter.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询
                field_barcode.requestFocus();
                // Only the key-down is dispatched, which is the one action the barcode listener
                // handles.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        btn_newawbno = (Button) findViewById(R.id.btn_newawbno);
        btn_newawbno.setOnClickListener(this);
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


        field_guestcode = (TextView) findViewById(R.id.field_guestcode);
        field_guestinfo = (TextView) findViewById(R.id.field_guestinfo);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty_sum = (TextView) findViewById(R.id.field_qty_sum);
        field_boxcount = (TextView) findViewById(R.id.field_boxcount);
        field_currentbox_qty = (TextView) findViewById(R.id.field_currentbox_qty);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_issingle = (CheckBox) findViewById(R.id.chk_issingle);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_barcode.requestFocus();
            }
        });

        // Only returns focus to the scan field; save() reads the flag itself.
        chk_issingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_barcode.requestFocus();
            }
        });
        /*唯一码*/
        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unique-code mode hides the quantity, because each scan counts as one, and ticks
                // single; leaving the mode unticks single again.
                if (isChecked) {
                    field_qty.setVisibility(View.GONE);
                    chk_issingle.setChecked(true);
                } else {
                    field_qty.setVisibility(View.VISIBLE);
                    chk_issingle.setChecked(false);
                }
                field_barcode.requestFocus();
            }
        });
        // save() reads delete mode, and case 9 clears it after a successful save.
        chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_barcode.requestFocus();
            }
        });
        // A CompoundButton keeps a single checked-change listener, so this one takes the place of
        // the focus listener set earlier: toggling auto-save resets the quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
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
        // Enter in the packaging-code field removes line breaks and hides the keyboard;
        // saveNewAwbno reads the value later. With the field empty, the key passes on.
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_boxtypecode.getText().toString())) {
                        return false;
                    } else {
                        String tmpbarcode = field_boxtypecode.getText().toString().replaceAll("\n", "");
                        field_boxtypecode.setText(tmpbarcode);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });


        // Filled at run time by ReloadPassget and reloadCostype from the business cost items.
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);



        layout_list_scan = (LinearLayout) findViewById(R.id.layout_list_scan);
        layout_list_detail = (LinearLayout) findViewById(R.id.layout_list_detail);
        rdo_detail = (RadioButton) findViewById(R.id.rdo_detail);
        rdo_scan = (RadioButton) findViewById(R.id.rdo_scan);
        RadioGroup group_list = (RadioGroup) findViewById(R.id.group_list);
        // Switches between the open-box list and the order detail list and highlights the active
        // tab. Returning to the box list refocuses the scan field.
        group_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_detail) {
                    layout_list_scan.setVisibility(View.GONE);
                    layout_list_detail.setVisibility(View.VISIBLE);
                    rdo_detail.setBackgroundResource(R.color.lightblue);
                    rdo_scan.setBackgroundResource(R.color.white);
                } else {
                    layout_list_scan.setVisibility(View.VISIBLE);
                    layout_list_detail.setVisibility(View.GONE);
                    field_barcode.requestFocus();
                    rdo_scan.setBackgroundResource(R.color.lightblue);
                    rdo_detail.setBackgroundResource(R.color.white);
                }
            }
        });
        /* 条码输入回车 */
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Scan handler, the core of the packing flow.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down acts. An empty field lets the key through, and every handled
                // path returns true, so the Enter is consumed.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Scanners may end the code with a line break, which is removed here.
                        scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        // Standard mode. A scan fills the first empty step in this order: waybill
                        // number, then box number, then a goods item. For example, with a waybill
                        // shown and no box yet, the scan becomes the box number.
                        if (!chk_issuniquecode.isChecked()) {
                            // Dashes are removed, so a scan of AB-12 is kept as AB12.
                            scanbarcode = scanbarcode.replaceAll("-", "");
                            field_scanresult.setText(scanbarcode);
                            // With the waybill field empty, the scan is taken as the waybill
                            // number itself and nothing is sent to the server.
                            if (field_awbno.getText().toString().equals("")) {
                                field_awbno.setText(scanbarcode);
                                field_barcode.setText("");
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            } else if (field_boxno.getText().toString().equals("")) {
                                // Box numbers need a loaded order, because CheckBoxNo sends the
                                // order number with the box; without one, the scan is dropped with
                                // a toast.
                                if (outOrder == null) {
                                    messageBox("请先选择出库单！");
                                    field_barcode.setText("");
                                    return true;
                                }
                                field_boxno.setText(scanbarcode);
                                outOrder.setBoxNo(scanbarcode);
                                field_barcode.setText("");
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                // Asks the server for the box's contents and totals, which then
                                // replace the open-box list.
                                CheckBoxNo(scanbarcode);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }
                            // The goods code is the part before the first space, then before the
                            // first '|', then before the first ';'. For example, A1|B;C gives A1.
                            String tmpGoodsCode = scanbarcode;
                            if (tmpGoodsCode.contains(" ")) {
                                tmpGoodsCode = tmpGoodsCode.split(" ", -1)[0];
                            }
                            if (tmpGoodsCode.contains("|")) {
                                tmpGoodsCode = tmpGoodsCode.split("\\|", -1)[0];
                            }
                            if (tmpGoodsCode.contains(";")) {
                                tmpGoodsCode = tmpGoodsCode.split(";", -1)[0];
                            }

                            // A SKU is taken from the second field only when the code has more
                            // than three ';' fields. For example, G1;S9;3;X gives S9, while
                            // G1;S9;3 gives none.
                            String tmpSku = "";
                            if (scanbarcode.split(";").length > 3) {
                                tmpSku = scanbarcode.split(";")[1];
                            }

                            field_barcode.setText("");
                            boolean finded = false;
                            // Picks the first order row whose goods code, supplier SKU or SKU
                            // equals the goods code, or whose SKU or supplier SKU equals the
                            // parsed SKU, ignoring case in all comparisons.
                            for (int i = 0; i < listOrder_detail.size(); i++) {
                                if (listOrder_detail.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode) || listOrder_detail.get(i).getSupplierSKU().equalsIgnoreCase(tmpGoodsCode) || listOrder_detail.get(i).getSKU().equalsIgnoreCase(tmpGoodsCode)
                                        || (!tmpSku.isEmpty() && listOrder_detail.get(i).getSupplierSKU().equalsIgnoreCase(tmpSku)) || (!tmpSku.isEmpty() && listOrder_detail.get(i).getSKU().equalsIgnoreCase(tmpSku))) {
                                    finded = true;
                                    skuFind = listOrder_detail.get(i);
                                    break;
                                }
                            }
                            // Goods not on the order play the voiceIdmeiyoujilu sound and show
                            // dialog 999; nothing is sent.
                            if (!finded) {
                                errMsg = "出货单没找到零件：" + scanbarcode;
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }
                            // With auto-save on, a matched goods scan is saved at once if a
                            // waybill and a box are set. Otherwise only a beep confirms it, and
                            // the save button can send it later from scanbarcode.
                            if (chk_autosave.isChecked()) {
                                if (validate()) {
                                    save();
                                    return true;
                                } else {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    return true;
                                }
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                return true;
                            }
                        } else {
                            // Unique-code mode keeps dashes and skips the order lookup. It follows
                            // the same waybill and box steps, then saves the code as one unit.
                            scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                            field_scanresult.setText(scanbarcode);
                            if (field_awbno.getText().toString().equals("")) {
                                field_awbno.setText(scanbarcode);
                                field_barcode.setText("");
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
                                CheckBoxNo(scanbarcode);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }

                            // By this point the waybill and box fields are both filled, so
                            // auto-save posts the code directly.
                            field_barcode.setText("");
                            if (chk_autosave.isChecked()) {
                                // 保存箱号
                                save();
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Lists are set up before spinners, because the spinner listeners use the list adapters
        // created in initListview.
        initListview();
        initViewSpinner();
    }

    public void showDetailFinded(boolean clear) {

    }

    /*1. 当前箱明细 */
    private void initListview() {
        // Open-box list backed by listOrder_scan. Pull-to-refresh is turned off, so the view only
        // displays rows.
        mPullRefreshListView_scan = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView_scan.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView_scan = mPullRefreshListView_scan.getRefreshableView();

        registerForContextMenu(actualListView_scan);
        orderAdapter_scan = new OutOrderBoxDetailAdapter(this, R.layout.wms_item_box_detail_scan,  listOrder_scan);
        actualListView_scan.setAdapter(orderAdapter_scan);
        // Tapping a row highlights it through the adapter's selectPostion.
        mPullRefreshListView_scan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter_scan.selectPostion = position;
                orderAdapter_scan.notifyDataSetChanged();
            }
        });

        /*2. 出货单明细*/
        mPullRefreshListView_detail = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_detail);
        // Order detail list backed by listOrder_detail; it uses the same row layout as the box
        // list.
        mPullRefreshListView_detail.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView_detail = mPullRefreshListView_detail.getRefreshableView();
		registerForContextMenu(actualListView_detail);
        orderAdapter_detail = new OutOrderDetailForBoxAdapter(this, R.layout.wms_item_box_detail_scan,  listOrder_detail);
        actualListView_detail.setAdapter(orderAdapter_detail);
        mPullRefreshListView_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter_detail.selectPostion = position - 1;
                orderAdapter_detail.notifyDataSetChanged();
            }
        });
    }

    /*仓库、业务、出库单下拉框 */
    private void initViewSpinner() {
        // Three cascading spinners: warehouse and business together select the orders to list, and
        // a chosen order then loads its detail.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // This listener also fires when handler case 15 changes the selection to the saved
        // position.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null) {
                    // An empty entry or the placeholder is ignored, so nothing is cleared until a
                    // real warehouse is chosen.
                    if (spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {
                        // Saves the position for case 15 to restore, then clears the order, detail
                        // and box lists before reloading orders for the new warehouse.
                        SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
                        list_outorder.clear();
                        adapter_outorder.notifyDataSetChanged();
                        listOrder_detail.clear();
                        orderAdapter_detail.notifyDataSetChanged();
                        listOrder_scan.clear();
                        orderAdapter_scan.notifyDataSetChanged();
                        loadOutOrderList();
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() != null) {
                    if (spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    } else {
                        // Same steps as the warehouse, plus loading the business cost items used
                        // for the new-waybill transport and cost-type choices.
                        SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                        list_outorder.clear();
                        adapter_outorder.notifyDataSetChanged();
                        listOrder_detail.clear();
                        orderAdapter_detail.notifyDataSetChanged();
                        listOrder_scan.clear();
                        orderAdapter_scan.notifyDataSetChanged();
                        loadOutOrderList();
                        // Cost items depend only on the business, so the warehouse listener does
                        // not reload them.
                        getNewcostItemByBusinessID();
                    }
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


        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);
        adapter_outorder = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        // Choosing an order loads its detail and moves focus to the scan field.
        spinner_outorder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_outorder.getSelectedItem() != null) {
                    if (spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    } else {
                        // A new order starts with empty lists and no box.
                        listOrder_detail.clear();
                        orderAdapter_detail.notifyDataSetChanged();
                        listOrder_scan.clear();
                        orderAdapter_scan.notifyDataSetChanged();
                        // The box number is cleared, so the next scan after the waybill step is
                        // taken as a box number.
                        field_boxno.setText("");
                        loadDetail();
                        field_barcode.requestFocus();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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

    /******************************************
     * 读取业务列表
     ********************************************
     */
    public void loadBusiness() {
        // Loads the businesses for the user's department and person ids; the callback rebuilds
        // list_bussiness and posts 18.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored and posts no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        // The placeholder comes first, so real items start at position 1.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs the business ID and its unique-code flag as
                                // ID*10 + flag; for example, ID 7 with IsUniqueCode 1 gives 71.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the spinner and restores the saved business.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is treated as an ended session and opens the login
                        // dialog; other failures show dialog 994.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /******************************************
     * 读取仓库列表
     ********************************************
     */
    public void loadHouse() {
        // Loads the department's warehouses. The callback rebuilds list_house with the placeholder
        // first and posts 15 to restore the saved choice.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Warehouse items carry the HouseCode, which loadOutOrderList
                                // sends as the query's house code.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /******************************************
     * 读取出库单列表
     ********************************************
     */
    public void loadOutOrderList() {
        // Lists orders for the chosen warehouse, business and date range. It returns without a
        // request while either spinner is empty or on its placeholder, so the first of the pair to
        // be chosen loads nothing until the other is set.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1, with up to 100 orders, is requested.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();
        // Dates are read back from the fields' yy年MM月dd日 text and widened to whole days: the start
        // at 00:00:00 and the end at 23:59:59.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        if (spinner_house.getSelectedItem() != null) {
            if (spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
                return;
            }
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            return;
        }
        if (spinner_bussiness.getSelectedItem() != null) {
            if (spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                return;
            }
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        } else {
            return;
        }
        // No receiver filter is set, and Delflag 0 goes with every query.
        query.setToGuestID("");
        query.setDelflag("0");

        // The query object is serialized to JSON and sent as the POST body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner text is the order number followed by the receiver's
                                // short name in brackets. The code is the bare order number, which
                                // loadDetail sends.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"), job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")", job.getString("OrderNo")));
                            }
                        }
                        // Code 13 refreshes the spinner; no selection is restored.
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
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadOutOrderList:" + ex.getMessage();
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

    /******************************************
     * 读取出库单装箱明细
     ********************************************
     */
    public void loadDetail() {
        // Loads the selected order with its box details, sending the code of the selected order
        // item as OrderNo.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The cast needs a selected item; this method is called only from the order spinner
        // listener after a real choice.
        pdest.addQueryStringParameter("OrderNo", ((SpinnerItem) spinner_outorder.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces outOrder; every later step works on this object.
                        outOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder_detail.clear();
                        orderAdapter_detail.notifyDataSetChanged();
                        // Detail rows come from the order's DetailsForBox; handler case 10 sorts
                        // and shows them.
                        listOrder_detail.addAll(outOrder.getDetailsForBox());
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
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadDetail:" + ex.getMessage();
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

    /******************************************
     * 生成新箱号
     ********************************************
     */
    public void newBoxNo(String BoxTypeCode, int qty) {
        // Requests new box numbers for the current order, with the optional packaging code and the
        // quantity. A success resets Bu and hands the boxes to case 4 for printing.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/newBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("BoxTypeCode", BoxTypeCode);
        // Qty is the quantity field's amount at the moment OK was pressed in the new-box dialog.
        pdest.addQueryStringParameter("Qty", qty);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces listMinbarcode with the returned boxes.
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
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
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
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
     * Checks a scanned box number against the current order. A known box replaces outOrder's
     * totals, box number and sequence, and also the open-box rows.
     */
    public void CheckBoxNo(String parmBoxNo) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/CheckBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("BoxNo", parmBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        OutOrderBox tmpObj = JSON.parseObject(data, OutOrderBox.class);

                        // A null data object changes nothing and posts no message.
                        if (tmpObj != null) {
                            outOrder.setQty(tmpObj.getTotalQty());
                            outOrder.setQtyPrepare(tmpObj.getTotalQtyPrepare());
                            outOrder.setQtyOut(tmpObj.getTotalQtyOut());
                            outOrder.setQtyBox(tmpObj.getTotalQtyBox());
                            outOrder.setBoxNo(tmpObj.getBoxNo());
                            outOrder.setSeqno(String.valueOf(tmpObj.getSeqno()));

                            // Rows are replaced, not merged, so the list shows only this box.
                            listOrder_scan.clear();
                            if(tmpObj.getDetails() != null){
                                listOrder_scan.addAll(tmpObj.getDetails());
                            }
                            orderAdapter_scan.notifyDataSetChanged();
                            // Code 11 recomputes the open box total from the new rows.
                            myHandler.sendEmptyMessage(11);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("33000".equals(errCode)){
                            speakData("箱号不存在");
                        }
                        else{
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
                errMsg = "newBoxNo:" + ex.getMessage();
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
     * Sends one scanned item to the box. In standard mode a local row is found first so that its
     * SKU can be sent: in delete mode a box row holding at least the amount, otherwise an order
     * row not yet fully boxed. On success the server totals go into outOrder, and the field amount
     * is added to or removed from both local lists.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/ScanBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        boolean findDetail = false;
        // Unique codes are sent as the SKU exactly as scanned, with quantity 1, and need no local
        // row.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("Qty", 1);
            if (chk_delete.isChecked()) {
                pdest.addQueryStringParameter("delete", "true");
            }
            pdest.addQueryStringParameter("SKU", field_scanresult.getText().toString());
        } else {
            pdest.addQueryStringParameter("IsUniqueCode", "0");
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            // Parsed the same way as in the scan handler. The matches below compare goods code and
            // parsed SKU case-sensitively, unlike the scan lookup.
            String tmpGoodsCode = scanbarcode;
            if (tmpGoodsCode.contains(" ")) {
                tmpGoodsCode = tmpGoodsCode.split(" ", -1)[0];
            }
            if (tmpGoodsCode.contains("|")) {
                tmpGoodsCode = tmpGoodsCode.split("\\|", -1)[0];
            }
            if (tmpGoodsCode.contains(";")) {
                tmpGoodsCode = tmpGoodsCode.split(";", -1)[0];
            }
            String tmpSku = "";
            if (scanbarcode.split(";").length > 3) {
                tmpSku = scanbarcode.split(";")[1];
            }
            // Delete mode works on the open-box rows.
            if (chk_delete.isChecked()) {
                pdest.addQueryStringParameter("delete", "false");
                OutOrderBoxDetail boxDetail = new OutOrderBoxDetail();
                pdest.addQueryStringParameter("delete", "true");
                // Takes the first box row with a matching code that holds at least the amount; for
                // example, removing 3 needs a row holding 3 or more.
                for (int i = 0; i < listOrder_scan.size(); i++) {
                    boxDetail = listOrder_scan.get(i);
                    if ((boxDetail.getGoodsCode().equals(tmpGoodsCode) || (!tmpSku.isEmpty() && boxDetail.getSKU().equals(tmpSku)))) {
                        if (boxDetail.getQty() >= field_qty.getAmount()) {
                            findDetail = true;
                            break;
                        }
                    }
                }
                if (!findDetail) {
                    errMsg = "找不到已捆包零件,或者已捆包数量小于删除数！！";
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // After a match, boxDetail is that row, so its SKU is sent.
                pdest.addQueryStringParameter("SKU", boxDetail.getSKU());
            } else {
                // Add mode works on the order rows, so items already fully boxed are refused
                // before anything is sent.
                OutOrderDetailForBox OutOrderDetailForBox_find = null;
                for (int i = 0; i < listOrder_detail.size(); i++) {
                    OutOrderDetailForBox_find = listOrder_detail.get(i);
                    if ((OutOrderDetailForBox_find.getGoodsCode().equals(tmpGoodsCode) || (!tmpSku.isEmpty() && OutOrderDetailForBox_find.getSKU().equals(tmpSku)))) {
                        // An order row qualifies only while QtyBox is below Qty. For example, a
                        // row with 5 of 5 boxed is skipped and the loop moves on to the next
                        // matching row.
                        if (OutOrderDetailForBox_find.getQtyBox() < OutOrderDetailForBox_find.getQty() ) {
                            findDetail = true;
                            break;
                        }
                    }
                }
                if (!findDetail) {
                    errMsg = "找不到未捆包零件，或者数量不正确！";
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                pdest.addQueryStringParameter("SKU",OutOrderDetailForBox_find.getSKU());
            }
        }
        // The order number and the box number from the field go with every save.
        pdest.addQueryStringParameter("OrderNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("IsSingle", chk_issingle.isChecked());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The reply is one box row that carries the order totals as well as the
                        // changed SKU.
                        OutOrderBoxDetail boxDetail = JSON.parseObject(data, OutOrderBoxDetail.class);
                        outOrder.setQty(boxDetail.getTotalQty());
                        outOrder.setQtyPrepare(boxDetail.getTotalQtyPrepare());
                        outOrder.setQtyOut(boxDetail.getTotalQtyOut());
                        outOrder.setQtyBox(boxDetail.getTotalQtyBox());

                        // The box row with the returned SKU is changed by the field amount; if no
                        // such row exists, the returned row is inserted at the top.
                        boolean findScaned = false;
                        for (int i = 0; i < listOrder_scan.size(); i++) {
                            if (listOrder_scan.get(i).getSKU().equals(boxDetail.getSKU())) {
                                if (chk_delete.isChecked()) {
                                    listOrder_scan.get(i).setQty((listOrder_scan.get(i).getQty() - field_qty.getAmount()));
                                } else {
                                    listOrder_scan.get(i).setQty((listOrder_scan.get(i).getQty() + field_qty.getAmount()));
                                }
                                findScaned = true;
                                break;
                            }
                        }
                        if (!findScaned) {
                            listOrder_scan.add(0, boxDetail);
                        }

                        // Only the first order row with that SKU is adjusted.
                        for (int i = 0; i < listOrder_detail.size(); i++) {
                            if (listOrder_detail.get(i).getSKU().equals(boxDetail.getSKU())) {
                                if (chk_delete.isChecked()) {
                                    listOrder_detail.get(i).setQtyBox(listOrder_detail.get(i).getQtyBox() - field_qty.getAmount());
                                } else {
                                    listOrder_detail.get(i).setQtyBox(listOrder_detail.get(i).getQtyBox() + field_qty.getAmount());
                                }
                                break;
                            }
                        }
                        // Case 9 then resets the scan options and redraws both lists.
                        myHandler.sendEmptyMessage(9);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Some failure codes map to sound-only messages; any other failure plays
                        // voiceIdShibai and shows dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30006".equals(errCode)) {
                            myHandler.sendEmptyMessage(30006);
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
                errMsg = "save:" + ex.getMessage();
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
     * Returns true only when both a waybill number and a box number are shown; otherwise dialog
     * 999 names the missing one. The auto-save scan path calls it before save().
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
        return true;
    }

    /******************************************
     * 读取业务对应的费用项目
     ********************************************
     */
    public void getNewcostItemByBusinessID() {
        // Loads the cost items for the selected business and posts 23 so that the transport
        // buttons are rebuilt.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The cast needs a selected business; this method is called from that spinner's listener
        // after a real choice.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The data is read as a string and parsed as a list; a null or empty list
                        // leaves newcostItems empty.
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
                        // In this request, -502 is treated as an ended session as well.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /******************************************
     * 读取收货人地址
     ********************************************
     */
    public void loadAddress() {
        // Loads the receiver details for the order's receiver within the selected business and
        // posts 3, which fills the receiver fields, including the destination that saveNewAwbno
        // sends.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses the receiver id of the loaded order; case 10 runs this after loadDetail.
        pdest.addQueryStringParameter("AddresseeID", outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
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
     * Builds one transport button per distinct transport in newcostItems, taking each id from the
     * first item with that transport. The listener is attached only after building, so the checks
     * made here do not reach onCheckedChanged, and the matching cost types are loaded directly
     * instead.
     */
    public void ReloadPassget() {
        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        String key = "";
        RadioButton rdo = null;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            // The map serves only as a set of the transports already added.
            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // The 空运 transport is checked by default when present.
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With exactly one transport, that button is checked and its cost types are loaded. For
        // example, items (空运, A) and (空运, B) give one button and cost types A and B.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // Attached after the buttons exist, so later taps rebuild the cost types.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the cost-type buttons for one transport, matching the transport while ignoring
     * case, and checks the first button.
     */
    public void reloadCostype(String transport) {
        group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        RadioButton rdo = null;
        boolean first = false;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            // Repeated types within the transport are skipped; each button takes the ID of the
            // first matching item.
            if ((p.getTransport().equalsIgnoreCase(transport) && !tmpMap.containsKey(p.getTypes()))) {
                tmpMap.put(p.getTypes(), p.getTypes());
                rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());
                if (!first) {
                    rdo.setChecked(true);
                    first = true;
                }
                group_costtype.addView(rdo);
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if ((group.getId() == R.id.group_passget) && checkedId != -1) {
            RadioButton rdo = (RadioButton) group.findViewById(checkedId);
            if (rdo == null) return;
            String selected = rdo.getText().toString();
            reloadCostype(selected);
        }
    }

    /**
     * Creates a waybill for the current order. With no checked button in either radio group,
     * dialog 999 asks for one and nothing is sent. The order number
     * goes in as both the agent and the client waybill number. Weight, volume and pieces are sent
     * as zero.
     */
    public void saveNewAwbno() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/addWmsOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // Receiver and warehouse come from the loaded order, and the business from its spinner.
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        req.setHouseCode(outOrder.getHouseCode());
        // findViewById with -1, which means nothing is checked, returns null, and the check below
        // then stops the request.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            errMsg = "请选择运输方式和费用类型！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        // The destination comes from field_zfdest, which loadAddress fills with the receiver's
        // city; the packaging code comes from field_boxtypecode.
        req.setArrive(field_zfdest.getText().toString());
        req.setPcs(BigDecimal.valueOf(0L));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setBoxTypeCode(field_boxtypecode.getText().toString());
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setAgentAwbno(outOrder.getOrderNo());
        req.setAwbnoClient(outOrder.getOrderNo());
        req.setCalculation("1");
        req.setInputType("PDA");
        myHandler.sendEmptyMessage(12);

        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Subawb tmpsubawb = JSON.parseObject(data, Subawb.class);
                        // If the server returns no waybill object, a dialog is shown and the error
                        // is spoken.
                        if (tmpsubawb != null) {
                            subawb = tmpsubawb;
                            Bu = false;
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
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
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
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Besides the error dialog, code 13 is posted to refresh the order spinner;
                // onFinished posts the same code.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Posts 13 once the request has finished, refreshing the order spinner.
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Reorders listOrder_detail in place: fully boxed rows move to the end, then partly boxed rows
     * move to the front. For example, [A done, B, C done] becomes [B, C, A] after the first pass,
     * and [P1, X, P2] with P1 and P2 partly boxed becomes [P2, P1, X] after the second. Lists of
     * zero or one row are left alone.
     */
    public void sortDetailListByComplete()
    {
        if(listOrder_detail==null || listOrder_detail.size()<=1) return;
        /*把装箱完成的零件移动到末尾*/
        for(int i=listOrder_detail.size();i>0;i--){
            // Walking backwards means each moved row is appended behind the rows still to be
            // checked, so no row is visited twice.
            OutOrderDetailForBox tmpobj = listOrder_detail.get(i-1);
            if (tmpobj.getQtyBox()==tmpobj.getQty()){
                listOrder_detail.remove(i-1);listOrder_detail.add(tmpobj);}
        }
        /*把部分装箱过的零件移动到首行*/
        for(int i=0;i<listOrder_detail.size();i++){
            // Removing at i and inserting at 0 shifts the earlier rows up by one, so index i+1 is
            // still the next row not yet visited.
            OutOrderDetailForBox tmpobj = listOrder_detail.get(i);
            if (tmpobj.getQtyBox()>0 && tmpobj.getQtyBox()<tmpobj.getQty()){
                listOrder_detail.remove(i);listOrder_detail.add(0,tmpobj);}
        }
    }

    /**
     * Before a waybill exists, only the new-waybill button of the two is enabled; once one exists,
     * only the new-box button is. Printing needs a box number in the field. outOrder must be
     * loaded before this runs.
     */
    public void showButtons()
    {
        if(outOrder.getAwbno()==null ||  outOrder.getAwbno().equals("")) {
            btn_newawbno.setEnabled(true);
            btn_newBox.setEnabled(false);
        }else{
            btn_newawbno.setEnabled(false);
            btn_newBox.setEnabled(true);
        }
        if(field_boxno.getText().toString().equals("")){
            btn_printbox.setEnabled(false);
        }else{
            btn_printbox.setEnabled(true);
        }
    }

    //打印箱签
    void printLabel() {
        // Builds one label command from outOrder's current fields and sends it through
        // printService; callers check the connection label first.
        LabelCommand tsc = new LabelCommand();
        // Size and gap are passed straight to the printer and must match the label stock in use.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // 绘制箱号条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, outOrder.getBoxNo());

        // The box number is printed as a CODE128 barcode without readable text above, then as text
        // below it.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单标签:"+outOrder.getBoxNo());
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_1, outOrder.getToGuestID());
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, outOrder.getTransport() + "/" + outOrder.getTypes());
        // The waybill date is parsed from outOrder's text and printed as yyyy-MM-dd.
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, DateUtil.format(DateUtil.formatDate(outOrder.getAwbnoDate()), "yyyy-MM-dd"));
        tsc.addBar(20, 156, 540, 3);

        // Large line with the city and province; when Bu is true, a marker is appended.
        if(Bu){
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, outOrder.getCity().trim()+"("+outOrder.getProvinces()+")  (补)");
        }
        else{
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, outOrder.getCity().trim()+"("+outOrder.getProvinces()+")");
        }
        tsc.addBar(20, 260, 540, 3);
        // Bottom block: the waybill number with the box sequence and the receiver's short name,
        // then the receiver name and phone, then the address.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号：" + outOrder.getAwbno()+"   第 "+outOrder.getSeqno()+" 件 ("+outOrder.getToGuestNameShort()+")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "收货人：" + outOrder.getToname() + "(" + outOrder.getTotel() + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址：" + outOrder.getToaddress());
        // Prints one copy, then sounds the printer's beeper.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the finished command list to the bound service.
        printService.printTSC(tsc);
    }
    /**
     * Short toast used for simple prompts.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent startIntent = new Intent();
        switch (v.getId()) {
            // The connect button asks the bound service to reconnect; it needs a stored printer
            // address.
            case R.id.btn_connect: //连接打印机
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_printbox:
                // Printing needs the connected label from case 100 and a box number; otherwise it
                // starts a reconnect or shows a prompt.
                if(!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;
                }
                printLabel();
                break;
            // New box: after the printer and order checks, a dialog asks for an optional packaging
            // code. OK requests boxes with that code and the current quantity, and case 4 prints
            // them.
            case R.id.btn_newBox://生成新箱号并打印箱签
                if(!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                final EditText BoxTypeCode = new EditText(this);
                if (spinner_outorder.getSelectedItem() != null) {
                    if (spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                        messageBox("请先选择出库单！");
                        return;
                    }
                } else {
                    messageBox("请先选择出库单！");
                    return;
                }
                // Enter in the dialog's field strips line breaks and is consumed, so a scanner's
                // Enter is not passed on.
                BoxTypeCode.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            if ("".equals(BoxTypeCode.getText().toString())) {
                                return false;
                            } else {
                                BoxTypeCode.setText(BoxTypeCode.getText().toString().replaceAll("\n", ""));
                                return true;
                            }
                        }
                        return false;
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWmsBox.this);
                builder.setTitle("请扫描包材编号，如无请直接点\"确定\"")
                        .setIcon(R.drawable.login_error_icon)
                        .setView(BoxTypeCode)
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The packaging code may be empty; the dialog title tells the user
                                // to press OK directly when there is none.
                                newBoxNo(BoxTypeCode.getText().toString(),field_qty.getAmount());
                                dialog.dismiss();
                            }
                        });
                builder.show();
                break;
            // Shows the waybill form in place of the scan area once an order is selected;
            // btn_newsave then saves it.
            case R.id.btn_newawbno://新建运单号
                if (spinner_outorder.getSelectedItem() != null) {
                    if (spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                        messageBox("请先选择出库单！");
                        return;
                    }
                } else {
                    messageBox("请先选择出库单！");
                    return;
                }
                layout_newawbno.setVisibility(View.VISIBLE);
                layout_scan.setVisibility(View.GONE);
                field_boxtypecode.requestFocus();
                break;
            // Manual save of the last scan; this path does not call validate().
            case R.id.btn_save://保存箱号
                save();
                break;
            // Clears the box number and scan fields while the waybill stays, so the next scan is
            // taken as a box number.
            case R.id.btn_reset:
                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;
            // Closes the waybill form without saving.
            case R.id.btn_newcancel:
                layout_newawbno.setVisibility(View.GONE);
                layout_scan.setVisibility(View.VISIBLE);
                // 取消新建运单
                break;
            // Sends the waybill form through saveNewAwbno; case 8 handles the reply.
            case R.id.btn_newsave:
                // 保存运单
                saveNewAwbno();
                break;
        }
    }
}
