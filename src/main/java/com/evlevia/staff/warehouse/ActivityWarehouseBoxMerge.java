/*
 * Runs a box-merge screen: the first scan on the input field becomes the box type code, and each
 * later scan is looked up on the server and added to the on-screen list unless that box number is
 * already there. Saving sends the type code plus all listed box numbers to the merge endpoint; on
 * success it prints a label for the returned box through the bound print service and clears the
 * screen for the next merge. Network callbacks and print-service status changes never touch
 * widgets directly: they store any error text in errMsg and post a code to myHandler, which plays
 * sounds, refreshes the list, shows dialogs and sets the connect button label. Save is allowed
 * only while that label reads "断开", so printer state flows from service to handler to button text
 * to the save check.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.BoxAdapter;
import com.evlevia.staff.warehouse.model.WHBox;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so the connect and save buttons, registered in initView, are
 * dispatched by the onClick switch at the bottom.
 */
public class ActivityWarehouseBoxMerge extends AppCompatActivity implements View.OnClickListener {

    Button btn_connect;
    Button btn_save;

    /**
     * An empty box type code means the next scan is read as the type code rather than a box
     * number; handler case 10 empties it after a merge so a new merge can start.
     */
    TextView field_boxtypecode;
    /**
     * Scanner input field: its text is taken on Enter and then cleared, so each scan starts from
     * an empty field.
     */
    EditText field_boxno;
    /**
     * Holds the last scanned box number; searchBox reads its text as the BoxNo query, so it must
     * be set before searchBox is called.
     */
    TextView field_scanresult;
    JsonUtil jsonUtil;
    /**
     * The merged box returned by save; handler case 10 calls printLabel, which reads it, and save
     * assigns it before posting 10.
     */
    WHBox whBox;

    private static final String TAG = "OutOrderPrepareDirect";
    /**
     * Shared error text: each callback writes it and then posts an error code, and the handler
     * dialogs show it; a later failure overwrites the earlier text.
     */
    public String errMsg;

