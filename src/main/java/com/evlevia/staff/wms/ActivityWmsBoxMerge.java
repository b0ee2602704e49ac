/*
 * Runs a warehouse screen that gathers scanned boxes under one box-type code, merges them on the
 * server, and prints a label for the result. Each scan ends with Enter in field_boxno. While
 * field_boxtypecode reads as empty, the scan fills it; later scans go to field_scanresult and
 * searchBox, whose reply is appended to listOrder, the list the adapter shows. The save button
 * calls save only when the connect button's text shows the status set for code 1152; a successful
 * merge stores the returned box in whBox and posts message 10, which prints the label and clears
 * the screen. The print service is bound in onResume when a printer address is stored and unbound
 * in onPause, and its status reaches the UI as message 100. Network callbacks write errMsg and
 * then post a code to myHandler, which shows every dialog and toast and plays the result sounds.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.adapter.BoxAdapter;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the connect and save buttons; onClick routes their clicks by
 * view id.
 */
public class ActivityWmsBoxMerge extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OutOrderPrepareDirect";

    /**
     * Parses the server's JSON reply into its success flag, data, error code and message. It is
     * created in onCreate, before any request can start.
     */
    JsonUtil jsonUtil;
    /**
     * Holds the text for the next error message. Each callback sets it before posting a code, and
     * the handler reads it only when that message runs, so it shows whichever text was written
     * last.
     */
    public String errMsg;

    Button btn_connect, btn_save;

    EditText field_boxno;
    /**
     * field_boxtypecode holds the box-type code from the first scan, and field_scanresult the last
     * box number looked up. save and searchBox read their text as request parameters.
     */
    TextView field_scanresult, field_boxtypecode;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Boxes scanned for this merge, in scan order. The same list instance backs orderAdapter, so
     * changes show only after notifyDataSetChanged. searchBox keeps the box numbers in it
     * distinct.
     */
    private List<WHBox> listOrder = new ArrayList<>();
    private BoxAdapter orderAdapter;

    SoundPool soundPool;
    /**
     * The merged box returned by save. printLabel reads all its fields from it, so it must be set
     * before message 10 is posted.
     */
    WHBox whBox;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until load runs. Only
     * the beep, success and repeat-scan samples are played in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Stays null until onServiceConnected runs; onClick checks for null before asking it to
     * reconnect.
     */
    private PrintService printService = null;

    /**
     * Receives the bound print service, registers a status callback on it, and reports a first
     * status as message 100.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to the service's own binder type, which works only for a local
            // bind to PrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            // Status callbacks are wrapped in message 100 with the status in arg1, so the button
            // text is changed through myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects printer 0 and then queries it. A true reply posts status 1152, otherwise
            // 144, and that sets the button text that btn_save checks.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;   //已连接
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;  //连接
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Losing the service resets the button to the status 144 text, so saving is refused
            // until a new connection reports 1152.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144; //连接
            myHandler.sendMessage(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_merge);
        // Sounds load before initView wires the scan key handler, so the sample ids exist before
        // the first scan. The print service is bound later, in onResume.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityWmsBoxMerge.this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through conn.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResume. Any exception is ignored, such as the one unbindService
        // throws when onResume returned without binding.
        try {
            unbindService(conn); // 暂停时解绑服务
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
        // Reads the stored address for printer 0. If none is stored, a toast asks for port
        // settings and no bind is made.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    public void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // Up to 15 samples can play at once. The music stream type sends the cues through media
        // volume.
        soundPoolBuilder.setMaxStreams(15);
        //创建音频属性的构建器
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //设置音频属性
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());

        soundPool = soundPoolBuilder.build();
        // load returns a sample id at once while decoding goes on; play later takes these ids.
        voiceIdChenggong = soundPool.load(this, com.evlevia.staff.R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, com.evlevia.staff.R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, com.evlevia.staff.R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, com.evlevia.staff.R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, com.evlevia.staff.R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, com.evlevia.staff.R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, com.evlevia.staff.R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, com.evlevia.staff.R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, com.evlevia.staff.R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, com.evlevia.staff.R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, com.evlevia.staff.R.raw.shibai, 1);

        // The load-complete listener does nothing, so no code waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        // The back control only finishes the activity; any scanned list is left unsaved.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_connect = this.findViewById(R.id.btn_connect);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        btn_connect.setOnClickListener(this);
        btn_save = this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult = this.findViewById(R.id.field_scanresult);
        field_boxtypecode = this.findViewById(R.id.field_boxtypecode);
        field_boxno = this.findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that end each code with Enter trigger this. Only the key-down event is
                // handled, so one scan is processed once. An empty field lets the key pass on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    }
                    // Removes line breaks the scanner may have added before the text is used.
                    field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1); //0 为播放一次，-1为无限循环
                    // The first scan of a merge fills the box-type field; every later scan becomes
                    // the box number to look up. Example: scans T1, B1, B2 give box type T1, then
                    // look up B1 and then B2.
                    if (field_boxtypecode.getText().equals("")) {
                        field_boxtypecode.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                    } else {
                        field_scanresult.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                        searchBox();
                    }
                    // Returning true consumes Enter so it is not added to the field as input.
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * touch views. Codes 1 to 10 are results, 990 to 999 are errors, -300 is a repeat scan and 100
     * is printer status.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The success dialog closes the activity when its button is pressed.
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 8:
                    // Posted by searchBox after a box is appended; refreshes the list so the new
                    // row appears.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); //0 为播放一次，-1为无限循环
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    // Posted by save after whBox is set. The label is printed from whBox, then the
                    // box-type field, the scan field and the list are cleared, so the next scan
                    // starts a new merge with a new box type.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); //0 为播放一次，-1为无限循环
                    printLabel();
                    field_boxtypecode.setText("");
                    field_scanresult.setText("");
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    // Codes 990 to 994 and 999 show errMsg in a dialog that only dismisses.
                    // searchBox and save post 991 on cancellation, 992 on request errors, 993 on
                    // exceptions while handling a reply, and 994 on a failure reply.
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Posted for server error code 99999. Dismissing it opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsBoxMerge.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // Codes 997 and 998 toast errMsg, short and long.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWmsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Posted when the scanned box number is already in listOrder; only the
                    // repeat-scan cue plays and the list is unchanged.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); //0 为播放一次，-1为无限循环
                    break;
                case 100:
                    // Only the button text changes, and that text doubles as the connection state
                    // that btn_save tests. 144 and 576 set the same text; unlisted codes leave it
                    // unchanged.
                    switch (msg.arg1) {
                        case 144: //连接
                            btn_connect.setText("连接");
                            break;
                        case 288: //连接中
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152: //断开
                            btn_connect.setText("断开");
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pull gestures are turned off, so the widget works only as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, so appends and clears show once notifyDataSetChanged
        // is called.
        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The clicked position is reduced by one before it is stored in the adapter's
                // selectPostion; nothing in this class reads that value.
                orderAdapter.selectPostion = position - 1;
            }
        });
    }

    private void initViewSpinner() {

    }

    /**
     * Looks up the number shown in field_scanresult and, on success, appends the server's box to
     * listOrder. A box already in the list is not added again; the repeat-scan cue plays instead.
     */
    public void searchBox() {
        // The box number is read from field_scanresult when the request is built. It is sent as a
        // query parameter along with the token and app version headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        // Connect timeout is 60 * 1000 = 60000 ms; the GET carries its parameters in the query
        // string.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so no sound or
                    // dialog follows.
                    if (null == result || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHBox tmpwhbox = JSON.parseObject(data, WHBox.class);
                        // Linear duplicate check by box number. Listed entries with a null number
                        // are skipped, and a reply whose number is null matches nothing, so it is
                        // added.
                        for (WHBox b : listOrder) {
                            if (b.getBoxNo() != null && b.getBoxNo().equals(tmpwhbox.getBoxNo())) {
                                myHandler.sendEmptyMessage(-300);
                                return;
                            }
                        }
                        listOrder.add(tmpwhbox);
                        myHandler.sendEmptyMessage(8);
                    } else {
                        // Server error code 99999 selects the login-timeout dialog; any other
                        // failure code shows errMsg via 994.
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errcode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Exceptions while parsing or checking the reply end here and are shown as 993
                    // with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The loadDetail prefix tells this request's transport errors apart from save's,
                // since both post 992.
                errMsg = "loadDetail:" + ex.getMessage();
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
     * Sends the box-type code and every box number in listOrder to MergeBox. On success the reply
     * becomes whBox, and message 10 prints and resets the screen.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/MergeBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxTypeCode", field_boxtypecode.getText().toString());
        // Each number gets a leading comma, then the first comma is cut. Example: boxes A1 and B2
        // give ",A1,B2", which becomes "A1,B2". An empty list sends an empty string, and a null
        // number appears as the text null.
        String BoxNos = "";
        for (int i = 0; i < listOrder.size(); i++) {
            BoxNos += "," + listOrder.get(i).getBoxNo();
        }
        // 去掉开头的逗号
        pdest.addQueryStringParameter("BoxNos", BoxNos.length() > 0 ? BoxNos.substring(1) : BoxNos);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // whBox is assigned before message 10 is posted, because the handler
                        // prints from it.
                        whBox = JSON.parseObject(data, WHBox.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errcode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The save prefix marks this request's failures under the shared code 992.
                errMsg = "save:" + ex.getMessage();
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

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one label command stream from whBox and sends it to the bound printer; it reads every
     * field from whBox.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Sets the label to 80 by 60 with a gap of 2 between labels, forward direction without
        // mirroring, and the origin at 0,0.
        tsc.addSize(80, 60);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);

        // Clears the image buffer before drawing. Everything from here to addPrint makes up this
        // one label.
        tsc.addCls();
        // Outer frame from 30,20 to 630,450 with 1-dot lines. The full-width bars below, at y 115,
        // 195 and 265, each run 600 from x 30 and split the frame into rows.
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Example Motors 示例车业");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        tsc.addBar(30, 115, 600, 1);
        // Vertical bar at x 180 from y 115 to 195 (115 + 80) separates the order-type cell from
        // the code and customer lines.
        tsc.addBar(180, 115, 1, 80);
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");
        // The order-type code in whBox is mapped to display text. A null or unlisted code keeps
        // this starting text, the same text ZS01 gives, and Z002 and ZTH share one text.
        String tmpOrderType = "售后常规";
        if (whBox.getCOrderType() != null) {
            switch (whBox.getCOrderType()) {
                case "ZS01":
                    tmpOrderType = "售后常规";
                    break;
                case "ZS02":
                    tmpOrderType = "售后紧急";
                    break;
                case "ZS03":
                    tmpOrderType = "售后监控";
                    break;
                case "ZS04":
                    tmpOrderType = "售后特殊";
                    break;
                case "ZS05":
                    tmpOrderType = "售后DD";
                    break;
                case "ZS06":
                    tmpOrderType = "售后危险";
                    break;
                case "ZS07":
                    tmpOrderType = "售后免费";
                    break;
                case "ZS08":
                    tmpOrderType = "售后退货";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "Z002":
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                default:
                    break;
            }
        }
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);
        // The ID and the name are joined with +, so a missing value prints as the text null.
        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + whBox.getToGuestID());
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + whBox.getToGuestName());
        tsc.addBar(30, 195, 600, 1);

        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        //地址
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getToaddress());
        tsc.addBar(30, 265, 600, 1);
        // Vertical bar at x 430 from y 265 to 450 (265 + 185) splits the bottom area: the order
        // and box numbers sit to its left, and the QR code starts at x 440 to its right.
        tsc.addBar(430, 265, 1, 185);
        //交货单号
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getCustomerOrderNo());
        // This bar is 400 wide, so it ends at x 430 and divides only the left column, between the
        // order number and the box number.
        tsc.addBar(30, 365, 400, 1);
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getBoxNo());

        // The QR code encodes the box number with the lowest error-correction level and a cell
        // width of 8.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, whBox.getBoxNo());


        // Prints one set of one copy, then adds the buzzer and drawer commands after the print.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Needs a bound service; the save path reaches here only after the status text has shown a
        // connection.
        printService.printTSC(tsc);
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View vw) {
        Intent intent = new Intent();
        switch (vw.getId()) {
            // Clears the pending scan and the list but keeps the box-type and scan-result fields.
            case R.id.btn_reset:
                field_boxno.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_connect:
                // Uses the same address check as onResume. With an address stored, a bound service
                // is asked to reconnect, and the result comes back as message 100.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_save:
                // The button text is the only connection check. Any text not starting with the
                // status 1152 text triggers a reconnect try and a warning, and the save is
                // skipped.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                // save only sends the request; printing and resetting happen later in the handler
                // under message 10.
                save();
                break;
        }
    }
}
