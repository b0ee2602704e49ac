/*
 * Fetches the barcode list for one waybill, shows its header and rows, records the collection on
 * the server and prints labels through a bound PrintService. Network callbacks and printer status
 * changes do not set views themselves. They post message codes to myHandler, which reloads (2),
 * displays (3), plays a sound (4), auto-prints (5), re-enables buttons (13), updates the connect
 * button (100) or shows errors (990–999). listSubawb is the shared data: loadAwbno fills it, and
 * showAwbno and sendLabelWithResponse read it with index 0 as the waybill header.
 * sendLabelWithResponse writes the label_* fields and genMainLabel1 reads them, so for each label
 * the fields must be set before the call that builds it.
 */
package com.evlevia.staff.parts;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsCollectScanFree extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TPCollectDetailScan";

    EditText field_range;
    TextView field_awbnoclient, field_status, field_inputpcs, field_currentpcs;
    CheckBox chk_printone, chk_autoprint;
    LinearLayout layout_print_range;
    RadioGroup group_range_type;
    Button btn_print, btn_save, btn_reset,btn_connect;
    TextView field_addressid, field_toname, field_pcs, field_fdest, field_awbno, field_weight,field_Volume,field_zfdest;
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";

    JsonUtil jsonUtil;
    /**
     * Set by saveData and cleared in each callback of its request; onClick ignores a save tap
     * while it is true, so a pending request is not duplicated.
     */
    boolean uploading = false;
    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailAdapter orderAdapter;
    /**
     * Barcodes returned for the current waybill. loadAwbno replaces the contents in place with
     * clear then addAll and never reassigns the field, and the same instance is the one handed to
     * the list adapter.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();

    /**
     * Waybill number from the launching intent's "Awbno" extra; loadAwbno queries with it through
     * message 2 and saveData sends it.
     */
    String Awbno = "";

    String currentBarcode = "";
    String pass = "";

    String costtype = "";
    int pcsType = 1;
    /**
     * Both are copied from listSubawb index 0 at the start of each sendLabelWithResponse and
     * decide which labels the full-print path produces.
     */
    int PrintSummary = 0;
    int barcodetype = 0;

    String cojc = "";
    String tel = "";
    String address = "";

    /**
     * Label state shared between sendLabelWithResponse, which assigns these fields before each
     * label, and genMainLabel1 / genMainLabel, which only read them; they are instance fields, so
     * a field not assigned on a pass keeps its earlier value.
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
     * Reset to false at the start of every sendLabelWithResponse and set to true once a summary
     * label is built; it then stays true for the per-piece labels of the same call.
     */
    boolean isprintone = false;
    /**
     * Index passed to SPUtil.readMacFromDB whenever the stored printer address is checked.
     */
    public int printer_lbl = 0;

    /**
     * Written by the network callbacks and by sendLabelWithResponse just before they post a
     * message; the 990–999 handler cases read it for their dialog or toast.
     */
    public String errMsg;

    SoundPool soundPool;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool and passed to soundPool.play.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /**
     * Stays null until conn.onServiceConnected runs after a successful bind.
     */
    private PrintService printService = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_scan_free);

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        // Read after initView, so the views exist before any load result can be shown.
        this.Awbno = getIntent().getStringExtra("Awbno");

        // Posting message 2 rather than calling loadAwbno runs the first load from myHandler after
        // onCreate returns; its response later posts 3 to fill the views.
        myHandler.sendEmptyMessage(2);
    }
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * prompt sample at priority 1, keeping the returned sample IDs in the voiceId fields.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong =soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao =soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this,R.raw.beep,1);
        voiceIdDing= soundPool.load(this,R.raw.ding,1);
        voiceIdDing2= soundPool.load(this,R.raw.ding2,1);
        voiceIdDanhaobutong  =soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao =soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * BIND_AUTO_CREATE creates PrintService if needed; printService is assigned only later, in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this,PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when the connection is not bound, which is
        // the case whenever onResume returned early for a missing printer address; the empty catch
        // absorbs that.
        try{
            unbindService(conn);
        }catch (Exception e){}
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        //校验打印端口信息
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // With no stored printer address, binding is skipped and only a toast is shown; binding
        // happens on a later resume once an address is saved.
        if (macAddress.equals("")) {
            String msg = "请先配置好端口信息";
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            return;
        }
        else {
            autoBindPrintService();
        }
    }

    /**
     * Looks up every view and wires listeners; it has to run before showAwbno, clearData or any
     * handler case that touches these fields.
     */
    public void initView() {
        TextView title = (TextView) this.findViewById(R.id.title);
        String userdept = SPUtil.getUserDeptArea(this);
        title.setText("仓库揽收（" + userdept + ")");

        field_awbnoclient = (TextView) this.findViewById(R.id.field_awbnoclient);

        field_status = (TextView) this.findViewById(R.id.field_status);

        field_inputpcs = (TextView) this.findViewById(R.id.field_inputpcs);

        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);

        chk_printone = (CheckBox) this.findViewById(R.id.chk_printone);
        // Checking the box only shows a notice; its effect comes later on sendLabelWithResponse's
        // full-print path, where it forces the summary label and suppresses the per-piece labels.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
        chk_autoprint = (CheckBox) this.findViewById(R.id.chk_autoprint);
        // Besides showing or hiding the range row, this box decides in saveData's success callback
        // between message 5 (print) and 4 (sound only). layout_print_range is looked up below this
        // line, which works because the listener fires only on later user toggles.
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
        layout_print_range = (LinearLayout) this.findViewById(R.id.layout_print_range);
        field_range = (EditText) this.findViewById(R.id.field_range);

        btn_reset = (Button) this.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_print = (Button) this.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_addressid = (TextView) this.findViewById(R.id.field_addressid);
        field_addressid.setText("");

        field_toname = (TextView) this.findViewById(R.id.field_toname);
        field_toname.setText("");

        field_pcs = (TextView) this.findViewById(R.id.field_pcs);
        field_pcs.setText("1");

        field_fdest = (TextView) this.findViewById(R.id.field_fdest);
        field_fdest.setText("");

        field_awbno = (TextView) this.findViewById(R.id.field_awbno);
        field_awbno.setText("");

        field_weight = (TextView) this.findViewById(R.id.field_weight);
        field_weight.setText("");

        field_Volume = (TextView) this.findViewById(R.id.field_Volume);

        field_Volume.setText("");

        group_range_type = (RadioGroup) this.findViewById(R.id.group_range_type);
        // Both choices reset the range text to the whole list, e.g. 12 entries give "1-12";
        // sendLabelWithResponse reads the text only when rdo_print_range is checked.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (checkId == R.id.rdo_printall) {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                } else {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                }
            }
        });


        field_zfdest=(TextView) this.findViewById(R.id.field_zfdest);

        initViewSpinner();
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the widget serves only as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // listSubawb is passed to the adapter here; showAwbno calls notifyDataSetChanged after
        // every load so the rows are redrawn.
        actualListView.setAdapter(orderAdapter = new CollectDetailAdapter(this, R.layout.parts_item_collect_scan_free, listSubawb));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Resets the header views and the contact strings; listSubawb and the list view are left as
     * they are.
     */
    public void clearData() {
        field_pcs.setText("1");
        this.field_addressid.setText("");
        this.field_toname.setText("");
        this.field_awbnoclient.setText("I");
        this.field_zfdest.setText("");
        this.field_fdest.setText("");
        this.tel = "";
        this.address = "";
        this.cojc = "";
        this.field_awbno.setText("");
        this.field_weight.setText("");
        this.field_Volume.setText("");
    }

    /**
     * Fetches the barcodes for one waybill with a GET to the server's subawb/getBarcodes path,
     * sending the stored user token and the app version code as headers.
     */
    public void loadAwbno(String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The waybill number travels in the Barcode query parameter.
        pdest.addQueryStringParameter("Barcode", awbno);

        pdest.setMultipart(false);
        // Connect timeout in milliseconds, i.e. 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends silently: no message is posted, so listSubawb and
                    // the views keep the previous load.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);

                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending; a null parse result leaves the list empty, and showAwbno then
                        // only redraws it.
                        listSubawb.clear();
                        if (tmplist != null) listSubawb.addAll(tmplist);

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Codes -502 and 99999 both lead to message 995, whose dialog calls
                        // PopupUtil.jumpLoginActivity on confirm; every other error code shows
                        // errMsg in dialog 994.
                        if ("-502".equals(err_code) || "99999".equals(err_code)) {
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
                // The "loadBusiness:" prefix identifies the failing request in dialog 992.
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
     * Always returns true, so in onClick only the uploading flag can block a save.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * With an empty listSubawb only the list is redrawn; header fields come from the first entry.
     * Status 0 allows saving but not printing, and status 1 allows printing only. Statuses 2 to 4
     * keep the defaults set just above: print on, save off. Any other status leaves field_status
     * unchanged.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        this.field_awbno.setText(listSubawb.get(0).getAwbno());
        this.btn_save.setEnabled(false);
        this.btn_print.setEnabled(true);

        switch (listSubawb.get(0).getStatus()) {
            case 0:
                this.field_status.setText("未揽收");
                this.btn_save.setEnabled(true);
                btn_print.setEnabled(false);
                this.btn_save.setEnabled(true);
                break;
            case 1:
                this.field_status.setText("已揽收");
                this.btn_save.setEnabled(false);
                break;
            case 2:
                this.field_status.setText("运输中");
                break;
            case 3:
                this.field_status.setText("已签收");
                break;
            case 4:
                this.field_status.setText("部分签收");
                break;
        }

        // The range text is reset to the whole list on every load, e.g. 5 entries give "1-5",
        // replacing any range typed earlier.
        this.field_range.setText("1-" + String.valueOf(listSubawb.size()));
        this.field_addressid.setText(listSubawb.get(0).getToGuestID());
        this.field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // StringUtils.toIntStr is given "1" as its fallback here, while the label code passes "0"
        // or "".
        this.field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        this.field_fdest.setText(listSubawb.get(0).getFDest());
        this.field_Volume.setText(listSubawb.get(0).getVolume());
        this.field_zfdest.setText(listSubawb.get(0).getArrive());
        this.field_weight.setText(listSubawb.get(0).getWeight());

        // Needed because loadAwbno changed listSubawb in place, and also reached for the empty
        // case above.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Records the collection for the whole waybill with a GET to thirdpart/Collect carrying Awbno
     * and an empty Barcode parameter. uploading is raised before the request and cleared in every
     * callback.
     */
    public void saveData() {
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Awbno", Awbno);
        pdest.addQueryStringParameter("Barcode", "");

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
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

                        jsonUtil.jsonReturnData(result);

                        // Message 2 reloads the waybill, so the view shows its new status.
                        myHandler.sendEmptyMessage(2);

                        // Messages 2 and 5 are queued together, so message 5 prints from
                        // listSubawb as it is now, before the reload started by message 2 answers
                        // with message 3; the labels therefore use the data loaded before the
                        // save. Message 4 only plays a sound.
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // -502 and 99999 go to the message 995 dialog; 30002 plays the
                        // voiceIdChongfusaomiao sample; any other code shows errMsg in dialog 990.
                        if ("-502".equals(err_code) || "99999".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("30002".equals(err_code)){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(6);
                        } else{
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Shows dialog 992 and posts 13 to re-enable both buttons; onFinished posts 13 again,
            // and a repeated 13 sets the same state.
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
                // Runs after every outcome and posts 13, enabling print and save. On success this
                // lands before the reload's message 3, and showAwbno then reapplies the
                // status-based button states.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // A save tap is ignored while a previous saveData request is still pending.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_reset:
                // Stores 0 under the "changsha_currentpcs" key through SPUtil.saveConfig and shows
                // 0 in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_connect: {
                // Re-checks the stored address, then asks a bound service to reconnect; the
                // resulting status arrives later through pCallback as message 100.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if (macAddress.equals("")) {
                    String msg = "请先配置好端口信息";
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            }
            case R.id.btn_print: {
                String address = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if (address.equals("")) {
                    String msg = "请先配置好端口信息";
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    return;
                }

                // Connection state is read from the button text: only the "断开" label, set by
                // status 1152 in message 100, counts as connected. Otherwise a reconnect is
                // requested and this tap prints nothing, so the user taps again once connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                sendLabelWithResponse();
                break;
            }
        }
    }
    /**
     * Prints labels from listSubawb, nothing while it is empty, and needs printService
     * already bound. Index 0 supplies every shared field: waybill, consignee, destination, date
     * and piece count. Only the barcode, sequence number and piece type come from the entry being
     * printed.
     */
    public void sendLabelWithResponse(){
        if (listSubawb.isEmpty()) {
            return;
        }
        isprintone=false;
        PrintSummary=listSubawb.get(0).getPrintSummary();
        barcodetype=listSubawb.get(0).getBarcodetype();

        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // Range path, used whatever barcodetype is. The start is the text before the first
            // dash, 1-based; a start below 1, which covers the -1 fallback passed to
            // StringUtils.toInt, shows dialog 999 and prints nothing.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0],-1);
            if(iStart<1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd;
            // Without a dash the range is a single entry, e.g. "4" prints entry 4 only.
            if(field_range.getText().toString().contains("-")){
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1],-1);
            }else{
                iEnd=iStart;
            }
            // The end is clamped to the list size and the loop covers indexes iStart-1 to iEnd-1
            // inclusive. With 5 entries, "3-10" prints indexes 2, 3 and 4, while "6-8" clamps to
            // an end of 5 and prints nothing because the start is past the end.
            iEnd=Math.min(iEnd,listSubawb.size());
            for(int selectedindex=iStart-1;selectedindex<=iEnd-1;selectedindex++){
                label_pass=listSubawb.get(0).getTransport();
                label_barcode=listSubawb.get(selectedindex).getBarcode();
                label_costtype=listSubawb.get(0).getTypes();
                label_zfdest=listSubawb.get(0).getArrive();
                label_fdest=listSubawb.get(0).getFDest();
                label_awbno=listSubawb.get(0).getAwbno();
                label_toname=listSubawb.get(0).getToname();
                label_province=listSubawb.get(0).getProvinces();
                label_AwbnoDate=DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                label_guestid=listSubawb.get(0).getToGuestID();
                label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Sequence first, then total: for an entry with seqno 3 in a waybill whose pcs is
                // 10 this gives "3-10"; the full-print loop below builds "10-3" instead.
                label_vpc=String.valueOf(listSubawb.get(selectedindex).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang="";
                // Consignee text: the short guest name if non-empty, else the full guest name,
                // else empty.
                if(listSubawb.get(0).getToGuestNameShort()!=null&&!listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                    label_dang=listSubawb.get(0).getToGuestNameShort();
                }
                else if(listSubawb.get(0).getToGuestName()!=null&&!listSubawb.get(0).getToGuestName().toString().equals("")){
                    label_dang=listSubawb.get(0).getToGuestName();
                }

                // Piece type 0 shows the count text built above; any other type shows the sequence
                // number followed by label_dang in parentheses.
                if(listSubawb.get(selectedindex).getPcstype()==0){
                    label_serialnumberAndCojc="件数: "+label_vpc;
                }
                else{
                    label_serialnumberAndCojc="第 "+String.valueOf(listSubawb.get(selectedindex).getSeqno())+" 件 ("+label_dang+")";
                }

                // The mobile number takes precedence over the other phone field; if both are null
                // or empty, label_tel is not assigned on this pass.
                if(listSubawb.get(0).getToMobile()!=null&&!listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel=listSubawb.get(0).getToMobile();
                }
                else if(listSubawb.get(0).getTotel()!=null&&!listSubawb.get(0).getTotel().toString().equals("")){
                    label_tel=listSubawb.get(0).getTotel();
                }
                label_address=listSubawb.get(0).getToaddress();
                // Each label gets a fresh LabelCommand, filled by genMainLabel1 and then passed to
                // printService.printTSC, so printService has to be bound by this point.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
        } else {
            // Full-print path: when barcodetype is 0 nothing is printed at all.
            if(barcodetype!=0){
                // A summary label is built first when the server's PrintSummary is 1 or
                // chk_printone is checked; it uses the waybill number as its barcode, "(总)" as its
                // marker and the total pcs as its count text.
                if(PrintSummary==1||chk_printone.isChecked()){
                    isprintone=true;
                    label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
                    label_vpc="";
                    label_pass=listSubawb.get(0).getTransport();
                    label_barcode=listSubawb.get(0).getAwbno();
                    label_costtype=listSubawb.get(0).getTypes();
                    label_zfdest=listSubawb.get(0).getArrive();
                    label_fdest=listSubawb.get(0).getFDest();
                    label_awbno=listSubawb.get(0).getAwbno();
                    label_toname=listSubawb.get(0).getToname();
                    label_province=listSubawb.get(0).getProvinces();
                    label_AwbnoDate=DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                    label_huizong="(总)";
                    label_guestid=listSubawb.get(0).getToGuestID();
                    label_dang="";
                    if(listSubawb.get(0).getToGuestNameShort()!=null&&!listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                        label_dang=listSubawb.get(0).getToGuestNameShort();
                    }
                    else if(listSubawb.get(0).getToGuestName()!=null&&!listSubawb.get(0).getToGuestName().toString().equals("")){
                        label_dang=listSubawb.get(0).getToGuestName();
                    }
                    label_serialnumberAndCojc="件数："+label_pc;
                    if(listSubawb.get(0).getToMobile()!=null&&!listSubawb.get(0).getToMobile().toString().equals("")) {
                        label_tel=listSubawb.get(0).getToMobile();
                    }
                    else if(listSubawb.get(0).getTotel()!=null&&!listSubawb.get(0).getTotel().toString().equals("")){
                        label_tel=listSubawb.get(0).getTotel();
                    }
                    label_address=listSubawb.get(0).getToaddress();

                    LabelCommand tsc = new LabelCommand();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
                // Per-piece labels for every entry follow unless chk_printone is checked. Checked
                // gives only the summary label; unchecked with PrintSummary 1 gives the summary
                // plus every piece; unchecked otherwise gives the pieces only.
                if(!chk_printone.isChecked()){
                    for (int i = 0; i < listSubawb.size(); i++) {
                        // An entry whose barcode equals its own waybill number gets the "(主)"
                        // marker; every other entry gets an empty marker.
                        if(listSubawb.get(i).getAwbno().equals(listSubawb.get(i).getBarcode())){
                            label_huizong="(主)";
                        }
                        else{
                            label_huizong="";
                        }

                        LabelCommand tsc = new LabelCommand();

                        label_pass=listSubawb.get(0).getTransport();
                        label_barcode=listSubawb.get(i).getBarcode();
                        label_costtype=listSubawb.get(0).getTypes();
                        label_zfdest=listSubawb.get(0).getArrive();
                        label_fdest=listSubawb.get(0).getFDest();
                        label_awbno=listSubawb.get(0).getAwbno();
                        label_toname=listSubawb.get(0).getToname();
                        label_province=listSubawb.get(0).getProvinces();
                        label_AwbnoDate=DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()),"yyyy-MM-dd");
                        label_guestid=listSubawb.get(0).getToGuestID();
                        label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                        // Total first, then sequence: pcs 10 and seqno 3 give "10-3".
                        label_vpc=StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0")+"-"+String.valueOf(listSubawb.get(i).getSeqno());
                        label_dang="";
                        if(listSubawb.get(0).getToGuestNameShort()!=null&&!listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                            label_dang=listSubawb.get(0).getToGuestNameShort();
                        }
                        else if(listSubawb.get(0).getToGuestName()!=null&&!listSubawb.get(0).getToGuestName().toString().equals("")){
                            label_dang=listSubawb.get(0).getToGuestName();
                        }
                        if(listSubawb.get(i).getPcstype()==0){
                            label_serialnumberAndCojc="件数: "+label_vpc;
                        }
                        else{
                            label_serialnumberAndCojc="第 "+String.valueOf(listSubawb.get(i).getSeqno())+" 件 ("+label_dang+")";
                        }
                        if(listSubawb.get(0).getToMobile()!=null&&!listSubawb.get(0).getToMobile().toString().equals("")) {
                            label_tel=listSubawb.get(0).getToMobile();
                        }
                        else if(listSubawb.get(0).getTotel()!=null&&!listSubawb.get(0).getTotel().toString().equals("")){
                            label_tel=listSubawb.get(0).getTotel();
                        }
                        label_address=listSubawb.get(0).getToaddress();

                        genMainLabel1(tsc);
                        printService.printTSC(tsc);
                    }
                }
            }
        }
    }
    /**
     * Builds a simpler label layout from the label_* fields: barcode, label_pass, label_costtype,
     * destination, waybill number, label_seq and consignee.
     */
    public void genMainLabel(LabelCommand tsc){
        String DeliveryRoute="";//线路名称

        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_pass);

        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_costtype);

        tsc.addBar(20, 160, 540, 3);
        // The destination prints as "fdest(zfdest)" at double size only when label_zfdest is
        // non-blank and differs from label_fdest, ignoring case and surrounding spaces; otherwise
        // label_fdest alone prints at triple size, so "A" and " a " print just "A".
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,label_fdest.trim()+"("+label_zfdest.trim()+")"+DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,label_fdest.trim()+DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"运单号："+label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_seq);

        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收货人："+label_toname);
        tsc.addPrint(1, 1); // 打印标签

        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Builds the layout that sendLabelWithResponse prints. It reads only isprintone and the
     * label_* fields, so they must already describe the current label when it is called.
     */
    public void genMainLabel1(LabelCommand tsc){
        String  BarcodeTitle="条码号";
        // == compares String references, so the title switches to "运单标签" only when isprintone is
        // set and both fields hold the same String object.
        if(isprintone&&label_awbno==label_barcode) {
            BarcodeTitle="运单标签";
        }
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // The barcode value is also written as text on the line below, prefixed by BarcodeTitle.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,BarcodeTitle+":"+label_barcode);

        // Guest ID followed by label_Bu, in the top-right block above the transport and cost type.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_guestid+label_Bu);

        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_pass+"/"+label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_AwbnoDate);

        tsc.addBar(20, 160, 540, 3);
        // The marker from label_huizong sits to the left of the destination in double-height text.
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,label_huizong);
        // A blank label_zfdest prints label_fdest at triple size, otherwise label_zfdest at double
        // size; both append the province in parentheses, e.g. zfdest "X" with province "Y" prints
        // "X(Y)".
        if (label_zfdest.trim().equals("")) {

            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,label_fdest.trim()+"("+label_province+")");
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,label_zfdest.trim()+"("+label_province+")");
        }
        tsc.addBar(20, 260, 540, 3);

        // Bottom block: waybill number with the piece text, consignee with phone in parentheses,
        // then the address.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"运单号："+label_awbno+"   "+label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收货人："+label_toname+"("+label_tel+")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+label_address);
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Forwards each status reported by PrintService as message 100 with the status in arg1, so the
     * connect button text is changed only inside myHandler.
     */
    private PrintService.Callback pCallback = new PrintService.Callback() {
        @Override
        public void onStatusChange(int status) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = status;
            myHandler.sendMessage(msg);
        }
    };
    /**
     * Connection used by autoBindPrintService and unbound in onPause.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder myBinder = (PrintService.MyBinder) iBinder;
            // From here printService is non-null, which enables message 5 printing and the
            // reconnect calls in onClick.
            printService = myBinder.getService();

            //注册回调，查询打印机状态
            printService.setCallback(pCallback);

            //初始化端口信息
            printService.reconnect(0);
            //打印机状态查询
            boolean result = printService.queryStatus(0);
            // The query result is reported as a message 100 status: true posts 1152, so the button
            // shows "断开", and false posts 144, so it shows "连接".
            if (result) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 =144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // A lost service connection posts status 144, setting the button back to "连接", which
            // btn_print treats as not connected.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Created with the activity on the main thread, so every case runs on the UI thread and may
     * change views; its message codes are the protocol between the callbacks above and the screen.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Confirming this dialog also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
                case 2:
                    // Each reload queries with the waybill number from the intent.
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    // Auto-print checks only that a service is bound, not the connect-button text
                    // that btn_print requires; the sample plays either way.
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;

                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;

                // Only 1152 sets "断开", the text btn_print requires; 288 shows "连接中", 144 and 576
                // show "连接", and any other status leaves the text unchanged.
                case 100:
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
                // Cases 990 to 994 show errMsg in an error dialog whose title carries the message
                // code, which tells which path failed.
                case 990:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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

                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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
                // Confirming this dialog calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScanFree.this);
                                }
                            }).create().show();
                    break;
                // 997 shows errMsg as a short toast and 998 as a long one.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both title and message; sendLabelWithResponse posts it for an
                // invalid start index.
                case 999:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                default:
                    break;
            }
        }
    };
}
