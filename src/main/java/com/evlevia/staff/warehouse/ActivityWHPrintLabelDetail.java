/*
 * Loads one receiving order's detail lines and, for each scanned model, gets a box type and a
 * batch date from the operator. It then asks the server to record one received unit and issue a
 * barcode, and prints that barcode as a label through a bound PrintService. Startup fetches the
 * order over HTTP into listOrder, which the list adapter displays. Each scan then runs checkModel,
 * an optional box-type dialog, a date picker and searchBarcode in that order. Network callbacks
 * and printer status changes post codes to myHandler, which updates the screen, plays sounds and
 * starts printing, and errMsg must be set before posting a code whose dialog shows it.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHPrintLabelDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "PrintLabelDetail";
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Detail lines of the loaded order. The adapter is built over this same list instance, so
     * loads and scans change it in place and then call notifyDataSetChanged from the handler.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * These views also hold the state of the current scan: searchBarcode reads the order number,
     * product code, model and batch back from them when it builds its request.
     */
    TextView field_orderno, field_productcode, field_model, field_boxtype, field_qty_in_unit, field_batch, field_scanresult;
    EditText field_print_qty;
    /**
     * Receives scanner input, which is handled when Enter is pressed.
     */
    TextView field_barcode;
    /**
     * Last barcode record returned by the server. Each successful searchBarcode replaces it;
     * message 11 then uses its product code to find the lines to count, and printLabel uses its
     * fields for the label content.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs and are
     * passed to soundPool.play by the handler and the scan code.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0,
            voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdshibai = 0, voiceIdyisaomiao = 0,
            voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshuliangchaole = 0,
            voiceIdmeiyouzhaodao = 0;
    /**
     * Set at the start of searchBarcode and cleared in each of its callbacks. While it is true,
     * the scan listener drops new scans but still clears the input field, so only one request runs
     * at a time.
     */
    Boolean uploading = false;
    /**
     * Text for the next error dialog. Callers assign it and then post 999 or a code from 990 to
     * 994, and the handler reads it when that message is handled.
     */
    public String errMsg;

    /**
     * Choices for the box-type dialog, each written as boxType#qtyInUnit. checkModel builds them
     * when a model matches several detail lines.
     */
    public String[] itemsBoxtype = {};
    /**
     * Box type sent with the next searchBarcode. Inside showSelectBoxType it briefly holds a whole
     * boxType#qtyInUnit entry, until the positive button cuts it down to the box type.
     */
    public String BoxtypeSelected = "";
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private AlertDialog alertDialogBoxtype;

    /**
     * Today's date, captured in showSelectBatch as the date picker's starting value.
     */
    int year, monthOfYear, dayOfMonth;
    /**
     * Stores the OrderNo intent extra before loading, because loadData sends order.getOrderNo() as
     * its query parameter. order is declared further down, but field initializers run at
     * construction, so it already exists here. Message 2 is handled only after onCreate returns,
     * when initView has created the adapter that showData notifies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_printlabel_detail);

        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();

        initSoundPool();


        initView();

        myHandler.sendEmptyMessage(2);
    }



    /**
     * Shows the printer connection state. The scan listener only goes on while this text starts
     * with 断开, which message 100 sets for status 1152.
     */
    Button btn_connect;
    /**
     * Set when the binding completes and null before that. Each reconnect call checks it first.
     */
    private PrintService pService = null;
    /**
     * On connect, registers a callback that forwards every status change to myHandler as message
     * 100, with the status in arg1. It then reconnects port 0 and reports the current state at
     * once: 1152 when queryStatus(0) is true, otherwise 144. A disconnect also reports 144, which
     * resets the button to 连接 and so blocks further scans.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            pService = binder.getService();
            pService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            pService.reconnect(0);
            boolean connected_0 = pService.queryStatus(0);
            if(connected_0) {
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };
    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    /**
     * Unbinds to match the bind done in onResume. Android throws IllegalArgumentException when
     * unbinding a connection that was never bound, as happens after onResume returns early for a
     * missing MAC, so the exception is caught and ignored.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch(Exception e) {
        }
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Binds again on every resume, paired with the unbind in onStop. When no MAC is stored for
     * port 0, it only shows a toast and skips binding, so no connection status reaches the button.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    /**
     * Created while the activity is constructed on the main thread, so it runs there. Network and
     * printer callbacks post to it instead of touching views, dialogs or sounds themselves.
     * msg.what selects the action.
     */
    public final Handler myHandler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Posted once from onCreate.
                case 2:
                    loadData();

                    break;


                // Posted by loadData after listOrder has been refilled.
                case 3:
                    showData();
                    break;

                // Posted by message 11 after the scanned unit is counted, so one label prints for
                // each successful server response.
                case 6:
                    printLabel();
                    break;

                // Counts the unit the server just recorded: every detail line whose product code
                // equals the returned one gets qty plus one. If any of them then exceeds its
                // delivery quantity, a warning sound and dialog follow, but printing still goes
                // ahead. Example: qty 5 with qtyDelivery 5 becomes 6, and 6 > 5 sets checkqtyOver.
                case 11://searchBarcode
                {
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);
                            if (obj.getQty() > obj.getQtyDelivery()) {
                                checkqtyOver = true;
                            }
                        }
                    }
                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0,1);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong,1, 1, 1, 0,1);
                    }
                    // Refreshes the quantities on screen before the print message is queued.
                    orderAdapter.notifyDataSetChanged();
                    // Queued rather than called directly, so any warning dialog posted above is
                    // handled first and the label prints after it.
                    myHandler.sendEmptyMessage(6);
                    break;
                }

                // Success dialog whose button also closes the activity.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                // Shows success as a short toast instead of a dialog.
                case 4://保存成功
                    messageBox("保存成功");
                    break;

                case 10:
                    soundPool.play(voiceIdChenggong,1, 1, 1, 0,1);
                    break;


                // General error dialog, with errMsg used as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;



                // The error dialogs for 990 to 994 all use errMsg as the message and differ only
                // in their fixed title, which includes the code.
                case 990: //save error
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991: //onCancelled
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;


                case 992: //onError
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 993: //exception
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994://server error
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Posted by loadData when the server returns error code 99999; the dialog's button
                // leads to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHPrintLabelDetail.this);
                                        }
                                    }).create().show();
                    break;

                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0,1);
                    break;

                // Printer state from conn or the service callback. Only 1152 sets the button to
                // 断开, which the scan listener requires. 144 and 576 set 連接 and 288 sets 连接中, and
                // any other status leaves the text as it was.
                case 100: //打印机连接状态
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;

                
            }
        }
    };

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads each
     * prompt once. load returns an id at once and decodes asynchronously, and a sample that has
     * not finished loading does not play. Every play call in this class uses full volume on both
     * channels, priority 1, no loop and normal rate.
     */
    public void initSoundPool() {
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = spBuilder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this,R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this,R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2, 1);
        voiceIdshuliangchaole =  soundPool.load(this,R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this,R.raw.meiyouzhaodao, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Connects the back and connect buttons, finds the field views, installs the scanner key
     * listener and then sets up the list. It must run before any handler message that touches
     * these views or the adapter.
     */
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



        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Returning false for other keys, for Enter key-up and for empty text leaves those events
        // to the field. Returning true consumes the Enter key-down that ends a scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果不是回车键,就直接返回false
                if (keyCode != KeyEvent.KEYCODE_ENTER) return false;
                //如果是回车键,但不是按下事件,也返回false
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

                //如果是回车键+按下事件,则继续执行这个方法
                if ("".equals(field_barcode.getText().toString())) return false;


                // A scan is rejected until the printer button reads 断开. A reconnect is tried if
                // the service is bound, and the scanned text stays in the field because this path
                // returns before clearing it.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (pService != null) {
                        pService.reconnect();
                    }
                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);

                    return true;
                }

                // Strips newlines and, for an accepted scan, hyphens, so a scanned A-123 is
                // matched as A123 against the detail models.
                String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                // While an earlier searchBarcode is still running, the scan is dropped, but the
                // field is still cleared below.
                if (uploading == false) {
                    tmpboxno = tmpboxno.replace("-", "");

                    field_scanresult.setText(tmpboxno);
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    checkModel();
                }
                
                field_barcode.setText("");

                return true;
            }
        });

        initListview();
    }

    /**
     * Finds every detail line whose model equals the scanned text, ignoring case. With no match it
     * reports an error; with one it fills the fields and goes straight to the batch date; with
     * several it builds boxType#qtyInUnit choices and asks for the box type first. The product
     * code and quantity shown come from the last match, and the box-type dialog corrects them.
     */
    public void checkModel() {

        String tmpModel = field_scanresult.getText().toString();
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;

        int countModel = 0;
        String strBoxtype = "";
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                BoxtypeSelected = listOrder.get(i).getBoxType();


                tmpProductCode = listOrder.get(i).getProductCode();
                tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                // Builds a list that starts with a comma: lines A with 10 and B with 20 give
                // ,A#10,B#20. substring(1) below drops the leading comma before splitting it into
                // A#10 and B#20.
                strBoxtype = strBoxtype + "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
            }
        }


        if (countModel == 0) {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);

            errMsg = "条码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }

        field_model.setText(tmpModel);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        // With a single match, BoxtypeSelected already holds that line's box type from the loop.
        if (countModel == 1) {
            field_boxtype.setText(BoxtypeSelected);
            showSelectBatch();
        } else {
            itemsBoxtype = strBoxtype.substring(1).split(",");
            showSelectBoxType();
        }
    }


    /**
     * The positive button writes the chosen quantity and box type into their fields. It then sets
     * the product code from the detail line with the same model, box type and quantity, and goes
     * on to the batch date. Cancel only closes the dialog, so no request is sent for that scan.
     */
    public void showSelectBoxType() {
        // Keeps BoxtypeSelected in step with checked item 0, so pressing OK without a tap still
        // uses the first entry.
        if (itemsBoxtype.length > 0)
            BoxtypeSelected = itemsBoxtype[0];

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityWHPrintLabelDetail.this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                BoxtypeSelected = itemsBoxtype[which];
            }
        });

        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Splits the chosen entry: A#10 gives quantity 10 and box type A. BoxtypeSelected
                // keeps only A, because it is sent to the server as the box type.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];

                // If several lines match all three values, the last one's product code is kept.
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                showSelectBatch();
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Opens a date picker that starts at today. Choosing a date writes it to field_batch with
     * DateUtil in yyyyMMdd form and starts searchBarcode. Dismissing the picker never calls
     * onDateSet, so nothing is sent.
     */
    public void showSelectBatch() {
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                field_batch.setText(DateUtil.format(year, monthOfYear, dayOfMonth, "yyyyMMdd"));
                searchBarcode();
            }
        }, year, monthOfYear, dayOfMonth);

        datePickerDialog.show();
    }


    /**
     * setMode turns pull-to-refresh off. The adapter is built over listOrder itself, which is why
     * loads and scans change that list in place instead of assigning a new one.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHPrintLabelDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHPrintLabelDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
            }
        });

    }

    @Override
    public void	onInit(int status) {

    }

    /**
     * Order header. It starts with only the order number from the intent and is replaced by the
     * parsed Receipt after a successful load.
     */
    Receipt order = new Receipt();

    /**
     * Called through message 3 after loadData has filled listOrder.
     */
    public void showData() {
        field_orderno.setText(order.getOrderNo());
        

        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the order by number with a GET to the configured server, sends the user token and
     * app version code as headers, and allows 1*60*1000 = 60000 ms to connect. The callback fills
     * listOrder and posts 3, or sets errMsg and posts an error code: 995 for error code 99999, 994
     * for other server errors, 993 for an exception while handling the reply, 992 for a request
     * error, and 991 for cancellation.
     */
    public void loadData()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/getByOrderNo");

        pdest.addHeader("token",SPUtil.getUserToken(ActivityWHPrintLabelDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelDetail.this)));

        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1*60 * 1000);

        org.xutils.common.Callback.CommonCallback<String> callback = new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without any message, and the screen stays as
                    // it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // When the data parses to null, the order is kept and the list is left
                        // empty.
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        // Cleared before filling, so lines from an earlier load are not kept.
                        listOrder.clear();

                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //跳转到登录界面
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
                errMsg = "loadData：" + ex.getMessage();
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

        };
        x.http().get(pdest, callback);
    }

    /**
     * Posts the current selection as JSON: order number, product code, model and batch read from
     * the fields, plus BoxtypeSelected. On success, the returned record replaces productBarcode,
     * and message 11 counts it and prints a label. A server failure posts 994 with the server's
     * message; unlike loadData there is no check for the login error code.
     */
    public void searchBarcode() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");

        pdest.addHeader("token",SPUtil.getUserToken(ActivityWHPrintLabelDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelDetail.this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);

        pdest.setAsJsonContent(true);//指定为json格式的请求参数
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1*60 * 1000);

        org.xutils.common.Callback.CommonCallback<String> callback = new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before parsing, so an exception while parsing does not leave scans
                // blocked; onFinished clears it again.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);

                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }


            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }


            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

        };
        x.http().post(pdest, callback);
    }

    /**
     * Returns false and shows the 999 dialog when the product code field is empty.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return true;
    }


    /**
     * Short toast shown with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the connect button by asking the bound service to reconnect. Any state change then
     * reaches the button through the callback registered in conn.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (pService != null) {
                    pService.reconnect();
                }
                break;
        }
    }

    /**
     * Builds one label as TSC commands and sends it to the bound PrintService. The QR code on the
     * left holds the barcode, product code, creation time, supplier code and model joined by
     * semicolons: B1, P1, time T, S1 and M1 give B1;P1;T;S1;M1. Text lines go on the right and the
     * barcode goes below in double size, followed by the print, buzzer and drawer commands.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        // 设置标签尺寸及间隙
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75,50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0,0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";"
                + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm") + ";"
                + productBarcode.getSupplierCode() + ";"
                + productBarcode.getModel();
        // Sent as a raw QRCODE command at x 30, y 40, with error level L, cell width 8, mode A and
        // no rotation, encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");



        // The text lines on the right share x 290 and step down the label. The box type and the
        // barcode use double-size fonts.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());

        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());

        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + productBarcode.getBoxType());
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // 发送数据
        pService.printTSC(tsc);

    }

}
