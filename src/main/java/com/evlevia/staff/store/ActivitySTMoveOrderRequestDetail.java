/*
 * Shows one move-order request and its detail lines, with piece totals, for the order number
 * passed in the launching Intent. onCreate reads that number, prepares sounds and views, then
 * posts message 2 to myHandler. loadData runs an xUtils GET, and its callback replaces order,
 * refills listOrder and posts 3, so that showData fills the views. Failures travel back as the
 * shared errMsg field plus a message code that myHandler turns into a dialog. A scanned-piece
 * counter is kept through SPUtil under key_CurrentPcs: message 10 raises it, the reset id zeroes
 * it, and tapping a row opens the stock screen for that row's product code.
 */
package com.evlevia.staff.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.store.adapter.MoveOrderRequestDetailAdapter;
import com.evlevia.staff.store.model.MoveOrderRequest;
import com.evlevia.staff.store.model.MoveOrderRequestDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.ActivityWHStockProduct;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * As a View.OnClickListener its own onClick acts on the refresh and reset-counter ids; it also
 * declares TextToSpeech.OnInitListener through onInit.
 */
public class ActivitySTMoveOrderRequestDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "MoveOrderRequestDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Set by the network callback just before it posts an error code, and read by myHandler when
     * it builds the dialog, so each message must be written before its sendEmptyMessage call.
     */
    public String errMsg;
    /**
     * Detail rows of the current order; the same instance feeds the adapter and is summed by
     * showData, so it is only cleared and refilled, never replaced.
     */
    private List<MoveOrderRequestDetail> listOrder = new ArrayList<>();
    private MoveOrderRequestDetailAdapter orderAdapter;
    /**
     * Pulls the success flag, data, error code and message out of each server reply in loadData;
     * it is created in onCreate before the first load is posted.
     */
    JsonUtil jsonUtil;

    TextView field_orderno;
    TextView field_requestdate;
    TextView field_frmdepartment;
    TextView field_todepartment;

    TextView field_currentpcs;
    TextView field_total_piece;
    TextView field_total_piece_used;
    TextView field_total_piece_scan;
    TextView field_status;

    /**
     * Built in initSoundPool; the voiceId fields below hold the sample ids its load calls return,
     * and stay 0 until then.
     */
    SoundPool soundPool;


    int voiceIdChenggong=0;

    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;

    /**
     * Recomputed from zero over listOrder on every showData call, so they never carry values over
     * from an earlier load.
     */
    int totalPiece=0;
    int totalPieceUsed=0;
    int totalPieceScan=0;

    /**
     * Holds only the order number from the Intent until loadData swaps in the parsed server object
     * with status, request date, department names and details.
     */
    MoveOrderRequest order=new MoveOrderRequest();

    /**
     * Working copy of the stored counter; the value stored under key_CurrentPcs is the one that
     * counts, and it is re-read before each use.
     */
    int tmpCurrentPcs=0;
    /**
     * Fixed key not tied to the order number, so the same stored count is read whichever order
     * this screen shows.
     */
    public static final String key_CurrentPcs="MoveOrderRequest_scan_currentpcs";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_request_detail);

        // getStringExtra returns null when the extra is absent; this number is the only input
        // loadData sends to the server.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));

        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        // Loading is posted instead of called, so it starts after onCreate returns and goes
        // through the same path as the refresh id.
        myHandler.sendEmptyMessage(2);

    }


    public void initSoundPool(){

        // Up to 15 samples can sound at once; the legacy STREAM_MUSIC type ties playback to the
        // media volume.
        SoundPool.Builder spb= new SoundPool.Builder();
        spb.setMaxStreams(15);

        AudioAttributes.Builder aab =new  AudioAttributes.Builder();
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        spb.setAudioAttributes(aab.build());
        //流类型

        soundPool = spb.build();

        //第三个参数是优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // load returns a sample id at once and decodes in the background, so a play call made
        // before decoding ends may stay silent; the completion listener below takes no action.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao= soundPool.load(this, R.raw.meiyouzhaodao, 1);

        //加载完成监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }
    /**
     * Must run after setContentView, because each findViewById here searches that layout; the back
     * text view just closes the screen.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_status= (TextView) findViewById(R.id.field_status);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_requestdate = (TextView) findViewById(R.id.field_requestdate);
        field_frmdepartment= (TextView) findViewById(R.id.field_frmdepartment);
        field_todepartment= (TextView) findViewById(R.id.field_todepartment);
        field_total_piece= (TextView) findViewById(R.id.field_total_piece);
        field_total_piece_used= (TextView) findViewById(R.id.field_total_piece_used);
        field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);
        // The list and adapter are set up last; showData needs both the header views and the
        // adapter in place.
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are off in DISABLED mode; reloads here are started by posting message 2,
        // not by pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with date, time and abbreviated names as the pull
                // header's last-updated text.
                String label = DateUtils.formatDateTime(ActivitySTMoveOrderRequestDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivitySTMoveOrderRequestDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter is bound to the listOrder instance itself, which is why loadData clears and
        // refills that list instead of assigning a new one.
        orderAdapter = new MoveOrderRequestDetailAdapter(this,
                R.layout.wh_item_moveorder_request_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product code is taken from the tapped row's displayed text, so no position
                // arithmetic against listOrder is needed.
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivitySTMoveOrderRequestDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                // Opens the stock screen for that product, passing the code as the ProductCode
                // extra with request code 1.
                startActivityForResult(intent, 1);
            }
        });
    }




    /**
     * Background callbacks route all UI work through here: 2 and 3 load and display, 10 advances
     * the scan counter, -300 and -301 play warning sounds, and 990 to 999 show error dialogs.
     * Messages carry no payload, so any text a dialog needs must already sit in errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // Pressing the dialog button closes the whole screen as well as the dialog.
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u6210\u529f")
                            .setMessage("\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u8fd4\u56de")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivitySTMoveOrderRequestDetail.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    // Starts the asynchronous fetch; its outcome comes back later as message 3 or
                    // as one of the error codes.
                    loadData();
                    break;
                case 3:
                    // Fills the views once loadData's callback has replaced order and listOrder.
                    showData();
                    break;
                case 4:
                    // Short toast only; the screen stays open.
                    messageBox("\u4fdd\u5b58\u6210\u529f");
                    break;
                case 10:
                    //扫描成功
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    // The base is the stored value read just above, not the cached field: a stored
                    // 4 becomes 5, is saved back and shown.
                    tmpCurrentPcs=tmpCurrentPcs+1;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData reads the same key again, so the header count and the totals are
                    // refreshed together.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Sound only, no dialog: full volume on left and right, priority 1, loop 0 for a
                // single play and rate 1 for normal speed.
                case -300:
                    //重复扫描了
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float) 1);
                    break;
                case -301:
                    //数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, (float) 1);
                    break;
                // Shows errMsg as it stands when the message is handled, so a later error that
                // writes errMsg first would change the text shown.
                case 990:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u4fdd\u5b58\u5931\u8d25990")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef991")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef992")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when parsing or handling a success reply throws; errMsg then holds the
                // exception's message, which may be null.
                case 993:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25993")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when the server reports failure with any error code other than 99999;
                // errMsg holds the server's message.
                case 994:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25994")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted for error code 99999; the button closes the dialog and passes this screen
                // to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("\u767b\u9646\u8d85\u65f6")
                            .setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivitySTMoveOrderRequestDetail.this);
                                        }
                                    }).create().show();
                    break;
                // errMsg serves as both the title and the message of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivitySTMoveOrderRequestDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Codes not listed above are dropped without any effect.
                default:
                    break;
            }
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Writes status, order number, request date and department names from order, then the stored
     * counter and the three totals summed over listOrder. It touches views, so it runs from
     * myHandler or other main-thread code.
     */
    public void showData() {
        // Status 3 and any other unlisted value take the default branch, which shows the same text
        // as status 0.
        switch (order.getStatus()) {
            case 0:
                field_status.setText("\u672a\u8c03\u4ed3");
                break;
            case 1:
                field_status.setText("\u8c03\u4ed3\u4e2d");
                break;
            case 2:
                field_status.setText("\u5df2\u8c03\u4ed3");
                break;
            case 4:
                field_status.setText("\u5df2\u7ec8\u6b62");
                break;
            default:
                field_status.setText("\u672a\u8c03\u4ed3");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        // Shows month, day, hour and minute only, for example 03/07 14:05, with no year.
        field_requestdate.setText(DateUtil.format(order.getRequestDate(),"MM/dd HH:mm"));
        field_frmdepartment.setText(order.getFrmDepartmentName());
        field_todepartment.setText(order.getToDepartmentName());

        orderAdapter.notifyDataSetChanged();
        tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Zeroed before summing so repeated calls do not add up: rows with pieces 5 and 3 give
        // totalPiece 8 on every call, and an empty list shows 0 in all three fields.
        totalPiece=0;
        totalPieceUsed=0;
        totalPieceScan=0;
        for(int i=0;i<listOrder.size();i++){
            totalPiece=totalPiece+listOrder.get(i).getPiece();
            totalPieceUsed=totalPieceUsed+listOrder.get(i).getPieceUsed();
            totalPieceScan=totalPieceScan+listOrder.get(i).getPieceScan();
        }
        field_total_piece.setText(String.valueOf(totalPiece));
        field_total_piece_used.setText(String.valueOf(totalPieceUsed));
        field_total_piece_scan.setText(String.valueOf(totalPieceScan));
    }


    /**
     * Sends a GET carrying the user token and app version as headers and the order number as a
     * query parameter. The reply is handled later, and results reach the screen only through
     * order, listOrder, errMsg and myHandler message codes.
     */
    public void loadData() {
        // The endpoint path is appended to the stored server address with no separator added here.
        RequestParams params = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "wh/moveorderreqeust/getByOrderNo");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("OrderNo", order.getOrderNo());

        params.setMultipart(false);
        // Waits up to 60 seconds, 60 * 1000 milliseconds, for the connection before onError is
        // called.
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback quietly: no dialog is shown and the
                    // views keep their old content.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data","data="+data);
                        MoveOrderRequest tmpOrder = JSON.parseObject(data, MoveOrderRequest.class);
                        // listOrder is cleared and refilled in place rather than reassigned,
                        // because the adapter built in initListview holds this same list instance.
                        // A new list would leave the adapter showing stale rows. If parseObject
                        // yields null, the current order is kept and the list stays empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // addAll throws on a null details list, which the catch below turns
                            // into the 993 dialog.
                            listOrder.addAll(order.getDetails());
                        }
                        // Display is posted as message 3 rather than called inline, so it runs as
                        // a separate handler step.
                        myHandler.sendEmptyMessage(3);//显示数据

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The code is compared as a string; 99999 leads to the login dialog,
                        // anything else to the 994 failure dialog.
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
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The loadData: prefix tells the dialog which request failed.
                errMsg = "loadData:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Uses the application context, so the toast does not depend on this screen staying open.
     */
    private void messageBox(String err) {

        Toast toast = Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Reacts to the refresh and reset ids only; any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_reflesh:
                // Refresh posts message 2, the same path onCreate uses, so data is reloaded
                // asynchronously.
                myHandler.sendEmptyMessage(2);
                break;

            case R.id.btn_resetpcs:
                // Zeroes the stored counter and the shown value together so they match; the server
                // totals are left as they are.
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;

            default:
                break;
        }
        }



}