    /**
     * Backing list shared with orderAdapter; after each add or clear, notifyDataSetChanged must be
     * called or the ListView shows stale rows.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();
    private PullToRefreshListView mPullRefreshListView;
    private BoxAdapter orderAdapter;

    /**
     * Sample ids below are filled by initSoundPool; the handler plays the success sound on add and
     * merge, and the repeat sound on a duplicate scan, while the key listener plays the beep on
     * every accepted scan.
     */
    SoundPool soundPool;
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
     * Stays null until onServiceConnected runs; onClick checks for null before reconnecting, while
     * printLabel calls it directly.
     */
    private PrintService printService = null;
    /**
     * Bridges the bound print service to this screen: on connect it takes the service from the
     * binder, registers a status callback, tries to reconnect and posts the current state; on
     * disconnect it posts the not-connected state.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes are sent as what=100 messages with the status in arg1, so the button
            // label is only ever changed inside myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    //按钮状态变化,正在连接,已连接,未连接
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            //尝试连接
            printService.reconnect(0);
            // The initial state is posted from queryStatus instead of waiting for a callback: true
            // posts arg1 1152 (label "断开", which enables save), false posts 144 (label "连接").
            boolean isConnect = printService.queryStatus(0);
            if (isConnect) {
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
            //按钮状态变为未连接
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sound pool is built before initView because the scan key listener plays the beep;
        // jsonUtil is created before any request can parse a reply.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_merge);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 自动绑定启动打印服务
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // 绑定服务端服务,参数“Context.BIND_AUTO_CREATE”表示在活动和服务进行绑定后自动创建服务
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // Paired with the bind in onResume; unbindService throws when the connection is not bound
        // (for example when no MAC was stored and onResume skipped binding), so the exception is
        // swallowed.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    /**
     * SoundPool.load returns a sample id at once and decodes in the background, so a sound played
     * before its load finishes is not heard; up to 15 streams may play together on the music
     * stream.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//同时播放多个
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
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    //页面初始化
    public void initView() {
        // Wires the back button, connect and save buttons, and the scan field, then sets up the
        // list.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityWarehouseBoxMerge.this.finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_boxtypecode = (TextView) findViewById(R.id.field_boxtypecode);
        field_boxno = (EditText) findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an Enter key-down is handled; every other key and the key-up return false
                // so normal editing still works.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false so the Enter passes through and no beep or
                    // lookup happens.
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    } else {
                        // Removes newline characters from the scanned text so stored codes and the
                        // BoxNo query carry no line breaks.
                        field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // 第一次扫描为箱型代码，之后扫描为箱号
                    if (field_boxtypecode.getText().equals("")) {
                        field_boxtypecode.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                        return true;
                    }
                    // Example: scanning T1 and then B7 leaves T1 as the box type code, puts B7 in
                    // the scan result, clears the input and queries BoxNo=B7.
                    field_scanresult.setText(field_boxno.getText().toString());
                    field_boxno.setText("");
                    searchBox();
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    private void initListview() {
        // The pull-to-refresh list is used as a plain list because its mode is disabled; a row
        // click only records the selected position in the adapter.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.selectPostion = position;
            }
        });
    }

    private void initViewSpinner() {

    }

    /**
     * Sends a GET to wh/box/getByBoxNo with the token and app_version headers and a 60-second
     * connect timeout. The outcome reaches the handler as a code: 8 added, -300 duplicate, 995
     * error code 99999, 994 other server failure, 993 a parse exception, 992 network error, 991
     * cancelled.
     */
    public void searchBox() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is dropped silently, with no sound, dialog or list change.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHBox tmpwhbox = JSON.parseObject(data, WHBox.class);
                        // The duplicate check compares the box number in the server reply, not the
                        // scanned text; listed boxes with a null box number never count as a
                        // match.
                        for (WHBox b : listOrder) {
                            if (b.getBoxNo() != null && b.getBoxNo().equals(tmpwhbox.getBoxNo())) {
                                myHandler.sendEmptyMessage(-300);
                                return;
                            }
                        }
                        // A box already listed is not added again; the repeat-scan cue plays instead.
                        listOrder.add(tmpwhbox);
                        myHandler.sendEmptyMessage(8);
                    } else {
                        // Error code 99999 leads to the login-timeout dialog (995); any other code
                        // shows the server message under 994.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void save() {
        // Requests wh/box/MergeBox with the scanned type code and every listed box number, using
        // the same headers and timeout as searchBox; reply codes map to the handler the same way,
        // with 10 meaning merged.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/box/MergeBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxTypeCode", field_boxtypecode.getText().toString());
        // Example: listed boxes B1, B2, B3 build ",B1,B2,B3", and dropping the first character
        // sends "B1,B2,B3"; an empty list sends an empty string.
        String BoxNos = "";
        for (int i=0;i<listOrder.size();i++ ){
            BoxNos += ","+listOrder.get(i).getBoxNo();
        }

        // 去掉开头的逗号
        pdest.addQueryStringParameter("BoxNos", BoxNos.isEmpty() ? "" : BoxNos.substring(1));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // whBox is assigned before code 10 is posted because handler case 10
                        // prints the label from it.
                        whBox = JSON.parseObject(data, WHBox.class);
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
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 处理提示、按钮状态和打印等消息
    public final Handler myHandler = new Handler() {
        // Runs on the thread whose looper created the handler, here the activity's main thread, so
        // widgets and dialogs are changed safely from network and service callbacks.
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show its dialog in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            switch (msg.what) {
                // A box was added by searchBox: plays the success sound and redraws the list.
                case 8:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Confirming this dialog also closes the activity, unlike the error dialogs, which
                // only dismiss.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWarehouseBoxMerge.this.finish();
                        }
                    }).create().show();
                    break;
                // Error dialogs 990 to 994 share one layout and differ only in title; each shows
                // errMsg as set just before the code was posted.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Login-timeout dialog: dismissing it opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseBoxMerge.this);
                        }
                    }).create().show();
                    break;
                // After a merge, printing comes first, then the type code, last scan and list are
                // cleared, so the next scan is taken as a new box type code.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    printLabel();
                    field_boxtypecode.setText("");
                    field_scanresult.setText("");
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // 997 and 998 show errMsg as a short and a long toast; 999 shows it in a dialog as
                // both title and message.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseBoxMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Maps a print-service status in arg1 to the connect button label; 144 and 576
                // both give "连接", and unknown values leave the label unchanged. Only 1152 gives
                // "断开", which the save check looks for.
                case 100:
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;

                // Duplicate scan from searchBox: plays the repeat sound only, leaving the list as
                // it is.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds one TSC label command and sends it to the print service: setup for an 80 by 60 label
     * with a gap of 2, origin 0,0 and a cleared buffer, then a frame from 30,20 to 630,450 split
     * by bars into rows for order type, customer code and name, address, delivery number and box
     * number, with a QR code of the box number.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Acme Motors 阿克米");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");
        tsc.addBar(30, 115, 600, 1);
        tsc.addBar(180, 115, 1, 80);
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");

        // The order-type label defaults to "售后常规" when the code is null or matches no case; ZTH
        // and Z002 both map to "退货".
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
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
            }
        }
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);

        // String concatenation with a null field prints "代码 null" or "客户 null" instead of failing.
        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + whBox.getToGuestID());
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + whBox.getToGuestName());
        tsc.addBar(30, 195, 600, 1);
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getToaddress());

        tsc.addBar(30, 265, 600, 1);
        // A vertical bar at x 430 separates the delivery and box number text on the left from the
        // QR code that starts at x 440.
        tsc.addBar(430, 265, 1, 185);
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getCustomerOrderNo());

        tsc.addBar(30, 365, 400, 1);
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getBoxNo());
        // The QR code encodes the same box number printed as text just above, at error-correction
        // level L with cell width 8.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, whBox.getBoxNo());

        // Prints one copy, sounds the printer buzzer, then adds the cash-drawer command before
        // handing everything to printService in one call.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Short toast wrapper used for save success and the printer-not-connected warning.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Connect needs a stored MAC and a bound service; the label is updated later by the
            // status callback, not here.
            case R.id.btn_connect:
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                } else {
                    //尝试连接
                    if (printService != null)
                        printService.reconnect();
                }
                break;
            case R.id.btn_save:
                //打印之前检查连接
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                save();
                break;
            // Reset clears the scan field and the list but keeps the box type code, so scanning
            // continues under the same type.
            case R.id.btn_reset:
                field_boxno.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
