/*
 * Shows one waybill's piece barcodes from the server, sends a collect request for that waybill,
 * and prints TSC labels for its pieces through a bound PrintService. onCreate reads the waybill
 * number from the launching intent and queues message 2 on myHandler, which calls loadAwbno. That
 * HTTP callback refills listSubawb in place and queues message 3, so showAwbno fills the header
 * fields and buttons from the first list entry. Network and printer callbacks report back mostly
 * by posting numbered messages to myHandler, and they set errMsg just before sending an error
 * code. To print, sendLabelWithResponse copies values from listSubawb into the label_* fields one
 * label at a time, and genMainLabel1 then reads those fields to build each LabelCommand. The
 * service is bound in onResume only when a printer MAC address is stored, and unbound in onPause.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.Service;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that is also the click listener for the reset, save, print and connect buttons; onClick
 * picks the action by view id.
 */
public class ActivityPartsCollectScanFree extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TPCollectDetailScan";
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";

    private PullToRefreshListView mPullRefreshListView;
    Button btn_save, btn_reset,btn_connect,btn_print;
    TextView field_Volume,field_addressid,field_toname,field_pcs,field_fdest,field_awbno,field_weight,field_awbnoclient,field_status,field_inputpcs,field_currentpcs;
    EditText  field_range;
    LinearLayout layout_print_range;
    CheckBox chk_autoprint,chk_printone;
    TextView field_zfdest;
    RadioGroup group_range_type;

    private CollectDetailAdapter orderAdapter;
    JsonUtil jsonUtil;
    /**
     * Set while a collect request is in flight; onClick checks it so a second tap on save does not
     * start another request, and every saveData callback clears it.
     */
    boolean uploading = false;
    /**
     * Holds every barcode of the current waybill in server order. Index 0 also supplies all
     * waybill-level values (receiver, destinations, piece count, print flags) for the header and
     * for every label. It is only cleared and refilled, never reassigned, because the list adapter
     * was built with this same list reference.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();

    /**
     * Awbno comes from the intent extra "Awbno" in onCreate; it is the Barcode query value for
     * loadAwbno and the Awbno parameter for saveData.
     */
    String Awbno="",currentBarcode ="",pass = "", costtype = "";
    /**
     * PrintSummary and barcodetype are copied from the first list entry at the start of each print
     * run and decide which labels that run produces.
     */
    int pcsType=1,PrintSummary = 0,barcodetype = 0;
    String  cojc="",tel="",address="";
    //标签打印内容
    String label_pass = "", label_seq = "", label_barcode = "", label_costtype = "", label_zfdest = "", 	label_fdest = "", label_awbno = "", label_toname="", label_province ="",  label_AwbnoDate = "",label_huizong = "",
            label_guestid ="",label_dang ="",label_serialnumberAndCojc ="",label_tel = "",label_address = "",label_Bu = "",label_pc="",label_vpc="";
    /**
     * True only after the summary branch of sendLabelWithResponse has run in the current call;
     * genMainLabel1 reads it to choose the barcode title.
     */
    boolean isprintone = false;
    /**
     * Index passed to SPUtil.readMacFromDB whenever the stored printer address is looked up; the
     * code shown never changes it from 0.
     */
    public int printer_lbl = 0;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; soundPool.play is later called with
     * these ids for success and repeat-scan feedback.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2 =0,voiceIdDanhaobutong=0,voiceIdMeiyouziliao=0;


    /**
     * Shared between the network callbacks and myHandler: each error path writes it before sending
     * 990–999, and the dialog or toast for that code shows it.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_scan_free);
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView runs before the waybill is loaded, because showAwbno and the adapter need the
        // widgets and orderAdapter to exist.
        initView();
        Awbno = getIntent().getStringExtra("Awbno");
        // The load is queued on myHandler rather than called directly, so it runs after onCreate
        // returns.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds may overlap, so quick scans can queue feedback without cutting off
        // earlier sounds.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns an id at once while decoding continues in the background; the ids are
        // kept in the voiceId fields for later play calls.
        voiceIdChenggong		= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao 	= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu 		= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai 	= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao 		= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.yisaomiao, 1);
        voiceIdBeep     		= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.beep, 1);
        voiceIdDing     		= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.ding, 1);
        voiceIdDing2    	 	= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.ding2, 1);
        voiceIdDanhaobutong	 	= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao	 	= soundPool.load(ActivityPartsCollectScanFree.this, R.raw.meiyouziliao, 1);

        // The load-complete listener has no body, so nothing here waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    //region bind PrintService
    private PrintService printService = null;
    /**
     * Links the activity to PrintService. Every printer status change becomes message 100, with
     * the status in arg1, so the connect button text is always updated from myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = ((PrintService.MyBinder) service).getService();
            // Status changes reported by the service are forwarded unchanged as message 100, with
            // the status in arg1.
            printService.setCallback(new PrintService.Callback(){
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // After a fresh bind, the service is asked to reconnect printer 0, and then its status
            // is queried at once so the button shows a state without waiting for a callback.
            printService.reconnect(0);
            boolean isConnected = printService.queryStatus(0);
            // A connected result is sent as status 1152, which myHandler turns into the "断开" text;
            // onClick's print case checks for that text before printing. Any other result is sent
            // as 144.
            if(isConnected){
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }else{
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        // A lost service connection is shown the same way as a failed query, as status 144.
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running; conn then receives the binder.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws when conn is not bound, for example when onResume returned early
        // because no MAC was stored, so the exception is swallowed here.
        try {
            unbindService(conn); //解绑定打印机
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
        // Binding happens on every resume and is undone in onPause, so each visit to this screen
        // rebinds and runs onServiceConnected again.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
        // With no stored address, the activity stays unbound, printService may remain null, and
        // the print and connect buttons show the same configuration toast.
        if (macAddress.equals("")){
            Toast.makeText(ActivityPartsCollectScanFree.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }else{
            autoBindPrintService();
        }
    }
    //endregion

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // The title adds the user's department area, read from SPUtil, in parentheses.
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Checking the summary-only box only shows an information dialog; its effect comes later,
        // when sendLabelWithResponse reads isChecked.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(ActivityPartsCollectScanFree.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签").setMessage("你正选择只打印汇总标签（即运单标签）！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        };
                    }).create().show();
                }
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // The range controls are shown only while auto-print is on. layout_print_range is assigned
        // a few lines below, which works because the listener runs only on a later change.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout_print_range.setVisibility(View.VISIBLE);
                }else{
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
        // The piece count starts at "1", the same value clearData restores.
        field_pcs.setText("1");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume  = (TextView) findViewById(R.id.field_Volume);
        field_Volume .setText("");
        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        // Either button resets the range text to the full span, e.g. "1-8" for eight barcodes;
        // whether that range is used is decided by the checked id at print time.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rdo_printall){
                    field_range.setText("1-"+String.valueOf(listSubawb.size()));
                }else{
                    field_range.setText("1-"+String.valueOf(listSubawb.size()));
                }
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);

        initViewSpinner();
        initListview();
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pull-to-refresh is disabled, so the widget only serves as a list here.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Registers the inner ListView for long-press context menus on barcode rows.
        registerForContextMenu(actualListView);

        // The adapter is given listSubawb itself; loadAwbno changes that list in place and then
        // notifies this adapter.
        orderAdapter = new CollectDetailAdapter(this, R.layout.parts_item_collect_scan_free, listSubawb);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


    }



    /**
     * Has no body; initView calls it before initListview.
     */
    private void initViewSpinner() {
    }


    /**
     * Resets the header fields, the receiver phone, the address and the cojc value; the barcode
     * list and its adapter are not touched.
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

    /**
     * Fetches every barcode of the given waybill and replaces listSubawb with them, then queues
     * message 3 so showAwbno refreshes the screen. Failures are reported through errMsg and the
     * codes 991–995.
     */
    public void loadAwbno(String awbno) {
        // The server base URL comes from SPUtil, and the token and app version headers go with
        // every request in this activity.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, i.e. 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored silently, so the previous list stays on
                    // screen.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // The response envelope is read through JsonUtil; its data member is parsed by
                    // fastjson as an array of SubawbBarcode.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(data,SubawbBarcode.class);
                        // The list is cleared and the adapter notified before new entries are
                        // added, so the row count drops to zero before the refill. Message 3 then
                        // notifies again with the full list.
                        listSubawb.clear();
                        orderAdapter.notifyDataSetChanged();
                        listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Errors -502 and 99999 both lead to the login-timeout dialog, message
                        // 995; any other server error code shows message 994 with the server's
                        // text.
                        if("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing or updating, including one from a missing data
                    // array, is shown as message 993.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadBusiness:" prefix is added to transport errors before they are shown as
                // 992.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Always returns true, so the save button is held back only by the uploading flag.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Copies the first entry's waybill-level fields into the header and sets the buttons according
     * to its status.
     */
    public void showAwbno(){

        // Index 0 supplies every waybill-level field shown here; an empty list only redraws the
        // list.
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Defaults before the switch: save off and print on. These remain for status 2, 3, 4 and
        // any value without a case.
        btn_save.setEnabled(false);
        btn_print.setEnabled(true);
        // Status 0 enables save and disables print, so pieces are collected before labels can be
        // printed by hand. Status 1 disables save, and print stays on from the defaults.
        switch (listSubawb.get(0).getStatus()){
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
                break;
        }

        // The print range always starts as the whole list, e.g. "1-12" for 12 barcodes.
        field_range.setText("1-"+String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // The piece count is shown through StringUtils.toIntStr with "1" as the fallback text.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the collect request for the whole waybill. On success it reloads the waybill and
     * either plays the success sound or prints labels, depending on the auto-print box.
     */
    public void saveData() {
        // Set before the request starts so a second tap on save during the request is ignored by
        // onClick.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"thirdpart/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Awbno", Awbno);
        // Barcode is sent empty, so the request names only the waybill, not a single piece.
        pdest.addQueryStringParameter("Barcode", "");

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Cleared at the start of onSuccess so a tap during the result handling can
                // already start a new save.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    // jsonReturnData is called but its result is not used; the screen is refreshed
                    // from the server by the reload in message 2.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        // Message 2 reloads the waybill, so the view shows its new status.
                        myHandler.sendEmptyMessage(2);
                        // Without auto-print only the success sound plays; with it, message 5
                        // prints labels and then plays the sound.
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        }else{
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(6);
                        }else{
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
                // Errors and cancellation also send 13, so both buttons are enabled again after a
                // failed request.
                uploading = false;
                errMsg = "saveData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // onFinished sends 13 once more, so both buttons end up enabled whichever path
                // ran. They are disabled again only when a later message 3 applies the reloaded
                // status.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Uses the application context, so the toast does not hold the activity.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String macAddress="";
        switch (v.getId()) {
            case R.id.btn_reset:
                // Calls SPUtil.saveConfig for the changsha_currentpcs key and sets the on-screen
                // current count to "0".
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // The uploading check keeps repeated taps from sending more than one collect
                // request at a time.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_print:
                macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if ( macAddress.equals("")){
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    // Printing needs the connect button text to begin with "断开", which myHandler
                    // sets only for status 1152. Otherwise the service is asked to reconnect, and
                    // the user must tap print again once connected.
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        if(printService != null){
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // Sends the labels selected by the range and summary options to the printer.
                    sendLabelWithResponse();
                }
                break;
            case R.id.btn_connect:
                macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if ( macAddress.equals("")){
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    // Reconnects only when the service is bound; with printService still null the
                    // tap does nothing further.
                    if(printService != null){
                        printService.reconnect();
                    }
                }
                break;
            default:
                break;
        }
    }

    //按所选范围或全部打印标签
    public void sendLabelWithResponse(){
        // With no barcodes loaded there is no index-0 entry to read, so nothing is printed.
        if (listSubawb.isEmpty()) {
            return;
        }
        // Reset on every call; only the summary branch sets it to true, and it then stays true for
        // the rest of this call.
        isprintone = false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();

        // Range mode prints only the chosen pieces, with no summary label, and it ignores
        // barcodetype and PrintSummary.
        if(group_range_type.getCheckedRadioButtonId()==R.id.rdo_print_range){
            // The start is the text before the first dash, parsed with -1 as the fallback; for
            // "3-5" iStart is 3.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0],-1);
            // A start that does not parse or is below 1, or an end past the list size, is rejected.
            if(iStart<1){
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd = 0;
            // A single number such as "4" prints just that one piece, because the end is set to
            // the start.
            if(field_range.getText().toString().contains("-")){
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1],-1);
            }else{
                iEnd = iStart;
            }
            if(iEnd>listSubawb.size()){
                errMsg = "結束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Converts the 1-based range to list indices: "3-5" with ten barcodes prints indices
            // 2, 3 and 4, which is three labels. An end below the start prints nothing.
            iStart--;iEnd--;
            int selectedindex = iStart;
            for(;selectedindex<=iEnd;selectedindex++){
                // All fields except the barcode, the sequence number and the piece type are taken
                // from entry 0 for every label.
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                // The piece text puts the sequence first: seqno 3 of 10 pieces gives "3-10". The
                // full-print loop below puts the total first, "10-3".
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                label_dang = "";
                // The receiver short name wins; the full name is used only when the short name is
                // null or empty, and label_dang stays "" when both are.
                if(listSubawb.get(0).getToGuestNameShort()!=null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                }else if(listSubawb.get(0).getToGuestName()!=null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                // Piece type 0 prints a count such as "件数: 3-10"; any other type prints the
                // sequence number with the receiver name.
                if(listSubawb.get(selectedindex).getPcstype() == 0){
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                }else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 ("+label_dang+")";
                }
                // The mobile number is used first and the phone number second; when both are
                // empty, label_tel keeps the value it already had.
                if(listSubawb.get(0).getToMobile()!=null && !listSubawb.get(0).getToMobile().toString().equals("")){
                    label_tel = listSubawb.get(0).getToMobile();
                }else if(listSubawb.get(0).getTotel()!=null && !listSubawb.get(0).getTotel().toString().equals("")){
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();

                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                // Each label is built on a new LabelCommand and sent on its own, so one label
                // reaches the printer per loop pass.
                printService.printTSC(tsc);
            }
            return;
        }
        // Outside range mode, nothing is printed when the first entry's barcodetype is 0.
        if(barcodetype != 0){
            // A summary label comes first when the first entry's PrintSummary is 1 or the
            // summary-only box is checked. Its barcode is the waybill number itself, and its count
            // text is the total, e.g. "件数：10".
            if (PrintSummary==1||chk_printone.isChecked()) {
                isprintone = true;
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"");
                label_vpc = "";
                label_pass = listSubawb.get(0).getTransport();
                // Using the waybill number as the barcode is what lets genMainLabel1 pick the
                // waybill-label title when isprintone is set.
                label_barcode = listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                // The "(总)" marker appears in the marker slot of genMainLabel1; the per-piece loop
                // replaces it for each piece label.
                label_huizong = "(总)";
                label_guestid = listSubawb.get(0).getToGuestID();
                label_dang = "";
                if(listSubawb.get(0).getToGuestNameShort()!=null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                }else if(listSubawb.get(0).getToGuestName()!=null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                label_serialnumberAndCojc = "件数：" + label_pc;
                if(listSubawb.get(0).getToMobile()!=null && !listSubawb.get(0).getToMobile().toString().equals("")){
                    label_tel = listSubawb.get(0).getToMobile();
                }else if(listSubawb.get(0).getTotel()!=null && !listSubawb.get(0).getTotel().toString().equals("")){
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();

                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // Piece labels follow unless the summary-only box is checked, so with PrintSummary 1
            // and the box clear, the summary and every piece label are printed.
            if(!chk_printone.isChecked()){
                for(int index = 0; index<listSubawb.size();index++){
                    // A piece whose barcode equals the waybill number is marked "(主)"; every other
                    // piece gets an empty marker.
                    if(listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode())){
                        label_huizong = "(主)";
                    }else{
                        label_huizong = "";
                    }
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode = listSubawb.get(index).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                    // Here the total comes first: 10 pieces with seqno 3 gives "10-3".
                    label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0")+"-"+String.valueOf(listSubawb.get(index).getSeqno());
                    label_dang = "";
                    if(listSubawb.get(0).getToGuestNameShort()!=null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    }else if(listSubawb.get(0).getToGuestName()!=null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                    if(listSubawb.get(index).getPcstype() == 0){
                        label_serialnumberAndCojc = "件数: " + label_vpc;
                    }else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 ("+label_dang+")";
                    }
                    if(listSubawb.get(0).getToMobile()!=null && !listSubawb.get(0).getToMobile().toString().equals("")){
                        label_tel = listSubawb.get(0).getToMobile();
                    }else if(listSubawb.get(0).getTotel()!=null && !listSubawb.get(0).getTotel().toString().equals("")){
                        label_tel = listSubawb.get(0).getTotel();
                    }
                    label_address = listSubawb.get(0).getToaddress();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }

        }
    }

    /**
     * Builds a 75 x 50 label with a readable CODE128 barcode, label_pass and label_costtype at the
     * top right, the destination in the middle, and the waybill, label_seq and receiver lines at
     * the bottom. Print runs use genMainLabel1.
     */
    public void genMainLabel(LabelCommand tsc) {
        String DeliveryRoute = "";

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls(); // 清除打印缓冲区

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,
                3, 6, label_barcode);// 绘制条码

        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, label_pass);

        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, label_costtype);

        tsc.addBar(20, 160, 540, 3);
        // label_fdest is printed alone at triple size when label_zfdest is blank or equals it
        // ignoring case and surrounding spaces. Otherwise both are printed at double size as
        // fdest(zfdest). DeliveryRoute is empty, so appending it adds nothing.
        if(label_zfdest.trim().equals("") || label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())){
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+DeliveryRoute);
        }else{
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, label_fdest.trim()+"("+label_zfdest.trim()+")"+DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40,290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号："+label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40,330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
               LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
               LabelCommand.FONTMUL.MUL_1, "收货人："+label_toname);
        // One set, one copy. The sound and cash-drawer commands below are appended after the print
        // command in the same job.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds one 75 x 50 label from the label_* fields. Callers must set all of them first, since
     * this method reads only fields. It places a CODE128 barcode without human-readable text, a
     * title and barcode line, the guest id, the route and type line, the date, the marker, the
     * destination, the waybill and piece line, the receiver and phone line, and the address line.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String BarcodeTitle = "条码号";
        // The waybill-label title is used only when isprintone is set and label_awbno and
        // label_barcode refer to the same String object, because == compares references.
        if(isprintone && label_awbno == label_barcode){
            BarcodeTitle = "运单标签";
        }

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls(); // 清除打印缓冲区

        // READABEL.DISABLE leaves out the printed digits under the bars; the barcode text is
        // printed by the next text line with its title.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,
                3, 6, label_barcode);// 绘制条码
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, BarcodeTitle+":"+label_barcode);
        // label_Bu is never assigned in the code shown, so this line prints the guest id followed
        // by an empty string.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, label_guestid+label_Bu);

        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);

        tsc.addBar(20, 160, 540, 3);

        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_2, label_huizong);
        // When label_zfdest is blank, label_fdest is printed at triple size; otherwise
        // label_zfdest is printed instead at double size. The province follows in parentheses
        // either way.
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");
        }
        tsc.addBar(20, 260, 540, 3);

        // The piece text follows the waybill number on the same line, e.g. "运单号：<waybill>   件数:
        // 3-10".
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    //region message from server handler
    public final Handler myHandler = new Handler() {
        // Runs on the main thread, because the Handler is created with that thread's looper when
        // the activity is constructed. Every UI update posted from the network and printer
        // callbacks happens here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                };
                            }).create().show();
                    break;
                // Messages 2 and 3 form the load cycle: 2 starts the request, and the request's
                // callback sends 3 to redraw the screen.
                case 2:
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();
                    break;
                // Plain success after a save without auto-print.
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Auto-print after a successful save prints from listSubawb as it stands when this
                // message is handled. The success sound plays whether or not printing ran.
                case 5:
                    if(printService != null){
                        sendLabelWithResponse();
                    }else{
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                // Enables both buttons regardless of the waybill status. showAwbno's settings
                // replace this only when a later message 3 arrives.
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                // arg1 holds a printer status. 1152 is what this activity sends when
                // queryStatus(0) reports a connection, and 144 when it does not; statuses without
                // a case leave the text unchanged.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for server codes -502 and 99999. Confirming sends the user to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScanFree.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used for print-range errors; errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();}
                            }).create().show();
                    break;
            }
        }
    };
    //endregion

}
