/*
 * Drives a label-printing screen for factory scanning. The operator picks a business, scans a box
 * code and a customer code (or picks a customer from an autocomplete list), and the screen posts a
 * scan record to the server. It then prints a summary label and one child label per returned
 * sub-barcode on a bound print service. Most network callbacks report results by setting shared
 * fields such as factoryScanResponse and errMsg and posting numbered messages to myHandler, whose
 * switch updates views, plays prompts, shows dialogs and starts printing. The selected business
 * drives the rest: it filters local customers and fetches the barcode rule, piece totals and cost
 * items that rebuild the transport and cost-type radio groups. Label text is staged in the label_*
 * fields just before each layout method turns it into a LabelCommand.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.R;
import com.evlevia.staff.adapter.SearchAddressInfoAdapter;
import com.evlevia.staff.adapter.SearchDestAdapter;
import com.evlevia.staff.model.AddressInfo;
import com.evlevia.staff.model.AwbPartBarcodeRule;
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.FactoryScanRequest;
import com.evlevia.staff.subawb.model.FactoryScanResponse;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Scanbarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for every button, dispatching on view id in onClick. It is also the
 * checked-change listener that ReloadPassget attaches to the transport group, so changing
 * transport rebuilds the cost-type buttons.
 */
public class ActivityPrintLabelFactory extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "PrintLabelFactory";

    Button btn_reset;
    Button btn_save;
    Button btn_print;
    Button btn_connect;
    Button btn_downloadData;

    TextView field_addressid;
    TextView field_scanbarcode;
    EditText field_toname;
    EditText field_pcs;
    EditText field_fdest;
    TextView field_awbno;
    TextView field_barcode;
    EditText field_fpno;
    EditText field_weight;
    EditText field_Volume;

    TextView field_totalpcs;
    TextView field_currentpcs;
    TextView field_inputpcs;

    CheckBox chk_printone;
    CheckBox chk_autoprint;
    CheckBox chk_autosave;
    CheckBox chk_automerge;
    CheckBox chk_nobarcode;

    AutoCompleteTextView field_search;
    SearchAddressInfoAdapter mAddressInfoAdapter;
    List<AddressInfo> mAddressInfoList;

    RadioGroup group_passget;
    RadioGroup group_costtype;
    RadioGroup group_action_type;

    AutoCompleteTextView field_zfdest;

    JsonUtil jsonUtil;

    SoundPool soundPool;

    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;


    /**
     * Piece totals last reported by getTotalPcs. Messages 5, 6, 7 and 9 show these values, while
     * message 4 shows the totals carried in the save response instead.
     */
    int inputpcs = 0;
    int totalpcs = 0;

    DbManager db;
    public String errMsg;
    /**
     * Set by saveData, CheckDeleteBarcode, deleteBarcode and rePrintForBarcode before their
     * request goes out, and cleared in each of their callbacks. While it is true, the Enter-key
     * handler on the scan field throws the input away.
     */
    boolean uploading = false; //正在上传中
    /**
     * Destination dictionary filled by buildDest. It must exist before initView hands it to
     * SearchDestAdapter, which onCreate ensures by calling buildDictData before initView.
     */
    List<Dest> mDictList;

    private Spinner spinner_business;

    /**
     * list_businessData and list_business are kept index-aligned: loadBusiness appends to both in
     * the same loop. The spinner position is then used as an index into list_businessData to read
     * the automerge flag and barcode-rule name of the selected business.
     */
    private List<Business> list_businessData = new ArrayList<Business>();
    private List<SpinnerItem> list_business = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_business;
    /**
     * Replaced by the first rule returned from getBarcodeRuleByBussiness. Until that reply
     * arrives, scans are judged against a freshly constructed rule. Its scancount picks the scan
     * mode in the Enter-key handler, and start, uselength and minlength set the length checks
     * there.
     */
    private AwbPartBarcodeRule currBarcodeRule = new AwbPartBarcodeRule();

    /**
     * Cost items of the selected business, each with a transport, a price type and an ID.
     * ReloadPassget turns distinct transports into buttons, and reloadCostype turns the items of
     * one transport into cost-type buttons, with item IDs reused as button ids.
     */
    List<NewcostItem> newcostItems = new ArrayList<NewcostItem>();

    /**
     * Last response stored by getTotalPcs, saveData, CheckDeleteBarcode or rePrintForBarcode,
     * whichever finished most recently. The handler cases, showAwbno and the printing code read it
     * directly, so they depend on one of those calls having stored a response first.
     */
    FactoryScanResponse factoryScanResponse;
    /**
     * Sub-barcode text from the delete check. deleteBarcode sends this value rather than the
     * scanned text, because the scan field is cleared as soon as the check request is built.
     */
    String currentBarcode = "";

    String str_awbno;
    String str_repint_result="";
    String str_barcode;
    /**
     * Suffix appended to the customer id on genMainLabel1* labels. Message 8 sets it for a reprint
     * and blanks it again once sendLabelWithResponse returns, so normal prints carry no suffix.
     */
    String strBu = "";
    String pass ="";
    String costtype  ="";
    /**
     * Chooses the piece text on child labels: 0 prints the count with a running index, and any
     * other value prints the computed serial. Each save response overwrites it.
     */
    int pcsType = 1;

    /**
     * Overwritten by each save response. A value of 1 prints the summary label ahead of the child
     * labels even when chk_printone is unchecked.
     */
    int PrintSummary = 0;//是否打印汇总标签
    /**
     * Taken from the save response. 0 selects the genMainLabel* layouts; any other value selects
     * the genMainLabel1* layouts, which add customer id, phone and address.
     */
    int barcodetype = 0;

    /**
     * Customer short name, phone and address, taken from the local customer record or the reprint
     * response. They live in fields rather than views, so clearData resets them explicitly. tel
     * and address reach the genMainLabel1* layouts.
     */
    String cojc = "";
    String tel = "";
    String address = "";

    /**
     * True when the print button started the save, false for the save button. The save callback
     * reads it to post message 5 (save and print) or 4 (save only). Autosave sets it indirectly by
     * clicking one of the two buttons.
     */
    boolean bPringBtn = true;
    /**
     * Staging fields for the layout methods, which take only a LabelCommand and read everything
     * else from these fields. sendLabelWithResponse therefore assigns the fields a layout prints
     * before each call.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdep = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    String label_scanbarcode = "";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    /**
     * Reset at the start of each sendLabelWithResponse call and set once a summary label is
     * issued. The genMainLabel1* layouts consult it when choosing the caption under the barcode.
     */
    boolean isprintone = false;

    /**
     * Route text appended to the destination line on every layout. A null from the record or
     * response is stored as empty, so the destination line does not show the word null.
     */
    String DeliveryRoute = "";


    /**
     * Index passed to SPUtil.readMacFromDB. An empty result means no printer port is configured,
     * and it blocks binding in onResume as well as the print and connect buttons.
     */
    public int printer_lbl = 0;
    /**
     * Sub-barcodes for the current waybill. sendLabelWithResponse prints one child label per
     * entry, in list order.
     */
    public List<Barcode> listBarcode = new ArrayList<Barcode>();

    /**
     * Sample ids returned by soundPool.load in initSoundPool. They stay 0 until that method has
     * run, and every play call in the handler and the scan listener uses them.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    boolean bDownloading = false; //下载数据
    boolean bDownloadingNet = false; //从云端下载

    public boolean sync_finished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_label_factory);

        jsonUtil = new JsonUtil();
        mAddressInfoList = new ArrayList<AddressInfo>();

        initSoundPool();
        buildDictData();
        loadBusiness();
        initView();
        getTotalPcs();
        asyncTask.execute();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams on the music stream and loads every
     * prompt once. SoundPool loading is asynchronous, so a play issued before its sample has
     * finished loading may produce no sound.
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

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * BIND_AUTO_CREATE starts the print service if it is not running. The binding is dropped in
     * onPause and made again in onResume, so each return to the screen reconnects to the printer.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws IllegalArgumentException when the service is not bound
            this.unbindService(conn);

        } catch (Exception e) {

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化打印机
        if(SPUtil.readMacFromDB(getApplicationContext(),printer_lbl).equals("")) {
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    /**
     * Set when the service connects. The reconnect calls check it for null, while
     * sendLabelWithResponse relies on its callers having first passed the connected-caption check
     * on btn_connect.
     */
    private PrintService printService = null;
    /**
     * Turns service events into message 100, so every caption change happens in myHandler. Status
     * 1152 and 144 are the codes the handler maps to the connected and disconnected captions.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes are forwarded as message 100 so the button caption is changed by
            // myHandler, whatever thread the service reports from.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);

                }
            });

            // Reconnects printer 0 and then posts an immediate status, so the caption is correct
            // even if the service raises no status change of its own.
            printService.reconnect(0);

            // 1152: connected, 144: disconnected
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);

        }
    };

    /**
     * Opens the database off the main thread, then posts 20 to enable the download button and 21
     * to restore the saved business choice. An AsyncTask instance can be executed only once, which
     * matches the single execute call in onCreate.
     */
    AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

            } catch (DbException e) {
                e.printStackTrace();
            }
            sync_finished = true;
            myHandler.sendEmptyMessage(20);

            myHandler.sendEmptyMessage(21);

            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);

        }
    };

    /**
     * Central dispatcher for all outcomes. Its default constructor ties it to the looper of the
     * thread creating the activity, which is the main thread, so views are changed here even for
     * work posted from the background task or the service callback. Messages are handled in the
     * order they were sent, and the save path relies on this: message 3 fills the waybill and
     * barcode fields before 4 or 5 reads them.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Confirms a save and closes the screen once the dialog is acknowledged.
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();

                                }
                            }).create().show();
                    break;
                case 3:
                    showAwbno();
                    break;
                case 4: //修改界面
                    // Save-only outcome. Totals come from the save response, the box code is
                    // logged locally, the device counter goes up by one, and the form is reset for
                    // the next scan.
                    field_totalpcs.setText(String.valueOf(factoryScanResponse.getTotalpcs()));
                    field_inputpcs.setText(String.valueOf(factoryScanResponse.getInputpcs()));

                    // Must run before clearData, which empties field_scanbarcode, the field
                    // saveScanbarcode reads.
                    saveScanbarcode();

                    // Device counter kept through SPUtil. It is read, incremented and written back
                    // before being shown; for example, a stored 41 becomes 42 and 42 is displayed.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),"changsha_currentpcs",0);
                    tmpCurrentPcs = tmpCurrentPcs +1;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    //重置数据
                    clearData();

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5: //修改界面

                    // Print outcome. Totals come from getTotalPcs rather than the save response.
                    // No clearData call is needed here because sendLabelWithResponse clears the
                    // form after printing.
                    field_totalpcs.setText(String.valueOf(totalpcs));
                    field_inputpcs.setText(String.valueOf(inputpcs));
                    // Logged before printing, because sendLabelWithResponse finishes with
                    // clearData, which empties the box code.
                    saveScanbarcode();
                    int tmpCurrentPcs2 = SPUtil.readInt(getApplicationContext(),"changsha_currentpcs",0);
                    tmpCurrentPcs2 = tmpCurrentPcs2 +1;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",tmpCurrentPcs2,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs2));

                    //打印
                    sendLabelWithResponse();



                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 6: //显示原来的扫描信息
                    // Duplicate scan, reached through server code 30002. The save callback has
                    // already loaded the old response and its barcodes, so answering yes reprints
                    // them and answering no only resets the form. errMsg holds the server's
                    // message as the dialog body.
                    field_totalpcs.setText(String.valueOf(totalpcs));
                    field_inputpcs.setText(String.valueOf(inputpcs));

                    field_awbno.setText(factoryScanResponse.getAwbno());

                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("重复扫描，是否重新打印标签？")
                            .setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The connect button caption doubles as the connection flag.
                                    // Of the captions set in message 100, only the one for status
                                    // 1152 starts with the text tested here. Otherwise a reconnect
                                    // is attempted and printing is refused with a toast.
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        if (printService != null)
                                            printService.reconnect();
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    sendLabelWithResponse();
                                    dialog.dismiss();

                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //重置数据
                            clearData();

                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 7: //显示原来的扫描信息
                    field_totalpcs.setText(String.valueOf(totalpcs));
                    field_inputpcs.setText(String.valueOf(inputpcs));
                    break;
                case 8: //重新打印标签

                    // Reprint outcome from rePrintForBarcode. The form is refilled from the
                    // response and the labels are printed again, carrying the suffix held in
                    // strBu.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }

                    // A reprint prints a single child label. The whole barcode string of the
                    // response becomes one list entry, unlike barcodeStr2List, which splits it.
                    listBarcode.clear();

                    JSON.parseObject(str_repint_result);
                    // Read into label_Bu only in the barcodetype != 0 branch of
                    // sendLabelWithResponse, and blanked after printing so later prints carry no
                    // suffix.
                    strBu = "(补)";

                    listBarcode.add(new Barcode(factoryScanResponse.getBarcodes()));

                    field_awbno.setText(factoryScanResponse.getAwbno());
                    field_scanbarcode.setText(factoryScanResponse.getScanBarcode());
                    field_addressid.setText(factoryScanResponse.getGuestID());

                    // Transport first: checking a transport button fires onCheckedChanged, which
                    // rebuilds the cost-type group. Selecting the cost type before this would
                    // therefore be undone.
                    setSelectPass(factoryScanResponse.getTransport());
                    setSelectCostType(factoryScanResponse.getPriceType());

                    field_zfdest.setText(factoryScanResponse.getZFDest());
                    field_fdest.setText(factoryScanResponse.getFDest());

                    // Carriage returns and line feeds are stripped, so the address prints as one
                    // text line on the label.
                    cojc = factoryScanResponse.getToGuestNameShort().replace("\r", "").replace("\n", "");
                    field_toname.setText(factoryScanResponse.getToName());
                    tel = factoryScanResponse.getToMobile();
                    address =  factoryScanResponse.getToAddress().replace("\r", "").replace("\n", "");

                    DeliveryRoute = factoryScanResponse.getDeliveryRoute();
                    DeliveryRoute = DeliveryRoute == null ? "" : DeliveryRoute;

                    // A reprint counts as one piece, so the child serial works out to the stored
                    // serial itself. For example, SeqNo "57" gives 57 - 1 + 0 + 1 = 57.
                    field_pcs.setText("1");
                    pass = factoryScanResponse.getTransport();
                    costtype = factoryScanResponse.getPriceType();


                    //重新打印
                    sendLabelWithResponse();
                    strBu = "";
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                case 9:
                    // Delete confirmed by the server. The device counter goes down by one,
                    // mirroring the increment in messages 4 and 5, and the form is reset; a stored
                    // 42 becomes 41.
                    field_totalpcs.setText(String.valueOf(totalpcs));
                    field_inputpcs.setText(String.valueOf(inputpcs));


                    int tmpCurrentPcs_del = SPUtil.readInt(getApplicationContext(),"changsha_currentpcs",0);
                    tmpCurrentPcs_del = tmpCurrentPcs_del - 1;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",tmpCurrentPcs_del,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs_del));

                    clearData();

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 10: //本地数据库从远程载入成功


                    // Customer download finished. buildGuestinfo refills the business-filtered
                    // list from the refreshed table, and the dialog reports how many customers it
                    // now holds.
                    buildGuestinfo();
                    btn_downloadData.setEnabled(true);

                    errMsg = "共" + mAddressInfoList.size() + "个特约店资料";
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("下载成功")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // The autocomplete adapter was built over this same list object, which
                    // buildGuestinfo refills in place, so notifying it is enough for the new
                    // entries to appear.
                    mAddressInfoAdapter.notifyDataSetChanged();
                    break;
                // Messages 12 and 13 bracket a request: 12 disables print and save while a save is
                // outstanding, and 13 enables them again. Several callbacks send 13 from
                // onFinished, so the buttons come back whatever the outcome.
                case 12: //显示进度条，等待保存完成
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13: //隐藏进度条
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                // Autosave clicks the button instead of calling saveData. This reuses the whole
                // onClick path, including bPringBtn, the printer checks and validateData.
                case 14:
                    //自动打印
                    if (chk_autoprint.isChecked())
                        btn_print.performClick();
                    else
                        btn_save.performClick();
                    break;
                case 20:
                    btn_downloadData.setEnabled(true);
                    break;
                // Restores the last chosen business. The saved value is the toString form written
                // by onItemSelected, so toString is compared here. With several matches the last
                // one wins; with none, position 0 is selected.
                case 21:

                    String tmpPrintLabelFactoryBusinessID = SPUtil.readString(getApplicationContext(), "PrintLabelFactoryBusinessID", "");

                    adapter_business.notifyDataSetChanged();
                    if (list_business.size() > 0) {
                        int tmpSelected = 0;
                        for (int i = 0; i < list_business.size(); i++) {
                            if (list_business.get(i).toString().equals(tmpPrintLabelFactoryBusinessID)) {
                                tmpSelected = i;
                            }

                        }
                        spinner_business.setSelection(tmpSelected);
                    }
                    break;
                // Cost items arrived for the selected business. Rebuilding the transport buttons
                // also rebuilds the cost-type buttons for the transport left checked.
                case 23: //运费项目载入完成
                    ReloadPassget();
                    break;
                // Messages 990 to 994 differ only in title. 990 is a refusal from the server, 991
                // a cancelled request, 992 a request error and 993 an exception while handling a
                // reply. 994 is a refusal of the customer download or a download attempted with no
                // business chosen.
                case 990:
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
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
                case 992:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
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
                case 993: //获取数据失败
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //获取数据失败
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when a reply carries error code -502 or 99999. Acknowledging the dialog
                // opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintLabelFactory.this);
                                }
                            }).create().show();
                    break;
                // Messages 997 and 998 show errMsg as a short or a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used for local scan failures, such as a bad barcode length or a missing
                // customer. errMsg serves as both title and body.
                case 999:
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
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
                // Maps print-service status to the connect button caption, which other code reads
                // back as the connection state. Status 576 gets the same caption as 144, and any
                // other code leaves the caption unchanged.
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
     * Binds the views and shows the persisted device counter. It also installs the scan,
     * autocomplete, destination and business-spinner listeners. group_costtype and group_passget
     * are bound here before initViewSpinner sets up the spinner.
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("现场标签（" + SPUtil.getUserDeptArea(this) + ")");

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);

        int tmpCurrentPcs1 = SPUtil.readInt(getApplicationContext(),"changsha_currentpcs",0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs1));

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Only shows a warning when switched on. The flag itself is read at print time by
        // sendLabelWithResponse, where a checked box prints the summary label alone.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();


                }
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_automerge = (CheckBox) findViewById(R.id.chk_automerge);
        chk_nobarcode = (CheckBox) findViewById(R.id.chk_nobarcode);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_downloadData = (Button) findViewById(R.id.btn_downloadData);
        btn_downloadData.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);

        group_action_type = (RadioGroup) findViewById(R.id.group_action_type);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);


        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_scanbarcode = (TextView) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setText("");
        field_toname = (EditText) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_pcs.setText("1");
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_fdest.setText("");


        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_fpno = (EditText) findViewById(R.id.field_fpno);
        field_fpno.setText("");
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (EditText) findViewById(R.id.field_Volume);
        field_Volume.setText("");


        field_search = (AutoCompleteTextView) findViewById(R.id.field_search);
        //结果列表适配器
        mAddressInfoAdapter = new SearchAddressInfoAdapter(mAddressInfoList, this);
        field_search.setAdapter(mAddressInfoAdapter);
        //当输入几个字符时开始检索提示
        int threshold = 2;
        field_search.setThreshold(threshold);
        //软件盘回车事件
        field_search.setOnKeyListener(new View.OnKeyListener() {
            // Enter on the scan field drives the whole scan flow. Delete and reprint actions send
            // the text to the server. Otherwise currBarcodeRule decides how to read it: with
            // scancount 1, a single scan carries both box code and customer id; otherwise a long
            // scan is a box code and a short one a customer id. A matched customer fills the form
            // and may trigger autosave.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter is handled, so the paired key-up does not run the flow a
                // second time. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    //关闭软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Scans arriving while a request is outstanding are dropped, not queued, so
                    // the operator must scan again.
                    if (uploading) {
                        field_search.setText("");
                        return true; //正在上传中，忽略输入
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    //开始搜索
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
                    field_search.setText(field_search.getText().toString().replaceAll(" ", ""));
                    field_search.setText(field_search.getText().toString().replaceAll("\r", ""));

                    try {
                        // The database handle is fetched again for every scan, so the lookups
                        // below do not depend on the handle opened at start-up.
                        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    // Delete and reprint read the field text while building their request, so
                    // clearing the field right after the call does not change what is sent.
                    if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        //如果是删除
                        CheckDeleteBarcode();
                        field_search.setText("");
                        return true;
                    } else if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                        //如果是重打
                        rePrintForBarcode();
                        field_search.setText("");
                        return true;
                    }

                    // Re-enables print and save before a new scan is processed.
                    myHandler.sendEmptyMessage(13);
                    //判断是单号还是客户号
                    if (currBarcodeRule.getScancount() == 1) { //扫客户号
                        // The scan must be long enough for the customer-id window: at least
                        // scancount + uselength characters and at least start + uselength - 1
                        // characters. For example, with start 3 and uselength 4, the
                        // nine-character scan AB1234XYZ passes and yields 1234 below. A
                        // five-character scan passes the first test (5 is not below 5) but fails
                        // the second (5 is below 6).
                        if (field_search.getText().toString().length() < currBarcodeRule.getScancount() + currBarcodeRule.getUselength()
                                || field_search.getText().toString().length() < currBarcodeRule.getStart() + currBarcodeRule.getUselength() - 1)  //扫描的箱号小于最小长度
                        {
                            errMsg = "条码长度不符合要求";
                            myHandler.sendEmptyMessage(999);
                            return true;
                        }
                        // The whole scan is kept as the box code. The customer id is cut from it
                        // after the input field is cleared.
                        field_scanbarcode.setText(field_search.getText().toString());

                        field_search.setText("");

                        //自动取客户号
                        String tmp_guestid = field_scanbarcode.getText().toString().substring(currBarcodeRule.getStart() - 1, currBarcodeRule.getStart() + currBarcodeRule.getUselength() - 1);
                        try {
                            List<AddressInfo> list = db.selector(AddressInfo.class)
                                    .where("AddresseeID", "=", tmp_guestid.toUpperCase())
                                    .findAll();
                            // A null result and an empty result both play the no-data prompt. The
                            // null case also tells the operator to download customer data before
                            // scanning again.
                            if (list == null) {

                                soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);
                                errMsg = "没有客户资料,请下载后，再尝试扫描！";
                                myHandler.sendEmptyMessage(999);

                            } else {
                                if (list.size() > 0) {


                                    // Only the first matching record is used. Phone, address,
                                    // short name and route go into fields because they are printed
                                    // rather than shown. Filling the customer also clears any
                                    // waybill and sub-barcode left from the previous save. This
                                    // mode then autosaves without condition, since the box code
                                    // was just set, and it applies no customer defaults for
                                    // transport or price type.
                                    field_addressid.setText(list.get(0).getAddresseeID());
                                    field_toname.setText(list.get(0).getAddresseeName());
                                    field_zfdest.setText(list.get(0).getCity());
                                    field_fdest.setText(list.get(0).getFDest());
                                    field_search.setText("");

                                    tel = list.get(0).getPhone();


                                    address = list.get(0).getAddress();
                                    cojc = list.get(0).getCompanyShort();

                                    DeliveryRoute = list.get(0).getDeliveryRoute();
                                    DeliveryRoute = DeliveryRoute == null ? "" : DeliveryRoute;
                                    //清除单号
                                    field_barcode.setText("");
                                    field_awbno.setText("");


                                    //自动保存
                                    if (chk_autosave.isChecked())
                                        myHandler.sendEmptyMessage(14);

                                } else {
                                    soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);

                                    errMsg = "没有客户资料";
                                    myHandler.sendEmptyMessage(999);
                                }

                            }

                        } catch (DbException e) {
                            e.printStackTrace();
                        }

                        return true;

                    } else { //扫运单号

                        // Input longer than minlength is taken as a box code and kept until a
                        // customer scan follows; shorter input is looked up directly as a customer
                        // id. For example, with minlength 8, a 12-character scan fills the box
                        // code, while a 6- or 8-character scan is treated as a customer id.
                        if (field_search.getText().toString().length() > currBarcodeRule.getMinlength()) {
                            field_scanbarcode.setText(field_search.getText().toString());
                            field_search.setText("");
                            return true;
                        }
                        try {
                            // Upper-cased so that lower-case keyboard entry matches stored ids.
                            List<AddressInfo> list = db.selector(AddressInfo.class)
                                    .where("AddresseeID", "=", field_search.getText().toString().toUpperCase())
                                    .findAll();
                            if (list == null) {
                                soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);

                                errMsg = "没有客户资料";
                                myHandler.sendEmptyMessage(999);
                            } else {

                                if (list.size() > 0) {


                                    // In this mode the box code and the customer arrive in
                                    // separate scans, so the autosave below fires only when a box
                                    // code is already present.
                                    field_addressid.setText(list.get(0).getAddresseeID());
                                    field_toname.setText(list.get(0).getAddresseeName());
                                    field_zfdest.setText(list.get(0).getCity());
                                    field_fdest.setText(list.get(0).getFDest());
                                    field_search.setText("");

                                    tel = list.get(0).getPhone();


                                    address = list.get(0).getAddress();
                                    cojc = list.get(0).getCompanyShort();

                                    DeliveryRoute = list.get(0).getDeliveryRoute();
                                    DeliveryRoute = DeliveryRoute == null ? "" : DeliveryRoute;
                                    //清除单号
                                    field_barcode.setText("");
                                    field_awbno.setText("");


                                    //自动保存
                                    if (chk_autosave.isChecked() && !field_scanbarcode.getText().toString().equals(""))
                                        myHandler.sendEmptyMessage(14);
                                    //设置运输,运费信息
                                    if (list.get(0).getTransportDefault() != null) {
                                        // The customer's default transport and price type are
                                        // applied after message 14 is posted. That message is
                                        // handled only after this listener returns, so the save it
                                        // triggers reads these defaults.
                                        if (!list.get(0).getTransportDefault().equals("")) {


                                            for (int ipassget = 0; ipassget < group_passget.getChildCount(); ipassget++) {
                                                RadioButton p = (RadioButton) group_passget.getChildAt(ipassget);
                                                if (p.getText().equals(list.get(0).getTransportDefault()))
                                                    p.setChecked(true);
                                            }

                                            // The price type is matched only after reloadCostype
                                            // has rebuilt the cost-type buttons for this
                                            // transport, because the rebuild removes the old
                                            // buttons.
                                            reloadCostype(list.get(0).getTransportDefault());
                                            for (int icosttype = 0; icosttype < group_costtype.getChildCount(); icosttype++) {
                                                RadioButton p = (RadioButton) group_costtype.getChildAt(icosttype);
                                                if (p.getText().equals(list.get(0).getPriceTypesDefault()))
                                                    p.setChecked(true);
                                            }

                                        }
                                    }


                                } else {
                                    soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);

                                    errMsg = "没有客户资料";
                                    myHandler.sendEmptyMessage(999);
                                }

                            }

                        } catch (DbException e) {
                            e.printStackTrace();
                        }

                        return true;
                    }

                }
                return false;
            }
        });
        //自动填充
        field_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a suggestion looks up the customer by the id shown in the chosen row, then
            // fills the form as a short customer-code scan does, including the transport and price
            // defaults. Autosave here does not wait for a box code.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

                } catch (DbException e) {
                    e.printStackTrace();
                }

                // view is the suggestion row, so findViewById searches inside the row layout, not
                // the activity.
                TextView tmp_addressid = ((TextView) view.findViewById(R.id.field_addressid));
                field_search.setText(tmp_addressid.getText().toString());

                //选择某条
                try {
                    List<AddressInfo> list = db.selector(AddressInfo.class)
                            .where("AddresseeID", "=", tmp_addressid.getText().toString())
                            .findAll();
                    if (list == null) {
                        soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);

                        errMsg = "没有客户资料";
                        myHandler.sendEmptyMessage(999);
                    } else {

                        if (list.size() > 0) {


                            field_addressid.setText(list.get(0).getAddresseeID());
                            field_toname.setText(list.get(0).getAddresseeName());
                            field_zfdest.setText(list.get(0).getCity());
                            field_fdest.setText(list.get(0).getFDest());
                            field_search.setText("");

                            tel = list.get(0).getPhone();


                            address = list.get(0).getAddress();
                            cojc = list.get(0).getCompanyShort();

                            DeliveryRoute = list.get(0).getDeliveryRoute();
                            DeliveryRoute = DeliveryRoute == null ? "" : DeliveryRoute;
                            //清除单号
                            field_barcode.setText("");
                            field_awbno.setText("");


                            //自动保存
                            if (chk_autosave.isChecked())
                                myHandler.sendEmptyMessage(14);
                            //设置运输,运费信息
                            if (list.get(0).getTransportDefault() != null) {
                                if (!list.get(0).getTransportDefault().equals("")) {
                                    for (int ipassget = 0; ipassget < group_passget.getChildCount(); ipassget++) {
                                        RadioButton p = (RadioButton) group_passget.getChildAt(ipassget);
                                        if (p.getText().equals(list.get(0).getTransportDefault()))
                                            p.setChecked(true);
                                    }

                                    reloadCostype(list.get(0).getTransportDefault());
                                    for (int icosttype = 0; icosttype < group_costtype.getChildCount(); icosttype++) {
                                        RadioButton p = (RadioButton) group_costtype.getChildAt(icosttype);
                                        if (p.getText().equals(list.get(0).getPriceTypesDefault()))
                                            p.setChecked(true);
                                    }

                                }
                            }

                        } else {
                            soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);

                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        }

                    }

                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        });


        field_zfdest = (AutoCompleteTextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        //结果列表适配器
        SearchDestAdapter mAdapter = new SearchDestAdapter(mDictList, this);
        field_zfdest.setAdapter(mAdapter);
        //当输入1个字符时开始检索提示
        field_zfdest.setThreshold(1);
        //自动填充
        field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A picked destination sets field_zfdest and field_fdest from the matching views in
            // the chosen row.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tmp_zfdest = ((TextView) view.findViewById(R.id.field_zfdest));
                TextView tmp_fdest = ((TextView) view.findViewById(R.id.field_fdest));
                field_zfdest.setText(tmp_zfdest.getText().toString());
                field_fdest.setText(tmp_fdest.getText().toString());
            }


        });

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);

        initViewSpinner();
    }

    /**
     * The spinner shows list_business through adapter_business. That list is filled later by
     * loadBusiness, and message 21 notifies the adapter.
     */
    private void initViewSpinner() {
        spinner_business = (Spinner) findViewById(R.id.spinner_business);

        adapter_business = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_business);
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Null, empty and the 请选择 placeholder are ignored, so no per-business loads start
                // until a real business is selected.
                if (spinner_business.getSelectedItem() != null)
                    if (!spinner_business.getSelectedItem().toString().equals("") && !spinner_business.getSelectedItem().toString().equals("请选择")) {

                        // Local customers are filtered at once, while the barcode rule, totals and
                        // cost items arrive asynchronously. A scan made right after switching may
                        // still be judged by the previous business's rule.
                        buildGuestinfo();
                        getBarcodeRuleByBussiness();
                        getTotalPcs();
                        // Saves the same toString form that message 21 compares against when
                        // restoring the choice.
                        SPUtil.saveConfig(getApplicationContext(), "PrintLabelFactoryBusinessID", spinner_business.getSelectedItem().toString(), 5, true);

                        // A business automerge value of 0 checks the box, and saveData maps a
                        // checked box back to 0, so the server value round-trips unchanged.
                        if (list_businessData.get(spinner_business.getSelectedItemPosition()).getAutomerge() == 0)
                            chk_automerge.setChecked(true);
                        else
                            chk_automerge.setChecked(false);


                        getNewcostItemByBusinessID();

                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Resets the per-waybill form to one piece and blank fields, including the customer details
     * held in fields for printing. The business, the radio choices, the checkboxes, DeliveryRoute
     * and the label_* values are kept.
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_search.setText("");

        tel = "";
        address = "";
        cojc = "";

        field_barcode.setText("");
        field_awbno.setText("");
        field_scanbarcode.setText("");
        field_fpno.setText("");
        field_weight.setText("");
        field_Volume.setText("");

    }
    /**
     * Fetches cost items for the selected business and replaces newcostItems only on a success
     * reply; message 23 then rebuilds the radio groups. A success with empty or null data still
     * empties newcostItems and still sends 23, leaving both groups empty, in which case saveData
     * declines to save.
     */
    public void getNewcostItemByBusinessID(){
        // Every request in this class carries the user token and the app version code as headers;
        // most also mark the client as android.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        // onItemSelected only calls this after checking for a selection, so the cast of the
        // selected item has a value to read.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_business.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        // A 60000 ms connect timeout is used throughout, so an unreachable server takes up to a
        // minute to reach the error path.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        newcostItems.clear();

                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null) {
                            if (tmplist.size() > 0)
                                newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);
                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 both lead to the login prompt (message 995). Any
                        // other refusal shows errMsg under message 990. The other request
                        // callbacks use the same split.
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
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
     * Rebuilds the transport group with one button per distinct transport, in first-seen order;
     * each button takes the ID of the first item with that transport. For example, items with
     * transports A, B, A give buttons A and B. In the loop, a button captioned 空运 is checked as it
     * is added. After the loop, the last distinct transport, B here, is checked and its cost types
     * loaded.
     */
    public void ReloadPassget(){

        group_passget.removeAllViews();

        Map<String,String> tmpMap = new HashMap<String,String>() ;
        String key = "";
        RadioButton rdo = null;
        // tmpMap records each transport once it has a button, so later items with the same
        // transport add nothing.
        for(int i=0;i<newcostItems.size();i++) {
            NewcostItem p = newcostItems.get(i);
            if(!tmpMap.containsKey(p.getTransport())){
                key =  p.getTransport();
                tmpMap.put(key,key);

                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // key and rdo hold the last distinct transport and its button. key stays empty when
        // newcostItems is empty, and the group is then left without buttons.
        if(!key.equals("")) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // From here on, user changes of transport rebuild the cost-type group through
        // onCheckedChanged.
        group_passget.setOnCheckedChangeListener(this);
    }
    /**
     * Rebuilds the cost-type group from items whose transport equals the argument, ignoring case.
     * Each matching item adds a button in list order, and the first one is checked. For example,
     * items (A,x), (B,y), (a,z) with transport A give buttons x and z, with x checked. No match
     * leaves the group empty.
     */
    public void reloadCostype(String transport){
        RadioButton rdo = null;
        group_costtype.removeAllViews();
        boolean first = false;
        Map<String,String> tmpMap = new HashMap<String,String>() ;
        for(int i=0;i<newcostItems.size();i++) {
            NewcostItem p = newcostItems.get(i);
            if(p.getTransport().equalsIgnoreCase(transport)) {
                if (!tmpMap.containsKey(p.getTypes())) {
                    rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    if (!first) {
                        rdo.setChecked(true);
                        first =  true;
                    }

                    group_costtype.addView(rdo);

                }
            }
        }

        group_costtype.invalidate();
    }
    /**
     * Only transport changes matter here. -1 arrives when the group is cleared, and an id with no
     * button in the group is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group.getId() == R.id.group_passget){
            if(checkedId == -1)
                return;
            RadioButton rdo = (RadioButton)group.findViewById(checkedId);
            if(rdo == null)
                return;
            String selected = rdo.getText().toString();
            reloadCostype(selected);
        }
    }

    //自动生成字典数据
    private void buildDictData() {


        // Opens the shared database handle that buildGuestinfo and buildDest query.
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        } catch (DbException e) {
            e.printStackTrace();
        }


        buildGuestinfo();
        buildDest();
    }


    /**
     * Loads destinations sorted by the py column into a new list. A null result is treated as
     * missing base data: the dialog opens the download screen and closes this one.
     */
    public void buildDest() {

        mDictList = new ArrayList<Dest>();
        try {
            List<Dest> list = db.selector(Dest.class)
                    .orderBy("py")
                    .findAll();
            if (list == null) {

                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();


                                Intent intent = new Intent(ActivityPrintLabelFactory.this, ActivityDownloadData.class);
                                ActivityPrintLabelFactory.this.startActivity(intent);
                                ActivityPrintLabelFactory.this.finish();
                            }
                        }).create().show();

            } else {
                mDictList.addAll(list);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills mAddressInfoList in place, so the autocomplete adapter built on the same list sees
     * the change after notifyDataSetChanged. Only customers of the selected business are kept,
     * sorted by id.
     */
    public void buildGuestinfo() {

        mAddressInfoList.clear();

        try {
            List<AddressInfo> list = new ArrayList<AddressInfo>();
            // Before initView has created the spinner, or while nothing is selected, the empty
            // list from above is kept and the customer list stays empty.
            if(this.spinner_business != null)
                if((SpinnerItem)this.spinner_business.getSelectedItem() != null)
                    list  = db.selector(AddressInfo.class)
                            .orderBy("AddresseeID")
                            .where(WhereBuilder.b("BusinessID", "=",((SpinnerItem)this.spinner_business.getSelectedItem()).getCode()))
                            .findAll();

            if (list != null) {
                mAddressInfoList.addAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks only that receiver name, customer id, piece count and final destination are not
     * empty, and shows the first failure as a toast. Formats are not checked here.
     */
    public boolean validateData() {
        if ("".equals(field_toname.getText().toString())) {
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }
        if ("".equals(field_addressid.getText().toString())) {
            Toast.makeText(this, "客户编号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_pcs.getText().toString())) {
            Toast.makeText(this, "件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }

    /**
     * Posts the business id and stores the returned totals for the messages that show them. It
     * also overwrites factoryScanResponse, the same object the print and delete paths read, so its
     * reply replaces any earlier response.
     */
    public void getTotalPcs() {
       if(spinner_business.getSelectedItem()==null || spinner_business.getSelectedItem().toString().equals(""))
           return;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "FactoryScan/getTotalPcs");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_business.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        factoryScanResponse = JSON.parseObject(data, FactoryScanResponse.class);

                        totalpcs = factoryScanResponse.getTotalpcs();
                        inputpcs = factoryScanResponse.getInputpcs();
                        myHandler.sendEmptyMessage(7);
                    } else {


                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "getTotalPcs:" + ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
                uploading = false;
                // onFinished re-enables print and save through message 13.
                myHandler.sendEmptyMessage(13);
            }
        });

    }


    public String autoSplictBarcode(){
        return "";
    }
    /**
     * Shows the waybill number and the raw sub-barcode text, then rebuilds listBarcode from that
     * text. saveData has already built the list from the same text, so the entries come out the
     * same.
     */
    public void showAwbno(){
        field_awbno.setText(factoryScanResponse.getAwbno());
        field_barcode.setText(factoryScanResponse.getBarcodes());

        barcodeStr2List(factoryScanResponse.getBarcodes());
    }
    /**
     * Fetches the businesses for the current department and user, then posts 21 to refresh the
     * spinner and restore the saved choice.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");


                        // Both lists are emptied together and refilled in one loop, so their
                        // indexes stay aligned for position lookups.
                        list_businessData.clear();
                        list_business.clear();

                        List<Business> list = JSON.parseArray(data, Business.class);
                        if (list != null) {
                            if (list.size() > 0) {

                                for (int i = 0; i < list.size(); i++) {
                                    list_businessData.add(list.get(i));
                                    list_business.add(new SpinnerItem(list.get(i).getId(), list.get(i).getBusinessName(), list.get(i).getBusinessID()));
                                }

                            }
                        }

                        myHandler.sendEmptyMessage(21);
                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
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
     * Asks for rules with the name given by the selected business's BarcodeRule, requesting page 1
     * with up to 1000 rows, and keeps the first rule returned. An empty or null reply keeps the
     * previous rule.
     */
    public void getBarcodeRuleByBussiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // The spinner position indexes list_businessData, which relies on that list being aligned
        // with the spinner's list.
        pdest.setBodyContent("{\"RuleName\":\"" + list_businessData.get(spinner_business.getSelectedItemPosition()).getBarcodeRule() + "\"}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");


                        List<AwbPartBarcodeRule> list = JSON.parseArray(data, AwbPartBarcodeRule.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                currBarcodeRule = list.get(0);
                            }
                        }

                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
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
     * Queries a business by id but parses the data as barcode rules, replacing currBarcodeRule
     * with the first element when one is returned.
     */
    public void getBussinessByID(String BusinessID) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/business/GetByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");


                        List<AwbPartBarcodeRule> list = JSON.parseArray(data, AwbPartBarcodeRule.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                currBarcodeRule = list.get(0);
                            }
                        }

                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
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
     * Checks the transport button whose caption equals pass; with no match, the group is left as
     * it was. Checking fires onCheckedChanged, which rebuilds the cost-type buttons, so the cost
     * type must be selected afterwards.
     */
    public void setSelectPass(String pass){
        for (int i = 0; i < group_passget.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(pass)) {
                group_passget.check(rdo.getId());

            }
        }
    }
    /**
     * Same caption matching for the cost-type group. Call it after setSelectPass, whose check
     * rebuilds this group.
     */
    public void setSelectCostType(String costtype){
        for (int i = 0; i < group_costtype.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(costtype)) {
                group_costtype.check(rdo.getId());

            }
        }
    }
    /**
     * Splits the server's sub-barcode text on commas and newlines into listBarcode and skips empty
     * pieces. For example, A1,A2 followed by a newline and A3 gives [A1, A2, A3], and A1,,A2 gives
     * [A1, A2].
     */
    public void barcodeStr2List(String barcode){

        listBarcode.clear();

        String[] tmpstr = barcode.replace(",","\n").split("\n");

        for (String s: tmpstr) {
            if(!"".equals(s))
                listBarcode.add(new Barcode(s));
        }

        // Warns when more than one piece was entered but no sub-barcode came back; 1 is passed as
        // the fallback count. The list size is not otherwise compared with the piece count.
        if (StringUtils.toInt(field_pcs.getText().toString(), 1) > 1 && listBarcode.size() < 1) {
            messageBox("获取的子单号数量和件数不匹配。。。");
        }
    }
    /**
     * Sends the form as one scan record. Message 12 disables the buttons until a callback sends
     * 13. On success, the reply's print settings and sub-barcodes are stored, then 3 shows the
     * waybill, followed by 4 or 5 depending on bPringBtn. Code 30002 loads the earlier record for
     * message 6, and login codes lead to 995.
     */
    public void saveData() {
        uploading = true;
        // Buttons are disabled before the request is built, so every early return below must send
        // 13 itself.
        myHandler.sendEmptyMessage(12);

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "FactoryScan/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        FactoryScanRequest req = new FactoryScanRequest();


        req.setGuestID(field_addressid.getText().toString());
        req.setScanBarcode(field_scanbarcode.getText().toString());

        req.setBusinessID(((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        req.setBusinessName(((SpinnerItem) spinner_business.getSelectedItem()).getValue());

        // A business without cost items leaves both radio groups empty, so the lookups find
        // nothing and the save stops, the buttons enabled again.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            uploading = false;
            myHandler.sendEmptyMessage(13);
            messageBox("请选择运输方式和费用类型");
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setPriceType(rdoCosttype.getText().toString());

        req.setFDest(field_fdest.getText().toString());
        req.setZFDest(field_zfdest.getText().toString());
        req.setPcs(Integer.parseInt(field_pcs.getText().toString()));
        req.setToName(field_toname.getText().toString());
        req.setFpno(field_fpno.getText().toString());


        // A checked box sends 0 and an unchecked one sends 1, the same mapping onItemSelected uses
        // when setting the box from the business.
        if (chk_automerge.isChecked())
            req.setAutomerge(0);
        else
            req.setAutomerge(1);

        // A checked box sends 1 and an unchecked one sends 0.
        if (chk_nobarcode.isChecked())
            req.setNobarcode(1);
        else
            req.setNobarcode(0);

        // Weight and volume are sent only when filled. BigDecimal keeps the typed decimal text
        // exact.
        if (!"".equals(field_weight.getText().toString()))
            req.setWeight(new BigDecimal(field_weight.getText().toString()));
        if (!"".equals(field_Volume.getText().toString()))
            req.setVolume(new BigDecimal(field_Volume.getText().toString()));

        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Limits the post to a single retry.
        pdest.setMaxRetryCount(1);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        factoryScanResponse = JSON.parseObject(data, FactoryScanResponse.class);
                        PrintSummary = factoryScanResponse.getPrintSummary();
                        barcodetype = factoryScanResponse.getBarcodetype();
                        pcsType = factoryScanResponse.getPcstype();
                        // The sub-barcodes are listed before messages 3 and 4 or 5 are handled, so
                        // the print run in message 5 sees them.
                        barcodeStr2List(factoryScanResponse.getBarcodes());

                        // Message 3 must be sent before 4 or 5. The handler shows the waybill
                        // number first, and sendLabelWithResponse reads it back from field_awbno.
                        myHandler.sendEmptyMessage(3);
                        if(!bPringBtn) //点击的是保存按钮，不需要打印
                            myHandler.sendEmptyMessage(4);
                        else
                            myHandler.sendEmptyMessage(5);

                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else if ("30002".equals(errCode)) { //重新扫描
                            String data = jsonUtil.jsonReturnData(result);
                            factoryScanResponse = JSON.parseObject(data, FactoryScanResponse.class);

                            PrintSummary = factoryScanResponse.getPrintSummary();
                            barcodetype = factoryScanResponse.getBarcodetype();
                            pcsType = factoryScanResponse.getPcstype();
                            barcodeStr2List(factoryScanResponse.getBarcodes());



                            myHandler.sendEmptyMessage(6);

                        } else
                            myHandler.sendEmptyMessage(990);
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);

            }

            @Override
            public void onFinished() {
                // onFinished re-enables the buttons whatever the outcome.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * First step of a delete. It asks the server what the scanned code belongs to, shows the
     * waybill, sub-barcode, customer and box code, and calls deleteBarcode only after the operator
     * confirms.
     */
    public void CheckDeleteBarcode() {
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "FactoryScan/CheckDelBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // BusinessID is sent as empty text when no business is selected.
        pdest.addQueryStringParameter("BusinessID", spinner_business.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ScanBarcode", field_search.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        factoryScanResponse = JSON.parseObject(data, FactoryScanResponse.class);

                        // Kept for deleteBarcode, which runs later from the dialog, after the scan
                        // field has been cleared.
                        currentBarcode = factoryScanResponse.getBarcodes();
                        errMsg =  "运单号: "+factoryScanResponse.getAwbno() +
                                    ", 子单号: "+factoryScanResponse.getBarcodes() +
                                    ",  客户号："+factoryScanResponse.getGuestID() +
                                    ", 箱号："+factoryScanResponse.getScanBarcode();

                        // Unlike most callbacks, this one builds its dialog directly instead of
                        // posting a message to myHandler.
                        new AlertDialog.Builder(ActivityPrintLabelFactory.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("是否删除？")
                                .setMessage(errMsg)
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteBarcode();
                                        dialog.dismiss();

                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();


                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "CheckDeleteBarcode:" + ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Second step of a delete. It sends the sub-barcode text held in currentBarcode as
     * ScanBarcode. Success posts message 9, which lowers the device counter and resets the form.
     */
    public void deleteBarcode() {
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "FactoryScan/DelBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("BusinessID", spinner_business.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ScanBarcode", currentBarcode);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(9);

                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "deleteBarcode:" + ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Asks the server for the record behind the scanned text. On success it stores the record and
     * posts message 8, which refills the form and prints.
     */
    public void rePrintForBarcode() {
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "FactoryScan/RePrint");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // The scan text is read here, before the key handler clears the field.
        pdest.addQueryStringParameter("ScanBarcode", field_search.getText().toString());
        pdest.addQueryStringParameter("BusinessID", spinner_business.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_business.getSelectedItem()).getCode());

        pdest.setConnectTimeout(60000);
        pdest.setMultipart(false);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        factoryScanResponse = JSON.parseObject(data, FactoryScanResponse.class);
                        myHandler.sendEmptyMessage(8);

                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(990);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "rePrintForBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used for local warnings.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * One switch handles every button. Save and print differ only in bPringBtn and in the printer
     * checks that print performs first. Both then validate and call saveData, and the actual
     * printing happens later in message 5.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
             case R.id.btn_reset:
                 // Resets the persisted device counter and its display to zero.
                 SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",0,1,true);
                 field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // Read by the save callback to choose message 4, which saves without printing.
                bPringBtn = false;
                if (validateData()) {
                    saveData();

                    field_search.requestFocus();
                }
                break;
            case R.id.btn_print:
                bPringBtn = true;

                String macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if(macAddress.equals("")) {
                    Toast.makeText(ActivityPrintLabelFactory.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                    return;
                }

                // Printing is refused unless the connect button shows the connected caption. A
                // reconnect is attempted, so pressing again later may succeed.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }

                if (validateData()) {
                    //发送数据保存，成功后再打印
                    saveData();
                    field_search.requestFocus();
                }
                break;
            case R.id.btn_connect:
                 macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if(macAddress.equals("")) {
                    Toast.makeText(ActivityPrintLabelFactory.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                    return;
                }

                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_downloadData: //下载特约店资料
                // The download button stays disabled until message 10 or 20 enables it again.
                bDownloading = true;
                bDownloadingNet = true;
                btn_downloadData.setEnabled(false);
                syncGuestInfoData();

                break;
            default:
                break;
        }
    }
    /**
     * Prints labels for factoryScanResponse and the form. barcodetype 0 uses the genMainLabel*
     * layouts, and any other value uses the genMainLabel1* layouts. In either family, a summary
     * label carrying the waybill number as its barcode comes first when PrintSummary is 1 or
     * chk_printone is checked. One child label per listBarcode entry follows unless chk_printone
     * is checked. The form is cleared at the end, so callers must read anything they need from the
     * views beforehand.
     */
    public void sendLabelWithResponse() {
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
        isprintone = false;
        int BarcodeNum=0;
        if(barcodetype ==0)
        {
            // For example, PrintSummary 1 with chk_printone unchecked prints the summary plus the
            // children, a checked chk_printone prints only the summary, and PrintSummary 0 with
            // the box unchecked prints only the children.
            if (PrintSummary == 1 || chk_printone.isChecked()) {
                //先打主标签
                LabelCommand tsc = new LabelCommand();
                isprintone = true;
                label_pc = field_pcs.getText().toString();
                label_pass = factoryScanResponse.getTransport();
                label_seq = label_pc;
                label_barcode = field_awbno.getText().toString();
                label_costtype = factoryScanResponse.getPriceType();
                label_zfdest = field_zfdest.getText().toString();
                label_fdep = factoryScanResponse.getFDep() + "(发)";
                label_fdest = field_fdest.getText().toString();
                label_awbno = field_awbno.getText().toString();
                label_toname = field_toname.getText().toString();
                // The layout variant depends on whether the launcher alias label contains either
                // of the two markers tested here.
                if(MainLabel.contains("HLY") || MainLabel.contains("好来运"))
                    genMainLabelHLY(tsc);
                else
                    genMainLabelBS(tsc);
                printService.printTSC(tsc);
            }

            if (!chk_printone.isChecked())
            { //打印子标签
                for (int index = 0; index < listBarcode.size(); index++) {
                    LabelCommand tsc = new LabelCommand();


                    label_pc = field_pcs.getText().toString();
                    //子单流水号
                    //真实的流水号等于 总流水号 减去 当前件数，然后加上循环次数。
                    label_vpc = String.valueOf( Integer.parseInt(factoryScanResponse.getSeqNo()) - Integer.valueOf(field_pcs.getText().toString())  + index + 1);
                    label_pass = factoryScanResponse.getTransport();
                    // BarcodeNum counts children from 1 and feeds the pcsType 0 text; with 3
                    // pieces, the texts read 件数: 3-1, 3-2 and 3-3.
                    BarcodeNum = BarcodeNum +1;
                    String BarcodeString = String.valueOf( BarcodeNum );
                    if(pcsType==0)
                        label_seq = "件数: " + label_pc + "-" + BarcodeString;
                    else
                        label_seq = "第 " + label_vpc + " 件 ";
                    label_barcode = listBarcode.get(index).getBarcode();
                    label_costtype = factoryScanResponse.getPriceType();
                    label_zfdest = field_zfdest.getText().toString();
                    label_fdep = factoryScanResponse.getFDep() + "(发)";
                    label_fdest = field_fdest.getText().toString();
                    label_awbno = field_awbno.getText().toString();
                    label_toname = field_toname.getText().toString();
                    if(MainLabel.contains("HLY") || MainLabel.contains("好来运"))
                        genMainLabelHLY(tsc);
                    else
                        genMainLabelBS(tsc);

                    printService.printTSC(tsc);

                }
            }
        }else {
            // Only this branch carries the reprint suffix, because only the genMainLabel1* layouts
            // print label_Bu.
            label_Bu = strBu;
            if (PrintSummary == 1 || chk_printone.isChecked()) {
                //先打主标签
                isprintone = true;
                label_pc = field_pcs.getText().toString();
                label_vpc = "";
                label_pass = factoryScanResponse.getTransport();
                label_barcode = field_awbno.getText().toString();
                label_costtype = factoryScanResponse.getPriceType();
                label_zfdest = field_zfdest.getText().toString();
                label_fdep = factoryScanResponse.getFDep() + "(发)";
                label_fdest = field_fdest.getText().toString();
                label_awbno = field_awbno.getText().toString();
                label_toname = field_toname.getText().toString();
                label_scanbarcode = field_scanbarcode.getText().toString();
                label_guestid = field_addressid.getText().toString();
                label_dang = factoryScanResponse.getToGuestNameShort();
                // The summary label shows the total piece count in place of a per-piece index.
                label_serialnumberAndCojc = "件数：" + label_pc;

                label_tel =tel;
                label_address = address;

                LabelCommand tsc = new LabelCommand();


                if(MainLabel.contains("HLY") || MainLabel.contains("好来运"))
                    genMainLabel1HLY(tsc);
                else
                    genMainLabel1BS(tsc);
                printService.printTSC(tsc);

            }

            if (!chk_printone.isChecked())
            { //打印子标签
                for (int index = 0; index < listBarcode.size(); index++) {

                    LabelCommand tsc = new LabelCommand();

                    label_pass = factoryScanResponse.getTransport();
                    label_barcode = listBarcode.get(index).getBarcode();
                    label_costtype = factoryScanResponse.getPriceType();
                    label_zfdest = field_zfdest.getText().toString();
                    label_fdep = factoryScanResponse.getFDep() + "(发)";
                    label_fdest = field_fdest.getText().toString();
                    label_awbno = field_awbno.getText().toString();
                    label_toname = field_toname.getText().toString();
                    label_scanbarcode = field_scanbarcode.getText().toString();
                    label_guestid = field_addressid.getText().toString();
                    label_pc = field_pcs.getText().toString();
                    //子单流水号
                    //真实的流水号等于 总流水号 减去 当前件数，然后加上循环次数。
                    label_vpc = String.valueOf( Integer.parseInt(factoryScanResponse.getSeqNo()) - Integer.valueOf(field_pcs.getText().toString())  + index + 1);
                    label_dang = factoryScanResponse.getToGuestNameShort();

                    BarcodeNum = BarcodeNum +1;
                    String BarcodeString = String.valueOf( BarcodeNum );
                    // For example, with pcsType 0, 3 pieces, the second child and short name X,
                    // the text is 件数: 3-2 (X). With another pcsType and serial 9, it is 第 9 件 (X).
                    if(pcsType==0)
                        label_serialnumberAndCojc = "件数: " + label_pc + "-" + BarcodeString +  " ("+label_dang+")";
                    else
                        label_serialnumberAndCojc = "第 " + label_vpc + " 件 (" + label_dang+")";
                    label_tel =tel;
                    label_address = address;

                    if(MainLabel.contains("HLY") || MainLabel.contains("好来运"))
                        genMainLabel1HLY(tsc);
                    else
                        genMainLabel1BS(tsc);
                    printService.printTSC(tsc);
                }
            }
        }


        //重置数据
        clearData();

    }
    /**
     * Builds a 75 by 50 label with a gap of 2. It holds a Code 128 barcode of label_barcode,
     * transport and cost type on the right, a destination line, the origin, the waybill number
     * with the piece text, and the receiver. Coordinates are printer dots from the origin set by
     * addReference.
     */
    public void genMainLabelHLY(LabelCommand tsc){
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // EANBEL is the readable-text setting passed here. The genMainLabel1* layouts pass DISABLE
        // and print their own caption line under the bars instead.
        tsc.add1DBarcode(10, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(410, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass);

        tsc.addBar(350, 90, 240, 3);
        tsc.addText(360, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_costtype);

        tsc.addBar(10, 160, 540, 3);
        // When field_zfdest is filled and differs from field_fdest, ignoring case and surrounding
        // spaces, both are printed at double size, for example A(B)R1 for fdest A, zfdest B and
        // route R1. Otherwise only fdest and the route are printed, at triple size.
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(140, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(190, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ DeliveryRoute);
        }


        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep );

        tsc.addBar(10, 270, 540, 3);
        tsc.addText(30, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno);

        tsc.addText(330, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_seq);

        tsc.addText(30, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname);


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Same frame as genMainLabelHLY, but the barcode has no readable text. A caption line repeats
     * the barcode with a tail of the box code, and the label adds the customer id with the reprint
     * suffix, the combined transport and cost type, the receiver's phone and the address.
     */
    public void genMainLabel1HLY(LabelCommand tsc){

        String BarcodeTitle = "条码号";
        if(isprintone && label_awbno == label_barcode)
            BarcodeTitle = "运单标签";

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(10, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        // The box code is passed to StringUtils.rightString with 5 and shown in parentheses after
        // the barcode.
        tsc.addText(10, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                BarcodeTitle + ":" + label_barcode + " (" + StringUtils.rightString(label_scanbarcode, 5) + ")");

        tsc.addText(370, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu);

        tsc.addBar(350, 90, 220, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass +"/"+ label_costtype);

        tsc.addBar(10, 155, 540, 3);
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(140, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(190, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ DeliveryRoute);
        }

        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep);

        tsc.addBar(10, 260, 540, 3);
        tsc.addText(10, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);

        tsc.addText(10, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname + "(" + label_tel + ")");

        tsc.addText(10, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Same content as genMainLabelHLY, with the destination line at a different position and an
     * extra transport/cost line at the lower right.
     */
    public void genMainLabelBS(LabelCommand tsc){
        // pc pass fdep fdest toname

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(10, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(410, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass);

        tsc.addBar(350, 90, 240, 3);
        tsc.addText(360, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_costtype);

        tsc.addBar(10, 160, 540, 3);
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(90, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(140, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ DeliveryRoute);
        }

        // Transport and cost type appear again in one line beside the origin, in addition to the
        // separate entries at the top right.
        tsc.addText(370, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass +"/"+ label_costtype);


        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep );

        tsc.addBar(10, 270, 540, 3);
        tsc.addText(30, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno);

        tsc.addText(330, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_seq);

        tsc.addText(30, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname);


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Same frame as genMainLabel1HLY. The caption line omits the box-code tail, the top right
     * shows a title from the response instead of transport and cost, and transport and cost move
     * to the lower right.
     */
    public void genMainLabel1BS(LabelCommand tsc){

        String BarcodeTitle = "条码号";
        if(isprintone && label_awbno == label_barcode)
            BarcodeTitle = "运单标签";

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(10, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(10, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                BarcodeTitle + ":" + label_barcode );

        tsc.addText(370, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu);

        tsc.addBar(350, 90, 220, 3);
        // Reads factoryScanResponse directly, so this layout needs a stored response.
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                " ("+factoryScanResponse.getBusTitle()+")");

        tsc.addBar(10, 155, 540, 3);
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(90, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ DeliveryRoute);
        }

        tsc.addText(370, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass +"/"+ label_costtype);


        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep );

        tsc.addBar(10, 260, 540, 3);
        tsc.addText(10, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);

        tsc.addText(10, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname + "(" + label_tel + ")");

        tsc.addText(10, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Replaces the local customer table with the selected business's customers for the current
     * department. Success posts message 10, which reloads the autocomplete list; refusals post
     * 994, or 995 for the login codes.
     */
    public void syncGuestInfoData() {

        try {
            db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));

        } catch (DbException e) {
            e.printStackTrace();
        }


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getListByBusinessSelect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // The request object is built before this check, but nothing is sent when no real business
        // is selected.
        if(spinner_business.getSelectedItem() == null || spinner_business.getSelectedItem().toString().equals("") || spinner_business.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "请选择要下载客户资料的业务";
            myHandler.sendEmptyMessage(994);
            return;
        }

        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_business.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                bDownloading = false;

                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        Log.e("result", "result=" + result);
                        // The local table is emptied as soon as the server reports success, so a
                        // successful empty reply leaves no customers.
                        db.delete(AddressInfo.class);
                        List<AddressInfo> list = JSON.parseArray(JSON.parseObject(result).getString("data"), AddressInfo.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                try {
                                    // A failed save stops the loop; the records saved up to that
                                    // point remain.
                                    db.delete(AddressInfo.class);

                                    for (AddressInfo dest : list) {
                                        if (dest.getAddresseeID().equals("DJS042")) {
                                            dest.setFDest(dest.getFDest());
                                        }
                                        db.save(dest);
                                    }

                                } catch (DbException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }
                        // Message 10 is sent even for an empty reply, and its dialog reports the
                        // count from the refreshed list.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        //登陆超时
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (("-502".equals(errCode)) || ("99999".equals(errCode)))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    esx.printStackTrace();
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                bDownloading = false;
                errMsg = "syncGuestInfoData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                bDownloading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
                bDownloading = false;

            }
        });

    }
    /**
     * Keeps a local record of the current box code with the current time in epoch milliseconds.
     * Failures to open or save are only logged.
     */
    public void saveScanbarcode(){
        Scanbarcode scanbarcode = new Scanbarcode();
        scanbarcode.setScanbarcode(field_scanbarcode.getText().toString());
        scanbarcode.setScandate(System.currentTimeMillis());

        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        } catch (DbException e) {
            e.printStackTrace();
        }
        try {
            db.save(scanbarcode);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
