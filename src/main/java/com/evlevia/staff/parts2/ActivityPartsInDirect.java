/*
 * Handles direct stock-in scanning: the first barcode scanned sets the container code. Each later
 * scan either posts the part straight to the inventory service (auto-save) or looks it up so the
 * user can review it and save by hand. Network calls are xUtils GET requests whose callbacks
 * report outcomes by setting errMsg and posting integer codes to myHandler, which plays sounds,
 * shows dialogs and updates the views. The uploading flag blocks new saves while one is in flight.
 * A running piece count is kept in shared preferences under key_CurrentPcs and bumped after each
 * successful save, and a real business must be chosen in the spinner before lookups or saves are
 * sent.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts2.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts2.model.WHProductInventory;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//直接入库
public class ActivityPartsInDirect extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInDirect";
    /**
     * Shared-preferences key for the running count of successfully saved scans; it outlives the
     * activity, is incremented in handler case 10, reset to zero by btn_resetpcs, and read back in
     * showData.
     */
    public static final String key_CurrentPcs = "Indirect_scan_currentpcs";

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows shown in the list, owned by orderAdapter; save() merges server results into it with new
     * unmatched records at index 0, and the view refreshes when case 10 calls
     * notifyDataSetChanged.
     */
    private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();
    private ProductInventoryAdapter orderAdapter;

    /**
     * Filled by loadBusiness with a placeholder at index 0 followed by the server entries; the
     * saved Default_bussiness preference refers to positions in this list.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();       //业务
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;


    AmountView field_qty;
    TextView field_currentpcs, field_goodscode,
            field_packinfo, field_containercode, field_productname;
    TextView field_barcode;
    Button btn_save;
    /**
     * chk_autosave chooses between direct save and lookup on each scan; chk_delete makes save()
     * send a negative quantity and is unchecked after a successful save or a reset.
     */
    CheckBox chk_autosave, chk_delete;

    /**
     * Written by network callbacks just before they post an error code; the dialog reads it when
     * the message is handled, so it shows whatever the field holds at that moment.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Latest product record from the server, replaced wholesale by CheckBarcode (then shown by
     * showData) and by a successful save before it is merged into listOrder.
     */
    WHProductInventory productInventory = new WHProductInventory();

    /**
     * Each voiceId field below holds the sample id returned by soundPool.load in initSoundPool and
     * is passed back to play.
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
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;


    int totalQtyDelivery = 0;
    int totalQty = 0;    //单子数量
    int totalQtyScan = 0;    //单子已扫描数量
    /**
     * Cached copy of the persisted piece count, refreshed from preferences in showData and in case
     * 10 before it is displayed.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set true in save() just before the request and cleared in every callback; while true, scans
     * and the save button start nothing new, so one scan cannot trigger overlapping uploads.
     */
    Boolean uploading = false;


    /**
     * Dispatcher for UI work: callbacks post a code with sendEmptyMessage and handleMessage acts
     * on it; the no-argument Handler binds to the looper of the thread constructing the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -300 and -301 mirror the server failure codes of the same value from save(),
                // each mapped to its own sound.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // Shows a success dialog; confirming it finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Posted by CheckBarcode after a successful lookup to show the fetched product.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // After a successful save: plays the success sound, advances the persisted piece
                // count by one (stored 4 becomes 5 and the view shows 5), and clears the product
                // fields; the container code is kept, so further scans go to the same container.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan=0;
                    totalQty=0;
                    tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    field_goodscode.setText("");
                    field_packinfo.setText("");
                    field_productname.setText("");
                    chk_delete.setChecked(false);

                    // Picks up the row that save() updated or inserted in listOrder.
                    orderAdapter.notifyDataSetChanged();

                    break;
                // Refreshes the business spinner and restores the saved default position when it
                // is a valid index; Default_bussiness 2 with three loaded items selects the third,
                // while the default -1 leaves the placeholder selected.
                case 15:
                case 18:      //业务
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness=SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(Default_bussiness >-1 && list_bussiness.size()>Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;

                // Local validation errors: errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Codes 991 to 994 share one dialog layout and differ only in title: 991 follows a
                // cancelled request, 992 a request error, 993 a parse exception, 994 a failure
                // code from the server.
                case 991:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted for code 99999 (and -502 in loadBusiness); confirming sends the user to
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsInDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsInDirect.this);
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_indirect);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        field_barcode.requestFocus();

        loadBusiness();
    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and loads every prompt
     * sound, storing each returned sample id for later play calls.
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
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the buttons to onClick, binds the input fields, and installs the Enter handler on the
     * barcode field that drives the whole scan flow.
     */
    public void initView() {

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);

        // Toggling auto-save either way resets the quantity to 1, since auto-save posts field_qty
        // as it stands on each scan.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down Enter is handled; key-up and other keys return false and pass
                // through, as does Enter on an empty field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Normalises the scan: newlines and hyphens are removed, then only the text
                    // before the first '|' and then before the first space is kept. For example
                    // "AB-12|X 7" becomes "AB12|X 7", then "AB12".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) {
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }
                    if (tmpboxno.contains(" ")) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }


                    boolean isPartName = false;

                    // the first scan fills the container code
                    if (field_containercode.getText().toString().equals("")) {
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Returning here keeps the container scan from also being sent as a part
                        // code.
                        return true;
                    }

                    // While an upload is in flight the scan is dropped: the field is still cleared
                    // below, but nothing is looked up or saved.
                    if (!isPartName &&
                            !uploading
                            ) {
                        // These splits repeat the normalisation above and leave an already
                        // normalised code unchanged.
                        if (tmpboxno.contains("|")) {
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // With auto-save on, the code goes straight into field_goodscode and is
                        // posted with the current quantity; otherwise it is only looked up, and
                        // the user saves with btn_save.
                        if(chk_autosave.isChecked()) {
                            field_goodscode.setText(tmpboxno);
                            save();
                        }else {
                            CheckBarcode(tmpboxno);
                        }
                    }
                    // Clearing the field and returning true readies it for the next scan and
                    // consumes the Enter.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();

        initViewSpinner();

    }

    /**
     * Pull-to-refresh is disabled, so the widget serves as a plain list backed by listOrder
     * through orderAdapter; the list view is also registered for a context menu.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ProductInventoryAdapter(this,
                R.layout.w_item_product_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {


                    }
                });
    }


    /**
     * Binds the spinner to list_bussiness through adapter_bussiness; the list starts empty and is
     * filled later by loadBusiness, after which case 18 refreshes it.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsInDirect.this, R.layout.cust_simple_spinner_item, this.list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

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

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }


    /**
     * Fetches the businesses for the current department and user, sending the user token and app
     * version code as headers, as every request here does.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Plain query-string GET with a 60-second connect timeout, the same settings the other
        // requests use.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {

                    // An empty body leaves the list and spinner untouched.
                    if (result == null || result.equals("")) {

                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is rebuilt from scratch with a placeholder (id -1, empty code)
                        // at index 0, so two server businesses yield three spinner items, each
                        // shifted one position from the server order.
                        list_bussiness.clear();
                        JSONArray arr =JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if(arr!=null && arr.size() >0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job=arr.getJSONObject(i);
                                // Each entry keeps the numeric ID, the display name, and
                                // BusinessID as the code later requests send.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }

                        // The spinner refresh is posted as code 18 so it runs in the handler.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to the re-login dialog; any other failure code
                        // shows errMsg in dialog 994.
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures end in dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, since dialog 992 is shared by all calls.
                errMsg ="loadBusiness:"+ ex.getMessage();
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Runs through case 3 after a lookup: enables the scan controls, reloads the persisted piece
     * count into tmpCurrentPcs, and fills the product fields; pack info joins three values with
     * slashes, so 10, PCS and B1 display as 10/PCS/B1.
     */
    public void showData() {
        btn_save.setEnabled(true);
        field_barcode.setEnabled(true);
        chk_autosave.setEnabled(true);

        int i=tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(i));

        field_goodscode.setText(productInventory.getGoodsCode());
        field_productname.setText(productInventory.getProductName());

        field_packinfo.setText(String.valueOf(productInventory.getQtyInUint()) + "/" + productInventory.getUnit() + "/" + productInventory.getBoxType());

    }

    /**
     * Looks up a scanned code for the selected business; the business check runs before any
     * request is sent, and a successful reply replaces productInventory and posts 3 so showData
     * displays it. Unlike loadBusiness, only code 99999 leads to re-login here.
     */
    public void CheckBarcode(final String tmpboxno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/CheckProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The selection counts as missing when it is null or its string form is empty or equals
        // the placeholder label added in loadBusiness.
        if(spinner_bussiness.getSelectedItem()== null ||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择") ){
            errMsg ="请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The business is sent by its code (BusinessID from the server), not by its list position
        // or numeric ID.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode", tmpboxno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadData--success :  "
                        + String.valueOf(System.currentTimeMillis()));
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        productInventory = JSON.parseObject(data, WHProductInventory.class);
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
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names the lookup in the shared dialog 992.
                errMsg ="loadData:"+ ex.getMessage();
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
     * Posts one stock-in of the part in field_goodscode to the container in field_containercode
     * with the current quantity; the part and container checks run first, then the business check,
     * and only then is uploading set and the request sent.
     */
    public void save() {
        // Either check failing shows dialog 999 without sending anything.
        if (field_goodscode.getText().toString().equalsIgnoreCase("")) {
            errMsg ="请扫描零件号";
            myHandler.sendEmptyMessage(999);
            return;
        } else if (field_containercode.getText().toString().equalsIgnoreCase("")) {
            errMsg ="清扫库位";
            myHandler.sendEmptyMessage(999);
            return;
        }

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_goodscode.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());

        if(spinner_bussiness.getSelectedItem()== null ||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择") ){
            errMsg ="请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());


        // Delete mode sends the quantity negated, so an amount of 3 goes out as Qty -3.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("Qty", -field_qty.getAmount());
        }else{
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());

        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Set only after every check has passed, so an early return never leaves it true.
        uploading = true;
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before parsing so the next scan is accepted even when the reply is empty
                // or fails to parse.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);


                        // Merges the returned record: every row with the same barcode and
                        // container code, compared ignoring case, takes the new stock quantity; if
                        // none matches, the record is inserted at the top of the list.
                        productInventory = JSON.parseObject(data, WHProductInventory.class);
                        boolean found=false;
                        for(int i=0;i< listOrder.size();i++){
                            if(listOrder.get(i).getBarcode().equalsIgnoreCase(productInventory.getBarcode())
                              &&listOrder.get(i).getContainerCode().equalsIgnoreCase(productInventory.getContainerCode())) {
                                found=true;
                                listOrder.get(i).setQtyStock(productInventory.getQtyStock());
                            }
                        }
                        if(found==false)
                            listOrder.add(0,productInventory);

                        myHandler.sendEmptyMessage(10);
                    } else {
                        // Failure codes: 99999 means re-login; 30002 plays a sound here directly;
                        // -300 and -301 are posted to the handler, which plays their sounds;
                        // anything else plays a sound and shows the server message in dialog 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {

                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }
                        else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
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
                // uploading is cleared on every outcome: success, error and cancel, and again in
                // onFinished.
                errMsg ="save:"+ ex.getMessage();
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
     * Short toast for non-blocking notices such as handler case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Save is ignored while an upload is pending.
                if (!uploading) save();
                break;
            // This case has no break, so it also runs the btn_reset branch: the count is set to 0
            // and the container, scan and product fields are cleared.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
            case R.id.btn_reset:
                // Clearing field_containercode means the next scan is taken as a container code
                // rather than a part.
                field_containercode.setText("");
                field_barcode.setText("");
                field_goodscode.setText("");

                field_packinfo.setText("");
                field_productname.setText("");
                chk_delete.setChecked(false);
                break;
            default:
                break;
        }
    }

}
