/*
 * A screen that creates a parts waybill for the business, recipient and house code passed in the
 * launching Intent. On create it starts two independent GET requests: one loads cost items, whose
 * transports and types fill two radio groups, and the other loads the recipient address into the
 * read-only fields. Network callbacks write shared fields (newcostItems, address, errMsg, subawb)
 * and post numeric codes to myHandler, which turns them into field updates, dialogs, toasts and
 * button state. Saving posts the form as JSON, and on success the first returned waybill goes back
 * to the caller as JSON with result code 1001.
 */
package com.evlevia.staff.wms;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.model.Address;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own listener for both interfaces: onClick reacts only to the save button, and
 * onCheckedChanged reacts only to the transport group.
 */
public class ActivityPartsAddAwbno extends AppCompatActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "PartsAddAwbno";
    /**
     * Filled by a successful loadAddress response and read by handler case 3; it stays null until
     * that response arrives, and case 3 skips the fields while it is null.
     */
    Address address;
    Button btn_save;
    /**
     * Each callback writes this before posting an error code, and the handler reads whatever value
     * is current when the message runs, so both loads and the save share one slot.
     */
    public String errMsg;
    EditText field_fdest;

    RadioGroup group_costtype;
    RadioGroup group_passget;
    /**
     * Set from the first element of a successful save response and serialized into the result
     * Intent by handler case 4.
     */
    Subawb subawb;
    /**
     * True from the start of saveData until one of its callbacks runs; onClick refuses a new save
     * while it is set.
     */
    boolean uploading = false;

    /**
     * Cleared and refilled on each successful cost-item response; ReloadPassget and reloadCostype
     * build every radio button from it.
     */
    List<NewcostItem> newcostItems = new ArrayList<>();
    /**
     * Each field holds the sample id that soundPool.load returns in initSoundPool, and stays 0
     * until then; the code here plays three of them.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    EditText field_zfdest;
    TextView field_toaddress;
    TextView field_toguestid;
    TextView field_toguestnameshort;
    TextView field_toname;
    TextView field_tomobile;
    TextView field_totel;

    /**
     * These three come from Intent extras in onCreate; getStringExtra returns null for a missing
     * extra, which replaces the empty default and is then sent as is.
     */
    String BusinessID = "";
    String ToGuestID = "";
    String HouseCode = "";
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity,
     * which is the main thread. Codes: 1 success dialog, 3 fill address, 4 return result, 5 sound,
     * 12/13 disable/enable save, 23 rebuild transports, and 990 to 999 errors.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                // Confirming the dialog dismisses it and finishes the activity without setting a
                // result.
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsAddAwbno.this);
                    builder
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsAddAwbno.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 3:
                    if(address!=null){
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        // The city goes into the editable arrival field, which validateData
                        // requires, so an address with no city leaves the user to type it in.
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                case 4:
                    // The caller receives the waybill as a JSON string under the "subawb" extra
                    // with result code 1001 and must parse it back into a Subawb.
                    Intent data = new Intent();
                    data.putExtra("subawb", JSON.toJSONString(subawb));
                    setResult(1001, data);
                    ActivityPartsAddAwbno.this.finish();
                    break;

                case 5:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;

                // Codes 12 and 13 form a pair: saveData posts 12 before its request, and its
                // error, cancel and finish callbacks post 13.
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                // 以下为错误信息
                case 990:
                    // Shown when the save response reports failure with a code other than the
                    // session codes and 30002.
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Shown when any of the three requests is cancelled; the text is the cancel
                // exception's message.
                case 991:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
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
                    break;
                // Shown on a transport or server error; both loads prefix the text with
                // "loadBusiness:", and the save prefixes it with "saveData:".
                case 992:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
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
                // Shown when reading a response throws, for example when the JSON fails to parse;
                // the text is the exception's message.
                case 993:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Shown when either load gets a failure response that is not a session code.
                case 994:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Posted for error codes -502 and 99999; it ignores errMsg and sends the user to
                // the login screen on confirm.
                case 995:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsAddAwbno.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 show errMsg as a short and a long toast respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both title and message here; the save posts 999 for an empty
                // waybill list and for code 30002.
                case 999:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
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


                // Posted after the cost items load, even when the list is empty, so the transport
                // group is rebuilt on the main thread from the current list.
                case 23:
                    ReloadPassget();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ids are read before the requests start because the requests send them as query
        // parameters, and jsonUtil must exist before any callback parses a response.
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.part_activity_addawbno);
        jsonUtil=new JsonUtil();
        BusinessID = getIntent().getStringExtra("BusinessID");
        ToGuestID = getIntent().getStringExtra("ToGuestID");
        HouseCode = getIntent().getStringExtra("HouseCode");

        initSoundPool();
        getNewcostItemByBusinessID();
        loadAddress();
        // initView can run after the requests start because their callbacks reach views only
        // through myHandler, whose messages the main looper handles after onCreate returns.
        initView();
    }

    /**
     * Builds a pool of up to 15 streams on the music stream and queues every sample. load returns
     * an id at once while decoding continues in the background, and the completion listener is
     * empty, so nothing waits for the samples.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * onPause, onStop and onResume only delegate to the superclass.
     */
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
     * Sets the title from the user's department area in preferences and binds the views; the
     * transport group's change listener is attached later, in ReloadPassget.
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("运单开单（" + SPUtil.getUserDeptArea(this) + ")");

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_toguestid = (TextView) findViewById(R.id.field_toguestid);
        field_toguestnameshort = (TextView) findViewById(R.id.field_toguestnameshort);
        field_zfdest = (EditText) findViewById(R.id.field_zfdest);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_toname= (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_tomobile = (TextView) findViewById(R.id.field_tomobile);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);

    }

    /**
     * GET with token and app_version headers and a 60-second connect timeout. A success response
     * replaces newcostItems with the parsed "data" array and posts 23. Session codes post 995,
     * other failures post 994, and an empty body returns with no message at all.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", BusinessID);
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
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared before parsing, so if parsing throws, the list is
                        // left empty and 993 is posted.
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The two session codes share one path, which sends the user to login.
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
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * GET by addressee (ToGuestID) and business, with the same headers and timeout as the
     * cost-item load. Its "data" is parsed as a single Address, and 3 is posted to fill the
     * fields.
     */
    public void loadAddress(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID",ToGuestID );
        pdest.addQueryStringParameter("BusinessID",BusinessID );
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
                        String data = jsonUtil.jsonReturnString(result, "data");
                        address= JSON.parseObject(data,Address.class);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Adds one radio button per distinct transport, in first-seen order, using the first such
     * item's ID as the view id. Example: items A/x id 5, B/y id 7, A/z id 9 give buttons A(5) and
     * B(7), and neither is checked unless one equals the literal tested below. Items A/x 5 and A/z
     * 9 give a single button A(5), which is checked and loads its cost types.
     */
    public void ReloadPassget() {
        RadioButton rdo = null;
        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();

        String key = "";
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            // tmpMap is used only as a set of transports already seen.
            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                // The view id is the item ID, and RadioGroup.check and findViewById rely on these
                // ids being distinct among the buttons of one group.
                rdo.setId(p.getID());
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With exactly one distinct transport, rdo is that transport's button and is checked
        // whatever its name. With none, the map is empty and this step is skipped.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached after the first build, so the checks made during that build
        // don't reach onCheckedChanged; their cost types were already loaded directly.
        group_passget.setOnCheckedChangeListener(this);

    }

    /**
     * Adds a button for each item whose transport equals key, ignoring case, and checks the first
     * one added so the cost group starts with a selection. Example: items A/x 5, a/z 9, B/y 7 with
     * key "A" give x(5) checked and z(9).
     */
    public void reloadCostype(String key) {
        group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();

        boolean first = false;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(key)) {
                if (!tmpMap.containsKey(p.getTypes())) {
                    RadioButton rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    if (!first) {
                        rdo.setChecked(true);
                        first = true;
                    }
                    group_costtype.addView(rdo);
                }
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (group.getId()) {

            case R.id.group_passget:
                // A RadioGroup reports -1 when its check is cleared, and there is no transport to
                // load then.
                if (checkedId == -1)
                    return;
                RadioButton rdo = (RadioButton) group.findViewById(checkedId);
                if (rdo == null)
                    return;
                String key = rdo.getText().toString();
                reloadCostype(key);

                break;

            default:
                break;
        }
    }

    /**
     * The recipient name and the arrival station are required, and a transport must be checked.
     * The check is for an exact empty string, so a value of spaces passes.
     */
    public boolean validateData() {
        if ("".equals(field_toname.getText().toString())) {
            Toast.makeText(ActivityPartsAddAwbno.this, "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_zfdest.getText().toString())) {
            Toast.makeText(ActivityPartsAddAwbno.this, "到达站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (group_passget.getCheckedRadioButtonId() == -1) {
            Toast.makeText(ActivityPartsAddAwbno.this, "请选择运输方式", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks every button whose label matches key exactly, so with several matches the last one
     * wins, and with no match nothing changes.
     */
    public void setSelectPass(String key) {
        for (int i = 0; i < group_passget.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(key))
                group_passget.check(rdo.getId());
        }
    }

    /**
     * The same exact-label matching as setSelectPass, applied to the cost-type group.
     */
    public void setSelectCostType(String key) {
        for (int i = 0; i < group_costtype.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(key))
                group_costtype.check(rdo.getId());
        }
    }


    /**
     * Sets uploading and builds the request from the Intent ids, the checked transport and
     * cost-type labels, the arrival field and the recipient name. It disables the save button and
     * posts the request as JSON to subawb/addParts.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(ToGuestID);
        req.setBusinessID(BusinessID);
        req.setHouseCode(HouseCode);

        // validateData makes sure a transport is checked, and checking one always checks a cost
        // type, because the labels of both buttons are read next.
        RadioButton passget = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton costtype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());

        req.setTransport(passget.getText().toString());
        req.setTypes(costtype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // Pieces are fixed at 1, weights and volume at 0, and calculation at "1", so these values
        // do not come from the form.
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());

        req.setFpno("");//fpno
        req.setAgentAwbno("");//初始化为空
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");

        req.setInputType("PDA");
        // Posted before the request so the button is disabled while it runs; 13 from the callbacks
        // enables it again.
        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first, so an empty body also allows another save.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The data is parsed as a list, and only its first element becomes subawb;
                        // an empty or null list takes the 999 path instead of returning.
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            subawb = tmplist.get(0);
                            myHandler.sendEmptyMessage(4);
                        }else{
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            // The sound plays directly in the callback rather than through the
                            // handler.
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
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
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // 13 is posted here and again in onFinished; enabling the button twice has no
                // extra effect.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Re-enables the button on every outcome; after a success, case 4 is already
                // finishing the activity.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });


    }

    /**
     * Shows a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // uploading is checked first, so validation toasts don't appear while a save is in
                // flight.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
        }
    }
}
