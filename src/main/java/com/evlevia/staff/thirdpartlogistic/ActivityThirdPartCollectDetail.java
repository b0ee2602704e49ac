/*
 * Shows the barcode rows of one waybill fetched from the server, lets the user record the waybill
 * as collected, and prints 75 by 50 labels for its pieces through a bound PrintService. onCreate
 * takes the waybill number from the intent and posts message 2, which makes loadAwbno refill
 * listSubawb; message 3 then runs showAwbno to fill the header and refresh the list adapter. The
 * network and printer callbacks mostly post numeric codes to myHandler, which shows dialogs, plays
 * sounds and changes buttons, with errMsg as the shared slot for the text a dialog or toast shows.
 * Printing first copies row fields into the label_ fields and then calls genMainLabel1, which
 * reads them, so those fields must be set before each label is built. The print service is bound
 * in onResume and unbound in onPause.
 */
package com.evlevia.staff.thirdpartlogistic;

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

public class ActivityThirdPartCollectDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TPCollectDetail";
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";
    Button btn_reset, btn_save, btn_print, btn_connect;
    LinearLayout layout_print_range;
    RadioGroup group_range_type;
    /**
     * When chk_autoprint is checked, the print range layout is shown and a successful save posts
     * message 5, which prints, instead of message 4, which only plays a sound. In
     * sendLabelWithResponse, a checked chk_printone prints the summary label alone and skips the
     * per-barcode labels.
     */
    CheckBox  chk_autoprint, chk_printone;
    EditText field_range;
    TextView field_status,field_awbnoclient,field_addressid, field_toname, field_pcs, field_fdest, field_awbno, field_weight,
            field_Volume, field_inputpcs, field_currentpcs,field_zfdest;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Set true when saveData sends its request and false in each of its callbacks; onClick ignores
     * save taps while it is true, so a second collect request cannot start while one is in flight.
     */
    boolean uploading = false;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list object is handed to CollectDetailAdapter, so loads clear and refill it in
     * place instead of replacing it. Row 0 supplies the waybill-wide values for both the header
     * and the labels; each row adds its own barcode, sequence number and piece type.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();
    private CollectDetailAdapter orderAdapter;
    /**
     * Read from the intent extra "Awbno"; loadAwbno sends it as the Barcode query and saveData
     * sends it as the Awbno query.
     */
    String Awbno = "";
    String currentBarcode = "";
    String pass = "";
    String costtype = "";

    int pcsType = 1;
    /**
     * Both are copied from row 0 at the start of every print. With the range option unselected,
     * barcodetype 0 means nothing prints, and PrintSummary 1 adds the summary label even when
     * chk_printone is unchecked.
     */
    int PrintSummary = 0,barcodetype=0;
    String cojc = "", tel = "", address = "";
    /**
     * The label_ fields are scratch slots: each print pass overwrites them row by row and
     * genMainLabel1 or genMainLabel reads them, so a field a branch leaves unset keeps the value
     * from the previous label.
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
    String label_huizong="";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu="";
    /**
     * Range mode builds label_vpc as sequence then total, so row seqno 3 of 10 pieces gives
     * "3-10"; the full print loop builds it as total then sequence, giving "10-3" for the same
     * row.
     */
    String label_pc="";//件总件数
    String label_vpc="";//x-y格式的件数
    /**
     * Set true only while the summary label is built; genMainLabel1 checks it to choose the title
     * printed before the barcode text.
     */
    boolean isprintone=false;

    /**
     * Index handed to SPUtil.readMacFromDB to look up the stored printer setting; save, print,
     * connect and onResume all read the setting through this value.
     */
    public int printer_lbl = 0;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method has
     * run, which is why onCreate calls it before anything can post a sound message.
     */
    int  voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0,
    voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,voiceIdDanhaobutong=0,voiceIdMeiyouziliao=0;

    /**
     * Written just before an error code is posted and read only when the handler runs that
     * message, so a second write in between changes the text of the earlier dialog or toast too.
     */
    public String errMsg;

    /**
     * The order matters: the sound pool and the views must exist before message 2 is handled,
     * because loading leads to showAwbno writing to views and to sounds being played. Posting
     * message 2 instead of calling loadAwbno starts the request after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tp_activity_collect_detail);

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        Awbno = this.getIntent().getStringExtra("Awbno");
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool that can mix up to 15 streams and loads every clip at priority 1.
     * SoundPool.load is asynchronous and the completion listener below is empty, so nothing in
     * this activity waits for a clip to be ready before playing it.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder audioBuilder = new AudioAttributes.Builder();
        // The legacy stream type routes these clips through the music stream, so their volume
        // follows the media volume setting.
        audioBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(audioBuilder.build());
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
     * Null until onServiceConnected runs after autoBindPrintService; message 5 and the print and
     * connect buttons check it before use.
     */
    private PrintService printService = null;

    /**
     * Once bound, registers a callback that forwards every printer state change as message 100,
     * asks the service to reconnect printer 0, and posts an immediate state from queryStatus(0):
     * 1152 when it reports true, 144 otherwise. A disconnect of the service also posts 144.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                // The state is passed through myHandler so the connect button text is changed from
                // the handler rather than from the service callback.
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // queryStatus(0) runs right after reconnect(0), so it reports the state at that
            // moment; any later change reaches the button through the callback registered above.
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

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * The Handler is built when the activity object is constructed, so it runs on the main
     * thread's looper. Codes: 1 shows a success dialog that closes the activity, 2 loads, 3
     * redraws, 4 plays the success sound, 5 prints and plays it, 12 and 13 disable and enable
     * print and save, 100 updates the connect button, 990 to 995 and 999 show dialogs, 997 and 998
     * show toasts; unknown codes do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Finishing here returns to the previous screen only after the
                                    // user confirms the dialog.
                                    ActivityThirdPartCollectDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    // Printing is skipped with a toast when the service is not bound, yet the
                    // success sound still plays because it follows the if statement.
                    if (printService != null)
                        sendLabelWithResponse();
                    else
                        messageBox("打印机未连接！！！");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // 12 and 13 switch print and save together; saveData posts 13 from its error,
                // cancel and finish callbacks.
                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        // 144 and 576 both show 连接, 288 shows 连接中 and 1152 shows 断开; any other
                        // value leaves the text as it was. The print button checks for the 断开
                        // text, so this label is the connection state the activity relies on.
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
                // Posted by saveData when the server rejects the request with a code that is
                // neither a login error nor 30002.
                case 990:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 is posted by the cancel callbacks of both requests, with the cancellation
                // message as text.
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 992 is posted by the error callbacks of both requests; errMsg carries the prefix
                // "loadBusiness:" or "saveData:" to tell which request failed.
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 is posted when handling a successful reply throws, for example while parsing
                // it, with the exception message as text.
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 994 is posted by loadAwbno when the server reports a failure other than a login
                // error.
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Error codes -502 and 99999 from either request end here; confirming opens
                    // the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartCollectDetail.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both title and message; the range checks in
                // sendLabelWithResponse post this code.
                case 999:
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }


    };

    /**
     * Sends labels to the printer from listSubawb along one of three paths. With the range option
     * selected, it prints the rows numbered in field_range and returns. Otherwise, when
     * barcodetype is not 0, it prints a summary label if PrintSummary is 1 or chk_printone is
     * checked, then one label per row unless chk_printone is checked. With barcodetype 0 and no
     * range selected it prints nothing. Callers must make sure printService is not null.
     */
    public void sendLabelWithResponse() {
        // Clearing these first keeps a summary title or marker from a previous run off the labels
        // of this one.
        isprintone=false;
        label_huizong="";
        // Returning here keeps the row 0 reads below from running on an empty list.
        if (listSubawb.isEmpty())
            return;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype=listSubawb.get(0).getBarcodetype();
        // A selected range option takes priority over barcodetype, PrintSummary and chk_printone.
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // The start is the text before the first dash, parsed with -1 as the default; "3-5"
            // gives 3, and text that yields a value below 1 is rejected with dialog 999.
            int iStart =  StringUtils.toInt(field_range.getText().toString().split("-", -1)[0],-1);
            if(iStart<1){
                errMsg="開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd;
            int selectedindex;
            // Without a dash a single row prints: "4" makes both start and end 4.
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1],-1);
            } else{
                iEnd =iStart;
            }
            // Only the end is compared with the list size: with 5 rows, "2-7" is rejected. If the
            // end is below the start, the loop below does not run and nothing prints.
            if (iEnd > listSubawb.size()) {
                errMsg="结束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Converts the 1-based numbers the user types into list indexes: "2-4" prints rows at
            // indexes 1, 2 and 3.
            iStart =iStart-1;
            iEnd =iEnd-1;

            for (selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {
                // Only the barcode, sequence number and piece type come from the selected row;
                // every other label value is taken from row 0.
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                // The waybill date is reformatted through DateUtil to year-month-day before
                // printing.
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                // For seqno 2 on a waybill of 10 pieces this gives "2-10"; if the piece count
                // cannot be read, "0" is used for it.
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                label_dang = "";
                // The short consignee name is preferred, then the full name; with both null or
                // empty label_dang stays "".
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals(""))
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals(""))
                    label_dang = listSubawb.get(0).getToGuestName();
                // Piece type 0 prints the count form, for example "件数: 2-10"; any other type
                // prints the sequence with the consignee name, for example "第 2 件 (name)".
                if(  listSubawb.get(selectedindex).getPcstype()==0)
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                else
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件" + " (" + label_dang + ")";
                // The mobile number is preferred over the phone number; when both are null or
                // empty, label_tel keeps the value from the previous label or print.
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals(""))
                    label_tel = listSubawb.get(0).getToMobile();
                else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals(""))
                    label_tel = listSubawb.get(0).getTotel();
                label_address = listSubawb.get(0).getToaddress();
                // A fresh LabelCommand for every label keeps commands from one label out of the
                // next print job.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // Returning here means range mode never also prints the summary or the full set of
            // labels.
            return;
        }

        if(barcodetype!=0) {
            if (PrintSummary == 1 || chk_printone.isChecked()) {//只打印一枚总标签
                isprintone=true;
                // Unlike the other paths this uses "" as the fallback, so an unreadable piece
                // count prints an empty count after 件数：.
                label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(),"");
                label_vpc = "";
                label_pass = listSubawb.get(0).getTransport();
                // The summary label encodes the waybill number itself as its barcode and marks
                // itself with "(总)"; its count line shows only the total, with no sequence.
                label_barcode = listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                // This marker stays until the per-row loop below sets its own marker for each row.
                label_huizong="(总)";
                label_guestid = listSubawb.get(0).getToGuestID();
                label_dang = "";
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals(""))
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals(""))
                    label_dang = listSubawb.get(0).getToGuestName();
                label_serialnumberAndCojc = "件数："+label_pc;
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals(""))
                    label_tel = listSubawb.get(0).getToMobile();
                else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals(""))
                    label_tel = listSubawb.get(0).getTotel();
                label_address = listSubawb.get(0).getToaddress();
                LabelCommand tsc= new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }

            // With PrintSummary 1 and the box unchecked, both the summary label and every row
            // label print, summary first.
            if(!chk_printone.isChecked()) {//仅添加一枚总标签时，不打印单号条码标签
                //再打印单号标签
                for (int index = 0; index < listSubawb.size(); index++) {
                    // The row whose barcode equals the waybill number is marked "(主)"; every other
                    // row gets no marker.
                    if (listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode()))
                        label_huizong = "(主)";
                    else label_huizong = "";
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode = listSubawb.get(index).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");

                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_pc=StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                    // Here the total comes first: seqno 2 of 10 pieces gives "10-2".
                    label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0") + "-" + String.valueOf(listSubawb.get(index).getSeqno());
                    label_dang = "";
                    if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals(""))
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals(""))
                        label_dang = listSubawb.get(0).getToGuestName();
                    if (listSubawb.get(index).getPcstype()  == 0)
                        label_serialnumberAndCojc = "件数: " +  label_vpc;
                    else
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件" + " (" + label_dang + ")";
                    if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals(""))
                        label_tel = listSubawb.get(0).getToMobile();
                    else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals(""))
                        label_tel = listSubawb.get(0).getTotel();
                    label_address = listSubawb.get(0).getToaddress();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }

        }
    }

    /**
     * Builds a simpler layout: a barcode with its text printed under it, the label_pass and
     * label_costtype values at the top right, the destination, then waybill number, label_seq and
     * consignee. It shares the page setup and closing print, sound and drawer commands with
     * genMainLabel1.
     */
    public void genMainLabel(LabelCommand tsc){
        String DeliveryRoute = "";
        // The same size, gap, direction, origin and buffer clear open every label, so each label
        // starts from an empty buffer.
        tsc.addSize(75, 50);
        tsc.addGap(2); // 标签纸间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置标签原点坐标
        tsc.addCls();// 清除打印缓冲区

        // READABEL.EANBEL prints the barcode's text beneath it, whereas genMainLabel1 turns that
        // off and prints its own caption line.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,3,6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);

        tsc.addBar(20, 160, 540, 3);

        // An empty transfer destination, or one equal to the final destination ignoring case,
        // prints the final destination alone at triple size; otherwise it prints "final(transfer)"
        // at double size to fit. DeliveryRoute is "" so it adds nothing.
        if ((label_zfdest.trim().equals("")) || label_zfdest.trim().equalsIgnoreCase(label_fdest.trim()))
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        else
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);
        // The sound and cash drawer commands are added after the print command and go out in the
        // same job.
        tsc.addPrint(1, 1);// 打印标签
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Lays out one label entirely from the label_ fields and isprintone: barcode with a caption,
     * customer id, transport and cost type, date, marker, destination with province, then waybill
     * and count, consignee with phone, and address.
     */
    public void genMainLabel1(LabelCommand tsc){
        String BarcodeTitle="条码号";
        // isprintone is set true by the summary branch of sendLabelWithResponse and reset at its
        // start, so the 运单标签 title appears only on a summary label.
        if(isprintone&&label_awbno==label_barcode)
            BarcodeTitle="运单标签";

        tsc.addSize(75, 50);
        tsc.addGap(2); // 标签纸间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置标签原点坐标
        tsc.addCls();// 清除打印缓冲区

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,3,6, label_barcode);//不显示条码文字
        // Because the barcode's own text is turned off, this caption at y 125 is the
        // human-readable form, prefixed by the title chosen above.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle+":"+ label_barcode);
        // The top right block stacks the customer id plus label_Bu, a rule, transport and cost
        // type joined by "/", and the waybill date.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
               LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass+"/" + label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);
        tsc.addBar(20, 160, 540, 3);
        // The marker sits left of the destination: "(总)" on a summary label, "(主)" on the row
        // whose barcode is the waybill number, empty otherwise.
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, label_huizong);
        // With no transfer destination the final destination prints at triple size; otherwise the
        // transfer destination replaces it at double size. Both are followed by the province in
        // parentheses.
        if(label_zfdest.trim().equals(""))
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() +"("+label_province+")");
        else
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim()+"("+label_province+")" );
        tsc.addBar(20, 260, 540, 3);
        // The waybill number and the count or sequence text share one line; the count text was set
        // per row before this call.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno +"   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "("+label_tel+")" );
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        tsc.addPrint(1, 1);// 打印标签
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Unbinding here pairs with the bind in onResume; the exception is swallowed because
     * unbindService throws when nothing is bound, as happens when onResume returned early for a
     * missing printer setting.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{unbindService(conn);}catch (Exception es){}
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binds the print service on every resume once a printer setting is stored; without one it
     * only shows a toast, and the print and connect buttons show the same toast when tapped.
     */
    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    /**
     * Looks up the views, sets the title with the user's department area, clears the header fields
     * and wires the listeners, then prepares the list.
     */
    public void initView() {
        TextView bar_title = (TextView) findViewById(R.id.title);
        bar_title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");
        field_awbnoclient=(TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_printone=(CheckBox) findViewById(R.id.chk_printone);
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只打印一枚汇总标签（即运单标签）
                if (isChecked) {
                    new AlertDialog.Builder(ActivityThirdPartCollectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // This listener uses layout_print_range, which is looked up a few lines later; that works
        // because the listener runs only on a later change of the box, not when it is registered.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    layout_print_range.setVisibility(View.VISIBLE);
                else
                    layout_print_range.setVisibility(View.GONE);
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
        // The piece count starts at "1" before any data arrives, matching the fallback used by
        // showAwbno and clearData.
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
        // Either choice rewrites the range to cover every current row, so with 8 rows it becomes
        // "1-8"; the user edits it afterwards to print a subset.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall)
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                else
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        initViewSpinner();
        initListview();
    }

    /**
     * Pull to refresh is turned off, so the view acts as a plain list. The adapter wraps
     * listSubawb directly, which is why showAwbno only calls notifyDataSetChanged after the list
     * is refilled.
     */
    private void initListview(){
        //设置pull to refresh listview
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//设置不显示上拉特效
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new CollectDetailAdapter(this, R.layout.tp_item_collect_detail, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Restores the header views and the cached contact fields to their starting values, with "I"
     * put in the client waybill field.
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
     * Sends a GET to subawb/getBarcodes with the user token and app version as headers and the
     * waybill number as Barcode. A successful reply's data array replaces the contents of
     * listSubawb and posts message 3. Login errors -502 and 99999 post 995, other failures 994, a
     * thrown exception 993, a transport error 992 and a cancellation 991.
     */
    public void loadAwbno(final String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);
        pdest.setMultipart(false);
        // Allows up to 60000 ms, that is one minute, to open the connection.
        pdest.setConnectTimeout(60000);
        org.xutils.x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, so the list and screen
                    // keep their previous contents.
                    if (null == result || result == "" || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        // The list is cleared and refilled in place so the adapter holding it
                        // keeps seeing the same object.
                        listSubawb.clear();
                        listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //处理token为空，和没有登陆情况
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns true on every call, so in onClick the uploading flag is the only thing that can
     * block a save.
     */
    public boolean validateData(){
        return true;
    }

    /**
     * Fills the header from row 0; with no row only the list is refreshed. By default save is
     * disabled and print enabled. Status 0 reverses this, so an uncollected waybill must be saved
     * before printing. Status 1 keeps save disabled; other statuses keep the defaults.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());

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
                break;
        }

        // Every redraw resets the range to all rows, so with 6 rows it becomes "1-6" and a range
        // print covers everything by default.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());

        // An unreadable piece count is shown as "1".
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());

        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a GET to thirdpart/Collect with the waybill number and an empty Barcode. On success,
     * message 3 redraws the screen from listSubawb as already loaded, since this callback does not
     * change the list, then message 4 or 5 follows according to chk_autoprint. Login errors post
     * 995; code 30002 plays the repeat-scan sound at once and posts 6; other failures post 990.
     */
    public void saveData() {
        // Set before the request goes out so a second tap on save is ignored until a callback
        // clears it.
        uploading=true;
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
            public void onSuccess(String result){
                uploading=false;
                try {
                    if (null == result || result == "" || result.equals(""))
                        return;
                    Log.i(TAG, "result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(3);
                        // The auto print box is read when the reply arrives, not when save was
                        // tapped, so changing it during the request decides whether labels print.
                        if (chk_autoprint.isChecked() == false){
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //处理token为空，和没有登陆情况
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {//单号重复
                            // The repeat-scan sound is played here directly rather than through a
                            // handler message.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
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
                uploading=false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading=false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading=false;
                // Message 13 enables print and save again once the request has finished, whatever
                // its result.
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Shows a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset://重置标签单号
                // Stores 0 through SPUtil.saveConfig under the counter key and shows 0 in the
                // current piece field.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                //校验用户输入
                if (uploading || false==validateData())
                    return;
                //保存
                saveData();
                break;
            case R.id.btn_print://打印
                // Printing needs a stored printer setting and a connect button that reads 断开,
                // which only message 100 with state 1152 sets. When not connected it asks the
                // bound service to reconnect and shows a toast, so the user taps again once the
                // text changes.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                //检查打印机连接状态
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                // Printing from the button plays no success sound, unlike the print that message 5
                // starts after a save.
                sendLabelWithResponse();
                break;
            case R.id.btn_connect://连接打印机
                String macAddress2 = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress2.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Asks the bound service to reconnect; the outcome reaches the button text through
                // the status callback as message 100.
                if (printService != null)
                    printService.reconnect();
                break;
        }
    }


    /**
     * BIND_AUTO_CREATE creates the service if needed; binding completes later in
     * conn.onServiceConnected, so printService stays null until then.
     */
    private void autoBindPrintService() {
        Intent serviceIntent = new Intent(this, PrintService.class);
        bindService(serviceIntent, conn, BIND_AUTO_CREATE);
    }
}
