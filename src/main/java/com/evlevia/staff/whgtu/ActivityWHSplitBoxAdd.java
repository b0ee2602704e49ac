/*
 * Screen that takes a product's barcode, box type, quantity per unit and model from the launching
 * Intent, shows them, and lets the user pick a new box type and quantity to split the box into. On
 * create it loads that model's box-type options from the server with a GET and fills the spinner
 * with them, dropping duplicates. Save then posts the barcode and the chosen type and quantity as
 * JSON. Error paths in the network callbacks set the shared errMsg field and send a numeric code
 * to myHandler, which shows the matching toast or dialog. The uploading flag blocks a second save
 * while one is in flight, and sound IDs loaded at start give audio feedback on the save result.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the Save button can register the activity itself; onClick
 * dispatches on the view id.
 */
public class ActivityWHSplitBoxAdd extends AppCompatActivity implements View.OnClickListener {



    private static final String TAG = "PrintLabel";
    /**
     * Read-only displays filled once in onCreate from the Intent extras; initView looks them up,
     * so they are null before it runs.
     */
    TextView field_model;
    TextView field_barcode;
    TextView field_boxtype;
    TextView field_qtyinuint;
    //拆箱小包装下拉框
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
    private Spinner spinner_boxtypendunit;

    /**
     * Values copied from the launching Intent; getStringExtra gives null for an absent key, and
     * Barcode and Model are sent to the server as they stand.
     */
    String Barcode = "";
    String BoxType = "";
    String QtyInUnit = "";
    String Model = "";


    /**
     * Set just before the POST and cleared in every Save callback; while it is true Save returns
     * at once, so repeated taps send one request.
     */
    boolean uploading = false;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until it runs, which
     * onCreate does before anything can play.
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

    SoundPool soundPool;

    /**
     * 初始化声音
     */
    public void initSoundPool() {
        // Up to 15 sounds can play at once, routed on the music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous, so a sample may not be ready for the first play call; the
        // load-complete listener below is empty and nothing waits for it.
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


    JsonUtil jsonUtil;
    Button btn_save;

    /**
     * 重写onCreate方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_splitbox_add);

        initSoundPool();

        jsonUtil = new JsonUtil();
        // initView must run before the extras are shown, since it finds the TextViews that setText
        // writes to.
        initView();

        Barcode = getIntent().getStringExtra("Barcode");
        BoxType = getIntent().getStringExtra("BoxType");
        QtyInUnit = getIntent().getStringExtra("QtyInUnit");
        Model = getIntent().getStringExtra("Model");
        field_model.setText(Model);
        field_barcode.setText(Barcode);
        field_boxtype.setText( BoxType);
        field_qtyinuint.setText(QtyInUnit);

        // Runs after Model is read, because the request's Model query parameter comes from it.
        loadboxtypendunit();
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
    public void onResume()//重写了一个onResume方法
    {
        super.onResume();
    }

    /**
     * 初始化界面控件
     */
    public void initView() {
        // Back only finishes this activity, dropping whatever was picked without saving.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Save uses the activity as its listener, so taps reach onClick below.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_model = (TextView) findViewById(R.id.field_model);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint = (TextView) findViewById(R.id.field_qtyinuint);

        initViewSpinner();
    }

    /**
     * 拆箱小包装下拉框
     */
    private void initViewSpinner() {
        spinner_boxtypendunit = (Spinner) findViewById(R.id.spinner_boxtypendunit);
        //将可选内容与ArrayAdapter连接起来
        adapter_boxtypendunit = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_boxtypendunit);

        //设置下拉列表的风格
        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);

