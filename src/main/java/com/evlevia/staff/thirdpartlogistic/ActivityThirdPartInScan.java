/*
 * Runs an inbound scanning screen. A picker activity returns a uid, and loadPeizai fetches that
 * uid's parcel rows from the server into listOrder. Each barcode entered in field_barcode is
 * checked against those rows and, if it is new, sent to the server by save. Scanned barcodes are
 * tracked in mapScaned, and the header shows mapScaned.size() over pcs_total. Network callbacks
 * report through myHandler: they set errMsg and post a numeric code, which the handler turns into
 * a redraw, toast or dialog. The uploading flag blocks new scans while a save request is
 * outstanding.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.subawb.adapter.LeaveScanInAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityThirdPartInScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "ActivityLeaveInScan";
    private PullToRefreshListView mPullRefreshListView;
    private LeaveScanInAdapter orderAdapter;

    /**
     * Rows backing orderAdapter; every edit to this list is followed by message 3, which calls
     * notifyDataSetChanged so the list redraws.
     */
    private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();


    /**
     * Total rows received across all loadPeizai calls; it only grows, since each successful load
     * adds its row count and nothing resets it.
     */
    int pcs_total = 0;
    int pcs_scaned = 0;
    /**
     * Last entered value with newlines removed. save sends it and its callbacks compare it with
     * leaveScan, so it must not change while uploading is true; the key listener ensures this by
     * ignoring input then.
     */
    String currentBarcode="";


    /**
     * Row matched by the current scan; its uid goes into the save request. The save handlers set
     * it to null whenever a returned barcode removes a row.
     */
    public LeaveScan leaveScan;
    /**
     * Text for the next error message. It is set before a code is posted, and myHandler reads it
     * only when the message is handled.
     */
    public String errMsg;

    TextView field_totalpcs;

    EditText field_barcode;

    Button btn_read;

    JsonUtil jsonUtil;

    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay zero until then.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu = 0;

    int voiceIdsaomiaoshibai = 0;

    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;

    int voiceIdDing = 0;

    int voiceIdDing2 = 0;

    String uid;

    /**
     * True from the start of save until its callbacks run; while it is set, Enter in the barcode
     * field only clears the field.
     */
    boolean uploading = false;

    /**
     * Used as a set of barcodes counted as scanned, with key and value the same string. Its size
     * is the counter's numerator. It is filled from rows flagged "1" on load and from barcodes
     * confirmed by save.
     */
    HashMap<String, String> mapScaned = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_leave_scan);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

    }

    /**
     * Builds a pool for up to 15 simultaneous sounds on the music stream and preloads the eight
     * feedback clips. Each returned sample id is kept for later play calls.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);//parm1选择同时播放的个数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());

        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//在res/raw中获取本地音乐资源
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);

        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Wires the read button, the barcode field's Enter handling and the list with its adapter. It
     * must run after setContentView so the view lookups succeed.
     */
    public void initView() {
        btn_read = (Button) findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText("进港扫描");

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("");

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so the matching key-up does not process the
                // same barcode twice. Other keys return false and keep their normal typing
                // behaviour.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false, so Enter gets its default handling and nothing
                    // is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // While a save is in flight the scan is dropped; the field is still cleared
                    // below.
                    if(!uploading){
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        boolean findinlist = false;
                        // Newlines are removed so that a value like "A1\n" compares equal to a
                        // stored "A1".
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText("");

                        // A value already in mapScaned is a repeat. Every row whose awbno or
                        // barcode equals it is removed, walking from the end so removals don't
                        // shift indexes still to visit. The counter stays the same because the map
                        // is unchanged.
                        if (mapScaned.containsKey(currentBarcode)) {
                            for (int i = listOrder.size() - 1; i > -1; i--) {
                                if (listOrder.get(i).getAwbno().equals(currentBarcode) || listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                    listOrder.remove(i);
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            // The loop does not stop at a hit, so when several rows match, the
                            // last one becomes leaveScan.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getAwbno().equals(currentBarcode) || listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                    leaveScan = listOrder.get(i);
                                    findinlist = true;
                                }
                            }
                            // A hit posts message 5, which calls save. A miss shows a not-in-list
                            // dialog and plays the no-record sound without contacting the server.
                            if (findinlist) {
                                myHandler.sendEmptyMessage(5);
                            } else {
                                new AlertDialog.Builder(ActivityThirdPartInScan.this)
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("条码不存在")
                                        .setMessage("条码: " + currentBarcode + "不在列表里面！请检查")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            }
                        }
                    }
                    // Cleared again here because the uploading branch skips the earlier clear.
                    // Returning true consumes Enter, so the field gets no newline.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listeners below are not triggered by user
        // pulls.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartInScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // loadData only redraws the counter and list from memory; nothing is fetched
                // again.
                loadData();

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartInScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // 设置adapter
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder, and each later change to that list is followed by
        // message 3 so the rows redraw.
        orderAdapter = new LeaveScanInAdapter(this, R.layout.inout_item_scan_in, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Posts message 3 instead of touching the views directly, so the redraw runs through the
     * handler.
     */
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so its messages are handled on that thread's looper.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 3:
                    // Shows scanned/total. For example, three loaded rows with one flagged "1"
                    // show "1/3"; a later confirmed save of a second barcode shows "2/3" even
                    // though that row leaves the list.
                    field_totalpcs.setText(String.valueOf(mapScaned.size()) + "/" + String.valueOf(pcs_total));
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    // Only forwards to loadData, which posts message 3.
                    loadData();
                    break;

                // Success dialog whose OK button closes the activity through finish.
                case 1:
                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Runs save after the key listener has stored the matching row in leaveScan.
                case 5:
                    save();
                    break;
                // Shows errMsg as a short toast (997) or a long toast (998).
                case 997:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                // Shows errMsg as both the title and the message.
                case 999:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 990 to 994 show errMsg under a title carrying the code. Here 991 is a
                // cancelled request, 992 a request error, 993 an exception while handling a
                // response, and 994 a failure reported by the server.
                case 990:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Posted when the server returns error code -502 or 99999; its OK button hands off
                // to PopupUtil.jumpLoginActivity.
                case 995:

                    new AlertDialog.Builder(ActivityThirdPartInScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartInScan.this);

                                }
                            }).create().show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code. A result of 1 carries the picked
        // uid in the "uid" extra, and its rows are appended to those already loaded; any other
        // result leaves the list unchanged.
        if (resultCode == 1) {
            uid = data.getStringExtra("uid");
            loadPeizai(uid);
        }

    }

    /**
     * Posts the uid as the Uids parameter, with a fixed Ctype, to the row-list endpoint. The
     * stored token, app version code and OS go in the headers, and the connect timeout is 60
     * seconds. A null uid returns before any request is made.
     */
    public void loadPeizai(String uid) {
        if (uid == null) {
            return;
        }
        // The stored server base is joined directly to the path, so it must end with a separator.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())
                + "peizid/getListByUidsForScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Uids", uid);
        pdest.addQueryStringParameter("Ctype", "进港");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPeizai:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored: no message is posted and the screen does not
                    // change.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The data part of a successful envelope is parsed as a JSON array of
                        // LeaveScan rows.
                        List<LeaveScan> tmplistOrder = JSON.parseArray(data, LeaveScan.class);
                        if (tmplistOrder != null) {
                            // Rows are appended, not replaced. Loading 4 rows with one flagged "1"
                            // and then 3 unflagged rows shows "1/7", and listOrder keeps any
                            // repeated rows.
                            pcs_total = pcs_total + tmplistOrder.size();
                            for (int i = 0; i < tmplistOrder.size(); i++) {
                                listOrder.add(tmplistOrder.get(i));

                                // Rows the server flags "1" count as already scanned, so the
                                // counter starts above zero for partly scanned loads.
                                if("1".equals(tmplistOrder.get(i).getFlag()))
                                {
                                    mapScaned.put(tmplistOrder.get(i).getBarcode(),tmplistOrder.get(i).getBarcode());
                                }
                            }
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 lead to the login prompt; any other failure
                        // shows errMsg under code 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parse or runtime errors are caught and shown as code 993 with the exception
                    // text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }
        });
    }

    /**
     * Sends leaveScan's uid with currentBarcode and CountType 0 to the arrival-scan endpoint. It
     * reads leaveScan, so it must run only after the key listener has set it, which message 5
     * guarantees.
     */
    public void save() {
        // Set before the request so that Enter presses arriving during the upload are dropped.
        uploading = true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "scan/ArrivalScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("uid", leaveScan.getUid());
        pdest.addQueryStringParameter("barcode", currentBarcode);
        pdest.addQueryStringParameter("CountType", 0);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished clears the flag too, covering the early return on an empty body.
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The data part lists barcodes for this scan. If it holds B1 and B2, both
                        // are added to mapScaned and every row with either barcode is removed,
                        // walking backwards so removals don't skip rows.
                        List<Barcode> tmplistOrder = JSON.parseArray(data, Barcode.class);

                        // A scanned row barcode is marked first, so the count rises even if the
                        // server returns no matching barcodes.
                        if (currentBarcode.equals(leaveScan.getBarcode())) {
                            mapScaned.put(currentBarcode, currentBarcode);
                        }

                        for (Barcode elebarcode : tmplistOrder) {
                            for (int i = listOrder.size() - 1; i > -1; i--) {
                                if (listOrder.get(i).getBarcode().equals(elebarcode.getBarcode())) {
                                    // leaveScan is cleared whenever a returned barcode removes a
                                    // row; the next matching scan sets it again before save runs.
                                    leaveScan = null;
                                    mapScaned.put(elebarcode.getBarcode(), elebarcode.getBarcode());
                                    field_barcode.setText("");
                                    listOrder.remove(i);
                                }
                            }

                        }
                        // The success sound plays once per response, however many rows were
                        // removed.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(3);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);


                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-200".equalsIgnoreCase(errCode)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            List<Barcode> tmplistOrder = JSON.parseArray(data, Barcode.class);

                            if (currentBarcode.equals(leaveScan.getBarcode())) {
                                mapScaned.put(currentBarcode, currentBarcode);
                            }

                            for (Barcode elebarcode : tmplistOrder) {
                                for (int i = listOrder.size() - 1; i > -1; i--) {
                                    if (listOrder.get(i).getBarcode().equals(elebarcode.getBarcode())) {
                                        leaveScan = null;
                                        mapScaned.put(elebarcode.getBarcode(), elebarcode.getBarcode());
                                        field_barcode.setText("");
                                        listOrder.remove(i);
                                    }
                                }

                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            // Posted after message 3, so the counter redraw is queued ahead of the
                            // dialog.
                            myHandler.sendEmptyMessage(994);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }
        });
    }


    // 警告信息
    private void messageBox(String err) {
        // Only message 4 calls this, with a fixed success text.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_read is handled. It opens ActivityThirdPartInScanRead with request code 1, and
        // the uid it returns feeds loadPeizai through onActivityResult.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_read:
                intent.setClass(this, ActivityThirdPartInScanRead.class);
                startActivityForResult(intent, 1);
                break;


        }
    }

}
