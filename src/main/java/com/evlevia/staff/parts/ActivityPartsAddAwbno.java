/*
 * Lets a user create a parts waybill from the business ID, addressee ID and house code passed in
 * the starting intent. On creation it starts two asynchronous GET requests: one for the cost items
 * that supply the transport and cost-type choices, and one for the addressee's address. Each
 * callback stores its result in a field and posts a numbered message to myHandler, which updates
 * the views. The save button validates the form, then saveData posts the chosen transport, cost
 * type, destination and recipient as JSON, and a parsed waybill goes back to the calling activity
 * as a JSON extra with result code 1001. Failures are routed through errMsg and numbered messages
 * that pick a toast or dialog, and some outcomes also play a sound.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.model.Address;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the save button and as the checked-change listener for the
 * transport group only; the cost-type group gets no listener.
 */
public class ActivityPartsAddAwbno extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Log tag for the raw save response.
     */
    private static final String TAG="PartsAddAwbno";
    /**
     * Display fields filled from the loaded address by message 3; field_toname is also checked by
     * validateData and sent as the recipient name.
     */
    TextView field_toguestid,field_toguestnameshort,field_toname, field_totel, field_tomobile, field_toaddress;
    /**
     * field_zfdest is prefilled with the address city and may be edited; it must be non-empty to
     * save and is sent as the arrival station.
     */
    EditText field_zfdest, field_fdest;
    Button btn_save;
    /**
     * group_passget holds one button per distinct transport name, and group_costtype holds the
     * cost types of the checked transport. Their button IDs are cost item IDs, not layout resource
     * IDs, so the same ID can appear in both groups.
     */
    RadioGroup group_costtype, group_passget;

    /**
     * Set by the address callback; it may be null, which message 3 checks before use.
     */
    Address address;
    /**
     * Waybill parsed from a successful save, serialized into the result intent by message 4.
     */
    Subawb subawb;
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and the handler: each failure path writes it just
     * before posting its message. A later failure overwrites an earlier one before the dialog
     * reads it.
     */
    public String errMsg;
    /**
     * Built in initSoundPool before any request starts, so the save callbacks can play from it.
     */
    SoundPool soundPool;
    /**
     * Set when a save starts and cleared in each save callback.
     */
    boolean uploading = false;
    /**
     * Filled by the cost item callback and read by ReloadPassget and reloadCostype.
     */
    List<NewcostItem> newcostItems=new ArrayList<NewcostItem>();
    /**
     * Sample IDs assigned by initSoundPool; each stays 0 until then.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdshibai = 0;//失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//beep
    int voiceIdDing = 0;//ding
    int voiceIdDing2 = 0;//ding2
    int voiceIdDanhaobutong=0;//单号不同
    int voiceIdMeiyouziliao=0;//没有资料
    /**
     * Replaced in onCreate by the intent extras; getStringExtra returns null when an extra is
     * absent, so these may become null.
     */
    String BusinessID="";
    String ToGuestID="";
    String HouseCode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_activity_addawbno);

        // Must exist before either request starts, because every response callback parses through
        // it.
        jsonUtil = new JsonUtil();
        this.BusinessID=getIntent().getStringExtra("BusinessID");
        this.ToGuestID=getIntent().getStringExtra("ToGuestID");
        this.HouseCode=getIntent().getStringExtra("HouseCode");
        initSoundPool();
        // Both requests are started before initView binds the views. This works because their
        // results reach the views only through myHandler messages, and those are handled on the
        // main thread after onCreate returns.
        getNewcostItemByBusinessID();

        loadAddress();
        initView();
    }

    /**
     * Allows up to 15 simultaneous streams and uses the music stream type, so playback follows
     * media volume.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample ID at once while decoding continues in the background; playing an
        // ID before its sample has loaded produces no sound.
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
        // The completion listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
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
     * Binds the views and sets the title, which includes the user's department area from SPUtil in
     * parentheses. It must run before any handler message that touches these fields.
     */
    public void initView(){
        TextView title = (TextView)findViewById(R.id.title);
        title.setText("运单开单（"+SPUtil.getUserDeptArea(this)+")");
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_toguestid=(TextView)findViewById(R.id.field_toguestid);
        field_toguestnameshort=(TextView)findViewById(R.id.field_toguestnameshort);
        field_zfdest=(EditText) findViewById(R.id.field_zfdest);
        field_fdest=(EditText)findViewById(R.id.field_fdest);
        field_toname=(TextView)findViewById(R.id.field_toname);//收件人
        field_totel=(TextView)findViewById(R.id.field_totel);
        field_tomobile=(TextView) findViewById(R.id.field_tomobile);
        field_toaddress=(TextView)findViewById(R.id.field_toaddress);
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
    }

    /**
     * Loads the cost items for BusinessID; each item carries a transport name, a cost type and an
     * ID. Success posts 23. A -502 or 99999 error code posts 995 (re-login dialog) and any other
     * server error posts 994. An exception while handling the response posts 993, a transport
     * error 992 and a cancellation 991.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID",BusinessID);

        // Plain GET with a 60-second connect timeout; the token header carries the session and
        // app_version the client build.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the transport
                    // group stays empty and validateData blocks saving.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Cleared before parsing, so a repeated load does not accumulate items,
                        // and a parse that throws leaves the list empty.
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist!=null && tmplist.size()>0) {
                            newcostItems.addAll(tmplist);
                        }
                        // Sent even when the parsed list is empty; ReloadPassget then builds no
                        // buttons.
                        myHandler.sendEmptyMessage(23);
                    } else {
                        String err = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err) || "99999".equals(err)) {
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
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Fetches the address for the addressee within the business. It uses the same status routing
     * as the cost item request, but success posts 3, which copies the address into the form.
     */
    public void loadAddress() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", ToGuestID);
        pdest.addQueryStringParameter("BusinessID", BusinessID);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        address = JSON.parseObject(data, Address.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String err = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err) || "99999".equals(err)) {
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
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Rebuilds the transport buttons: one per distinct transport name, in order of first
     * appearance, each with the ID of the first item bearing that name. The button labelled 空运 is
     * checked when present and its cost types are loaded. Example: items (空运, A, 7), (空运, B, 8)
     * and (陆运, A, 9) give buttons 空运 with ID 7 and 陆运 with ID 9, with 空运 checked. The cost types
     * shown are then A (7, checked) and B (8).
     */
    public void ReloadPassget() {
        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<String, String>();
        NewcostItem p;
        RadioButton rdo =null;
        // key and rdo end up holding the last added transport, which the single-transport case
        // below relies on.
        String key="";
        for (int i = 0; i < newcostItems.size();i++) {
            p = newcostItems.get(i);
            // tmpMap serves as a set of transport names that already have a button.
            if (tmpMap.containsKey(p.getTransport()) == false) {
                key=p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                if ("空运".equals(key)){
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With exactly one distinct transport, rdo is that button. If its label is 空运 it was
        // already checked above, and its cost types are simply rebuilt again.
        if (tmpMap.size()==1){
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached after the initial checks, so those checks do not fire
        // onCheckedChanged; that is why reloadCostype is called directly above.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the cost-type buttons for one transport, matching names while ignoring case and
     * keeping list order. Each matching item gets a button with its type as label and its ID, and
     * only the first is checked. If nothing matches, the group is left empty with no cost type
     * selected.
     */
    public void reloadCostype(String Transport){
        group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<String, String>();
        NewcostItem p;
        RadioButton rdo;
        // Records whether a button has been checked yet.
        boolean b=false;
        for (int i = 0; i < newcostItems.size();i++) {
            p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(Transport)){
                if (tmpMap.containsKey(p.getTypes()) == false) {
                    rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    if (!b) {
                        rdo.setChecked(true);
                        b = true;
                    }
                    group_costtype.addView(rdo);
                }
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only transport changes are handled; checkedId is -1 when the group's selection is
        // cleared.
        if (group.getId() == R.id.group_passget){
            //选择运输方式后重新加载费用类型
            if (checkedId != -1) {
                RadioButton rdo = (RadioButton) group.findViewById(checkedId);
                // findViewById can return null if the ID is not a child of this group.
                if (rdo == null) return;
                String selected=rdo.getText().toString();
                // Replaces the cost-type buttons and checks the first one, so any earlier
                // cost-type choice is dropped.
                reloadCostype(selected);
            }
        }
    }

    /**
     * Checks recipient name, arrival station and transport in that order and shows a toast for the
     * first one missing. Only an exactly empty string fails, so text made of spaces passes.
     */
    public boolean validateData() {
        //保存之前进行数据的合法性验证
        if ("".equals(field_toname.getText().toString())) {
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_zfdest.getText().toString())) {
            Toast.makeText(this, "到达站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (group_passget.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, "请选择运输方式", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Checks the transport button whose label equals pass exactly; if several match, the last one
     * stays checked. Once the listener is attached, this also fires onCheckedChanged, which
     * reloads the cost types.
     */
    public void setSelectPass(String pass) {
        RadioButton rdo;
        for (int i=0;i<group_passget.getChildCount();i++) {
            rdo = (RadioButton) group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(pass))
                group_passget.check(rdo.getId());
        }
    }
    /**
     * Checks the cost-type button whose label equals costtype exactly; the last match wins, and no
     * listener reacts.
     */
    public void setSelectCostType(String costtype) {
        RadioButton rdo;
        for (int i = 0; i < group_costtype.getChildCount(); i++) {
            rdo = (RadioButton) group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(costtype))
                group_costtype.check(rdo.getId());
        }
    }
    /**
     * Called only after validateData succeeds, which guarantees a checked transport button; the
     * cost-type lookup below also expects a checked button.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os","android");

        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(ToGuestID);
        req.setBusinessID(BusinessID);
        req.setHouseCode(HouseCode);
        // Each lookup goes through its own group, because transport and cost-type buttons can
        // carry the same ID.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype=(RadioButton)group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // Quantities are fixed: one piece, with zero weight, zero FWeight and zero volume. Fpno
        // and AgentAwbno are blank, Calculation is "1" and InputType is "PDA".
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno("");
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");
        req.setInputType("PDA");

        // Disables the save button before the request goes out, so a second tap cannot start
        // another save; message 13 re-enables it.
        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));

        // Sent as a JSON body rather than form fields.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(TAG,"result="+result);
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        // Uses jsonReturnData instead of the "data" lookup of the load requests.
                        // The payload is parsed as a JSON array of waybills, and only the first
                        // one is kept.
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        if (tmplist!=null && tmplist.size()>0) {
                            subawb= tmplist.get(0);
                            myHandler.sendEmptyMessage(4);
                        } else {
                            // An empty or missing list counts as failure: dialog 999 plus the
                            // failure sound.
                            errMsg="没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1f);
                        }
                    } else {
                        String err = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 lead to the re-login dialog. 30002 plays the repeat-scan
                        // sound and shows the server message in dialog 999, and any other code
                        // shows dialog 990.
                        if ("-502".equals(err) || "99999".equals(err)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(err)){
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                            myHandler.sendEmptyMessage(999);
                        }else {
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
                errMsg = "saveData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Posted here as well as in onFinished; enabling the button twice has no further
                // effect.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after the other callbacks, so the button is re-enabled
                // after every outcome, even a success whose message 4 closes the activity.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast shown on the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!validateData()) break;
                saveData();
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * that thread's looper. Every view update from the network callbacks goes through it.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose button dismisses it and closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // Copies the address into the form; the city becomes the editable arrival
                    // station, which the user may change before saving.
                    if (address != null) {
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                case 4:
                    // Returns result code 1001 with the waybill as a JSON string under the extra
                    // "subawb"; the caller must parse it back into a Subawb.
                    Intent intent = new Intent();
                    intent.putExtra("subawb", JSON.toJSONString(subawb));
                    setResult(1001,intent);
                    finish();
                    break;
                case 5://成功声
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    break;
                case 12: //开始保存数据
                    btn_save.setEnabled(false);
                    break;
                case 13: //结束保存数据
                    btn_save.setEnabled(true);
                    break;
                case 23: //加载运送方式和付款方式
                    ReloadPassget();
                    break;

                // The number in each title identifies the failing path: 990 a server rejection on
                // save, 991 a cancellation, 992 a network error, 993 an exception while handling a
                // response, and 994 a server rejection on a load.
                case 990:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and, after confirmation, hands the user to the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsAddAwbno.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 both toast errMsg, for a short and a long time respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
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
}
