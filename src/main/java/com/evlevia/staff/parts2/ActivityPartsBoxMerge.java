/*
 * Implements a box-merge screen: the operator first scans a box type code, then scans boxes one at
 * a time, and each box number is looked up on the server and added to a local list. Saving sends
 * the type code and all listed box numbers to the merge endpoint, prints a label for the box the
 * server returns, and clears the screen for the next merge. Network callbacks never touch views
 * directly; they set the shared errMsg or whBox fields and post a numeric code to myHandler, which
 * plays sounds, shows dialogs and redraws. A bound PrintService reports printer state through the
 * same handler, and the connect button's text doubles as the connection flag that gates saving.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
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
import com.evlevia.staff.parts2.adapter.BoxAdapter;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that owns the scan list, the printer service binding and the message handler; it also
 * acts as the click listener for the connect and save buttons.
 */
public class ActivityPartsBoxMerge extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OutOrderPrepareDirect";

    /**
     * Pull-to-refresh wrapper used only as a plain list here, since initListview turns its refresh
     * mode off.
     */
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;

    Button btn_connect;
    Button btn_save;
    TextView field_boxtypecode;
    TextView field_scanresult;
    EditText field_boxno;
    private BoxAdapter orderAdapter;
    /**
     * Boxes scanned so far; it backs orderAdapter, is appended to by searchBox, joined into the
     * save request, and emptied after a successful save or a reset.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();

    /**
     * Sound pool and the sample ids returned by load; each id stays 0 until initSoundPool runs,
     * and play is called with these ids from the key listener and the handler.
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
     * Message text shared between the network callbacks and myHandler: each callback writes it
     * before posting an error code, and the dialog for that code reads it.
     */
    public String errMsg;
    /**
     * Box returned by the last successful merge; save's callback sets it before posting code 10,
     * and printLabel reads it to fill the label.
     */
    WHBox whBox;

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_merge);

        // The sound pool must exist before initView, because the key listener it installs plays
        // the beep on every scan.
        initSoundPool();
        jsonUtil = new JsonUtil();
        this.initView();
    }

    /**
     * Binds with BIND_AUTO_CREATE so the print service is started if needed; the result arrives
     * later through conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);

        this.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 当退出登录或者界面退出时需要销毁连接service 释放资源
     */
    @Override
    protected void onStop() {
        // Binding happens only in onResume when a printer MAC is stored, so the service may not be
        // bound here; unbindService throws IllegalArgumentException in that case, which this catch
        // swallows.
        try {
            this.unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds on every resume, matching the unbind in onStop; with no MAC stored the service
        // is never bound and the operator is told to configure the port first.
        if (!SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
            autoBindPrintService();
        } else {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();

        }

    }


    public void initSoundPool() {

        SoundPool.Builder typeBuilder = new SoundPool.Builder();//通过建造者的模式去创建实例
        // Allows up to 15 sounds to play at once, so quick successive scans do not cut each
        // other's cues off.
        typeBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        typeBuilder.setAudioAttributes(attrBuilder.build());
        this.soundPool = typeBuilder.build();

        // Each load call returns a sample id that play needs later; loading is asynchronous, so a
        // play issued before loading finishes may stay silent.
        voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = this.soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = this.soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = this.soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {

        final TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_boxtypecode = (TextView) findViewById(R.id.field_boxtypecode);


        field_boxno = (EditText) this.findViewById(R.id.field_boxno);
        // Scanner input arrives as typed text followed by Enter; this listener turns each Enter
        // into one scan.
        field_boxno.setOnKeyListener(new View.OnKeyListener() {//输入完后按回车键

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only ACTION_DOWN is handled, so a single Enter press counts as one scan and
                    // the matching ACTION_UP falls through to return false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        // An empty field is ignored and the key event is not consumed.
                        if ("".equals(field_boxno.getText().toString())) {
                            return false;
                        }


                        // Strips newlines that some scanners insert, so the stored box number
                        // holds only the code itself.
                        field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));


                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // The first scan after a clear fills the box type code; every later scan
                        // is treated as a box number until save or reset clears that code.
                        if (field_boxtypecode.getText().equals("")) {
                            field_boxtypecode.setText(field_boxno.getText().toString());
                            field_boxno.setText("");
                            return true;
                        }

                        // The scanned value is copied to field_scanresult before the input is
                        // cleared, because searchBox reads the box number from field_scanresult,
                        // not from the input field.
                        field_scanresult.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                        searchBox();


                        return true;
                    }
                }
                return false;
            }
        });

        this.initListview();
        this.initViewSpinner();

    }

    /**
     * 初始化界面
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled; the list is refilled only by scans.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new BoxAdapter(this,
                R.layout.w_item_box, listOrder);

        actualListView.setAdapter(orderAdapter);


        // Only records the selected row on the adapter; no redraw is requested, so the adapter
        // picks up the change on its next draw.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.selectPostion = position;
            }
        });


    }

    private void initViewSpinner() {

    }


    public void searchBox() {

        // Looks up one box by the number in field_scanresult; every request carries the stored
        // user token and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body posts no message, so the scan ends silently with no
                    // sound or dialog.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            WHBox tmpwhbox = JSON.parseObject(data, WHBox.class);
                            // Duplicate check by box number: for example, if box A1 is already
                            // listed and A1 is scanned again, message -300 is posted and the list
                            // is unchanged.
                            for (WHBox b : listOrder) {
                                if (b.getBoxNo() != null && b.getBoxNo().equals(tmpwhbox.getBoxNo())) {
                                    myHandler.sendEmptyMessage(-300);
                                    return;
                                }
                            }
                            // A box already listed is not added again; the repeat-scan cue plays
                            // instead. The list is redrawn only when message 8 is handled.
                            listOrder.add(tmpwhbox);
                            myHandler.sendEmptyMessage(8);
                        } else {
                            // A server error code of 99999 leads to the login-timeout dialog; any
                            // other error shows the server's message through code 994.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995); //登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994); //返回错误信息
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures, and any exception thrown while handling the body, end up
                    // here and show as code 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//JSonpaser转换bean失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells the 992 dialog which request failed, since save and searchBox
                // both use code 992.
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

    public void save() {

        // Sends the merge request; it is only reached from the save button after the printer check
        // in onClick, so a label can be printed once the server answers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/box/MergeBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BoxTypeCode", field_boxtypecode.getText().toString());

        // Joins box numbers with a leading comma that is cut off below: boxes A1 and B2 give
        // ",A1,B2", sent as "A1,B2". An empty list sends an empty BoxNos value.
        String BoxNos = "";
        for (int i = 0; i < listOrder.size(); i++) {
            BoxNos = BoxNos + "," + listOrder.get(i).getBoxNo();
        }

        // 去掉开头的逗号
        pdest.addQueryStringParameter("BoxNos", BoxNos.length() > 0 ? BoxNos.substring(1) : BoxNos);


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // whBox must be assigned before code 10 is posted, because the handler
                            // prints the label from it.
                            whBox = JSON.parseObject(data, WHBox.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995); //登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994); //返回错误信息
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//JSonpaser转换bean失败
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


    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * 连接打印机变量及方法
     */
    private PrintService printService = null;
    /**
     * Connection callbacks for PrintService; every printer state change is turned into a message
     * with what 100 and the state in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder myBinder = (PrintService.MyBinder) iBinder;
            // printService is assigned before any 100 message is posted, so once the connect
            // button reads 断开 (set only for arg1 1152) the service reference is non-null for save
            // and printing.
            printService = myBinder.getService();

            // 设置接口监听
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int state) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects printer 0 and then queries its status once; a true result is posted as
            // 1152 and false as 144, which the handler turns into button text.
            printService.reconnect(0);
            // 查询打印机状态（状态会通过注册的接口 回调到下面的myHandler）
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
        public void onServiceDisconnected(ComponentName componentName) {

            // Losing the service connection posts state 144, which sets the connect button back to
            // 连接 and so blocks saving until the printer reconnects.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Handler created on the main thread when the activity is constructed, so every message posted
     * to it, including from network and service callbacks, updates views on that thread.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan cue only; the list and fields stay as they were.
                case -300:  //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:  //保存成功
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // A new box has been appended to listOrder; the success cue plays and the list is
                // redrawn.
                case 8:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    orderAdapter.notifyDataSetChanged();


                    break;
                case 10:  //保存成功，进行打印

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // The label is printed before the fields and list are cleared, and it reads
                    // only whBox, so clearing afterwards does not affect what is printed.
                    printLabel();

                    //清空数据
                    field_boxtypecode.setText("");
                    field_scanresult.setText("");
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();

                    break;

                case 100:  // 打印机状态

                    // Maps the printer state in arg1 to the connect button's text; only 1152 gives
                    // the text 断开, which onClick checks before allowing a save. Other values leave
                    // the text unchanged.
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
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:  //返回错误
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:  //返回错误，之后继续显示992的提示
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                // Reached both from code 992 directly and from code 991, which has no break, so a
                // cancelled request shows two dialogs in turn.
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:  //登陆超时
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                    // The login screen is opened only after the operator confirms
                                    // the dialog.
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxMerge.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast toast_Success = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast_Success.show();
                    break;
                case 998:
                    Toast toast_error1 = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast_error1.show();
                    break;
                // 大块错误提示
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭dialog
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    //打印标签
    void printLabel() {
        // Builds one label as a printer command list and sends it through printService; it relies
        // on whBox having been set by save's callback.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // Label size 80 by 60 with a gap of 2; both must match the loaded label stock or the print
        // drifts across labels.
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // Outer frame from (30,20) to (630,450); the bars below split it into rows at y 115, 195
        // and 265, with a vertical divider at x 180 in the order-type row and at x 430 in the
        // bottom area.
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Example Co. 示例公司");

        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");
        tsc.addBar(30, 115, 600, 1);//横线
        tsc.addBar(180, 115, 1, 80);//竖线
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");
        // The label always shows an order type: a null or unlisted code keeps the default 售后常规,
        // the same text as ZS01.
        String tmpOrderType = "售后常规";
        if (whBox.getCOrderType() != null) {
            switch (whBox.getCOrderType())
            {
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "ZS01":
                    tmpOrderType = "售后常规";
                    break;
                case "ZS02":
                    tmpOrderType = "售后紧急";
                    break;
                case "ZS08":
                    tmpOrderType = "售后退货";
                    break;
                case "ZS07":
                    tmpOrderType = "售后免费";
                    break;
                case "ZS06":
                    tmpOrderType = "售后危险";
                    break;
                case "ZS05":
                    tmpOrderType = "售后DD";
                    break;
                case "ZS04":
                    tmpOrderType = "售后特殊";
                    break;
                case "ZS03":
                    tmpOrderType = "售后监控";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
            }
        }


        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);

        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + this.whBox.getToGuestID());

        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + this.whBox.getToGuestName());

        tsc.addBar(30, 195, 600, 1);//横线
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");

        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, this.whBox.getToaddress());

        tsc.addBar(30, 265, 600, 1);//横线
        tsc.addBar(430, 265, 1, 185);//竖线

        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");

        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, this.whBox.getCustomerOrderNo());


        // This bar is only 400 wide, from x 30 to 430, so it splits just the left column and
        // leaves room for the QR code on the right.
        tsc.addBar(30, 365, 400, 1);//横线

        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");

        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, this.whBox.getBoxNo());


        // QR code of the box number placed at x 440, just right of the divider at x 430, so it
        // sits beside the order-number and box-number rows.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, this.whBox.getBoxNo());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the finished command list to the bound service; printService is non-null here
        // because saving is blocked until a 1152 state has been received.
        printService.printTSC(tsc);
    }


    /**
     * Short toast with the given text, used for the printer-not-connected warning and for code 4.
     */
    private void messageBox(String err) {
        Toast toast_error = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast_error.show();
    }


    @Override
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.btn_save:
                // Saving requires the connect button to read 断开; otherwise a reconnect is started,
                // a warning is shown and this press does nothing, so the operator must press save
                // again once connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                save();
                break;
            case R.id.btn_reset:
                field_boxno.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_connect:
                // Reconnecting needs a stored printer MAC; without one only a hint is shown. The
                // new state then comes back through the service callback and updates this button's
                // text.
                String macAddress = SPUtil.readMacFromDB(this.getApplicationContext(), 0);

                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    break;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
        }

    }
}
