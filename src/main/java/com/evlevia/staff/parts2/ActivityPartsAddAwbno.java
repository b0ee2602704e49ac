/*
 * Creates a parts waybill from a business ID, a recipient ID and a house code passed in the
 * intent. On start it loads sound effects and fires two GET requests, one for the business's cost
 * items and one for the recipient's address. Network callbacks never touch views: they store
 * results in fields (newcostItems, address, subawb, errMsg) and post numeric codes to myHandler,
 * which updates the screen on the main thread. Cost items become transport radio buttons, and each
 * transport fills the cost-type group. Saving validates the form, posts the selections as JSON and
 * returns the created waybill to the caller.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.Address;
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

public class ActivityPartsAddAwbno extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    JsonUtil jsonUtil;
    private static final String TAG = "PartsAddAwbno";
    /**
     * Text of the latest failure, written by any callback just before it posts an error code;
     * every dialog from 990 to 994 and 997 to 999 reads it, so a later failure overwrites an
     * earlier one.
     */
    public String errMsg;
    Button btn_save;
    /**
     * True from the start of saveData until any save callback runs; onClick checks it so a second
     * tap cannot start a second post while one is in flight.
     */
    boolean uploading = false;
    /**
     * Filled by getNewcostItemByBusinessID and read by both radio-group builders; it is the only
     * source of transport and cost-type choices.
     */
    List<NewcostItem> newcostItems = new ArrayList<>();
    /**
     * Set only from the first element of a successful save response, then serialized into the
     * result intent by message 4.
     */
    Subawb subawb;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    int voiceIdmeiyoujilu  = 0;
    int voiceIdsaomiaoshibai  = 0;
    int voiceIdshibai  = 0;
    int voiceIdyisaomiao  = 0;
    int voiceIdBeep  = 0;
    int voiceIdDing  = 0;
    int voiceIdDing2  = 0;
    EditText field_fdest, field_zfdest;
    TextView field_toguestid,field_toguestnameshort;
    TextView field_toname,field_totel,field_tomobile,field_toaddress;
    RadioGroup group_passget,group_costtype;
    /**
     * Read from intent extras in onCreate; getStringExtra yields null for a missing extra, so the
     * "" default does not survive a missing key.
     */
    String BusinessID = "";
    String ToGuestID = "";
    String HouseCode = "";
    Address address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_activity_addawbno);
        jsonUtil = new JsonUtil();
        // The three extras must be read before the two requests below, which put BusinessID and
        // ToGuestID into their query strings.
        BusinessID = this.getIntent().getStringExtra("BusinessID");
        ToGuestID = this.getIntent().getStringExtra("ToGuestID");
        HouseCode = this.getIntent().getStringExtra("HouseCode");
        initSoundPool();
        getNewcostItemByBusinessID();
        loadAddress();
        // Views are bound after the requests start; results still land in bound views because the
        // handler queues each message and runs it only after onCreate has returned.
        initView();

    }

    /**
     * Builds one pool of up to 15 streams on the music stream type and loads every effect once;
     * the returned IDs are what soundPool.play takes later.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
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
        // The load-complete listener is empty, so nothing waits for loading; samples load in the
        // background while the screen is in use.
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
     * Title shows the user's department area from saved preferences; every field bound here is
     * later read or written by handler messages 3, 12, 13 and 23.
     */
    public void initView(){
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("运单开单（" + SPUtil.getUserDeptArea(this) + ")");
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_toguestid = (TextView)findViewById(R.id.field_toguestid);
        field_toguestnameshort = (TextView)findViewById(R.id.field_toguestnameshort);
        field_zfdest = (EditText)findViewById(R.id.field_zfdest);
        field_fdest = (EditText)findViewById(R.id.field_fdest);
        field_toname = (TextView)findViewById(R.id.field_toname);
        field_totel = (TextView)findViewById(R.id.field_totel);
        field_tomobile = (TextView)findViewById(R.id.field_tomobile);
        field_toaddress = (TextView)findViewById(R.id.field_toaddress);
        group_costtype = (RadioGroup)findViewById(R.id.group_costtype);
        group_passget = (RadioGroup)findViewById(R.id.group_passget);
    }

    /**
     * GETs the cost items for BusinessID with the token and app version headers and a 60 s connect
     * timeout; each outcome becomes a handler code rather than a direct UI change.
     */
    public void getNewcostItemByBusinessID(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns without any message, so the radio groups simply stay
                    // empty.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared before the new items are added, so a repeated
                        // response replaces the choices instead of appending to them.
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        // A null or empty parse leaves the list empty, but message 23 is still
                        // sent, which clears both groups.
                        if (tmplist != null && tmplist.size() > 0)
                            newcostItems.addAll(tmplist);
                        myHandler.sendEmptyMessage(23);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server codes -502 and 99999 mean the session expired and lead to the
                        // login dialog; any other failure code shows the server's message under
                        // 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx) {
                    // JSON that does not parse ends here and is shown under 993 with the exception
                    // text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as timeouts go to 992; cancellation goes to 991.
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

    /**
     * GETs the recipient's address for ToGuestID within BusinessID; on success message 3 copies it
     * into the recipient fields, including the arrival station.
     */
    public void loadAddress(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",  String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", ToGuestID);
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        result = jsonUtil.jsonReturnString(result, "data");
                        // Parsing the data part alone gives one Address; if data is absent the
                        // result may be null, and message 3 then leaves the fields unchanged.
                        address = JSON.parseObject(result, Address.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same session-expiry mapping as the cost-item request: -502 or 99999 to
                        // 995, everything else to 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
     * Adds one radio button per distinct transport, in first-seen order, each with the ID of the
     * first item carrying it. Example: transports [空运, 陆运, 空运] give two buttons, and 空运 is checked
     * with its cost types loaded.
     */
    public void ReloadPassget(){
        group_passget.removeAllViews();
        RadioButton rdo = null;
        Map<String,String> tmpMap = new HashMap<>();
        String key = "";
        for (int i = 0; i < newcostItems.size(); i ++){
            NewcostItem p = newcostItems.get(i);
            // tmpMap is used only as a seen-set, so repeated transports across many cost items
            // still yield one button each.
            if (!tmpMap.containsKey(p.getTransport())){
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                if ("空运".equals(key)) {
                    // The cost types are loaded explicitly because the checked-change listener is
                    // attached only after the loop, so checking here does not trigger
                    // onCheckedChanged.
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With exactly one transport, key and rdo both refer to that single button, so it is
        // selected even when it is not 空运; with no items the map is empty and nothing is selected.
        if (tmpMap.size() == 1){
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the cost-type group with one button per distinct type among items whose transport
     * matches case-insensitively, and checks the first one. Example: types [A, B, A] for the
     * chosen transport give A (checked) and B; no match leaves the group empty.
     */
    public void reloadCostype(String transport){
        group_costtype.removeAllViews();
        int i = 0;
        boolean first = false;
        RadioButton rdo = null;
        Map<String,String> tmpMap = new HashMap<>();
        while (i < newcostItems.size()){
            NewcostItem p = newcostItems.get(i);
            if ((p.getTransport().equalsIgnoreCase(transport)) && (!tmpMap.containsKey(p.getTypes()))){
                tmpMap.put(p.getTypes(), p.getTypes());
                rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());
                // 默认选中第一个费用类型
                if (!first) {
                    rdo.setChecked(true);
                    first = true;
                }
                group_costtype.addView(rdo);
            }
            i ++;
        }
        group_costtype.invalidate();
    }

    /**
     * Only the transport group is handled; checkedId is -1 when the group is cleared, and then the
     * cost types are kept as they are.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if ((group.getId() == R.id.group_passget) && (checkedId != -1)) {
            RadioButton rdo = (RadioButton) group.findViewById(checkedId);
            if (rdo == null)
                return;
            // The button's text is the transport name, so it serves directly as the filter for
            // reloadCostype.
            String selected = rdo.getText().toString();
            reloadCostype(selected);
        }
    }

    /**
     * Only the recipient name and arrival station are required. The name field is filled only by
     * the address response, so the form cannot pass until that load succeeds. Whitespace-only text
     * counts as filled.
     */
    public boolean validateData(){
        if ("".equals(field_toname.getText().toString())){
            Toast.makeText(this,  "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_zfdest.getText().toString())){
            Toast.makeText(this,  "到达站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks the transport button whose text equals pass; if several match, the last one wins, and
     * no match leaves the selection as it is. Checking fires onCheckedChanged, which rebuilds the
     * cost types, so call this before setSelectCostType.
     */
    public void setSelectPass(String pass){
        RadioButton rdo = null;
        for (int i = 0; i < group_passget.getChildCount(); i ++){
            rdo = (RadioButton) group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(pass)){
                group_passget.check(rdo.getId());
            }
        }
    }

    /**
     * Same text match on the cost-type group; a selection made here is lost if setSelectPass runs
     * afterwards, because that rebuilds the group.
     */
    public void setSelectCostType(String costtype){
        RadioButton rdo = null;
        for (int i = 0; i < group_costtype.getChildCount(); i ++){
            rdo = (RadioButton) group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(costtype)){
                group_costtype.check(rdo.getId());
            }
        }
    }

    /**
     * Sets uploading first, reads both radio selections, fills a fixed request and posts it as
     * JSON. The save button is disabled before the post and re-enabled through message 13 from the
     * callbacks.
     */
    public void saveData(){
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",  String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(ToGuestID);
        req.setBusinessID(BusinessID);
        req.setHouseCode(HouseCode);
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        // Without a checked transport and cost type the flag is cleared and the method returns
        // before the button is disabled, so the user can choose and tap again.
        if (rdo == null || rdoCosttype == null) {
            uploading = false;
            Toast.makeText(this,  "请选择运输方式和费用类型", Toast.LENGTH_SHORT).show();
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // Pieces, weights, volume, invoice and agent numbers are sent as fixed values (1, zeros
        // and empty strings); only transport, type, arrival station and recipient name come from
        // the form.
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno("");
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");
        req.setInputType("PDA");

        // Queued before the post so the button is disabled before any response can re-enable it.
        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared as soon as a response arrives; an empty body then returns with no
                // message, and onFinished still re-enables the button.
                uploading = false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A successful response is expected to carry a list of waybills; only the
                        // first is kept and returned to the caller.
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            subawb = tmplist.get(0);
                            myHandler.sendEmptyMessage(4);
                        } else {
                            // A success reply with no waybill is shown as an error dialog and
                            // plays the failure sound.
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        } else
                            myHandler.sendEmptyMessage(990);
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
                // Error and cancel re-enable the button themselves, and onFinished sends 13 again,
                // so the button ends enabled on every path.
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used by message 997.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_save:{
                // A tap is ignored while a save is in flight, and validation runs before any
                // request is built.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            }
        }
    }

    //在主线程更新UI：显示提示和对话框、切换保存按钮状态、返回结果
    public final Handler myHandler = new Handler(){
        // Each message code selects one UI action: 1 success dialog, 3 fill recipient, 4 return
        // result, 5 success sound, 12 and 13 toggle the save button, 23 rebuild the transport
        // group, 990–999 errors.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        // Dismissing the success dialog also closes the screen.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                }
                case 3:{
                    // The address may still be null if the response's data was missing, and then
                    // the fields are left as they are.
                    if (address != null){
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        // The recipient's city pre-fills the editable arrival station, which
                        // validateData requires.
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                }
                case 4: {
                    // The caller receives the created waybill as a JSON string under the extra
                    // "subawb", with result code 1001.
                    Intent intent = new Intent();
                    intent.putExtra("subawb", JSON.toJSONString(subawb));
                    setResult(1001, intent);
                    finish();
                }
                // The break sits after the block, so case 4 still does not fall through into case
                // 5.
                break;
                case 5: {
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                // Disabling the button here, on the main thread, is the visible half of the
                // in-flight guard kept by uploading.
                case 12:{
                    btn_save.setEnabled(false);
                    break;
                }
                case 13:{
                    btn_save.setEnabled(true);
                    break;
                }
                // Runs after the cost items arrive, so the transport buttons are built only once
                // the list is filled.
                case 23: {
                    ReloadPassget();
                    break;
                }
                // The codes 990–994 appear in the dialog titles, so a reported title shows which
                // path failed: 990 save rejected, 991 cancelled, 992 transport error, 993 parse
                // error, 994 load rejected.
                case 990:{
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991:{
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992:{
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993:
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994: {
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 995:{
                    // Session expiry shows a fixed message instead of errMsg, and confirming sends
                    // the user to the login screen.
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsAddAwbno.this);
                        }
                    }).create().show();
                    break;
                }
                case 997:
                    messageBox(errMsg);
                    break;
                // Same as 997 but with a long toast.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both the title and the body, so the server's text is shown in
                // full.
                case 999:{
                    new AlertDialog.Builder(ActivityPartsAddAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
            }
        }
    };
}