        spinner_boxtypendunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_boxtypendunit.getSelectedItem() != null &&
                        spinner_boxtypendunit.getSelectedItem().toString().equals("") == false) {
                    String strBoxTypeQtyInUnit = spinner_boxtypendunit.getSelectedItem().toString();
                    strBoxTypeQtyInUnit.equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
        // usual.
        spinner_boxtypendunit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_boxtypendunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * 获取产品拆箱的箱类型
     */
    public void loadboxtypendunit() {

        // GET on the server base from saved preferences plus whproduct/getListByModel, with the
        // user token and app version code sent as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproduct/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The Model extra is the only query parameter.
        pdest.addQueryStringParameter("Model",Model);

        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60000 is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body leaves the spinner list as it was and shows nothing.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // jsonReturnSuccess decides the branch; on success the data part is parsed
                        // as a JSON array of rows carrying BoxType and QtyInUint.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 返回true，访问后台成功
                            String data = jsonUtil.jsonReturnData(result);

                            // Cleared before parsing so a reload replaces the options instead of
                            // appending to them.
                            list_boxtypendunit.clear();

                            JSONArray arr = JSON.parseArray(data);
                            // Set of option texts already added; a later row whose
                            // "BoxType/QtyInUint" text is already present is skipped.
                            Map<String, String> mapBoxQty = new HashMap<String, String>();
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id is the row's index in the response, not its
                                    // place in the spinner: rows (A,10), (A,10), (B,5) give "A/10"
                                    // with id 0 and "B/5" with id 2. A row with no QtyInUint
                                    // yields text such as "A/null".
                                    Integer tmpID = i;
                                    String tmpCode = job.getString("BoxType") + "/" + job.getInteger("QtyInUint");
                                    if (mapBoxQty.containsKey(tmpCode) == false) {
                                        list_boxtypendunit.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                        mapBoxQty.put(tmpCode, tmpCode);
                                    }
                                }
                            }
                            // List changes reach the spinner only through this message; handler
                            // case 15 refreshes the adapter.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code 99999 is treated as an expired login (dialog 995, then
                            // the login screen); any other failure shows the server message
                            // through 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures go to dialog 992 and cancellations to 991; the spinner list is
                // left unchanged.
                errMsg = ex.getMessage();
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

    private static final int GETARRAYPOSITION_NOTFOUND = -1;

    /**
     * Linear search returning the index of the first element equal to target, or
     * GETARRAYPOSITION_NOTFOUND (-1) if none matches. For example, ["a","b","b"] with "b" gives 1.
     * A null element reached before a match throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                return i;
            }
        }
        return GETARRAYPOSITION_NOTFOUND;
    }


    /**
     * 处理页面的按钮事件
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_save:
                // validate always returns true, so every tap on Save goes to Save, which drops it
                // while a save is still uploading.
                if (validate()) {
                    Save();
                }
                break;

        }
    }

    public boolean validate() {
        return true;
    }

    /**
     * 扫描保存
     */
    public void Save() {
        // Dropped silently while a previous POST is unfinished.
        if (uploading) return;
        // With an empty spinner nothing is selected, so a short toast (code 997) asks for a box
        // type and no request is sent.
        if (spinner_boxtypendunit.getSelectedItem() == null) {
            errMsg = "请选择箱型";
            myHandler.sendEmptyMessage(997);
            return;
        }
        // Set only after the checks pass, so a rejected attempt leaves Save usable.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsplitboxrecord/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // 字符串值经 JSON 转义后再拼接
        pdest.setBodyContent("{" +
                "\"Barcode\":" + JSON.toJSONString(Barcode) + "," +
                "\"BoxTypeNew\":" + JSON.toJSONString(spinner_boxtypendunit.getSelectedItem().toString().split("/")[0]) + "," +
                "\"QtyInUintNew\":" + spinner_boxtypendunit.getSelectedItem().toString().split("/")[1] + "" +
                "}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has no case in myHandler and falls to default, so it does nothing;
                // every Save callback sends it.
                myHandler.sendEmptyMessage(13);
                // Cleared here and again in onFinished, which xUtils calls after onSuccess,
                // onError or onCancelled.
                uploading = false;
                if (result != null) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        } else {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // 返回true，访问后台成功
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);

                                // Success plays the success sound, then shows a dialog whose OK
                                // closes this activity.
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);


                                new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                                        .setIcon(getResources().getDrawable(R.drawable.ok2))
                                        .setTitle("保存成功")
                                        .setMessage("保存成功")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).create().show();
                            } else {
                                // A server-side rejection plays the failure sound and shows the
                                // server's message in dialog 994; unlike loading, code 99999 gets
                                // no login redirect here.
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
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
            public void onCancelled(CancelledException cex) {
                // A cancel sends 991, which falls through in the handler, so both the 991 and 992
                // dialogs appear with the same errMsg.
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
     * Shared between the callbacks and myHandler: each sender writes it just before sending its
     * code, and the handler reads it when the message runs, so a later error can overwrite an
     * earlier one that is still queued.
     */
    public String errMsg;
    /**
     * Built with the no-argument constructor in a field initializer, so it is tied to the looper
     * of the thread that creates the activity, normally the main thread, where dialogs and toasts
     * can be shown.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 shows a success dialog whose OK closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // After a load, refreshes the spinner and, when there are at least two options,
                // selects the second (index 1); with one option the default selection at index 0
                // stands.
                case 15:
                    adapter_boxtypendunit.notifyDataSetChanged();
                    if (list_boxtypendunit.size() > 1) {
                        spinner_boxtypendunit.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示 992 对话框
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing moves to the login screen through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBoxAdd.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 differ only in toast length: short versus long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // The error text is used as both the dialog title and the message.
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the voiceIdChongfusaomiao sample with no dialog.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }

    };
}
