/*
 * Runs a scanning screen that merges several warehouse boxes into one and prints a label for the
 * merged box. Each scan arrives as an Enter key press in the box-number field. The first scan
 * fills the box type code, and each later scan is looked up by searchBox and appended to listOrder
 * unless it is already there. Save works only while the connect button shows the text the print
 * service reports for a connected printer. It posts the type code with the joined box numbers,
 * stores the returned box in whBox, and message 10 then prints it and clears the screen. Network
 * callbacks never touch views; they set errMsg or whBox and send a numbered message that myHandler
 * turns into sounds, list refreshes or dialogs.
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
 * Implements View.OnClickListener so the save and connect buttons share the single onClick below,
 * which dispatches on the view id.
 */
public class ActivityPartsBoxMerge extends AppCompatActivity implements View.OnClickListener {

    Button btn_connect,  btn_save;
    EditText field_boxno;
    TextView field_scanresult, field_boxtypecode;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Used in both network callbacks to test whether a response succeeded and to pull out its
     * data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Filled by a callback just before it sends an error message code; myHandler reads it later as
     * the dialog or toast text, so the latest failure wins.
     */
    public String errMsg;
    /**
     * Boxes scanned for merging, in scan order, with no two sharing a box number. searchBox fills
     * it and save reads it to build BoxNos. A successful save or a reset clears it, and each
     * change is followed by notifyDataSetChanged so the list redraws.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();
    private final static String TAG = "OutOrderPrepareDirect";
    private BoxAdapter orderAdapter;
    /**
     * Sample IDs returned by soundPool.load. Each stays 0 until initSoundPool runs, and play is
     * called with these IDs from the key listener and myHandler.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
            voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0, voiceIdShibai = 0;
    SoundPool soundPool;

    /**
     * The merged box returned by a successful save. printLabel reads every printed field from it,
     * so it must be set before message 10 is handled, as the save callback does.
     */
    WHBox whBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_merge);

        // The sound pool is built before initView registers the key listener, because that
        // listener plays voiceIdBeep on the first Enter.
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

    }

    // 自动绑定服务
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityPartsBoxMerge.this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not running. The result arrives
        // asynchronously in conn, which is the only place printService gets assigned.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResume. When onResume returned early for lack of a MAC, nothing
        // was bound and unbindService throws; the empty catch absorbs that, so pausing never
        // crashes.
        try {
            unbindService(conn);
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
        // Slot 0 of the stored printer address. An empty value means no printer has been
        // configured, so the screen stays unbound and printService stays null.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Binding here and unbinding in onPause means the service connection is rebuilt on every
        // return to this screen.
        autoBindPrintService();
    }

    public void initSoundPool() {
        // Up to 15 streams may overlap, so a beep and a result cue can play together.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns a sample ID immediately. A play call made before
        // loading finishes may be silent, and the completion listener below does nothing.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }


    public void initView() {
        // The back control simply finishes the activity. Nothing in listOrder is saved or sent.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        // Both buttons route to this activity's onClick.
        btn_connect.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_boxtypecode = (TextView) findViewById(R.id.field_boxtypecode);
        field_boxno = (EditText) findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press is not processed twice
                // on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter key falls through to default
                    // handling and nothing is scanned.
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    }
                    // Strips newlines that the scanned text may carry before the value is copied
                    // into another field.
                    field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                    // The beep confirms the key press was read, before any server result; a
                    // success or repeat cue follows from myHandler.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    // 第一次扫描为箱型代码，之后扫描的为待合并箱号
                    if (field_boxtypecode.getText().equals("")) {
                        // A value lands here only while the type code view is empty. After that
                        // every scan goes to searchBox until message 10 clears this view again.
                        field_boxtypecode.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                    } else {
                        field_scanresult.setText(field_boxno.getText().toString());
                        field_boxno.setText("");
                        // searchBox reads the box number back from field_scanresult, so the text
                        // must be set there before the call.
                        searchBox();
                    }
                    // Returning true consumes the Enter, so the EditText does not insert a line or
                    // move focus.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Wraps the list in a pull-to-refresh view with refreshing disabled, so it behaves as a plain
     * list bound to listOrder.
     */
    private void initListview() {
        // 获取ListView对象
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // 设置刷新模式（上拉、下拉、同时进行）
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 实际的listview
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //为ListView注册上下文菜单
        registerForContextMenu(actualListView);


        //将上面的List对象中取出的数据和布局文件中的控件一一对应起来
        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only records the tapped row position on the adapter. It does not remove or
                // change any box.
                orderAdapter.selectPostion = position;
            }
        });
    }


    private void initViewSpinner() {

    }

    /**
     * Fetches one box by the number in field_scanresult and appends it to listOrder. Outcomes
     * reach the UI only through myHandler codes: 8 added, -300 already listed, 995 login expired,
     * 994 server error, 993 parse failure, 992 request error, 991 cancelled.
     */
    public void searchBox() {
        // The endpoint is the stored server base plus a fixed path, so a server change only
        // affects this screen after the setting changes.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        // The token and app version headers go with every request here; an expired token comes
        // back as error code 99999.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // Allows up to sixty seconds to connect. Scans made during that wait fire their own
        // independent requests.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently, with no sound and no
                    // dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data part is parsed straight into a WHBox. A parse failure throws
                        // into the catch below and becomes message 993.
                        WHBox tmpwhbox = JSON.parseObject(data, WHBox.class);

                        for (WHBox b : listOrder) {
                            // Boxes in the list with a null box number are skipped by this check.
                            // For example, if B7 is already listed and B7 is scanned again, the
                            // loop sends -300 and returns before the add.
                            if (b.getBoxNo() != null && b.getBoxNo().equals(tmpwhbox.getBoxNo())) {
                                myHandler.sendEmptyMessage(-300);
                                return;
                            }
                        }
                        // A box already listed is not added again; the repeat-scan cue plays instead.
                        listOrder.add(tmpwhbox);
                        // Message 8 plays the success cue and refreshes the list on the handler's
                        // thread.
                        myHandler.sendEmptyMessage(8);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // 99999 is singled out because it leads to a login prompt; every other
                        // error code shows the server message in a plain dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells a request error from searchBox apart from one from save, since
                // both share code 992.
                errMsg = "loadDetail:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation uses code 991, whose handler shows its dialog and then falls
                // through to the 992 dialog as well.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the box type code and every listed box number as one merge request. On success the
     * returned box becomes whBox and message 10 prints its label; failures map to the same message
     * codes as searchBox.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/MergeBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxTypeCode", field_boxtypecode.getText().toString());
        String BoxNos = "";
        for (int i = 0; i < listOrder.size(); i++) {
            // Builds a leading-comma list. For boxes A1 and B2 the loop gives ",A1,B2", and
            // substring(1) sends "A1,B2"; an empty list sends an empty string.
            BoxNos += "," + listOrder.get(i).getBoxNo();
        }
        pdest.addQueryStringParameter("BoxNos",
                BoxNos.length() > 0 ? BoxNos.substring(1) : "");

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
                        // whBox is assigned before message 10 is sent, so printLabel finds the
                        // merged box when the handler runs.
                        whBox = JSON.parseObject(data, WHBox.class);

                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one label command for the merged box and sends it through printService. It is called
     * only from message 10, after whBox is set. Layout coordinates are absolute, so moving one row
     * means shifting the bars and text under it.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(80, 60);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印的方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // Outer frame. Its bottom edge at 450 is where the right-hand vertical divider ends.
        tsc.addBox(30, 20, 630, 450, 1);

        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Example Motors 示例车业");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        // Horizontal rules at y 115, 195, 265 and 365 split the label into header, order type and
        // customer row, address, delivery number and box number bands.
        tsc.addBar(30, 115, 600, 1);
        // Vertical divider from y 115 down 80 dots to 195, which separates the order type cell
        // from the code and customer cell.
        tsc.addBar(180, 115, 1, 80);

        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");

        // 订单类型代码转为显示名称
        String tmpOrderType = "售后常规";
        // A null order type skips the switch and keeps the default name. Unknown codes also land
        // on that default, and Z002 and ZTH print the same name.
        if (whBox.getCOrderType() != null)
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
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                default:
                    tmpOrderType = "售后常规";
                    break;
            }
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);

        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + whBox.getToGuestID());
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + whBox.getToGuestName());

        tsc.addBar(30, 195, 600, 1);
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getToaddress());


        tsc.addBar(30, 265, 600, 1);
        // Vertical divider from y 265 down 185 dots to 450, meeting the frame bottom. It keeps the
        // text on the left apart from the QR code area at x 440.
        tsc.addBar(430, 265, 1, 185);

        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getCustomerOrderNo());


        tsc.addBar(30, 365, 400, 1);
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, whBox.getBoxNo());

        // The QR code holds the same box number printed as text, placed just right of the divider
        // at x 430.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, whBox.getBoxNo());


        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // Sends all commands queued above as one job. Commands added after this call would not be
        // printed.
        printService.printTSC(tsc);
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:
                // Save needs the connect button text to start with "断开". Only a status message
                // with arg1 1152 sets that text, so an unconnected printer blocks the request.
                if (!this.btn_connect.getText().toString().startsWith("断开")) {
                    // While not connected, tapping save also asks an already bound service to
                    // reconnect. The toast still shows and no save is sent.
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                } else {
                    save();
                }
                break;
            // Clears only the pending box number and the scanned list. The box type code view
            // keeps its value, so later scans still go to searchBox.
            case R.id.btn_reset:
                this.field_boxno.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_connect:
                // Same MAC check as onResume. Without a configured address the button does nothing
                // but warn.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                // printService is null until conn connects, so the reconnect request is skipped
                // until binding has finished.
                if (printService != null) {
                    printService.reconnect();
                }
                break;
        }
    }

    /**
     * Every UI change from network and printer callbacks goes through this handler, keyed by
     * msg.what. Data travels through errMsg, whBox and listOrder rather than through the message
     * itself.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Printer status: arg1 holds the state from PrintService, and each known value
                // sets the connect button text that onClick checks before saving.
                case 100:
                    switch (msg.arg1) {
                        case -1:
                            break;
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
                case 1:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsBoxMerge.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Repeat-scan cue only; listOrder is unchanged.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 8:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    orderAdapter.notifyDataSetChanged();
                    break;
                // After a successful merge, the label is printed and the type code view is
                // cleared, so the next scan starts a new merge by becoming the new type code.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    printLabel();
                    field_boxtypecode.setText("");
                    field_scanresult.setText("");
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // This case has no break. A cancelled request shows the 991 dialog and then the
                // 992 dialog as well, both with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    // 继续显示992的对话框
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Ignores errMsg and sends the user to login once the dialog is confirmed; the
                // current scan list stays on this screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxMerge.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // errMsg serves as both the title and the message of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
            }
        }
    };

    /**
     * Stays null until onServiceConnected runs. printLabel calls it without a null check, so
     * printing depends on the binding having finished before a save succeeds.
     */
    private PrintService printService = null;
    /**
     * Bridges the bound PrintService into this screen. Every status it reports is turned into a
     * message 100, so button text changes only on the handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // The binder hands back the service instance, which is kept for printing and reconnect
            // calls.
            printService = binder.getService();
            // 注册回调接口
            printService.setCallback(new PrintService.Callback() {
                // Forwards each status change from the service as message 100 with the state in
                // arg1.
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // 查询打印机连接状态
            if (printService.queryStatus(0)) {
                // The status is queried right after binding, so the button shows the current state
                // without waiting for a change. A true result maps to 1152, which enables saving.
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


        // A lost service connection resets the button to 144, which makes save refuse until the
        // status comes back as connected.
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

}
