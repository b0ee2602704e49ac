/*
 * Runs a barcode scanning screen that checks scanned codes against a server-loaded list and
 * reports each match back to the server. The read button opens ActivityLeaveScanRead for a result;
 * the returned uid drives loadPeizai, which fills listOrder with pending items and mapScaned with
 * items already done. Pressing Enter in the barcode field looks the code up, and a match posts
 * message 5 after 500 ms so that save() uploads it; on success the item moves from listOrder into
 * mapScaned. The uploading flag blocks new lookups while a save is pending, and every network
 * outcome reaches the UI through myHandler codes, with errMsg holding the text for error dialogs.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.subawb.adapter.LeaveScanAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as click listener for the read button and as the text-to-speech init callback; onInit
 * has an empty body.
 */
public class ActivityLeaveScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ActivityLeaveScan";
    Button btn_read;
    TextView field_totalpcs;
    EditText field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    private LeaveScanAdapter orderAdapter;
    /**
     * Pending items (flag "0"); the adapter is built on this same list, so changes show after
     * notifyDataSetChanged via message 3.
     */
    private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();
    String uid;
    /**
     * Filled by network callbacks just before an error code is sent, so the handler's dialog for
     * that code can show it.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Denominator of the "scanned/total" counter; each loadPeizai success adds the size of its
     * list to it.
     */
    int pcs_total = 0;
    int pcs_scaned = 0;
    String txt_item_text = "";

    SoundPool soundPool;
    /**
     * Last barcode entered, with newlines removed; save()'s success branch matches rows on this
     * value rather than on leaveScan.
     */
    String currentBarcode = "";

    /**
     * Sample ids returned by SoundPool.load and passed later to play(); a value of 0 would mean
     * the load was not accepted.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Row matched by the last scan; save() reads its uid and barcode, so it must be set before
     * message 5 is handled.
     */
    public LeaveScan leaveScan;

    /**
     * Set true when a scan matches and cleared by save()'s callbacks; while true, Enter only
     * clears the field and does no lookup.
     */
    boolean uploading = false;

    /**
     * Barcodes counted as scanned, stored with the key equal to the value; a repeated barcode
     * overwrites its own entry, so size() counts distinct codes.
     */
    HashMap<String, String> mapScaned = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inout_activity_leave_scan);

        Intent intent = this.getIntent();
        // The same extra sets the title, picks ctype in loadPeizai and is sent raw as ctype in
        // save().
        txt_item_text = intent.getStringExtra("txt_item_text");

        jsonUtil = new JsonUtil();

        initSoundPool();
        this.initView();
    }

    /**
     * Builds the pool that plays the voice prompts, allowing up to 15 streams at once on the music
     * stream. SoundPool loads samples asynchronously, so a play() before a sample has loaded may
     * be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
//传入音频数量
        builder.setMaxStreams(15);
//AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // The last argument is the load priority; every sample here uses 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener has an empty body, so nothing waits for loading to finish before scans are
        // accepted.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 当前活动初始化
     */
    public void initView() {
        btn_read = findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);
        TextView activity_title = findViewById(R.id.activity_title);
        activity_title.setText(txt_item_text);

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("");

        field_barcode = findViewById(R.id.field_barcode);
        // Scanners that send Enter after the code trigger the lookup here; only the ACTION_DOWN
        // half of the key press is handled, so each code is processed once.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field the event is not consumed (false), so the key falls
                    // through to default handling.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    if (!uploading) {
                        // The beep plays for every accepted Enter, before the outcome is known; a
                        // second prompt follows for a duplicate, a miss or, later, a successful
                        // save.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        boolean findinlist = false;
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        // The already-scanned check comes first, so a code that is in mapScaned is
                        // never looked up in listOrder or uploaded again.
                        if (mapScaned.containsKey(currentBarcode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            // Linear search by exact barcode text; the comparison is
                            // case-sensitive and needs each row's getBarcode() to be non-null.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                    leaveScan = listOrder.get(i);
                                    findinlist = true;
                                    //延时保存扫描结果
                                    uploading = true;
                                    // Message 5 reaches myHandler after about 500 ms and calls
                                    // save() on the handler's thread.
                                    myHandler.sendEmptyMessageDelayed(5, 500);
                                }
                            }
                            // No row matched: a dialog names the code and the "no record" voice
                            // prompt plays.
                            if (!findinlist) {
                                new AlertDialog.Builder(ActivityLeaveScan.this)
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
                    // Reached for every non-empty Enter, even while uploading, so the field is
                    // cleared and the keyboard hidden each time; returning true consumes the key.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With mode DISABLED no pull gesture starts a refresh, so these refresh callbacks are not
        // reached through pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Date and time label in abbreviated form, shown as the last-updated text before
                // the display is refreshed.
                String label = DateUtils.formatDateTime(ActivityLeaveScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                loadData();
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityLeaveScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        // In order to show empty view, we just set the adapter on the ListView.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView for a context menu.
        registerForContextMenu(actualListView);
        // The adapter takes listOrder itself, which is why later edits to the list need only a
        // notifyDataSetChanged.
        actualListView.setAdapter(orderAdapter = new LeaveScanAdapter(ActivityLeaveScan.this, R.layout.inout_item_leave_scan, listOrder));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
    }

    /**
     * 刷新列表显示
     */
    public void loadData() {
        // Does not fetch anything: message 3 only redraws the counter and notifies the adapter.
        myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 初始化文字转语音引擎
     *
     * @param status
     */
    public void onInit(int status) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one used in onClick; a cancelled read that returns no Intent
        // leaves uid and the list unchanged.
        if (requestCode == 1 && data != null) {
            uid = data.getStringExtra("uid");
            loadPeizai(uid);
        }


    }

    /**
     * 配载单列表
     *
     * @param uid
     */
    public void loadPeizai(String uid) {
        // A null uid sends no request.
        if (uid == null) return;
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "GetPeizList");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("uid", uid);
        // The screen text maps to the server's ctype: "出港" sends "出发", and any other value,
        // including null, sends "到达".
        if ("出港".equals(txt_item_text)){
            pdest.addQueryStringParameter("ctype", "出发");
        }else {
            pdest.addQueryStringParameter("ctype", "到达");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Both outcomes reach the UI through myHandler codes: 3 on success, 991 to 995 on failure.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPeizai:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }

            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without a message, so the counter and list
                    // stay unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<LeaveScan> tmplistOrder = JSON.parseArray(data, LeaveScan.class);
                        if (tmplistOrder != null) {
                            // Example: 10 rows with 3 whose flag is not "0" add 10 to pcs_total,
                            // append 7 rows to listOrder and put 3 barcodes in mapScaned, so the
                            // counter reads "3/10" if those barcodes differ. A second load appends
                            // again instead of replacing.
                            pcs_total += tmplistOrder.size();
                            for (int i = 0; i < tmplistOrder.size(); i++) {
                                if ("0".equals(tmplistOrder.get(i).getFlag())) {
                                    listOrder.add(tmplistOrder.get(i));
                                } else {
                                    mapScaned.put(tmplistOrder.get(i).getBarcode(), tmplistOrder.get(i).getBarcode());
                                }

                            }
                        }
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 are treated as an expired login (995, which leads
                        // to the login screen); any other error code shows the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or data failure inside this block shows the 993 dialog with the
                    // exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Uploads the match stored in leaveScan; it is only called from message 5, after the key
     * listener has set leaveScan and currentBarcode.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "BarcodeScanUpdate");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        pdest.addQueryStringParameter("uid", leaveScan.getUid());
        pdest.addQueryStringParameter("barcode", leaveScan.getBarcode());
        // Unlike loadPeizai, ctype here is the screen text itself, not the mapped value.
        pdest.addQueryStringParameter("ctype", txt_item_text);
        pdest.addQueryStringParameter("scanuser", SPUtil.getUserName(ActivityLeaveScan.this));
        // The pattern holds only a date followed by a space, so no time of day is sent.
        pdest.addQueryStringParameter("scanindate", DateUtil.getNow("yyyy-MM-dd "));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            // Runs after the success, error or cancel callback, so uploading ends up false on
            // every outcome and the next scan is accepted.
            public void onFinished() {
                uploading = false;
            }

            public void onSuccess(String result) {
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Only rows whose barcode equals currentBarcode are removed and marked
                        // scanned; leaveScan is cleared so a stale row cannot be saved again.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                leaveScan = null;
                                field_barcode.setText("");
                                listOrder.remove(i);
                                mapScaned.put(currentBarcode, currentBarcode);
                            }
                        }
                        // Example: with "3/10" shown, one successful save plays the success prompt
                        // and message 3 updates the counter to "4/10".
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
        });
    }

    /**
     * Receives every network result and UI request by message code: 5 saves, 3 redraws, 2 reloads
     * the view, 1 and 4 report success, 990 to 995 show error dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 5://保存
                    save();
                    break;
                // Shows a short toast through messageBox.
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 3://刷新数据成功
                    // Counter format is distinct scanned barcodes over total loaded rows, e.g.
                    // "4/10".
                    field_totalpcs.setText(String.valueOf(mapScaned.size()) + "/" + String.valueOf(pcs_total));
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Goes through loadData, which in turn posts message 3.
                case 2:
                    loadData();
                    break;
                // Success dialog whose confirm button closes the dialog and finishes this
                // activity.
                case 1:
                    new AlertDialog.Builder(ActivityLeaveScan.this)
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
                // Confirming this dialog hands control to PopupUtil.jumpLoginActivity so the user
                // can log in again.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityLeaveScan.this);
                                }
                            }).create().show();
                    break;
                // Server replied with a failure code other than the login ones; errMsg holds the
                // server's message.
                case 994://操作失败994
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Raised when parsing or handling a reply throws; errMsg holds the exception
                // message.
                case 993://错误信息993
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Connection-level failure from onError; errMsg starts with the name of the call
                // that failed.
                case 992://错误信息992
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Request cancelled; errMsg holds the cancellation message.
                case 991://错误信息991
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990://保存失败990
                    new AlertDialog.Builder(ActivityLeaveScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };


    /**
     * Short toast built on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err) {
        Toast t = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        t.show();
    }


    /**
     * Only the read button is handled; request code 1 ties the returned result to loadPeizai in
     * onActivityResult.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.btn_read) {
            intent.setClass(ActivityLeaveScan.this, ActivityLeaveScanRead.class);
            intent.putExtra("txt_item_text", txt_item_text);
            startActivityForResult(intent, 1);
        }
    }
}
