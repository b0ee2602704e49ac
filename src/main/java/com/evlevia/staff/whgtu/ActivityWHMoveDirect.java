/*
 * Runs a scan-driven screen that collects product barcodes, checks each one against the server
 * and, on save, posts them as one batch tagged with a scanned destination container code. The
 * Enter key on the barcode field routes each scan. Text that matches a container rule becomes the
 * destination; anything else is normalized by the barcode rules and looked up through search. HTTP
 * callbacks write results into shared fields (listOrder, scan_qty, uploading, errMsg) and post
 * numeric codes to myHandler, which plays sounds, updates the counter and shows toasts or dialogs.
 * Rules and suppliers are fetched in onCreate, and container rules are fetched again on every
 * resume.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.MoveDirectAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.MoveDirect;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHMoveDirect extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Backing list for the supplier spinner. loadSupplier replaces its contents, and message 16
     * refreshes the adapter, which holds this same list instance.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Items accepted by search, newest first. The same list backs orderAdapter, is checked for
     * duplicate scans, and is serialized whole by save.
     */
    private List<MoveDirect> listOrder = new ArrayList<MoveDirect>();
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;
    private TextView field_containercode;
    private TextView field_scan_qty;
    private EditText field_barcode;
    /**
     * Counts accepted items. It rises with each add in search and returns to 0 whenever listOrder
     * is cleared, so on the shown paths it tracks listOrder.size().
     */
    int scan_qty = 0;
    Button btn_save;
    private MoveDirect  moveDirect =new MoveDirect();
    /**
     * True while a search or save request is in flight. While it is set, product scans are ignored
     * and the save button does nothing.
     */
    boolean uploading = false;

    /**
     * Container code rules from loadPartNameRules. A scan that starts with a rule's prefix and
     * equals that rule's code length is taken as the destination container.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    SoundPool soundPool;
    String scanBarcode = "";
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs,
     * which is why onCreate calls it before any listener can play.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    JsonUtil jsonUtil;
    /**
     * Message text passed from the callbacks and from validate to myHandler. Each writer sets it
     * before sending a code, and the handler reads whatever value is current when it processes the
     * message.
     */
    public String errMsg;
    /**
     * Barcode rules from loadBarcodeRules, consulted in list order by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    /**
     * Turns the numeric codes posted by callbacks into UI work on the main looper: sounds, counter
     * text, button state, toasts and error dialogs. The callbacks map a failed server reply to
     * 994, error code "99999" to 995, parse exceptions to 993, transport errors to 992 and
     * cancellations to 991.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after the supplier list is refreshed. It selects the first entry only when
                // one exists, so an empty list is left with no selection.
                case 16:
                    ActivityWHMoveDirect.this.adapter_supplier.notifyDataSetChanged();
                    if (ActivityWHMoveDirect.this.list_supplier.size() > 0) {
                        ActivityWHMoveDirect.this.spinner_supplier.setSelection(0);
                    }
                    break;

                case 12://server compute
                    btn_save.setEnabled(false);
                    break;

                case 13:
                    btn_save.setEnabled(true);
                    break;

                // Sent by search after scan_qty was incremented, so the label shows the new count
                // alongside the success sound.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                // Sent after a successful save. It empties the scanned list, the destination and
                // the counter so the next batch starts fresh.
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_containercode.setText("");
                    scan_qty = 0;
                    field_scan_qty.setText("0");
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4://验证失败
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 997://错误信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://错误信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate, where errMsg serves as both the title and the body of the
                // dialog.
                case 999://错误信息
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create().show();
                    break;

                case 990://保存错误
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create().show();
                    break;

                case 993://错误信息
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create().show();
                    break;

                case 994://错误信息
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create().show();
                    break;

                // Reached when a server reply carries error code "99999". Confirming the dialog
                // opens the login screen through PopupUtil.
                case 995://超时错误
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHMoveDirect.this);
                                        }

                                    }).create().show();
                    break;
                case 992://服务器错误
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create().show();
                    break;
                case 991://服务器错误
                    new AlertDialog.Builder(ActivityWHMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters. Sounds must exist before any listener can play them. jsonUtil
        // must exist before callbacks parse replies. initView must build the supplier adapter and
        // spinner, which message 16 touches, before loadSupplier can reply.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_move_direct);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBarcodeRules();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Container rules are reloaded on each resume, including the first one after onCreate, so
        // rule changes on the server reach the screen whenever the user returns to it.
        loadPartNameRules();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds may overlap. The legacy music stream type means playback follows the
        // media volume.
        builder.setMaxStreams(15);
        // 创建AudioAttributes对象
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //把语音文件装载到SoundPool，load()方法中的1表示音频文件的优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);


        //设置音频文件装载完成事件监听回调callback
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId, int status) {
            }
        });
    }

    public void initView() {
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so each press is processed once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_barcode.getText().toString())) {
                        // Newlines that a scanner may append are stripped before matching, so rule
                        // lengths are compared against the bare code.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean isPartName = false;
                        // 库位条码：匹配前缀和长度
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpboxno);
                            }
                        }

                        // A non-container scan made while a request is in flight is dropped
                        // without a sound, but the field is still cleared below.
                        if (!isPartName && !uploading) {
                            // The duplicate check and the server lookup both use the extracted
                            // segment, not the raw scan.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            moveDirect.setBarcode(tmpboxno);
                            scanBarcode = tmpboxno;
                            boolean isExisit = false;
                            // The comparison ignores case, so "ab12" counts as a repeat of "AB12".
                            // The barcodes in the list are the ones the server returned in search.
                            for (MoveDirect obj : listOrder){
                                if(obj.getBarcode().equalsIgnoreCase(tmpboxno)){
                                    isExisit = true;
                                }
                            }
                            if(isExisit){
                                soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                            }else {
                                search(tmpboxno);
                            }
                        }

                        // Clearing the field on every handled Enter leaves it ready for the next
                        // scan, whether that scan was a container, a product or dropped.
                        field_barcode.setText("");
                        return true;
                    }
                }
                // Other keys, and Enter on an empty field, fall through to normal EditText
                // handling.
                return false;
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initListview();
        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the view acts as a plain list of the scanned items.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new MoveDirectAdapter(this, R.layout.whgtu_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }

        });
    }

    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // The adapter wraps list_supplier itself. loadSupplier therefore only refills the list,
        // and notifyDataSetChanged in message 16 shows the change.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_supplier.getSelectedItem() != null
                        && !spinner_supplier.getSelectedItem().toString().equals("")) {
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadBarcodeRules() {
        // Requests the first page with a page size of 1000 and an empty JSON body. The token and
        // app version headers are added to every request in this class.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are dropped only after a successful reply, so a failed
                        // reload keeps the previous set in use. If the parse returns null, the
                        // list ends up empty.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login dialog. Any other failure code
                        // shows the server's message through 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // xUtils reports request failures here, and 992 shows the message in a dialog.
                errMsg = ex.getMessage();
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

    public String checkAndGetBarcode(String tmpBarcode) {
        // Only rules with rule type 0 take part. The first rule whose segment count matches
        // decides the result.
        for (BarcodeRule bar : barcodeRules) {
            // The separator is quoted, so it splits literally, and trailing empty segments are
            // dropped. With separator ",", 3 segments and start 1, the input "P01,X123,5" returns
            // "X123". The input "P01,X123," splits into only 2 parts, so that rule does not match.
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }

        // When no rule matches, or the rule list is empty, the scan is used unchanged.
        return tmpBarcode;
    }

    public void loadSupplier() {
        // Paging parameters go in the URL here. Each supplier is built from the ID, SupplierName
        // and SupplierCode fields of a returned object.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared only on a successful reply. A missing or empty array leaves the
                        // spinner empty.
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Posted even when the list ended up empty, so the adapter always reflects
                        // the new contents.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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

    public void loadPartNameRules() {
        // A GET request with no parameters. The reply's data array is parsed into
        // ContainerCodeRule objects.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // As with the barcode rules, the old set is replaced only after a
                        // successful reply.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Checks run in order and stop at the first failure. A destination container must have been
     * scanned, then at least one item must be listed. Each failure shows errMsg in the 999 dialog
     * and returns false.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);

            return false;
        }

        if(listOrder.size() == 0){
            errMsg = "请扫描入库条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return  true;
    }

    public void search(String barcode) {
        // Set before the request, so further product scans are ignored until a reply, error or
        // cancellation clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first, so the early return on an empty reply still leaves scanning
                // enabled. onFinished clears it again in every outcome.
                uploading = false;
                try {
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);
                        // Only a barcode whose status is 2 is accepted. Any other status, or a
                        // null parse result, plays the not-found sound through message 4.
                        if (tmpobj != null && tmpobj.getStatus() == 2) {
                            // The new item copies the server's barcode, product code, model,
                            // batch, supplier code and current container code. The destination
                            // container is filled in later by save.
                            MoveDirect objMove = new MoveDirect();
                            objMove.setBarcode(tmpobj.getBarcode());
                            objMove.setFContainerCode(tmpobj.getContainerCode());
                            objMove.setProductCode(tmpobj.getProductCode());
                            objMove.setModel(tmpobj.getModel());
                            objMove.setBatch(tmpobj.getBatch());
                            objMove.setSupplierCode(tmpobj.getSupplierCode());
                            // Inserting at index 0 puts the newest scan at the top of the list.
                            listOrder.add(0, objMove);
                            scan_qty++;
                            orderAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(10);
                        } else {
                            myHandler.sendEmptyMessage(4);
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    public void save() {
        // Set before sending, so neither a product scan nor a second save can start until the
        // request ends.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whmoveorder/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Every item gets the destination shown at save time, so scanning a different container
        // before saving retags the whole batch.
        for (MoveDirect  obj : listOrder){
            obj.setTContainerCode(field_containercode.getText().toString());
        }
        // The body is the JSON array of all listed items, as fastjson serializes MoveDirect.
        pdest.setBodyContent(JSONArray.toJSONString(listOrder));

        // Disables the save button until message 13 re-enables it from one of the callbacks.
        myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The button is re-enabled on any reply. Only a success clears the batch through
                // message 2; a failure leaves the list intact for another try.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // xUtils calls onFinished after the other callbacks, so the flag and the button end up
            // cleared even on the early-return path.
            @Override
            public void onFinished() {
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
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // The uploading check comes first, so validate shows no dialog while a save or
                // search is pending.
                if (!uploading && validate()) {
                    save();
                }
                break;

            // Reset clears the batch, the destination and the counter locally and sends nothing to
            // the server.
            case R.id.btn_reset: {
                scan_qty = 0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }
}
