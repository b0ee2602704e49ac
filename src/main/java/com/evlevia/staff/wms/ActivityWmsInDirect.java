/*
 * Runs a handheld scanning screen that books stock into a storage container, one scan at a time.
 * The first scan after a reset fills the container code. Later scans either call the CheckBarcode
 * service to show product details or, when auto-save is checked, go straight to save(), which
 * sends a signed quantity to the ScanInDirect service and merges the returned stock row into the
 * on-screen list. Every network callback reports back only by setting errMsg and posting an
 * integer code to myHandler, whose switch does the UI work. The chosen business and a running
 * piece count persist through SPUtil, and the uploading flag allows only one save request at a
 * time.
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
import com.evlevia.staff.mall.adapter.BarcodeInventoryAdapter;
import com.evlevia.staff.mall.model.MallInventory;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsInDirect extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    /**
     * Used as the log tag only in the CheckBarcode success log.
     */
    private  static final String DEBUG_TAG = "MallInDirect";
    /**
     * SPUtil key for the running piece count. showData reads it, message 10 increments it, and
     * btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs="MallInDirect_scan_currentpcs";

    TextView field_currentpcs;
    /**
     * Holds the container code. While it is empty, the next scan fills it instead of being treated
     * as a product barcode, and save() refuses to run.
     */
    TextView field_containercode;
    EditText field_scanbarcode;
    EditText field_batchinv;

    TextView field_supplierqrcode,field_goodscode,field_suppliersn;
    TextView field_brand,field_packinfo;
    TextView field_barcode,field_productname;
    AmountView field_qty;

    private Spinner spinner_bussiness;
    Button btn_save;

    /**
     * Shared between the network callbacks and myHandler. A callback sets it first and then posts
     * the code whose dialog shows it, so it must be set before sendEmptyMessage.
     */
    public String errMsg;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    CheckBox chk_delete,chk_autosave;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of orderAdapter. New rows go in at index 0, so the latest scanned pair shows
     * first.
     */
    private List<MallInventory> listOrder = new ArrayList<MallInventory>();

    private BarcodeInventoryAdapter orderAdapter;
    /**
     * Index 0 is always the placeholder entry added by loadBusiness, and server rows follow it.
     * The spinner position, not the business code, is what gets persisted.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Replaced wholesale by each successful CheckBarcode or save response. showData reads it after
     * message 3.
     */
    WMsProductSku productSku=new WMsProductSku();

    /**
     * Loaded once in initSoundPool and released in onDestroy. Each int below holds the sample id
     * returned by load, and the matching sound plays when that id is passed to play.
     */
    SoundPool soundPool; //播放软声音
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
    int voiceIdKuweicuowu=0;
    int voiceIdqingsaokuwei=0;

    int totalQtyDelivery = 0;
    /**
     * Both totals are only ever zeroed here and in message 10.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * In-memory copy of the persisted piece count, reloaded from SPUtil before each use.
     */
    int tmpCurrentPcs = 0;
    /**
     * True only between the start of a save request and its callback. While set, save() returns at
     * once and the key listener ignores product scans.
     */
    Boolean uploading = false;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded samples. The null check covers the case where onCreate did not reach
        // initSoundPool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }


    @Override
    public void onInit(int status) {
    }

    /**
     * Runs on the handler after a successful CheckBarcode (message 3). It re-enables the save and
     * scan controls, reloads the piece count and copies productSku into the display fields.
     */
    public void showData(){
        btn_save.setEnabled(true);
        field_scanbarcode.setEnabled(true);
        chk_autosave.setEnabled(true);

        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_goodscode.setText(productSku.getGoodsCode());
        field_suppliersn.setText(productSku.getSupplierSKU());
        field_barcode.setText(productSku.getSKU());

        field_brand.setText(productSku.getBrand());
        field_goodscode.setText(productSku.getGoodsCode());
        field_productname.setText(productSku.getSkuName());

        // Joins QtyInBox and UnitBox with a slash, so 24 and 6 give "24/6".
        field_packinfo.setText(String.valueOf(productSku.getQtyInBox())+"/"+productSku.getUnitBox());

    }
    /**
     * Created in onCreate before any request is made, and used by every callback to read the
     * success flag, data, error code and message from a response.
     */
    JsonUtil jsonUtil;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity. The view work in the cases below therefore runs there, not in the
     * network callbacks.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Confirming the dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                case 3:
                    // Sent by CheckBarcode once productSku holds the looked-up product.
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // Posted by save() after the list row is merged. It plays the success sound
                    // and moves the piece count up by one, so a stored 4 becomes 5 and is saved
                    // and shown.
                    soundPool.play(voiceIdChenggong, 1,1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Only the product detail fields are cleared. The container code and barcode
                    // stay, so the next scan books into the same container.
                    field_goodscode.setText("");
                    field_packinfo.setText("");
                    field_productname.setText("");
                    // The delete box is unchecked after every success, so a negative booking has
                    // to be chosen again each time.
                    chk_delete.setChecked(false);

                    // listOrder was changed in the save callback, so the adapter has to be told
                    // before the list redraws.
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Both codes are posted by save() when the server returns the same error code.
                // Each only plays a sound and shows no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1,1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1,1, 1, 0, 1);
                    break;
                case 15:
                case 18:
                    // Sent as 18 by loadBusiness after list_bussiness is rebuilt.
                    adapter_bussiness.notifyDataSetChanged();

                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    // The saved position is restored only if it still fits the new list. A saved 3
                    // is skipped when the list holds only the placeholder and two rows (size 3).
                    if (Default_bussiness>-1&&list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsInDirect.this);

                                }
                            }).create().show();
                    break;


                case 999:
                    new AlertDialog.Builder(ActivityWmsInDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

            }
        }
    };

    /**
     * Order matters. jsonUtil and the sound pool must exist before the scan listener or any
     * callback uses them, and initView must bind the spinner and adapter before loadBusiness can
     * post message 18.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_indirect);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        field_scanbarcode.requestFocus();

        // Fills the business spinner from the server. No barcode can be checked or saved until a
        // real business is selected.
        loadBusiness();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type. SoundPool.Builder
     * needs API level 21 or higher.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load runs asynchronously. A play call made before a sample finishes loading produces no
        // sound, and the completion listener below takes no action.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }
    /**
     * Binds every view and wires the listeners. It must run before any handler message that
     * touches these fields is processed.
     */
    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the layout title, giving
        // "Title(Dept)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext()) +")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWmsInDirect.this.finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        field_containercode  = (TextView)findViewById(R.id.field_containercode);

        field_batchinv  = (EditText) findViewById(R.id.field_batchinv);
        field_supplierqrcode  = (TextView)findViewById(R.id.field_supplierqrcode);

        field_goodscode  = (TextView)findViewById(R.id.field_goodscode);
        field_suppliersn  = (TextView)findViewById(R.id.field_suppliersn);
        field_brand  = (TextView)findViewById(R.id.field_brand);
        field_packinfo  = (TextView)findViewById(R.id.field_packinfo);
        field_barcode  = (TextView)findViewById(R.id.field_barcode);
        field_productname  = (TextView)findViewById(R.id.field_productname);

        field_qty=(AmountView)findViewById( R.id.field_qty);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Either way the box is toggled, the quantity goes back to 1, so auto-saved scans start
        // from one piece.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });



        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Only ENTER on key-down is handled, which is how a scan ends, so a key-up of the same
        // press is ignored. The raw text is cleaned first: newlines and dashes are removed, then
        // it is cut at the first space or pipe. For example, "AB-12 34|X" becomes "AB12 34|X" and
        // then "AB12".
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {

                    // Returning false leaves an ENTER on an empty field unconsumed.
                    if ("".equals(field_scanbarcode.getText().toString()))
                        return false;
                    String tmpboxno = field_scanbarcode.getText().toString();
                    tmpboxno = tmpboxno.replaceAll("\n", "");
                    tmpboxno = tmpboxno.replaceAll("-", "");

                    if (tmpboxno.contains(" "))
                        tmpboxno = tmpboxno.split(" ", -1)[0];

                    if (tmpboxno.contains("|"))
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    boolean isPartName=false;

                    // the first scan fills in the container code
                    if (field_containercode.getText().toString().equals("")){

                        // This scan is consumed as the container code and not checked or saved,
                        // with a beep to confirm it.
                        field_containercode.setText(tmpboxno);
                        field_scanbarcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        return true;
                    }

                    // While a save is in flight, the scan is dropped but the input is still
                    // cleared below.
                    if (!isPartName&&!uploading) {

                        if (tmpboxno.contains(" "))
                            tmpboxno = tmpboxno.split(" ", -1)[0];

                        if (tmpboxno.contains("|"))
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        // Also cuts at the first comma, so "A1,5" becomes "A1".
                        tmpboxno = tmpboxno.split(",", -1)[0];

                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        if (chk_autosave.isChecked()){

                            // save() reads the barcode from field_barcode, so the scan is put
                            // there first. The quantity comes from field_qty, which toggling
                            // auto-save set to 1.
                            field_barcode.setText(tmpboxno);
                            uploading = false;
                            save();
                        }
                        else{

                            // Without auto-save, the scan only looks up the product. Saving then
                            // waits for btn_save.
                            CheckBarcode(tmpboxno);
                        }
                    }

                    // Clears the input for the next scan. Returning true consumes the ENTER key.
                    field_scanbarcode.setText("");
                    return true;
                }

                return false;
            }
        });


        initListview();
        initViewSpinner();

    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the widget works as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView );

        // The adapter is bound directly to listOrder, so changes to that list show only after
        // notifyDataSetChanged.
        orderAdapter = new BarcodeInventoryAdapter(this, R.layout.mall_item_barcode_inventory, listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

        });
    }

    private void initViewSpinner() {
        spinner_bussiness=(Spinner)findViewById(R.id.spinner_bussiness);
        // The adapter wraps list_bussiness directly, which loadBusiness clears and refills before
        // posting message 18.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including the placeholder at position 0, is saved as the
                // default that message 18 restores next time.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position,1,true);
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

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }

        });
    }

    public void loadBusiness(){

        // GET request with token and app_version headers, filtered by the current department and
        // user. The connect timeout is 1000 × 60 ms, which is 60 seconds.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    // An empty or null body is ignored, and no message is posted.
                    if (result==null||result.equals("")){

                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and the placeholder re-added before parsing. On
                        // success the placeholder always sits at index 0, even when the array is
                        // empty.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr!=null&&arr.size()>0){
                            JSONObject job=null;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // The item's number packs two values, ID × 10 + IsUniqueCode, so
                                // ID 7 with IsUniqueCode 1 gives 71. The item's code is the
                                // BusinessID string that later requests send. A missing ID or
                                // IsUniqueCode throws when unboxed, and the catch below turns that
                                // into message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),job.getString("BusinessID") ));

                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both -502 and 99999 are treated as an expired login here.
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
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
                // Prefixed so the 992 dialog shows which request failed.
                errMsg ="loadBusiness:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Asks the server about a scanned barcode for the selected business and, on success, stores
     * the answer in productSku and posts message 3. The guard compares the selected item's text
     * with the empty string and with the "请选择" placeholder label that loadBusiness adds.
     */
    public void CheckBarcode(String tmpboxno){
        if (spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")
                ||spinner_bussiness.getSelectedItem().toString().equals("请选择")){

            errMsg = "请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/sku/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The business is sent by its code, not by its spinner position.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode", tmpboxno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));

                try {
                    // An empty body is dropped silently, so showData is not called.
                    if (result==null||result.equals("")){

                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        productSku = JSON.parseObject(data, WMsProductSku.class);

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Only 99999 counts as an expired login here. Any other failure code shows
                        // the 994 dialog.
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
                errMsg ="CheckBarcode:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }
    /**
     * Books the current barcode into the current container. Checks run in this order: a request
     * already in flight, barcode, container, then business. The first one that fails shows its own
     * message through code 999, except the in-flight case, which returns silently.
     */
    public void save() {
        if (uploading) {
            return;
        }

        if (field_barcode.getText().toString().equalsIgnoreCase("")) {
            errMsg = "请扫描条码";
            myHandler.sendEmptyMessage(999);
            return;
        }

        if (field_containercode.getText().toString().equalsIgnoreCase("")) {
            errMsg = "请扫库位";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if (spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")
                ||spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            errMsg = "请选择业务";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Set before the request starts so that a second ENTER or a button tap cannot send a
        // duplicate.
        uploading = true;

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/inventory/ScanInDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // HouseCode is always sent empty from this screen.
        pdest.addQueryStringParameter("HouseCode","");
        pdest.addQueryStringParameter("BatchInv",field_batchinv.getText().toString());
        // With the delete box checked, the quantity is sent negated, so an amount of 3 goes out as
        // -3.
        if (chk_delete.isChecked())
            pdest.addQueryStringParameter("Qty", -field_qty.getAmount());
        else
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared as soon as a response arrives, so the next scan is accepted even if
                // parsing below fails.
                uploading = false;
                try {
                    if (result==null||result.equals("")){

                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        // The same response data is parsed twice, once as the product and once as
                        // the inventory row merged into the list.
                        productSku = JSON.parseObject(data, WMsProductSku.class);
                        MallInventory tmpMallInventory = JSON.parseObject(data, MallInventory.class);

                        boolean found=false;

                        // update the stock of an already listed barcode/container pair
                        for (int i=0;i<listOrder.size();i++){
                            // Rows match on both barcode and container code, ignoring case. Every
                            // matching row gets the new stock, and only the stock quantity is
                            // changed.
                            if(listOrder.get(i).getBarcode().equalsIgnoreCase(tmpMallInventory.getBarcode())
                                    &&listOrder.get(i).getContainerCode().equalsIgnoreCase(tmpMallInventory.getContainerCode())){
                                found=true;
                                listOrder.get(i).setQtyStock(tmpMallInventory.getQtyStock());
                            }
                        }

                        if (!found){
                            // An unseen barcode and container pair is added at the top of the
                            // list.
                            listOrder.add(0,tmpMallInventory);
                        }

                        // Posted only after the list has been changed, so message 10's refresh
                        // shows the new row.
                        myHandler.sendEmptyMessage(10);

                    } else {
                        // 30002 plays the repeat-scan sound directly, -300 and -301 go through the
                        // handler for their sounds, and any other code plays the failure sound and
                        // shows the 994 dialog with the server message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else if("30002".equals(errCode)){
                            soundPool.play(voiceIdChongfusaomiao, 1,1, 1, 0, 1);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);

                        }else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);

                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1,1, 1, 0, 1);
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
                errMsg ="save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Clears the in-flight flag so scanning can resume after a network error.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                // Also clears the flag, since a cancelled request will not reach onSuccess.
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Runs after whichever outcome happened and clears the flag once more.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Short toast on the application context. Message 4 uses it.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            // The same save path runs for the button as for an auto-saved scan.
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_resetpcs:
                // Resets the stored piece count and the display to 0.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
                field_currentpcs.setText("0");
                // falls through: resetting the piece count also clears the fields
            case R.id.btn_reset:
            {
                // Clearing the container code means the next scan becomes the new container.
                // Clearing the barcode makes save() stop at its barcode check until a new scan
                // fills it.
                field_containercode.setText("");
                field_barcode.setText("");
                field_goodscode.setText("");

                field_packinfo.setText("");
                field_productname.setText("");
                chk_delete.setChecked(false);
            }
                break;
            default:
                break;
        }
    }

}
