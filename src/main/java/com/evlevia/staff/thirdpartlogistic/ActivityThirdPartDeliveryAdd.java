/*
 * Builds the screen for creating a delivery shipping record. On start it loads sounds, wires the
 * views, and fetches freight companies and pick lines from the server into two spinners. Picking a
 * line fills the origin, destination and receiving-company fields from the matching PickLine. Save
 * checks the form, fills one shared ShippingAdd, posts it as JSON, and on success opens
 * ActivityThirdPartDeliveryScan with the returned ShippingID. Every network callback reports a
 * problem by writing errMsg and then posting a code to myHandler, which turns that code into a
 * dialog or a toast.
 */
package com.evlevia.staff.thirdpartlogistic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.thirdpartlogistic.model.PickLine;
import com.evlevia.staff.thirdpartlogistic.model.Shipping;
import com.evlevia.staff.thirdpartlogistic.model.ShippingAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener, but only for btn_save; the back button and the date field have
 * their own listeners.
 */
public class ActivityThirdPartDeliveryAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TransferAdd";

    /**
     * Filled by showPickline from the selected pick line (field_fdest also from onActivityResult);
     * CheckData requires both to be non-empty before a save.
     */
    TextView field_fcity, field_fdest;
    /**
     * Typed by the user and copied into shippingAdd by Save; CheckData requires only
     * field_carnumber, so order number, driver and phone may be sent empty.
     */
    EditText field_orderno, field_driver, field_dphone, field_carnumber;

    /**
     * Selections are read at save time: dtype as its string form, pick line and freight company
     * cast to SpinnerItem for their code and value.
     */
    private Spinner spinner_dtype,
            spinner_pickline, spinner_freightcompany;
    //当前activity引用的控件

    TextView field_awbnodate, field_receivecompanycode, field_receivecompany;
    /**
     * Wraps list_freightcompany directly, so clearing and refilling the list and then calling
     * notifyDataSetChanged is enough to redraw the spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    /**
     * Index 0 is always the placeholder, or the company returned through onActivityResult; server
     * rows follow in response order.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();

    private ArrayAdapter<SpinnerItem> adapter_pickline;
    /**
     * Spinner rows for pick lines; each row's code is a LineID, which showPickline uses to find
     * the full record in pickline_data.
     */
    private List<SpinnerItem> list_pickline = new ArrayList<SpinnerItem>();
    /**
     * Replaced wholesale on each successful loadPickline; row i of this list is spinner position i
     * + 1 because the placeholder takes position 0.
     */
    public List<PickLine> pickline_data = new ArrayList<PickLine>();


    /**
     * Set only by onActivityResult, with the name equal to the code; when non-empty,
     * loadFreightcompany puts it first in place of the placeholder.
     */
    public String outComany, outComanyName;

    RadioGroup group_action_money;

    /**
     * Reads the success flag, error code, message and data part of each server reply.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks, CheckData and myHandler: it is written just before
     * sendEmptyMessage so that the handler shows the latest text.
     */
    public String errMsg;
    SoundPool soundPool;

    /**
     * Sample ids from soundPool.load, 0 until initSoundPool runs; of these, only voiceIdshibai
     * (code 990) and voiceIdChenggong (successful save) are played here.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;

    /**
     * One instance for the activity's life; each Save overwrites every field it sets before
     * serialising it.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView looks up views from this
        // layout. initView in turn runs before both loads, because their callbacks call
        // notifyDataSetChanged on adapters that initViewSpinner creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery_add);

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        loadFreightcompany();
        loadPickline();
    }

    public void initView() {
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        // The title joins a fixed label with the current department name kept in SPUtil.
        title.setText("派送开单(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        group_action_money = (RadioGroup) findViewById(R.id.group_action_money);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_orderno = (EditText) findViewById(R.id.field_orderno);

        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (EditText) findViewById(R.id.field_driver);
        field_dphone = (EditText) findViewById(R.id.field_dphone);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        field_receivecompany = (TextView) findViewById(R.id.field_receivecompany);
        field_receivecompanycode = (TextView) findViewById(R.id.field_receivecompanycode);
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_awbnodate = (TextView) findViewById(R.id.field_awbnodate);

        // Defaults to today in the "yy年MM月dd日" pattern; Save and listener_date_range parse the
        // text back with this same pattern, so it must stay readable by it.
        field_awbnodate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        field_awbnodate.setOnClickListener(listener_date_range);
        initViewSpinner();
    }

    /**
     * Looks up the three spinners, attaches adapters to the pick-line and freight-company
     * spinners, and sets their listeners.
     */
    private void initViewSpinner() {
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped; any other transport type reloads the freight company
                // list, which also resets its first entry from outComany.
                if (position != 0) {
                    spinner_dtype.setEnabled(false);

                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false leaves the touch event to the spinner's normal handling, so the dropdown
        // still opens.
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_pickline = (Spinner) findViewById(R.id.spinner_pickline);
        adapter_pickline = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_pickline);
        adapter_pickline.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pickline.setAdapter(adapter_pickline);
        spinner_pickline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the selected row's string form is empty or the placeholder text, the fields
                // are left as they are; any real line fills them in.
                if (spinner_pickline.getSelectedItem().toString().equals("")
                        || spinner_pickline.getSelectedItem().toString().equals("请选择")) {
                } else {
                    showPickline();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_pickline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_pickline.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        // Choosing a freight company does nothing at once; Save reads the current selection.
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Linear search that returns the first index whose element equals str, or -1 when there is
     * none; for ["a","b","b"] and "b" it returns 1. A null element in the list throws, since
     * equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    public void clearData() {

    }

    public void showData() {
    }

    /**
     * Scans all of pickline_data for records whose LineID equals the selected row's code and
     * copies four fields to the screen. If several records match, the last one wins; if none
     * matches, the fields keep their old text.
     */
    public void showPickline() {
        for (PickLine obj : pickline_data) {
            if (obj.getLineID().equals(((SpinnerItem) spinner_pickline.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getFcity());
                field_fdest.setText(obj.getTcity());
                field_receivecompany.setText(obj.getReceiveCompany());
                field_receivecompanycode.setText(obj.getReceiveCompanyCode());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 1000/1001 is handled: 1000 is the request code Addfreightcompany uses;
        // other results are ignored.
        if (requestCode == 1000 && resultCode == 1001) {
            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            outComanyName = outComany;
            // Reloads so that the returned company appears as the first, default entry of the
            // freight company spinner.
            loadFreightcompany();
        }
    }

    public void loadFreightcompany() {

        // GET request with the same token, app_version and client_os headers as the other
        // requests; DepartmentID is sent as an empty value.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply ends the callback without any message, leaving the list
                    // unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        // Rebuilt from scratch on each success: for a reply whose data array holds
                        // two companies, the list ends with three items, the first entry plus the
                        // two companies with their ID, Name and Code.
                        list_freightcompany.clear();
                        if (outComany != null && outComany.length() > 0)
                            list_freightcompany.add(new SpinnerItem(-1, outComanyName, outComany));
                        else
                            list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        // FastJSON returns null when "data" is absent, so size() then throws and
                        // the catch below reports it as code 993.
                        if (jsonArray.size() > 0) {
                            JSONObject job = null;
                            for (int i = 0; i < jsonArray.size(); i++) {
                                job = jsonArray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(
                                        job.getInteger("ID"),
                                        job.getString("Name"),
                                        job.getString("Code")));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server codes -502 and 99999 lead to the 995 dialog, which sends the user
                        // to login; any other failure shows the server message under 994.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as a timeout after the 60 second connect limit arrive
                // here and are shown under 992.
                errMsg = "loadFreightcompany:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is shown under 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * POSTs a JSON body asking for page 1, with page size 1000, of the current department's lines
     * with Delflag 0, then rebuilds the pick-line spinner from the reply.
     */
    public void loadPickline() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "pickline/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        String DepartmentID = SPUtil.getCurrDept(this);
        // The body is built by string concatenation, so DepartmentID is inserted exactly as SPUtil
        // returns it.
        pdest.setBodyContent("{\"DepartmentID\":\"" + DepartmentID + "\",\"Delflag\":\"0\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        JSONObject objdata = JSON.parseObject(result);
                        list_pickline.clear();
                        list_pickline.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        // The data part is parsed into PickLine objects; if that yields null, only
                        // the placeholder row remains in the spinner.
                        pickline_data = JSON.parseArray(data, PickLine.class);
                        if (pickline_data != null) {
                            for (int i = 0; i < pickline_data.size(); i++) {
                                // Each row gets its list index as id, LineName as text and LineID
                                // as code; with three lines, spinner positions 1 to 3 map to
                                // pickline_data 0 to 2.
                                list_pickline.add(new SpinnerItem(i,
                                        pickline_data.get(i).getLineName(),
                                        pickline_data.get(i).getLineID()));
                            }
                        }
                        adapter_pickline.notifyDataSetChanged();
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadFreightcompany:" + ex.getMessage();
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
     * SoundPool.Builder and AudioAttributes need API level 21 or later; up to 15 sounds may play
     * at once on the music stream.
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

        // load returns an id at once and decodes in the background, so a play call made before
        // decoding ends may produce no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        // The listener ignores completion, so nothing waits for the sounds to be ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Created while the activity is being constructed, so it runs messages on that thread's
     * looper, the main thread, where dialogs and toasts can be shown.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Codes 990 to 994 show errMsg in a dialog whose title names the code, 997 and 998
            // show a short or long toast, and codes with no case do nothing.
            switch (msg.what) {
                case 990:
                    // Only code 990, used by Save, plays a sound before its dialog.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();


                    break;
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg; confirming closes the dialog and calls
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartDeliveryAdd.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by CheckData: the message is both title and body of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityThirdPartDeliveryAdd.this)
                            .setIcon(ActivityThirdPartDeliveryAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The flags are checked first, so while a save is in flight or after one has
                // succeeded, a tap neither validates nor posts.
                if (!uploading && !saved && CheckData()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing only that message
     * through code 999; if both the car number and the pick line are missing, only the car number
     * message appears.
     */
    public Boolean CheckData() {
        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_awbnodate.getText().toString())) {
            errMsg = "运单日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // A spinner counts as unset when it has no selection or its selected item's string form
        // equals the placeholder text.
        if (spinner_dtype.getSelectedItem() == null
                || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_pickline.getSelectedItem() == null
                || spinner_pickline.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_freightcompany.getSelectedItem() == null
                || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // The receiving company comes from the chosen pick line, so this check fails when the
        // selected line carries no company name.
        if (field_receivecompany.getText().toString().equals("")) {
            errMsg = "接收公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Opens the freight company screen with request code 1000, which onActivityResult matches to
     * read back the new company.
     */
    public void Addfreightcompany() {
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Builds and posts the shipping record. It must run only after CheckData has passed, because
     * the casts below assume both spinners hold a SpinnerItem.
     */
    public void Save() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "thirdpart/AddShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Fixed values: shipping type 2, zero pieces, weight, volume and total, and input type
        // "PDA".
        shippingAdd.setShippingType(2);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");

        shippingAdd.setInputType("PDA");

        // The freight company's code goes into No and its display value into Company.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());

        shippingAdd.setReceiveCompanyCode(field_receivecompanycode.getText().toString());
        shippingAdd.setReceiveCompany(field_receivecompany.getText().toString());

        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());

        shippingAdd.setPickLineID(((SpinnerItem) spinner_pickline.getSelectedItem()).getCode());
        shippingAdd.setPickLineName(((SpinnerItem) spinner_pickline.getSelectedItem()).getValue());
        // Parses the "yy年MM月dd日" text and re-formats it as "yy-MM-dd 00:00:00", so the time part
        // is always midnight.
        shippingAdd.setAwbnoDate(DateUtil.format(
                DateUtil.formatDate(field_awbnodate.getText().toString(), "yy年MM月dd日"),
                "yy-MM-dd 00:00:00"));
        myHandler.sendEmptyMessage(12);

        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Set just before the post and cleared in onFinished, which runs after success, error or
        // cancel, so a failed save can be tried again.
        uploading = true;
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Set before navigating away; the activity stays open, so if the user
                        // comes back, btn_save no longer posts.
                        saved = true;
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        // Reads the data part as a Shipping and passes its ShippingID to the scan
                        // screen as an extra.
                        String data = jsonUtil.jsonReturnString(result, "data");
                        Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                        Intent intent = new Intent();
                        intent.setClass(ActivityThirdPartDeliveryAdd.this
                                , ActivityThirdPartDeliveryScan.class);
                        intent.putExtra("ShippingID", tmpObj.getShippingID());
                        startActivity(intent);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 lead to the login dialog; every other code, -300
                        // included, goes to 990 with its sound.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, which is why uploading is reset here and not in
                // onSuccess.
                uploading = false;
            }
        });
    }

    /**
     * Parses the clicked view's current text to seed the picker, and stores that view in
     * textView_for_picker so Datelistener knows which field to update.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView_for_picker = (TextView) view;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityThirdPartDeliveryAdd.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * year, month and day are shared by listener_date_range, which seeds them, and Datelistener,
     * which overwrites them with the pick.
     */
    private int day;
    private int month;
    private int year;
    TextView textView_for_picker;
    /**
     * Stores the picked values and rewrites the remembered TextView.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();

        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // DatePicker months start at 0, hence month + 1; the year is written as the picker
            // gives it and month and day have no leading zero.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };
}
