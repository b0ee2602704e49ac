/*
 * Lets staff scan barcodes into a list that the server checks, save the list as one merge request,
 * and print a label on a Bluetooth printer. A scan enters through the Enter key on field_search.
 * It is checked locally for duplicates or, in delete mode, removed. New barcodes go to
 * checkBarcode, whose HTTP reply is turned into a myHandler message code, and myHandler does all
 * dialogs, sounds and view changes. The printer lives in DeviceConnFactoryManager slot 0: onResume
 * builds it from the stored MAC, mHandler toggles its connection, and the broadcast receiver
 * relabels btn_connect. onClick and the reprint dialog read that label to decide whether printing
 * may proceed.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself, so the three buttons wired in initView all reach
 * onClick, which dispatches on the view id.
 */
public class ActivityPrintTest extends AppCompatActivity implements View.OnClickListener {
    public static final int printer_lbl = 0;
    /**
     * Shared manager array; only slot 0 is used, and the code checks it for null and creates it
     * through Build().setId(0) when a MAC address is stored.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    Button btn_print, btn_save, btn_connect;
    CheckBox chk_delete;
    /**
     * Form fields filled from server replies in saveDataAndPrint and the reprint dialog; clearData
     * empties them all.
     */
    TextView field_costtype,field_passget,field_guestid, field_toname, field_ctype, field_fdest, field_zfdest, field_barcode, field_awbno, field_barcode_new, field_totel, field_guestname, field_toaddress;
    TextView field_count_barcodes;
    EditText field_search;
    JsonUtil jsonUtil;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    /**
     * Used both as the log tag and as the name given to the ThreadFactoryBuilder in onResume.
     */
    private static final String DEBUG_TAG = "ActivityPrintMerge";
    /**
     * Message codes mHandler answers with a toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x08;
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private String usbName;
    /**
     * Text for the next error dialog; each failure path sets it before sending its code to
     * myHandler, which reads it when building the dialog.
     */
    public String errMsg;
    /**
     * awbno holds the value the server returned for the first accepted scan and is empty while
     * none is accepted; other is the extra text printed on the label at y=240.
     */
    String awbno = "", other ="";
    private int mPrinterId = 0;
    /**
     * Scanned barcodes, newest first because case 8 inserts at index 0; field_barcode shows them
     * joined by newlines, and the save requests send that text with commas instead.
     */
    public List<Barcode> listBarcode = new ArrayList<Barcode>();
    /**
     * Sample ids returned by soundPool.load in initSoundPool; until then they are 0.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdMeiyouziliao = 0;
    int voiceIdshibai = 0;
    SoundPool soundPool;
    /**
     * Raw server reply kept from an errCode -300 response so the reprint dialog in case 15 can
     * read its "data" array later.
     */
    String str_Checkbarcode_result_for_chonfu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_test);
        jsonUtil = new JsonUtil();
        // initView must run first, because every later step and every handler case reads the views
        // it looks up.
        initView();
        initPermission();
        // The key listener installed in initView plays sounds from soundPool, so the pool has to
        // exist before the first Enter key; it is built right after the views.
        initSoundPool();
    }

    @Override
    protected void onPause() {
        // Drops every printer connection whenever the screen leaves the foreground; onResume
        // rebuilds slot 0 and reconnects, so a connection lasts only while this activity is
        // visible.
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (IllegalArgumentException err) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception err1) {
            Log.e("onPause", "onPause 出错");
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, which is the case when onResume returned early because no MAC was
            // stored; the catch keeps onPause from crashing then.
            if (receiver != null) unregisterReceiver(receiver);
        } catch (IllegalArgumentException err) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception err1) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Service handles, the thread factory and the manager array are fetched again on every
        // resume rather than once in onCreate.
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder(DEBUG_TAG);
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;
        // An empty value means no printer is configured; returning here skips both building slot 0
        // and registering the receiver.
        String str_data = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (str_data.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Creates the slot-0 manager for a Bluetooth connection to the stored address; nothing is
        // opened at this point.
        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(str_data)
                .build();
        // The filter lists only action_connect_state, whose state extra the receiver maps to
        // btn_connect's label.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);
        // Message 1 runs mHandler's toggle one second after resume: it closes port 0 if
        // getConnState reports connected and otherwise opens it on the thread pool.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message, 1000);
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 cues can play at once, and the legacy music stream type ties their loudness to
        // the media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load is asynchronous and returns the id that play needs later; a cue played before its
        // sample finishes loading stays silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initPermission() {
    }

    public void initView() {
        // Buttons start enabled; messages 12 and 13 toggle print and save together while a save
        // request is in flight.
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_save.setEnabled(true);
        field_costtype = (TextView)findViewById(R.id.field_costtype);
        field_passget= (TextView)findViewById(R.id.field_passget);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_ctype = (TextView) findViewById(R.id.field_ctype);
        field_ctype.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_count_barcodes = (TextView) findViewById(R.id.field_count_barcodes);
        // The count shown in parentheses is rebuilt from listBarcode.size() after every add or
        // delete.
        field_count_barcodes.setText("(0)");
        field_barcode_new = (TextView) findViewById(R.id.field_barcode_new);
        field_barcode_new.setText("");
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_search = (EditText) findViewById(R.id.field_search);
        // A scanner delivers its text followed by Enter; only the Enter ACTION_DOWN is handled, so
        // each scan is processed once and not again on key up.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false so the Enter key falls through to default
                    // handling and nothing plays.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines inside the scanned text become commas before any comparison, so the
                    // stored barcode and the list entries compare in that form.
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    // With the delete box checked, the scan removes an entry instead of adding
                    // one.
                    if (chk_delete.isChecked()) {
                        boolean bFoundDelete = false;
                        // Removes only the first entry equal to the scanned text and unchecks the
                        // box, so delete mode ends after one removal. Example: list [A, B] and
                        // scan B removes index 1, leaving [A] with count (1).
                        for (int index = 0; index < listBarcode.size(); index++) {
                            if (listBarcode.get(index).getBarcode().equals(field_search.getText().toString())) {
                                listBarcode.remove(index);
                                bFoundDelete = true;
                                chk_delete.setChecked(false);
                                break;
                            }
                        }
                        // No match: dialog 999 shows errMsg as title and body, the no-record cue
                        // plays, and the box stays checked for another try.
                        if (!bFoundDelete) {
                            errMsg = "列表没有该单号";
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            myHandler.sendEmptyMessage(999);
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            String str_barcode = "";
                            // Rejoins the remaining entries with newlines; an empty list leaves
                            // field_barcode empty.
                            for (int i = 0; i < listBarcode.size(); i++) {
                                if (str_barcode.equals("")) str_barcode = listBarcode.get(i).getBarcode();
                                else str_barcode += "\n" + listBarcode.get(i).getBarcode();
                            }
                            field_barcode.setText(str_barcode);
                            field_count_barcodes.setText("(" + listBarcode.size() + ")");
                            field_search.setText("");
                        }
                        // Returning true consumes the Enter key in both delete outcomes.
                        return true;
                    } else {
                        boolean ret = false;
                        // Duplicate check is local: it compares the scan with every entry already
                        // in listBarcode.
                        for (Barcode barcode : listBarcode) {
                            if (barcode.getBarcode().equals(field_search.getText().toString())) {
                                ret = true;
                                break;
                            }
                        }
                        // A repeat scan plays the repeat cue, clears the box and never contacts
                        // the server.
                        if (ret) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            return true;
                        }
                        // A new barcode is only sent here; listBarcode changes later, in myHandler
                        // case 8, and only if the server accepts the scan.
                        checkBarcode();
                        return true;
                    }
                }
                return false;
            }
        });
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_totel.setText("");
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_guestname.setText("");
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_toaddress.setText("");
    }

    /**
     * Resets the form for the next group: all text views, the search box, awbno so the next scan
     * may start a new group, the stored -300 reply and the list.
     */
    public void clearData() {
        field_search.setText("");
        field_awbno.setText("");
        field_barcode_new.setText("");
        field_passget.setText("");
        field_costtype.setText("");
        field_fdest.setText("");
        field_zfdest.setText("");
        field_guestid.setText("");
        field_ctype.setText("");
        field_guestname.setText("");
        field_toname.setText("");
        field_totel.setText("");
        field_toaddress.setText("");
        field_barcode.setText("");
        other = "";
        awbno = "";
        str_Checkbarcode_result_for_chonfu = "";
        listBarcode.clear();
    }

    /**
     * Always returns true, so the save and print branches of onClick run whenever they are
     * reached.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Rebuilds listBarcode from newline-separated text and skips empty pieces. Example: "A\n\nB"
     * splits into A, empty, B and yields [A, B] in text order.
     */
    public void barcodeStr2List(String barcode) {
        listBarcode.clear();
        String[] array = barcode.split("\n");
        for (String str_item : array) {
            if (!"".equals(str_item)) {
                listBarcode.add(new Barcode(str_item));
            }
        }
    }

    /**
     * Posts the scanned text with the session values read from SPUtil and maps the reply to a
     * myHandler code: 8 accept, 9 different awbno, 995 errCode 99999, 15 errCode -300, 990 any
     * other error, 993 an exception while parsing, 992 transport error, 991 cancel.
     */
    public void checkBarcode() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "CheckMergerBarcode");
        pdest.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        pdest.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        pdest.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("awbno", field_search.getText().toString().replaceAll("\n", ""));
        pdest.setMultipart(false);
        // Connect timeout in milliseconds, 60000 being one minute.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns without any message, so the screen stays as
                    // it was and the scan remains in the box.
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String tmp_awbno = jsonUtil.jsonReturnString(result, "awbno");
                        // The first accepted scan fixes awbno and later scans must match it.
                        // Example: awbno is empty and the reply gives X, so awbno becomes X and
                        // case 8 adds the barcode. A later reply of Y has awbno non-empty and
                        // different, so case 9 rejects it, while X again would be added.
                        if (!tmp_awbno.equals(awbno) && !awbno.equals("")) {
                            myHandler.sendEmptyMessage(9);
                        } else {
                            awbno = tmp_awbno;
                            myHandler.sendEmptyMessage(8);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            // The full reply is kept because case 15's Yes button reads its "data"
                            // array when the user confirms.
                            str_Checkbarcode_result_for_chonfu = result;
                            myHandler.sendEmptyMessage(15);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions from the JSON helpers become dialog 993 showing the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "checkBarcode:" + ex.getMessage();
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
     * Sends field_guestid and the barcode list to the MergerAndSplit action; on success case 4
     * shows a toast and clears the form.
     */
    public void saveData() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "MergerAndSplit");
        pdest.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        pdest.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        pdest.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("guestid", field_guestid.getText().toString());
        // field_barcode holds newline-joined text; lines A and B reach the server as "A,B".
        pdest.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));
        pdest.setMultipart(false);
        // Disabling print and save before posting keeps a second tap from starting another save
        // while this one runs.
        myHandler.sendEmptyMessage(12);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Code 13 goes out before the empty-reply return so even an empty reply
                    // re-enables the buttons; onFinished sends it again, which changes nothing
                    // once they are enabled.
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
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
                // Error and cancel paths re-enable the buttons before showing their dialogs.
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Same request as saveData, but a successful reply fills the form from the first object of its
     * "barcode" array and then sends code 5 to print the label and clear.
     */
    public void saveDataAndPrint() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "MergerAndSplit");
        pdest.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        pdest.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        pdest.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("guestid", field_guestid.getText().toString());
        pdest.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));
        pdest.setMultipart(false);
        myHandler.sendEmptyMessage(12);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // An exception while reading this array or its fields is caught below and
                        // shown as dialog 993, leaving the buttons enabled by the earlier 13.
                        JSONObject obj = jsonUtil.jsonReturnArray(result, "barcode").getJSONObject(0);
                        field_awbno.setText(obj.getString("Awbno"));
                        field_barcode_new.setText(obj.getString("Barcode"));
                        field_passget.setText(obj.getString("Pass"));
                        field_costtype.setText(obj.getString("CostType"));
                        field_fdest.setText(obj.getString("Fdest"));
                        field_zfdest.setText(obj.getString("ZFdest"));
                        field_guestid.setText(obj.getString("Guestid"));
                        field_ctype.setText(obj.getString("CType"));
                        field_guestname.setText(obj.getString("GuestName"));
                        field_toname.setText(obj.getString("ToName"));
                        field_totel.setText(obj.getString("ToTel"));
                        field_toaddress.setText(obj.getString("ToAddress"));
                        // other is the only reply value genMainLabel1 draws on the label.
                        other = obj.getString("Other");
                        // Sent after every field and other are set, so case 5 prints this reply's
                        // other text before clearData wipes it.
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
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
                errMsg = "saveDataAndPrint:" + ex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        // Short toast on the application context, so it does not depend on this activity still
        // being shown.
        Toast.makeText(getApplicationContext(),
                err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Each button is identified by its view id from initView.
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                // Printing requires btn_connect to show the label the receiver sets for state
                // 1152. Otherwise this starts a connection toggle, warns, and the user must tap
                // print again once connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    break;
                }
                if(validateData()) {
                    printMerge();
                }
                break;
            case R.id.btn_save:
                if (validateData()) {
                    saveData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles printer connection control, kept apart from myHandler's form and dialog codes.
     * onResume sends code 1 and the receiver sends code 7.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Slot 0 is null when no manager was built, for example when onResume found no
                    // stored MAC.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Toggle: close when connected, otherwise open on a pooled thread so the
                    // Bluetooth connect does not block the main thread.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintTest.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintTest.this, getString(R.string.str_choice_printer_command));
                    break;
                // Builds slot 0 from the stored MAC when missing, then sets the connected label if
                // the manager already reports a connection.
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        String str_data = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (str_data.equals("")) {
                            Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            break;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(str_data)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                // Reached from the receiver when a USB device detaches or a Bluetooth link drops;
                // closes port 0 and toasts that the printer disconnected.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                            || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPrintTest.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    //USB接收广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // The USB permission result is only printed to standard output.
                case "com.android.example.USB_PERMISSION"://接收到自定义广播
                    synchronized (this) { //synchronized 同步,多线程
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                        if (permission) {
                            if (usbDevice != null)
                                System.out.println("permission ok for device " + usbDevice);
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case "action_connect_state":
                    // A state of -1 means the extra was missing and falls to default. 1152 sets
                    // the label the print checks treat as connected; 144 and 576 restore the
                    // connect label and 288 shows a connecting label.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPrintTest.this, getString(R.string.connecting));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                // Both disconnect broadcasts share one path, message 7 to mHandler.
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs on that thread's looper. The key listener and the HTTP callbacks send it codes, and
     * it does every dialog, sound and view change.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose OK button dismisses and finishes the activity.
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 990:
                    // Codes 990 to 999 each show a one-button dialog built from errMsg; only 990
                    // also plays the failure cue.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Login timeout: OK dismisses and opens the login screen through PopupUtil, so
                    // the user has to sign in again.
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintTest.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg fills both title and message here.
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4:
                    // Save finished: a short toast, then the form and list reset for the next
                    // group.
                    messageBox("保存成功");
                    clearData();
                    break;
                case 5:
                    // Prints first because printMerge reads other, then toasts the new barcode and
                    // clears; reversing the steps would print an empty other.
                    printMerge();
                    Toast.makeText(ActivityPrintTest.this, field_barcode_new.getText().toString(), Toast.LENGTH_LONG).show();
                    clearData();
                    break;
                case 8:
                    // Newest scan goes to index 0 and the whole list is rejoined. Example: list
                    // [A] and scan B gives [B, A], field_barcode "B\nA" and count (2).
                    listBarcode.add(0, new Barcode(field_search.getText().toString().replace("\n", "")));
                    String str_barcode = "";
                    for (int index = 0; index < listBarcode.size(); index++) {
                        if (str_barcode.equals("")) {
                            str_barcode = listBarcode.get(index).getBarcode();
                        } else {
                            str_barcode += "\n" + listBarcode.get(index).getBarcode();
                        }
                    }
                    field_barcode.setText(str_barcode);
                    field_count_barcodes.setText("(" + listBarcode.size() + ")");
                    field_search.setText("");
                    break;
                case 9:
                    // Different-awbno scan: cue, dialog, and the box is cleared; listBarcode and
                    // awbno stay unchanged.
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("条码无效").setMessage("不是同一张运单号不能合并").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    field_search.setText("");
                    break;
                case 12://page button disable
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13://page button enable
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 15: //单号已存在
                    // Reprint prompt for an errCode -300 reply. Yes checks the connected label,
                    // fills the form from the stored reply's first "data" object and sends 5 to
                    // print and clear; No just clears the form.
                    soundPool.play(voiceIdyisaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintTest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("重复扫描，是否重新打印？").setMessage(errMsg).setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(!btn_connect.getText().toString().startsWith("断开")){
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    // Reads the reply saved by checkBarcode; clearData empties
                                    // that string, so this only works before the form is reset.
                                    JSONObject obj = jsonUtil.jsonReturnArray(str_Checkbarcode_result_for_chonfu, "data").getJSONObject(0);
                                    field_awbno.setText(obj.getString("Awbno"));
                                    field_barcode_new.setText(obj.getString("Barcode"));
                                    field_passget.setText(obj.getString("Pass"));
                                    field_costtype.setText(obj.getString("CostType"));
                                    field_fdest.setText(obj.getString("Fdest"));
                                    field_zfdest.setText(obj.getString("ZFdest"));
                                    field_guestid.setText(obj.getString("Guestid"));
                                    field_ctype.setText(obj.getString("CType"));
                                    field_guestname.setText(obj.getString("GuestName"));
                                    field_toname.setText(obj.getString("ToName"));
                                    field_totel.setText(obj.getString("ToTel"));
                                    field_toaddress.setText(obj.getString("ToAddress"));
                                    other = obj.getString("Other");
                                    if(!btn_connect.getText().toString().startsWith("断开")){
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    // Printing goes through case 5, so it uses the same
                                    // print-then-clear order as saveDataAndPrint.
                                    myHandler.sendEmptyMessage(5);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearData();
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };


    /**
     * Toggles the slot-0 connection on the shared ThreadPool: close when getConnState is true,
     * otherwise open. Without a stored MAC it only shows a toast.
     */
    void connectOrDisConnectToDevice(boolean open) {
        mPrinterId = 0;
        String str_data = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (str_data.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds slot 0 on demand so a connect tap works even when it was never created during
        // onResume.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(str_data)
                    .build();
        }
        // ThreadPool singleton; the open and close work runs there, off the main thread.
        threadPool = ThreadPool.getInstantiation();
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * Builds one label into a fresh LabelCommand and sends its byte vector to the slot-0 manager
     * at once. onClick checks the connected label before calling it.
     */
    public void printMerge() {
        LabelCommand tsc = new LabelCommand();
        // RESPONSE_MODE.OFF is passed to addQueryPrinterStatus, so this label does not turn status
        // reporting on.
        genMainLabel1(tsc, LabelCommand.RESPONSE_MODE.OFF, false);
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

    /**
     * Appends setup, drawing and print commands to tsc in the order the printer runs them: setup
     * and addCls come before any drawing, and addPrint after it. Coordinates are in printer dots
     * from the addReference origin (0, 0).
     */
    public void genMainLabel1(LabelCommand tsc, LabelCommand.RESPONSE_MODE mode, Boolean noSubPage) {
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(mode);// 开启状态返回
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        // CODE128 barcode at x=20, y=40, 80 dots high, readable text disabled, no rotation, with 3
        // and 6 as the narrow and wide element widths and fixed content.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, "12345678");
        // Fixed text line placed under the barcode at y=125.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号："+"987");

        // Right column at x=380: one text at y=50, a 200-dot bar at y=90, and a second text at
        // y=100.
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "AB868");
        tsc.addBar(360, 90, 200, 3); //fix-length  line
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "PASSGET");
        // Bar 540 dots long from x=20 separating the header from the middle block.
        tsc.addBar(20, 155, 540, 3); //fix-length  line
        // MUL_2 in both directions draws this text at double width and height.
        tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "SH");
        // The only variable content on the label; it is empty after clearData or before any reply
        // has set it.
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, other);
        tsc.addBar(20, 270, 540, 3); //fix-length  line

        // Three fixed text lines at y=280, 310 and 340, 30 dots apart below the second bar.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号："+"123,456,789");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+"张三");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+"广州");
        // One label set, one copy.
        tsc.addPrint(1,1);
        // After printing, a sound command with arguments 2 and 100 and a cash drawer command on F5
        // with 255 and 255 are added.
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
}
