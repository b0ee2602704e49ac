/*
 * Screen for recording a box split for one part: it shows the barcode, box type, quantity per unit
 * and model passed in through the Intent, fills two dropdowns from the server, and posts the new
 * box type, quantity and business as a split-box record. The two loaders and Save run xUtils HTTP
 * calls whose callbacks write errMsg and post a numeric code to myHandler, which refreshes the
 * adapters or shows the matching dialog, toast or sound. The dropdown lists are shared with their
 * adapters, so loaders change them in place and the handler then notifies the adapter. The
 * uploading flag stops a second Save from starting while one is in flight.
 */
package com.evlevia.staff.parts2;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the save button can use the activity itself as its listener;
 * the back button gets its own listener in initView.
 */
public class ActivityPartsSplitBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    private Spinner spinner_boxtypendunit;
    private Spinner spinner_bussiness;

    /**
     * Both adapters are built once over the lists below and keep those same list objects, so the
     * loaders must clear and refill the lists rather than replace them, or the spinners would keep
     * showing the old data.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<>();


    Button btn_save;

    /**
     * Last error text set by any callback. The handler reads it when it handles a message, not
     * when the message is sent, so the dialog shows whatever was written most recently.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    TextView field_model;
    TextView field_barcode;
    TextView field_boxtype;
    TextView field_qtyinuint;

    /**
     * Filled from Intent extras in onCreate; Model is also the query used to load the box-type
     * choices, and Barcode goes into the saved record.
     */
    String Barcode = "";
    String BoxType = "";
    String QtyInUnit = "";
    String Model = "";

    /**
     * Set in Save before the request goes out and cleared by every callback; onClick refuses to
     * call Save while it is true.
     */
    boolean uploading = false;

    /**
     * Sample IDs returned by SoundPool.load; play takes these IDs, and a value of 0 means the
     * matching sound was not loaded.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById returns null until the views
        // exist.
        setContentView(R.layout.wh_activity_printlabel_splitbox_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView runs before the Intent values are read because the text fields it looks up are
        // needed to display them.
        initView();

        Barcode = getIntent().getStringExtra("Barcode");
        BoxType = getIntent().getStringExtra("BoxType");
        QtyInUnit = getIntent().getStringExtra("QtyInUnit");
        Model = getIntent().getStringExtra("Model");

        // A missing extra gives null here, and setText(null) shows an empty field.
        field_model.setText(Model);
        field_barcode.setText(Barcode);
        field_boxtype.setText(BoxType);
        field_qtyinuint.setText(QtyInUnit);

        // Both requests start at once with no fixed order of completion; each one reports on its
        // own through myHandler (15 or 18 on success).
        loadboxtypendunit();
        loadBusiness();
    }


    /**
     * Builds one SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * every prompt sound used by Save and the handler.
     */
    public void initSoundPool() {
        //SoundPool是同时管理了StreamType和Stream的，利用它可以准备一些音频资源在运行时播放。
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Each load is asynchronous and returns an ID at once; a play call made before its sample
        // finishes loading does not produce sound.
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //播放成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); //播放重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); //播放没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); //扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); //播放已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);

        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        //加载完成的回调，这里不做处理
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up the views and wires the buttons; it must run after setContentView and before any
     * code that touches the fields.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without saving; any request still in flight keeps running and
                // its callback may still post to myHandler.
                finish();
            }
        });

        // Save is reached only through onClick, which checks the uploading flag first.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_model = (TextView) findViewById(R.id.field_model);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint = (TextView) findViewById(R.id.field_qtyinuint);
        initViewSpinner();
    }

    /**
     * 初始化箱型和业务下拉窗
     */
    private void initViewSpinner() {
        // Each spinner gets an ArrayAdapter over its shared list, a custom closed-item layout and
        // the platform drop-down layout, and listeners that currently take no action.
        spinner_boxtypendunit = (Spinner) findViewById(R.id.spinner_boxtypendunit);
        // The spinner text comes from SpinnerItem.toString(); Save later splits that text on "/",
        // so the label format built in loadboxtypendunit matters.
        adapter_boxtypendunit = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_boxtypendunit);
        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);
        spinner_boxtypendunit.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The checks against null, "" and the placeholder text lead to an empty block, so
                // selecting an item changes nothing until Save reads the selection.
                if (spinner_boxtypendunit.getSelectedItem()!= null && !spinner_boxtypendunit.getSelectedItem().toString().equals("")) {
                    if (!spinner_boxtypendunit.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Another interface callback
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // normally.
        spinner_boxtypendunit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_boxtypendunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // list_bussiness gets a placeholder entry at index 0 once loadBusiness succeeds, so a real
        // business starts at index 1.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Another interface callback
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the businesses for the current department and user, rebuilds list_bussiness with a
     * placeholder first, and posts 18 on success; a login error code gives 995, any other server
     * error gives 994, a parse failure gives 993, and transport errors give 992 or 991.
     */
    public void loadBusiness() {
        // The server base URL, token, department and user ID all come from SPUtil storage; the app
        // version header is sent with every request on this screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Only the connect timeout is set to 60 000 ms; read timing is left at the library
        // default.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns quietly with no message, so the spinner stays
                    // empty and no dialog appears.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing before refilling keeps the list from growing with duplicates if
                        // this loader runs again.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder uses id -1 and an empty code, so Save would send an
                        // empty BusinessID if the placeholder stays selected.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one id: for example ID 7 with IsUniqueCode
                                // 1 gives 71. A missing ID or IsUniqueCode gives null, which
                                // throws on unboxing and falls through to the catch, reporting
                                // 993.
                                Integer tmpID = job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode");
                                list_bussiness.add(new SpinnerItem(tmpID, job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is complete before the message is sent, so the handler's notify
                        // and selection see the full data.
                        myHandler.sendEmptyMessage(18);//加载成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This loader treats both "-502" and "99999" as an expired login; the
                        // box-type loader checks only "99999".
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //重新登陆
                            myHandler.sendEmptyMessage(995); //跳转到登陆
                        } else { //加载失败
                            myHandler.sendEmptyMessage(994); //加载失败
                        }
                    }
                } catch (Exception esx) {
                    // Any exception, including a malformed data array, ends here; list_bussiness
                    // may be left partly filled with no notify sent.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); //解析错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix tells apart which of the three requests failed in the
                // shared 992 dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); //发生错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported through its own code, 991, with the exception's
                // message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); //发生错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取下拉框数据
    public void loadboxtypendunit() {
        // Asks the server for the product rows of the model from the Intent; with a null Model the
        // query value is null.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Model", Model);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A blank body ends quietly, leaving the box-type spinner empty.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_boxtypendunit.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Tracks labels already added so each box-type and quantity pair appears
                        // only once.
                        Map<String, String> mapBoxQty = new HashMap<String, String>();
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id is the row index, not a server id, so ids can have
                                // gaps after de-duplication.
                                Integer tmpID = i;
                                // Label format is "BoxType/QtyInUint". Rows ("A",10), ("A",10),
                                // ("B",20) give items "A/10" with id 0 and "B/20" with id 2. A
                                // null quantity becomes the text "null".
                                String tmpCode = job.getString("BoxType") + "/" + job.getInteger("QtyInUint");
                                if (!mapBoxQty.containsKey(tmpCode)) {
                                    list_boxtypendunit.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                    mapBoxQty.put(tmpCode, tmpCode);
                                }
                            }
                        }
                        // Unlike the business list, this one has no placeholder, so index 0 is
                        // already a real choice.
                        myHandler.sendEmptyMessage(15);//加载成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" sends the user to login here; every other failure code
                        // shows the 994 dialog.
                        if ("99999".equals(errCode)) { //重新登陆
                            myHandler.sendEmptyMessage(995); //跳转到登陆
                        } else { //加载失败
                            myHandler.sendEmptyMessage(994); //加载失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); //解析错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadboxtypendunit:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); //发生错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); //发生错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 获取数组元素 位置
    public int getArrayPostion(List<String> list, String target) {
        // Linear scan that returns the index of the first element equal to target, or -1 when none
        // matches or the list is empty; a null element throws NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                //匹配成功,返回数组中元素的索引位置
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // Only the save button is routed here; the back button has its own listener.
        if (id == R.id.btn_save) { //保存
            // validate() always returns true, so every tap on save goes straight to Save unless a
            // save is still uploading.
            if (validate() && !uploading) { Save(); }
        }
    }

    public boolean validate() {
        return true;
    }

    /**
     * Save needs a selected item in both spinners, else it only shows a message, and the box-type
     * item must contain "/". The body is built before the request is sent, so anything that throws
     * while building it throws here, not in a callback.
     */
    public void Save() {
        // Checks only for null; a business placeholder selection is not null and passes this
        // check.
        if (spinner_boxtypendunit.getSelectedItem() == null || spinner_bussiness.getSelectedItem() == null) {
            errMsg = "请选择箱型和业务";
            myHandler.sendEmptyMessage(997);
            return;
        }
        // Set before the body is built, so if building it throws, uploading stays true and later
        // taps on save do nothing.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // The body is built by hand: the string values go through JSON.toJSONString so quotes and
        // escapes are correct, while the quantity part after "/" is inserted as raw JSON text. For
        // "A/10", BoxTypeNew is "A" and QtyInUintNew is 10; "A/null" sends a JSON null. A label
        // without "/" throws ArrayIndexOutOfBoundsException here.
        pdest.setBodyContent("{"
                + "\"Barcode\":" + JSON.toJSONString(Barcode)
                + ",\"BoxTypeNew\":" + JSON.toJSONString(spinner_boxtypendunit.getSelectedItem().toString().split("/")[0])
                + ",\"BusinessID\":" + JSON.toJSONString(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode())
                + ",\"QtyInUintNew\":" + spinner_boxtypendunit.getSelectedItem().toString().split("/")[1]
                + "}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Every callback clears uploading and sends 13, and onFinished does both again, so the
        // flag ends false on every outcome.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared before the body is checked, so even an empty response allows
                // the next save.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                // An empty body gives no sound or dialog; the screen simply stays open.
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Success plays the success sound and shows a dialog whose button closes
                        // the screen, so the user sees the result before leaving.
                        soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                        new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                                .setIcon(getResources().getDrawable(R.drawable.ok2))
                                .setTitle("保存成功")
                                .setMessage("保存成功")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        // finish runs after dismiss, ending this activity once the
                                        // record is saved.
                                        finish();
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        // A server rejection plays the failure sound and shows the server's
                        // message through the 994 dialog, which keeps the screen open for another
                        // try.
                        soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); //解析错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); //发生错误
                // The error dialog is queued before the flag is cleared; both happen before the
                // user can tap again.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); //发生错误
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after any of the other callbacks, so this is the final point
                // where the flag is cleared.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created without a Looper argument while the activity is being built, so it uses the main
     * thread's looper and shows dialogs on the UI thread. Callbacks pass only a code in msg.what;
     * any text comes from errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            int iMsg = msg.what;
            switch (iMsg) {
                // Plays the repeat-scan sound; the code is not sent by any method shown here.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Success dialog whose button closes the screen; Save shows its own dialog
                // directly and does not send this code.
                case 1: //保存成功
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Refreshes the box-type spinner from the list loadboxtypendunit filled.
                case 15://获取箱型成功
                    adapter_boxtypendunit.notifyDataSetChanged();
                    // With two or more choices the second one is selected; with one, the spinner
                    // keeps index 0.
                    if (list_boxtypendunit.size() > 1) {
                        spinner_boxtypendunit.setSelection(1);
                    }
                    break;
                case 18://获取业务成功
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one business, so that
                    // business is chosen for the user; with several, the placeholder stays
                    // selected.
                    if (list_bussiness.size() == 2) { //只有一个，直接选中
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // The 990, 991, 992, 993 and 994 dialogs differ only in title; each shows errMsg
                // and just closes itself.
                case 990: //保存 ，没有成功
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Used for cancelled requests from all three calls.
                case 991:
                    // 连接错误
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    // 连接错误
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sent when parsing a response or building a list throws.
                case 993: //Json格式解析错误
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994: //获取数据错误
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Login-timeout dialog; its button closes the dialog and then calls
                // PopupUtil.jumpLoginActivity with this activity.
                case 995: //过期
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxAdd.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Short toast of errMsg; Save sends this when a spinner has no selection.
                case 997: //有错误，可直接提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Long toast of errMsg; no shown method sends this code.
                case 998: //有错误，可直接提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
            }
        }
    };
}
