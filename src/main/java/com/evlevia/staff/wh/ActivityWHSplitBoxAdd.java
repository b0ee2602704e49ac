/*
 * Shows a split-box form for one barcode that the calling Intent passes in, fills two drop-down
 * lists from the server, and posts the chosen new box type, quantity per unit and business as a
 * split-box record. onCreate fills the read-only fields from the Intent extras and starts two
 * independent GET requests, which fill list_boxtypendunit and list_bussiness. Every network
 * callback writes any error text into the shared errMsg field and then sends a numeric code to
 * myHandler. The handler shows dialogs or toasts, refreshes the spinner adapters and restores
 * default selections. Save is guarded by the uploading flag, so taps during a running post are
 * ignored, and a successful save closes the screen once the user confirms.
 */
package com.evlevia.staff.wh;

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

public class ActivityWHSplitBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    /**
     * Each adapter wraps its list directly, so the lists are changed in place and the change only
     * shows after notifyDataSetChanged, which handler codes 15 and 18 call.
     */
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit,adapter_bussiness;
    Button btn_save;
    /**
     * Shared channel between callbacks and myHandler: each sender writes it just before
     * sendEmptyMessage, and the handler reads it only when the message runs, so the dialog shows
     * whatever was written last.
     */
    public String errMsg;
    TextView field_barcode,field_boxtype,field_qtyinuint,field_model;
    JsonUtil jsonUtil;
    SoundPool soundPool;

    private Spinner spinner_boxtypendunit,spinner_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<SpinnerItem>();

    /**
     * The "" defaults are replaced in onCreate by the Intent extras, and getStringExtra yields
     * null for any extra the caller did not put.
     */
    String Barcode="",BoxType="",QtyInUnit="",Model="";
    /**
     * True from the moment Save builds its request until one of the request callbacks clears it;
     * Save returns at once while it is set.
     */
    boolean uploading = false;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to soundPool.play; they
     * stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai =0;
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
        setContentView(R.layout.wh_activity_printlabel_splitbox_add);
        // The sound pool and jsonUtil are created before any request starts, because the request
        // callbacks use both.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // The extras are read after initView because the field_ views must already be bound. Model
        // must be set before loadboxtypendunit, which sends it as the query parameter.
        Barcode=getIntent().getStringExtra("Barcode");
        BoxType=getIntent().getStringExtra("BoxType");
        QtyInUnit=getIntent().getStringExtra("QtyInUnit");
        Model=getIntent().getStringExtra("Model");
        field_model.setText(Model);
        field_barcode.setText(Barcode);
        field_boxtype.setText(BoxType);
        field_qtyinuint.setText(QtyInUnit);
        // The two loads run concurrently, and either may finish first; each has its own list and
        // its own handler code.
        loadboxtypendunit();
        loadBusiness();
    }




    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and queues every
     * clip. SoundPool.load works asynchronously, so a play call made before a clip has finished
     * loading may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds every view and listener; it must run before anything reads field_ views or the
     * spinners. The back button only finishes the activity, while the save button is routed
     * through onClick.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_model=(TextView) findViewById(R.id.field_model);
        field_barcode=(TextView)findViewById(R.id.field_barcode);
        field_boxtype=(TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint=(TextView)findViewById(R.id.field_qtyinuint);
        initViewSpinner();

    }

    //辅助方法，初始化下拉列表
    private void initViewSpinner() {
        // The box-type spinner is read only in Save, where its selected text is split on "/". Its
        // selection listener checks the text but takes no action.
        spinner_boxtypendunit = (Spinner) findViewById(R.id.spinner_boxtypendunit);//获取界面spinner标签

        adapter_boxtypendunit = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_boxtypendunit);//数据源

        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//选择框的下拉列表样式
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);//加载数据源
        spinner_boxtypendunit.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_boxtypendunit.getSelectedItem()==null || spinner_boxtypendunit.getSelectedItem().toString().equals(""))
                {
                } else {
                    if (spinner_boxtypendunit.getSelectedItem().toString().equals("请选择"))
                    {
                    }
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
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The business spinner shows SpinnerItem.toString() and Save reads getCode() from the
        // selected item, so the list must hold SpinnerItem objects.
        spinner_bussiness=(Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            // Stores the raw position, which counts the placeholder at 0, under Default_bussiness.
            // Case 18 reads the same key to restore the choice after the next load, so a change in
            // the server's list order makes the saved position point at a different business.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);//缓存默认选择的事业
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    //加载事业
    public void loadBusiness() {
        // Fetches the businesses for the current department and person, rebuilds list_bussiness
        // with a placeholder first, and sends code 18. Failures are mapped to dialog codes 995,
        // 994, 993, 992 or 991.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without any message, leaving the spinner as it
                    // was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and refilled inside the callback, and only then does
                        // code 18 tell the adapter to redraw.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder has id -1 and an empty code. If the user keeps it
                        // selected, Save sends that empty code as BusinessID.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two fields: ID 7 with IsUniqueCode 1 gives 7*10+1 =
                                // 71. A missing ID or IsUniqueCode makes the Integer unboxing
                                // throw, and the catch below reports it as 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 lead to the login-timeout dialog (995). Any
                        // other error code shows the server message under 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Covers both parse failures and the unboxing error above. The exception text
                    // becomes the 993 dialog message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the shared 992 dialog shows which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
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

    //获取型号的箱别和定数
    public void loadboxtypendunit() {
        // Lists every product row for Model and builds one "BoxType/QtyInUint" entry per distinct
        // pair, then sends code 15. Unlike loadBusiness, it adds no placeholder item.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        pdest.addQueryStringParameter("Model",Model);//型号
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
                        list_boxtypendunit.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Used only as a seen-set. For the rows A/12, A/12 and B/6, the list gets
                        // "A/12" and "B/6", and the second A/12 is skipped.
                        Map<String, String> mapBoxQty = new HashMap<>();
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id is the row index in the server array, not in the list, so
                                // skipped duplicates leave gaps: in the example above "B/6" gets
                                // id 2.
                                Integer tmpID = i;
                                // Save splits this text on "/" to send the two halves, so the
                                // format here and the split in Save must change together.
                                String tmpCode = job.getString("BoxType") + "/" + job.getInteger("QtyInUint");
                                if (!mapBoxQty.containsKey(tmpCode)) {
                                    list_boxtypendunit.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                    mapBoxQty.put(tmpCode,tmpCode);
                                }
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 counts as a login timeout here; -502 falls into the generic
                        // 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadboxtypendunit:" + ex.getMessage();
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
     * Linear search that returns the first index whose element equals value, or -1. For
     * ["A","B","A"] and "A" it returns 0. A null element throws on equals.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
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

    /**
     * Only btn_save is registered with this listener, so the switch has a single case.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_save:
                if (validate()) {
                    Save();
                }
                break;
        }
    }
    /**
     * Always passes, so Save() runs on every tap of the save button unless a save is still running.
     */
    public boolean validate() {
        return true;
    }

    //拆箱
    public void Save() {
        // Drops repeated taps while a post is in flight. The spinner check that follows only shows
        // a toast and does not set the flag.
        if (uploading) return;
        // Both spinners need a selected item, else only a message is shown.
        if (spinner_boxtypendunit.getSelectedItem() == null || spinner_bussiness.getSelectedItem() == null) {
            errMsg = "请选择箱型和业务";
            myHandler.sendEmptyMessage(997);
            return;
        }
        // The flag is set before the request is built, so a second tap made while the request is
        // being prepared is also ignored.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The body is assembled by string concatenation: the string values are quoted with
        // JSON.toJSONString, while QtyInUintNew is inserted as bare number text. For the selection
        // "A/12" it becomes {"Barcode":"…","BoxTypeNew":"A","BusinessID":"…","QtyInUintNew":12}.
        pdest.setAsJsonContent(true);
        // If the business spinner is still on the "请选择" placeholder, its code is "" and
        // BusinessID is sent as an empty string.
        pdest.setBodyContent("{\"Barcode\":" + JSON.toJSONString(Barcode) + ",\"BoxTypeNew\":" + JSON.toJSONString(spinner_boxtypendunit.getSelectedItem().toString().split("/")[0]) +
                ",\"BusinessID\":" + JSON.toJSONString(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode()) + ",\"QtyInUintNew\":" + spinner_boxtypendunit.getSelectedItem().toString().split("/")[1]+"}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has no case in myHandler and reaches the default branch, which does
                // nothing.
                myHandler.sendEmptyMessage(13);
                // The flag is cleared here and again in onFinished, so a new save is possible once
                // any response arrives.
                uploading = false;
                // A null body gets no dialog or sound, and an empty body returns just below, also
                // without feedback.
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        // On success the success clip plays and the dialog finishes the activity
                        // when confirmed. On failure the failure clip plays and the server message
                        // appears under 994, with no check for login-timeout codes in this
                        // request.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                        } else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception e) {
                        // An exception while handling the response is shown under 993 and leaves
                        // the screen open for another try.
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "Save:" prefix tells this error apart from the two load errors in the shared
                // 992 dialog.
                errMsg = "Save:" + ex.getMessage();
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

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Built with the no-argument Handler constructor while the activity object is being created,
     * so messages run on the thread that created the activity. Every dialog here reads errMsg at
     * the moment the message is handled.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Used for errors reported by the server; the message is the server's own text
                // from jsonReturnMsg.
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Confirming this dialog hands control to PopupUtil.jumpLoginActivity; the
                // activity itself is not finished here.
                case 995:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHSplitBoxAdd.this);
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Restores the business position saved by the spinner listener, defaulting to -1
                // when none is stored. With the placeholder and two businesses (size 3), a saved
                // idx of 2 selects the second business, while idx 3 fails the size check and the
                // selection stays unchanged.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int idx = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);//默认选择的事业
                    if (idx > -1 && list_bussiness.size() > idx) {
                        spinner_bussiness.setSelection(idx);
                    }
                    break;
                // Selects position 1 only when at least two distinct pairs exist. With "A/12" and
                // "B/6", the second entry "B/6" is preselected. With a single pair, the spinner
                // keeps its own default selection.
                case 15:
                    adapter_boxtypendunit.notifyDataSetChanged();
                    if(list_boxtypendunit.size()>1) {
                        spinner_boxtypendunit.setSelection(1);
                    }
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };


}
