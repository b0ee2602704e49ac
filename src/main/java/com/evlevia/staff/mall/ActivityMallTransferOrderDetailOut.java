/*
 * Drives a handheld picking screen for one order. It loads the order and its product rows from a
 * server, takes scanner input, and posts each scanned barcode to a pick endpoint with a quantity
 * and an optional container code. onCreate parses the order from the launching intent, builds
 * sounds, views and the list, then starts two independent GET requests: one for the order and one
 * for container code rules. Most network outcomes are passed on by storing data in fields such as
 * order, scanReturn, partCodeRules and errMsg and posting a numeric code to myHandler, whose
 * switch updates the screen, plays a clip or opens a dialog. Speech is rebuilt in onResume and
 * released in onPause, and sound clips stand in for it when Chinese is not available.
 */
package com.evlevia.staff.mall;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.PickOrderProductAdapter;
import com.evlevia.staff.mall.model.PickOrder;
import com.evlevia.staff.mall.model.PickOrderProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityMallTransferOrderDetailOut extends AppCompatActivity implements View.OnClickListener {
    @SuppressWarnings("unused")
    private static final String DEBUG_TAG = "MallPickOrderDetail";
    TextView field_orderno;
    TextView field_containercode;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtypick;
    AmountView field_qty;
    CheckBox chk_autoclear_container;
    CheckBox chk_autosave;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_packinfo;
    TextView field_currentpcs;
    TextView field_scanresult;
    Button btn_save;
    EditText field_barcode;
    /**
     * Given to orderProductAdapter, which renders these rows. Every path here that changes the
     * list later calls notifyDataSetChanged, either directly or through showData, so the view
     * stays in step.
     */
    private List<PickOrderProduct> listOrderProduct = new ArrayList<PickOrderProduct>();
    private PickOrderProductAdapter orderProductAdapter;
    private PullToRefreshListView mPullRefreshListViewProduct;
    /**
     * Parsed from the intent's "json" extra and then replaced by the server copy in loadData.
     * loadData, loadPartNameRules and showData all read it, so the launching intent is expected to
     * carry it.
     */
    PickOrder order;
    /**
     * Written by save()'s success callback and read when myHandler handles code 10. A null value
     * there means the reply held no parsable row, and the success update is skipped.
     */
    PickOrderProduct scanReturn;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool, 0 until then. Each id is passed to
     * soundPool.play for one kind of outcome.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    public String errTitle;
    /**
     * Text for the next dialog. Callbacks set it just before posting a code, and the handler reads
     * it only when the message is handled, so a second write in between replaces what the first
     * dialog shows.
     */
    public String errMsg;
    int totalQty = 0;
    int totalQtyPick = 0;
    /**
     * Piece count shown in field_currentpcs. The lasting value lives in shared preferences under
     * key_CurrentPcs and is reread before each use, so it survives leaving the screen.
     */
    int tmpCurrentPcs = 0;
    public final static String key_CurrentPcs = "MallPickOrderDetail_scan_currentpcs";
    /**
     * Set at the start of save() and Save() and cleared in their callbacks. While it is true the
     * Enter handler drops product scans, but container codes are still taken.
     */
    Boolean uploading = false;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    TextToSpeech textToSpeech;
    /**
     * Set only in the speech engine's init callback. It stays false until that callback runs, so
     * earlier messages go to the clip fallback.
     */
    boolean mIsSupport;
    /**
     * Prefix and length rules fetched by loadPartNameRules. A scan whose first field matches any
     * rule is taken as a container code, not a product barcode. The list is empty until the
     * request succeeds, so earlier scans are all treated as barcodes.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * initView runs before both requests because their replies post code 3, whose handler writes
     * into the field_ views. field_barcode is assigned inside initView, before it gets focus here.
     * The two requests run at once and may finish in either order, and each reply re-sorts and
     * redraws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_pickorder_detail);
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            order = JSON.parseObject(json, PickOrder.class);
        }
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        loadData();
        field_barcode.requestFocus();
        loadPartNameRules();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type, so clips follow
     * media volume, and loads 13 clips. Loading is asynchronous and the completion listener is
     * empty, so nothing waits for a clip to be ready before it is played.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);// 传入音频数量
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); // 把你的音频文件装载进来
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); // 把你的音频文件装载进来
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); // 把你的音频文件装载进来
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); // 把你的音频文件装载进来
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); // 把你的音频文件装载进来
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); // 把你的音频文件装载进来
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1); // 把你的音频文件装载进来
        voiceIdDing = soundPool.load(this, R.raw.ding, 1); // 把你的音频文件装载进来
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1); // 把你的音频文件装载进来
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1); // 把你的音频文件装载进来
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1); // 把你的音频文件装载进来
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1); // 把你的音频文件装载进来
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1); // 把你的音频文件装载进来
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * The speech engine is stopped and shut down here, and onResume builds a new one, so each
     * visible period uses its own instance.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != textToSpeech) {
            // 关闭，释放资源
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A fresh engine is created on every resume. Setup finishes later in onInit, which sets pitch
     * 3.0 (three times normal), normal speed and simplified Chinese, and records in mIsSupport
     * whether that language is usable. A failed init only shows a toast and clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置音调,值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setPitch(3.0f);
                    // 设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    // Only the results "language available" and "country available" count as
                    // support. Any other result, such as missing data or not supported, clears
                    // mIsSupport.
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityMallTransferOrderDetailOut.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }

            }
        });
    }

    /**
     * With speech available, the text is queued behind any speech already playing (QUEUE_ADD) from
     * a short-lived worker thread. Otherwise the text opens a dialog through code 999 and the
     * success clip plays.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same path as speakData, but the fallback plays the failure clip. Save uses it to announce an
     * unknown box number.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Binds every view and listener, and must run before anything reads the field_ views. The
     * current department name is appended in parentheses to the title text from the layout.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityMallTransferOrderDetailOut.this.finish();

            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) findViewById(R.id.field_total_qtypick);

        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autoclear_container = (CheckBox) findViewById(R.id.chk_autoclear_container);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Toggling auto-save either on or off resets the quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        // Clears the raw input, the parsed scan and the container code. The quantity and the list
        // are left unchanged.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_containercode.setText("");
            }
        });
        Button btn_barcode_enter = (Button) findViewById(R.id.btn_barcode_enter);
        btn_barcode_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!field_barcode.getText().toString().equals("")) {
                }
            }
        });
        // The on-screen enter button stays visible only when the SHARE_SOFTENTER preference is
        // true, and it is gone by default.
        if (!SPUtil.readBoolean(getApplicationContext(), "SHARE_SOFTENTER", false)) {
            btn_barcode_enter.setVisibility(View.GONE);
        }

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Only Enter key-down events are handled. With empty input the handler returns false so
        // the event passes on. Otherwise it hides the keyboard, classifies the scan, always clears
        // the input and returns true to consume the key.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) ActivityMallTransferOrderDetailOut.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Newlines are removed and only the text before the first comma is kept, e.g.
                    // "AB12,3,x" gives "AB12". Input without a comma is kept whole. The -1 limit
                    // keeps trailing empty fields, but only index 0 is used.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(",", -1)[0];
                    boolean isPartName = false;
                    // A scan counts as a container code when it starts with a rule's prefix and
                    // has exactly that rule's length. For example, prefix "K" with length 6
                    // matches "K00123" but not "K0012". The loop does not stop at a match, so each
                    // matching rule beeps and writes the field again.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            // The arguments are the sample id, left and right volume 1.0, priority
                            // 1, no loop and normal rate. Every clip in this class is played this
                            // way.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    // Container scans are never posted. Product scans are dropped while a pick
                    // request is in flight, though the input is still cleared below.
                    if (!uploading && !isPartName) {
                        // A product code is cut at the first "|" and then at the first space, e.g.
                        // "6901234|B7 X" becomes "6901234". A scan that starts with either
                        // separator becomes empty, and validate then rejects it.
                        if (tmpboxno.contains("|")) {
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        field_scanresult.setText(tmpboxno);
                        // With auto-save on, a valid scan is posted at once and the reply decides
                        // the sound. Otherwise a beep confirms the scan and btn_save posts it. If
                        // auto-save is on but validate fails, its dialog opens and the beep still
                        // plays.
                        if (chk_autosave.isChecked() && validate()) {
                            save();
                        } else {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The mode is set to disabled, so the refresh listeners below are not driven by pull gestures
     * and the list changes only through code. The adapter is handed listOrderProduct, the same
     * list the callbacks fill.
     */
    private void initListview() {
        // 获得ListView，并设置监听器
        mPullRefreshListViewProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);//disable pull reresh
        mPullRefreshListViewProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityMallTransferOrderDetailOut.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityMallTransferOrderDetailOut.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();
        registerForContextMenu(actualListView);
        orderProductAdapter = new PickOrderProductAdapter(ActivityMallTransferOrderDetailOut.this, R.layout.mall_item_pickorder_product, listOrderProduct);
        actualListView.setAdapter(orderProductAdapter);
        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {

    }

    /*******************************************************************************************************/
    // region Action
    public void loadData() {
        // Fetches the full order with its product rows by order number, with ShowContainerCode
        // sent as "true". Every request in this class sends the user token and app version code as
        // headers and uses a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // An empty body is ignored with no feedback. A success reply replaces order and the rows,
        // then posts code 3 to sort and redraw. Error code "99999" posts 995 (login prompt) and
        // any other error posts 994 with the server's message. Exceptions while handling post 993,
        // transport errors post 992 and cancellation posts 991.
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        // The rows are cleared even if the data parses to null. In that case order
                        // keeps its previous value and showData redraws it over an empty list.
                        listOrderProduct.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrderProduct.addAll(order.getProducts());
                        }
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//没有登陆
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
                errMsg = "loadData:" + ex.getMessage();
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
     * Status 1 and 2 get their own labels, and any other value, including 0, falls to the default
     * label. Saving is disabled only for status 2. Totals come from order, while the piece count
     * is reread from preferences so it matches what the scan handler stored.
     */
    public void showData() {
        switch (order.getStatus()) {
            case 1:
                field_status.setText("拣货中");
                btn_save.setEnabled(true);
                break;
            case 2:
                field_status.setText("已拣货");
                btn_save.setEnabled(false);
                break;
            default:
                field_status.setText("未拣货");
                btn_save.setEnabled(true);
                break;
        }
        field_orderno.setText(order.getOrderNo());
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));
        orderProductAdapter.notifyDataSetChanged();

    }

    /**
     * Requests container code rules for the order's warehouse, limited to four container types
     * sent as one comma-separated parameter. The rule list is replaced only on a success reply,
     * and on any failure the previous rules stay.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Code 3 re-sorts the rows and redraws the order, even though only the
                        // rules changed here.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//没有登陆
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Posts an explicitly given barcode to the same pick endpoint as save(). Here a success reply
     * carries a product list, which replaces the rows and is re-sorted, and then code 5 beeps.
     * Order totals and the piece count are not touched.
     */
    public void Save(String Barcode) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/ScanPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order number is read from the displayed label that showData sets, so it is whatever
        // order was last shown.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", Barcode);
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the empty-body check, so an empty reply still releases the scan
                // lock. onFinished clears it again.
                uploading = false;
                if (result == null || result.equals(""))
                    return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        //刷新列表
                        listOrderProduct.clear();
                        // This variant replaces the whole list with the returned rows. An empty or
                        // null array leaves the list cleared, and the view shows it empty.
                        List<PickOrderProduct> tmplist = JSON.parseArray(data, PickOrderProduct.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            listOrderProduct.addAll(tmplist);
                            sortScanList();
                        }
                        orderProductAdapter.notifyDataSetChanged();
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else if ("33000".equals(errCode)) {//箱号不存在
                            speakDataError("箱号不存在！");
                            myHandler.sendEmptyMessage(26);
                        } else if ("-300".equals(errCode)) {//重复扫描
                            // -300 reaches myHandler, which plays the repeated-scan clip. Any
                            // other code plays the failure clip and shows the server message
                            // through 994.
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "ReadSBox:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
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

    /**
     * 扫描结果排序
     */
    public void sortScanList() {
        // Reorders listOrderProduct in place: completed rows go to the back, partly picked rows to
        // the front, and then rows up to the last open one are ordered by pickSeqno. Callers
        // redraw afterwards. Lists of zero or one row are left as they are.
        if (listOrderProduct == null || listOrderProduct.size() <= 1) {
            return;
        }
        //把拣货数量等于订单数量的排到最后
        for (int i = listOrderProduct.size(); i > 0; i--) {
            PickOrderProduct tmpobj = listOrderProduct.get(i - 1);
            if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                listOrderProduct.remove(i - 1);
                listOrderProduct.add(tmpobj);
            }
        }
        //把拣货数量不为0.数量不等于未拣货数量的排到最前面（正常的应该是最前面）
        for (int i = 0; i < listOrderProduct.size(); i++) {
            PickOrderProduct tmpobj = listOrderProduct.get(i);
            if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                listOrderProduct.remove(i);
                listOrderProduct.add(0, tmpobj);
            }
        }

        // Ends as the last index whose picked quantity is below the ordered quantity, or 0 when
        // there is none. For example, in [P2, P1, N, C, A] where only C and A are complete it is
        // 2.
        int MaxPickNoIndex = 0;
        for (int i = 0; i < listOrderProduct.size(); i++) {
            if (listOrderProduct.get(i).getQtyPick() < listOrderProduct.get(i).getQty()) {
                MaxPickNoIndex = i;
            }
        }
        // Bubble sort by pickSeqno. Only positions up to MaxPickNoIndex take part, so the
        // completed tail keeps its order. The seqno order replaces the partly-picked-first order
        // from the pass above within that range. Removing j+1 and inserting it at j swaps the two
        // neighbours.
        for (int i = 0; i < MaxPickNoIndex; i++) {/* 外循环为排序趟数，len个数进行len-1趟 */
            // j + 1 never passes MaxPickNoIndex. With MaxPickNoIndex 2, the first pass compares
            // rows 0-1 and 1-2 and the second compares only 0-1. When it is 0, no pass runs.
            for (int j = 0; j < MaxPickNoIndex - i; j++) { /* 内循环为每趟比较的次数，第i趟比较len-i次 */
                if (listOrderProduct.get(j).getPickSeqno() > listOrderProduct.get(j + 1).getPickSeqno()) {
                    PickOrderProduct tmpobj = listOrderProduct.get(j + 1);
                    listOrderProduct.remove(j + 1);
                    listOrderProduct.add(j, tmpobj);
                }
            }
        }

    }

    public boolean validate() {
        // Checks only that a parsed scan is present. On failure it shows the message through code
        // 999 and returns false. Quantity and container code are not checked.
        boolean valid = true;
        if (field_scanresult.getText().toString().equals("")) {
            errMsg = "条码不能为空！";
            valid = false;
            myHandler.sendEmptyMessage(999);
            return valid;
        }
        return valid;
    }

    public void save() {
        // Posts the parsed scan, the displayed order number, the container code (possibly empty)
        // and the quantity. On success the one returned row goes to scanReturn and code 10 does
        // every screen update. Each callback clears uploading and posts code 13, which myHandler
        // ignores.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/ScanPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals(""))
                    return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        scanReturn = JSON.parseObject(data, PickOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {//登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {//重复扫描
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30006".equals(errCode)) {//导入数量大于需要拣货数量
                            soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 主线程Handler
     * 用于处理异步回调信息
     */
    public final Handler myHandler = new Handler() {
        // Created with the no-argument constructor while the activity is built, so it handles
        // messages on the main thread's looper. Callbacks reach the views through it by msg.what
        // code. Codes without a case, such as 13 and 26, fall to default and do nothing.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //加载前一个页面
                                            finish();
                                        }
                                    })
                            .create().show();
                    break;
                case 2:
                    //刷新
                    loadData();
                    break;
                case 3:
                    //刷新
                    sortScanList();
                    showData();
                    break;
                case 4:// 保存成功
                    messageBox("保存成功");
                    break;

                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    break;

                case 10:// 扫描成功
                    // Without a returned row nothing is updated and the scan stays shown.
                    // Otherwise the order's picked total is raised by the quantity in field_qty at
                    // this moment, not by a figure from the reply.
                    if (scanReturn == null) {
                        return;
                    }
                    //更新拣货数量
                    order.setQtyPick(order.getQtyPick() + field_qty.getAmount());

                    //更新列表
                    for (int i = 0; i < listOrderProduct.size(); i++) {
                        // Rows without a barcode are skipped. Only the first row whose barcode
                        // equals the returned one takes the server's picked and box quantities, so
                        // with duplicate barcodes later rows are not updated.
                        if (listOrderProduct.get(i).getBarcode() == null) {
                            continue;
                        }
                        if (listOrderProduct.get(i).getBarcode().equals(scanReturn.getBarcode())) {
                            listOrderProduct.get(i).setQtyPick(scanReturn.getQtyPick());
                            listOrderProduct.get(i).setQtyBox(scanReturn.getQtyBox());
                            break;
                        }
                    }
                    sortScanList();
                    // When speech is unavailable, speakData would open its fallback dialog.
                    // Branching here plays only the clip, so no dialog opens on each successful
                    // scan.
                    if (mIsSupport) {
                        speakData("成功");
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    field_scanresult.setText("");
                    // The stored count is reread, raised by the quantity and written back. For
                    // example, a stored 12 plus a quantity of 3 saves and shows 15. btn_resetpcs
                    // puts it back to 0.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + field_qty.getAmount();
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData refreshes status, totals and the list. The quantity then returns to
                    // 1, and the container code is cleared only when auto-clear is checked, so
                    // consecutive scans can keep one container.
                    showData();
                    field_qty.setAmount(1);
                    if (chk_autoclear_container.isChecked()) {
                        field_containercode.setText("");
                    }
                    field_barcode.requestFocus();
                    break;
                // errMsg serves as both the title and the message of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                // Codes 991 to 994 show errMsg under a title that carries the code: 991 for
                // cancellation, 992 for transport errors, 993 for exceptions while handling a
                // reply, and 994 for an error reply from the server.
                case 991:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 992)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + 993)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + 994)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                // Confirming dismisses the dialog and opens the login screen through PopupUtil.
                // This screen is not finished here.
                case 995:
                    new AlertDialog.Builder(ActivityMallTransferOrderDetailOut.this).setIcon(ActivityMallTransferOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityMallTransferOrderDetailOut.this);
                                        }
                                    })
                            .create().show();
                    break;
                // -300 and -301 only play clips, with no dialog or state change.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };
    // endregion

    /*******************************************************************************************************/
    // region 通用消息盒子
    private void messageBox(String err) {
        // Shows a short toast with the application context. Code 4 uses it.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Handles the two buttons registered in initView with this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Writes 0 to the stored piece count and to its label. The order's totals are not
            // affected.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // Copies the raw input into field_scanresult without the comma, "|" and space
                // cutting of the Enter path, and without the container-rule check. A blank input
                // keeps whatever scan is already shown.
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                if (validate()) {
                    save();
                }
                break;

            default:
                break;
        }
    }
    // endregion
}
