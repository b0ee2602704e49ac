/*
 * Loads one waybill's pieces from the server and shows the waybill header and the piece list. It
 * also registers the collection with the server and prints TSC labels through a bound
 * PrintService. onCreate reads the Awbno extra and posts message 2, so loadAwbno runs from
 * myHandler; its callback refills listSubawb and posts 3, and showAwbno then refreshes the fields
 * and the status-based buttons. A successful save posts 3 again, then 4 (sound) or 5 (print and
 * sound) depending on the auto-print box, and finally 13. Printing fills the shared label_* fields
 * before each genMainLabel1 call, and printService is only assigned in onServiceConnected, which
 * follows the binding made in onResume.
 */
package com.evlevia.staff.wms;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.thirdpartlogistic.adapter.CollectDetailAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsOutOrderCollectDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used for the raw save response that saveData writes.
     */
    private static final String TAG = "TPCollectDetail";
    /**
     * Reads the server's JSON envelope: the success flag, error code, message and the data member
     * that loadAwbno turns into piece rows.
     */
    JsonUtil jsonUtil;
    TextView field_addressid;
    TextView field_awbnoclient;
    /**
     * Holds the print range as text such as "1-5". showAwbno and the range radio group rewrite it
     * to 1..list size, and sendLabelWithResponse parses it only when the range radio button is
     * selected.
     */
    EditText field_range;
    Button btn_reset;
    Button btn_save;
    Button btn_print;
    Button btn_connect;
    TextView field_toname;
    TextView field_pcs;
    TextView field_fdest;
    TextView field_awbno;
    TextView field_weight;
    TextView field_Volume;
    RadioGroup group_range_type;
    TextView field_zfdest;
    TextView field_status;
    TextView field_inputpcs;
    TextView field_currentpcs;
    /**
     * When checked, a successful save posts message 5, which prints at once. Its listener also
     * shows or hides layout_print_range.
     */
    CheckBox chk_autoprint;
    /**
     * Read only in the print-all branch: checked forces the summary label and suppresses the
     * per-piece labels.
     */
    CheckBox chk_printone;
    LinearLayout layout_print_range;

    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailAdapter orderAdapter;
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";

    /**
     * Set by the HTTP callbacks just before they post an error code. The handler reads it when the
     * message is handled, not when it is posted, so a later write overwrites the text a queued
     * dialog will show.
     */
    public String errMsg;
    /**
     * Set true when saveData starts and false in every xUtils callback. onClick refuses a second
     * save while it is true, so a double tap sends one request.
     */
    boolean uploading = false;
    /**
     * One row per piece; row 0 also carries the waybill-level fields. The same list object is
     * handed to CollectDetailAdapter, and loadAwbno refills it in place with clear and addAll
     * rather than assigning a new list.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();
    /**
     * Waybill number from the launching intent. It is the Barcode query value for loading and the
     * Awbno value for saving.
     */
    String Awbno = "";
    String currentBarcode = "";
    SoundPool soundPool;
    String pass = "";
    String costtype = "";
    int pcsType = 1;
    /**
     * Copied from row 0 at the start of each print. A value of 1 makes the print-all branch add a
     * summary label before the piece labels.
     */
    int PrintSummary = 0;
    /**
     * Copied from row 0 at the start of each print. In the print-all branch, 0 means nothing is
     * printed at all.
     */
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * These label fields are written by sendLabelWithResponse and read by the label builders. They
     * live on the activity, so they keep their values from one label, and one print, to the next.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    String label_province = "";
    String label_AwbnoDate = "";
    String label_huizong = "";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    /**
     * Cleared at the start of every print and set when the summary label is built. It then stays
     * true for the per-piece labels that follow in the same call, and genMainLabel1 reads it to
     * choose the barcode caption.
     */
    boolean isprintone = false;

    /**
     * Selector passed to SPUtil.readMacFromDB; it stays 0 in this class, so all three MAC lookups
     * read the same stored entry.
     */
    public int printer_lbl = 0;

    /**
     * Sample ids returned by soundPool.load; play takes these ids, not the resource ids.
     */
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Stays null until onServiceConnected assigns it. The print-on-save path checks for null; the
     * print button path relies on the connection text instead.
     */
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. initView needs the layout set just before it, and it
        // builds the adapter over the still-empty listSubawb before any data arrives.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_collect_detail);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // A missing extra leaves Awbno null, and both the load and the save requests use this
        // value.
        Awbno = getIntent().getStringExtra("Awbno");
        // Posting instead of calling loadAwbno directly lets onCreate return first; the request
        // starts when the handler processes message 2.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool that allows up to 15 streams at once on the music stream, then queues each
     * sound resource for loading and keeps the sample ids.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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

        // The completion listener has an empty body, so nothing waits for loading. SoundPool does
        // not play a sample whose loading has not finished.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    //绑定PrintService
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts PrintService if needed. The binder arrives later in
        // conn.onServiceConnected, not during this call.
        Intent intent = new Intent(ActivityWmsOutOrderCollectDetail.this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // onResume binds again each time it finds a MAC, so onPause releases that binding.
            // When onResume returned early there is no binding, and unbindService throws
            // IllegalArgumentException, which the empty catch absorbs.
            unbindService(conn);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        //连接蓝牙打印机
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityWmsOutOrderCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();//读取数据库中蓝牙打印机的MAC地址，
        }
    }

    /*
     * 初始化视图控件对象
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");
        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Only shows an informational dialog when the box is ticked. The box's state is read
        // later, by sendLabelWithResponse.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();


                                }
                            }).create().show();
                }
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // This listener runs only on a later user change. By then layout_print_range, which is
        // assigned a few lines below, is no longer null.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_print_range.setVisibility(View.VISIBLE);
                } else {
                    layout_print_range.setVisibility(View.GONE);
                }
            }
        });
        layout_print_range = (LinearLayout) findViewById(R.id.layout_print_range);
        field_range = (EditText) findViewById(R.id.field_range);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("1");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");

        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        // Both choices write the same text, so switching to either option resets the range to the
        // whole list, for example "1-3" for three pieces.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                } else {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                }
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);


        initViewSpinner();
        initListview();
    }

    private void initListview() {
        // Pull-to-refresh is disabled, so the widget acts as a plain list; items are clicked
        // through a listener with an empty body.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new CollectDetailAdapter(this, R.layout.tp_item_collect_detail, listSubawb);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Resets the header fields and the tel, address and cojc values. field_awbnoclient gets "I",
     * not an empty string. listSubawb is left untouched.
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_awbnoclient.setText("I");
        field_zfdest.setText("");
        field_fdest.setText("");
        tel = "";
        address = "";
        cojc = "";
        field_awbno.setText("");
        field_weight.setText("");
        field_Volume.setText("");
    }

    public void loadAwbno(String awbno) {

        // GET to subawb/getBarcodes on the stored server, authenticated by the token header. The
        // callback does not touch the views; it hands the UI work to myHandler through message
        // numbers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsOutOrderCollectDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns without a message, so the screen and the list stay as
                    // they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Parsing happens before the list is cleared, so a parse exception goes to
                        // 993 and leaves the old rows in place.
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        // Clearing and notifying, then adding, and then posting 3 means showAwbno
                        // notifies the adapter again once the new rows are in.
                        listSubawb.clear();
                        orderAdapter.notifyDataSetChanged();
                        listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to the login prompt (995); any other failure
                        // code shows the server message under 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//未登陆&&报错退出
                        } else {
                            myHandler.sendEmptyMessage(994);//请求异常，未回传数据
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//接收数据解析异常
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The prefix names which request failed, because 992 is shared with saveData.
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);//服务器信息回传出错
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//请求取消服务
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Returns true unconditionally, so a save is gated only by the uploading flag.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Row 0 carries the waybill-level fields shared by every piece; an empty list leaves the screen
     * as it is. It runs on the main thread through message 3, both
     * after loading and after saving.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Defaults first: save off, print on. Status 0 then turns save on and print off; statuses
        // 1 to 4 keep the defaults and change only the text. Any other status also leaves the
        // status text from the previous waybill.
        btn_save.setEnabled(false);
        btn_print.setEnabled(true);
        switch (listSubawb.get(0).getStatus()) {
            case 0:
                btn_save.setEnabled(true);
                field_status.setText("未揽收");
                btn_print.setEnabled(false);
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("已揽收");
                btn_save.setEnabled(false);
                break;
            case 2:
                field_status.setText("运输中");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分签收");
        }
        // Resets the range to cover every piece, for example "1-4" for four rows.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // Pcs is shown as an integer string, and "1" is the fallback.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());

        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * 保存数据：
     * ①揽件入库
     * ②返回订单打印的一些字段
     */
    public void saveData() {
        // The flag is set before the request so that onClick rejects taps made while the request
        // is running.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Awbno", Awbno);
        // The collection is sent for the whole waybill; Barcode is sent empty.
        pdest.addQueryStringParameter("Barcode", "");

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The returned data is read but not stored. Message 3 redraws the rows
                        // already held in listSubawb, and nothing here reloads them.
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(3);
                        // Messages queue in order: 3 redraws first, then 4 plays the sound, or 5
                        // prints and plays it.
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//未登陆&&报错退出
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);//重复揽收
                        } else {
                            myHandler.sendEmptyMessage(990);//服务器端验证未通过
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//接收数据解析异常
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);//未获得网络回应
                // Message 13 re-enables both buttons. xUtils calls onFinished after onError or
                // onCancelled, so 13 is posted twice on failure; both posts do the same thing.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//未取得网络回应
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                // Posted after onSuccess's messages, so 13 runs after showAwbno and turns save and
                // print back on, whatever state the status switch chose.
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // validateData is checked second; the uploading flag alone prevents overlapping
                // saves.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_connect:
                // The address is re-read on every tap. A bound service is asked to reconnect, and
                // if it is not bound the tap does nothing.
                String macAddress2 = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress2.equals("")) {
                    Toast.makeText(ActivityWmsOutOrderCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                break;
            case R.id.btn_print:
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(ActivityWmsOutOrderCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Printing requires the connect button to show "断开", which only status 1152 in
                    // message 100 sets. Otherwise a reconnect is requested and the print is
                    // refused for this tap.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    sendLabelWithResponse();
                }
                break;
            case R.id.btn_reset:
                // Stores 0 under the current-piece config key and mirrors it in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }

    }

    public void sendLabelWithResponse() {
        // Every label_* value is an activity field that genMainLabel1 reads, so each must be set
        // before that call. A value a branch does not assign keeps whatever the previous label
        // left there. Row 0 is read first, so an empty list prints nothing.
        if (listSubawb.isEmpty()) {
            return;
        }
        // Reset here so a summary label from an earlier print does not change the caption of this
        // print's piece labels.
        isprintone = false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        //生成运单数据
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // The start is the text before the first dash. "2-4" gives start 2 and end 4. "3" has
            // no dash, so start and end are both 3 and one label prints. Text that is not a number
            // becomes -1 and fails the start check.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-")[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd = 0;
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            } else {
                iEnd = iStart;
            }
            // A start above the end, such as "4-2", passes this check and leaves the loop below
            // with nothing to do.
            if (iEnd > listSubawb.size()) {
                errMsg = "结束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            // Shift to 0-based list indices: "2-4" becomes 1..3 and prints three labels. Both ends
            // must lie within 1..listSubawb.size(), since get() uses these indices directly; the
            // checks above keep them there.
            iStart--;
            iEnd--;
            int selectedindex = iStart;
            while (selectedindex <= iEnd) {
                // Only the barcode, seqno and pcstype come from the selected row; every other
                // field comes from row 0, so all labels in a range share the waybill header.
                label_pass = listSubawb.get(0).getTransport();//运输类型
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Sequence first, then total: seqno 2 of 5 pieces gives "2-5". The print-all
                // branch reverses the order.
                label_vpc=String.valueOf(listSubawb.get(selectedindex).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang = "";
                // The short customer name wins when it is non-empty. Otherwise the full name is
                // used, and if both are empty the value stays "".
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                // Pcstype 0 prints the count pair. Any other value prints the piece number
                // together with the customer name.
                if(listSubawb.get(selectedindex).getPcstype()==0){
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                }else{
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                }
                // The mobile number is preferred over the landline. If both are empty, label_tel
                // is not reset and keeps the number from the previous label.
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();
                // Each piece gets its own command object, so one label's commands are never sent
                // again with the next label.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
                selectedindex++;
            }

        } else {
            // This branch reads barcodetype and PrintSummary from row 0 before deciding what, if
            // anything, to print.
            if (barcodetype != 0) {
                // Either the row-0 summary flag or the checkbox adds one summary label before any
                // piece labels.
                if (PrintSummary == 1 || chk_printone.isChecked()) {
                    isprintone = true;
                    // The summary label falls back to "" for pcs, where the piece labels fall back
                    // to "0".
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
                    label_vpc="";
                    label_pass = listSubawb.get(0).getTransport();//运输类型
                    // The summary label encodes the waybill number itself as its barcode.
                    label_barcode = listSubawb.get(0).getAwbno();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                    label_huizong = "(总)";
                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_dang = "";
                    if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                    // The summary label shows the total piece count, for example "件数：5", instead
                    // of a per-piece position.
                    label_serialnumberAndCojc = "件数：" + label_pc;
                    if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                        label_tel = listSubawb.get(0).getToMobile();
                    } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                        label_tel = listSubawb.get(0).getTotel();
                    }
                    label_address = listSubawb.get(0).getToaddress();
                    LabelCommand tsc = new LabelCommand();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
                // Example: with PrintSummary 1, the box unchecked and three rows, one summary
                // label and three piece labels print, four in all.
                if(!chk_printone.isChecked()){
                    for (int index = 0; index < listSubawb.size(); index++) {
                        // A row whose barcode equals the waybill number is marked "(主)", and every
                        // other row is left unmarked.
                        if (listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode())) {
                            label_huizong = "(主)";
                        } else {
                            label_huizong = "";
                        }
                        LabelCommand tsc = new LabelCommand();
                        label_pass = listSubawb.get(0).getTransport();//运输类型
                        label_barcode = listSubawb.get(index).getBarcode();
                        label_costtype = listSubawb.get(0).getTypes();
                        label_zfdest = listSubawb.get(0).getArrive();
                        label_fdest = listSubawb.get(0).getFDest();
                        label_awbno = listSubawb.get(0).getAwbno();
                        label_toname = listSubawb.get(0).getToname();
                        label_province = listSubawb.get(0).getProvinces();
                        label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                        label_guestid = listSubawb.get(0).getToGuestID();
                        label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                        // Total first, then sequence: 5 pieces, seqno 2 gives "5-2".
                        label_vpc=StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0")+"-"+String.valueOf(listSubawb.get(index).getSeqno());
                        label_dang = "";
                        if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                            label_dang = listSubawb.get(0).getToGuestNameShort();
                        } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                            label_dang = listSubawb.get(0).getToGuestName();
                        }

                        if(listSubawb.get(index).getPcstype()==0){
                            label_serialnumberAndCojc = "件数: " + label_vpc;
                        }else{
                            label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 (" + label_dang + ")";
                        }
                        if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                            label_tel = listSubawb.get(0).getToMobile();
                        } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                            label_tel = listSubawb.get(0).getTotel();
                        }
                        label_address = listSubawb.get(0).getToaddress();
                        genMainLabel1(tsc);
                        printService.printTSC(tsc);
                    }
                }
            }
        }

    }

    //生成主面单
    public void genMainLabel(LabelCommand tsc) {
        // The route is empty, so the destination line shows only the destination names.
        String DeliveryRoute = "";
        //设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);//纸的尺寸
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //设置原点坐标
        tsc.addReference(0, 0);
        //清除打印缓冲区
        tsc.addCls();
        // Code128 barcode with readable text enabled, placed at the label's upper left.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);
        tsc.addBar(20, 160, 540, 3);

        // A transfer destination that is non-empty and differs from the final destination,
        // ignoring case and spaces, is shown as "final(transfer)" at double size. Otherwise the
        // final destination alone is printed at triple size.
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);

        //打印标签
        tsc.addPrint(1, 1);
        //打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    //生成长沙面单
    public void genMainLabel1(LabelCommand tsc) {
        // The caption printed beside the barcode text.
        String BarcodeTitle="条码号";
        if (isprintone && label_awbno==label_barcode) {
            BarcodeTitle="运单标签";
        }
        //设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);//纸的尺寸
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //设置原点坐标
        tsc.addReference(0, 0);
        //清除打印缓冲区
        tsc.addCls();
        // Readable text under the barcode is disabled; the caption line added next shows the
        // barcode value instead.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle+":" + label_barcode);
        // The customer ID is joined with label_Bu in the top-right block.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);
        tsc.addBar(20, 160, 540, 3);
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, label_huizong);
        // With no transfer destination, the final destination prints at triple size; otherwise the
        // transfer destination prints at double size. In both cases the province follows in
        // parentheses.
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");
        }

        tsc.addBar(20, 260, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);
        //打印标签
        tsc.addPrint(1, 1);
        //打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    //region --------------------------------标签打印机配置----------------------------------------------------
    private ServiceConnection conn = new ServiceConnection() {
        // Reports status 144 so the connect button returns to "连接".
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            //在服务中onbind绑定，IBinder service与onbind返回内容进行通迅
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // The cast requires the binder to come from PrintService; onServiceConnected is the
            // only place printService is assigned.
            printService = binder.getService();//得到service实例
            // Status changes reach the UI only through message 100, so the button text follows the
            // service's reported state.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    //连接状态有变化的时发送连接信息
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnecting right after binding, then querying, sets the button to "断开" (1152) or
            // "连接" (144) without waiting for a status callback.
            printService.reconnect(0);
            if(printService.queryStatus(0)){
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }
            else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }
    };

    /**
     * 连接状态的handler
     */
    @SuppressWarnings("HandlerLeak")
    public final Handler myHandler = new Handler() {
        // Every callback in this class, whether HTTP, service or save, talks to the UI by posting
        // a number here; the cases below are the whole protocol between them.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // OK dismisses the dialog and closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Reads Awbno when the message is handled, which is after onCreate stored it.
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    // With no bound service, a toast replaces printing; the sound below plays in
                    // either case.
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    //复位提交按钮状态为禁止
                    btn_print.setEnabled(false);
                    // Disables both action buttons; message 13 is its counterpart.
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    //复位提交按钮状态为可用
                    btn_print.setEnabled(true);
                    // Turns both buttons on, overriding the status-based choice made by showAwbno.
                    btn_save.setEnabled(true);
                    break;
                //region 标签打印中的连接消息
                case 100:
                    //连接状态提示语
                    switch (msg.arg1) {
                        // Status codes not listed here leave the button text unchanged, and the
                        // print button depends on that text.
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                //endregion
                case 991://请求取消服务
                    // Each numbered error dialog below shows errMsg as set by the callback that
                    // posted it; OK only dismisses it.
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://未获得网络回应
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://接收数据错误
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://请求异常，未回传数据
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://未登陆
                    // This dialog ignores errMsg and shows a fixed text, and OK opens the login
                    // screen.
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityWmsOutOrderCollectDetail.this);
                                }
                            }).create().show();
                    break;
                case 990://服务器端验证未通过
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 999://提示信息
                    // errMsg is both title and message; the range checks in sendLabelWithResponse
                    // and the repeated-collection case share this code.
                    new AlertDialog.Builder(ActivityWmsOutOrderCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {

                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 998://显示错误信息（长）
                    // Long toast showing errMsg.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://显示错误信息（短）
                    // Short toast showing errMsg.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    //endregion
}
