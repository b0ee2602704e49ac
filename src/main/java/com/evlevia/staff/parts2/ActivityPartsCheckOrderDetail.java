/*
 * Runs a stock-count screen for one check order. It loads the order and its detail lines from the
 * server, reads scanner input from a text field, and sends each scan back, then updates the totals
 * and a piece counter kept in preferences. A scan that fits one of the downloaded container code
 * rules (a prefix plus an exact length) becomes the current location. Any other scan is cut down
 * to a goods code, looked up in the list for display, and sent by save() when auto-save is ticked
 * or the save button is pressed. Network callbacks report to myHandler with numeric codes, and the
 * handler shows dialogs, reloads, redraws or applies scan results. The adapter is built on the
 * listOrder instance, so every loader clears and refills that list rather than replacing it, and
 * the uploading flag stops scans from being sent while a save is in flight.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts2.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.parts2.model.CheckOrder;
import com.evlevia.staff.parts2.model.CheckOrderDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsCheckOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG ="CheckOrderDetail";// for  app debug use
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderDetailAdapter orderAdapter;
    /**
     * Detail lines shown by the list. The adapter holds this exact instance, so code changes it
     * only through clear, addAll, add and remove, and then calls notifyDataSetChanged to redraw.
     */
    private List<CheckOrderDetail>  listOrder=new ArrayList<CheckOrderDetail>();

    TextView field_orderno;
    TextView field_orderdate;
    TextView field_status;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_containercode;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    JsonUtil jsonUtil;
    /**
     * Text shared between the network callbacks and the handler. A callback sets it before posting
     * an error code, and the dialog reads it later when the handler runs that message.
     */
    public String  errMsg;

    /**
     * Plays the spoken and beep prompts. Each voiceId field below holds the sample id that
     * SoundPool.load returned in initSoundPool, and stays 0 until then.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    AmountView field_qty;
    /**
     * Sums of Qty and QtyScan over listOrder. Both are set to zero and summed again in showData
     * and in handler case 10.
     */
    int   totalQty=0;
    int   totalQtyScan=0;
    /**
     * Line parsed from the Scan response by save() and read by handler case 10.
     */
    CheckOrderDetail scanReturn;
    /**
     * Holds only OrderNo and HouseCode from the intent until a loader replaces it with the server
     * copy.
     */
    CheckOrder order = new  CheckOrder();

    TextView field_qty_current;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_packinfo;
    CheckBox  chk_autosave;
    CheckBox  chk_delete;

    /**
     * Preference key for the running count of successful scans. Because the value lives in
     * preferences, it outlasts this activity until the reset button sets it to 0.
     */
    public static final String key_CurrentPcs ="CheckOrder_scan_currentpcs";
    TextView   field_currentpcs;
    /**
     * Screen copy of the counter, read again from preferences each time it is shown or
     * incremented.
     */
    int tmpCurrentPcs=0;

    /**
     * Set true when save() starts and false again in its callbacks. While it is true, the Enter
     * handler drops goods scans and the save button does nothing.
     */
    Boolean uploading = false;
    /**
     * Rules that mark a scanned code as a container (location). The list is empty until
     * loadPartNameRules succeeds, so until then every scan is treated as a goods code.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>();
    /**
     * The order of steps matters. The intent extras must be in order before the loaders read
     * OrderNo and HouseCode. initView must run before message 2 so that the adapter exists when
     * showData runs. sendEmptyMessage(2) queues loadData to run after onCreate returns, while
     * loadPartNameRules starts its request at once with the HouseCode from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_checkorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);

        loadPartNameRules();
    }


    /**
     * Builds a pool of up to 15 streams on the music stream type and loads every prompt clip.
     * Loading is asynchronous and the load listener is empty, so nothing waits for a clip before
     * play is called.
     */
    public void initSoundPool()
    {
        SoundPool.Builder poolBuilder = new   SoundPool.Builder();
        poolBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder =new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep =soundPool.load(this,R.raw.beep,1);
        voiceIdDing =soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 =soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }


    /**
     * Finds every view this screen uses. The back label closes the activity; the reset, recheck,
     * finish and save buttons all go through onClick.
     */
    public void initView(){


        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsCheckOrderDetail.this.finish();
            }
        });

        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_recheck=(Button)findViewById(R.id.btn_recheck);
        btn_recheck.setOnClickListener(this);
        Button btn_finish=(Button)findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);

        Button btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);

        field_orderno= (TextView)findViewById(R.id.field_orderno);
        field_orderdate= (TextView)findViewById(R.id.field_orderdate);
        field_status= (TextView)findViewById(R.id.field_status);
        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan=(TextView)findViewById(R.id.field_total_qtyscan);

        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_qty_current=(TextView)findViewById(R.id.field_qty_current);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);

        field_qty=(AmountView)findViewById(R.id.field_qty);
        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        chk_delete=(CheckBox)findViewById(R.id.chk_delete);

        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode  = (TextView)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener( new View.OnKeyListener()
        {
            // Handles the Enter key that ends each scan. The raw text is trimmed to its first ';'
            // field, checked against the container rules, and, if it is not a location, cleaned
            // into a goods code, shown and possibly saved.
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event)
            {

                // Only the key-down of Enter is taken, so one scan is handled once rather than on
                // both down and up.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN)
                {
                    // Empty text returns false, which lets the view handle Enter in its usual way.
                    if("".equals(field_barcode.getText().toString()))
                    {

                        return false;
                    }
                    // Removes newlines and keeps the text before the first ';'. For example,
                    // "A01-02;5" becomes "A01-02".
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","").split(";", -1)[0];
                    boolean isPartName=false;
                    // A code that starts with a rule's prefix and has exactly that rule's length
                    // is a location scan: it becomes the current container and beeps. The loop
                    // does not break, so each matching rule repeats the same steps.
                    for( ContainerCodeRule tmpRule : partCodeRules  )
                    {
                        if(tmpboxno.startsWith(tmpRule.getPrefix())&&(tmpboxno.length()==tmpRule.getCodeLen()))
                        {
                            soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
                            isPartName=true;
                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");
                        }
                    }

                    // Goods handling runs only for a code that is not a location and only when no
                    // save is in flight. During an upload the scan is dropped by the clear at the
                    // end.
                    if(isPartName==false&&uploading==false)
                    {
                        // A goods scan needs a location first. Without one, the prompt sound and a
                        // 999 dialog are given and the scan is discarded.
                        if(field_containercode.getText().toString().equals(""))
                        {
                            errMsg="请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei,1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true ;
                        }
                        // Cleans the code step by step. For example, "AB-12 X|7" loses its hyphen
                        // to become "AB12 X|7", is cut at '|' to "AB12 X", and then at the space
                        // to "AB12".
                        tmpboxno=tmpboxno.replaceAll("-","");

                        if(tmpboxno.contains(";")){
                            tmpboxno=tmpboxno.split(";", -1)[0];
                        }
                        if(tmpboxno.contains("|")){
                            tmpboxno=tmpboxno.split("\\|", -1)[0];
                        }
                        if(tmpboxno.contains(" ")){
                            tmpboxno=tmpboxno.split(" ", -1)[0];
                        }
                        soundPool.play(voiceIdBeep ,1, 1, 1, 0, 1);
                        // save() sends this field as Barcode, so it must be set before the
                        // auto-save call below.
                        field_scanresult.setText(tmpboxno);

                        // Finds the first line whose container and goods code both match, ignoring
                        // case, and fills the detail fields from it. With no match, the fields
                        // keep whatever they showed before.
                        int idx=0;
                        while(idx<listOrder.size())
                        {
                            if( listOrder.get(idx).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString())&&
                                    listOrder.get(idx).getGoodsCode().equalsIgnoreCase(tmpboxno))
                            {
                                field_goodscode.setText(listOrder.get(idx).getGoodsCode());
                                field_qty_current.setText(String.valueOf(listOrder.get(idx).getQtyScan())+"/"+String.valueOf(listOrder.get(idx).getQty()));
                                field_productname.setText(listOrder.get(idx).getProductName());
                                field_packinfo.setText(String.valueOf(listOrder.get(idx).getQtyInUint())+"/"+ listOrder.get(idx).getUnit()+"/"+listOrder.get(idx).getBoxType());
                                break;
                            }
                            idx++;
                        }

                        // With auto-save ticked, the scan is sent at once with the quantity now in
                        // field_qty. Otherwise it waits for the save button.
                        if(chk_autosave.isChecked())
                        {
                            save();
                        }
                    }
                    // Clears the field for the next scan. Returning true consumes the Enter so the
                    // view does not act on it too.
                    field_barcode.setText("");
                    return true ;
                }
                return false;
            }
        });


        initListview();
    }

    /**
     * Sets up the list with pull-to-refresh turned off, binds the adapter to listOrder, and opens
     * the barcode screen when a unique-code line is tapped.
     */
    private void initListview()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pulling, so the refresh listener below only formats a time label
        // and never loads anything.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsCheckOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsCheckOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderDetailAdapter(this,R.layout.w_item_checkorder_detail,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The click position is one higher than the listOrder index, so position 1 maps to
                // index 0. Only lines flagged IsUniqueCode == 1 open the barcode screen. Product
                // code and model are read from the tapped row's views, and the request code is 1.
                if(listOrder.get(position-1).getIsUniqueCode()==1) {
                    TextView p = (TextView) view.findViewById(R.id.field_productcode);
                    TextView m = (TextView) view.findViewById(R.id.field_model);
                    Intent intent=new Intent();
                    intent.setClass(ActivityPartsCheckOrderDetail.this,ActivityPartsCheckOrderBarcode.class);
                    intent.putExtra("OrderNo", field_orderno.getText().toString());
                    intent.putExtra("ProductCode",p.getText().toString());
                    intent.putExtra("Model",m.getText().toString());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onInit(int status)
    {
    }

    /**
     * Redraws the header, the list and the totals from order and listOrder. It runs from handler
     * case 3 after a loader has refilled the data.
     */
    public void showData()
    {

        // Status 2 and 3 each have their own label. Every other value, including 0 and 1, shows
        // the in-progress label.
        switch (order.getStatus())
        {
            case 2:
                field_status.setText("已盘点");
                break;
            case 3:
                field_status.setText("已审核");
                break;
            default :
                field_status.setText("盘点中");
                break;
        }

        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        orderAdapter.notifyDataSetChanged();
        // The counter is read again from preferences so that the value stored by handler case 10
        // or by the reset button is shown.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),ActivityPartsCheckOrderDetail.key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        // Totals are zeroed before summing so a redraw does not add onto earlier sums. For
        // example, lines with (Qty 5, scanned 3) and (Qty 2, scanned 2) give a total of 7 with 5
        // scanned.
        totalQtyScan = 0;
        totalQty=0;
        for( int i=0;i<listOrder.size();i++ )
        {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty+=listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));

    }



    /**
     * Downloads the container code rules for this warehouse and the listed container types. On
     * success it replaces partCodeRules and posts message 3.
     */
    public void loadPartNameRules()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        // Sets a 60-second connect timeout, the same as every other request here.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty response ends the call with no message and leaves the old rules in
                    // place.
                    if(result == null || result.equals(""))
                    { return; }
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        // The rules are cleared only after the server reports success, so a failed
                        // call keeps the previous rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result );
                        List<ContainerCodeRule> tmpList  = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    }
                    else
                    {
                        String errCode= jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" opens the login-expired dialog (995), which sends the
                        // user to log in. Any other error code shows the server message under code
                        // 994.
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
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
                errMsg = "loadPartNameRules:"+ex.getMessage();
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

    // 加载盘点单
    public void loadData()
    {
        // Loads the order, with its lines, by OrderNo. On success it replaces order, refills
        // listOrder and posts message 3 so showData redraws.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try
                {
                    if(result == null || result.equals(""))
                    {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result );
                        Log.d("data","data="+data);
                        // A non-null loaded order replaces the one built from the intent,
                        // including its HouseCode.
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        // The list is cleared before the null check, so a null payload leaves an
                        // empty list that is still redrawn.
                        listOrder.clear();
                        if(tmpOrder!= null)
                        {
                            order = tmpOrder;
                            // If the detail list were null, addAll would throw
                            // NullPointerException; the catch below would then show the 993
                            // dialog.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    }
                    else
                    {
                        String errCode= jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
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
                errMsg = "loadData:"+ex.getMessage();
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
     * Sends one scan to the Scan endpoint. The order number, barcode, container and quantity are
     * read from the screen at the moment of the call. On success the returned line goes to handler
     * case 10.
     */
    public  void save()
    {
        // The flag is set before the request goes out, so an Enter key arriving while the call is
        // pending cannot send a second scan.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/Scan");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses the order number shown on screen, which showData fills from the loaded order.
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
        pdest.addQueryStringParameter("QtyScan",String.valueOf(field_qty.getAmount()));
        // deleteflag is 1 while the delete box is ticked. Handler case 10 unticks the box after a
        // successful scan, so it applies to one scan.
        if(chk_delete.isChecked())
        {
            pdest.addQueryStringParameter("deleteflag","1");
        }
        else
        {
            pdest.addQueryStringParameter("deleteflag","0");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The flag is released as soon as a response arrives, before parsing, and again in
                // onFinished.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result == null || result.equals(""))
                { return; }
                try {
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result );
                        Log.d("data","data="+data);
                        // scanReturn must be assigned before message 10 is queued, because the
                        // handler reads this field when it runs.
                        scanReturn = JSON.parseObject(data, CheckOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    }
                    else
                    {
                        String errCode= jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("30002".equals(errCode))
                        {
                            // Error code 30002 plays the repeat-scan prompt and opens the 999
                            // dialog.
                            soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        } else if ("-300".equals(errCode)) {
                            // Error code -300 only plays the repeat-scan prompt, through handler
                            // case -300.
                            myHandler.sendEmptyMessage(-300);
                        }
                        else {
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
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
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Calls the ReCheck endpoint for the shown order number. On success it replaces order and
     * listOrder with the returned copy, as loadData does. Errors are handled by the same code
     * table as save().
     */
    public  void recheck()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/ReCheck");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);
                if(result == null || result.equals(""))
                {return; }
                try
                {
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result );
                        Log.d("data","data="+data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        listOrder.clear();
                        if(tmpOrder!= null)
                        {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    }
                    else
                    {
                        String errCode= jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("30002".equals(errCode))
                        {
                            soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }
                        else
                        {
                            if ("-300".equals(errCode))
                            {
                                myHandler.sendEmptyMessage(-300);
                            }
                            else
                            {
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "recheck:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Runs only from the confirmation dialog of the finish button. It calls the Finish endpoint,
     * reloads the returned order into the list, and plays the success prompt after queuing the
     * redraw.
     */
    public  void finishOrder()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/Finish");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                if(result == null || result.equals("")) {
                    return;
                }
                try
                {
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result );
                        Log.d("data","data="+data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        listOrder.clear();
                        if(tmpOrder!= null)
                        {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    }
                    else
                    {
                        String errCode= jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode))
                        {
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("30002".equals(errCode))
                        {
                            soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }
                        else
                        {
                            if ("-300".equals(errCode))
                            {
                                myHandler.sendEmptyMessage(-300);
                            }
                            else
                            {
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "finishOrder："+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Shows a short toast using the application context.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes the finish, recheck, reset and save buttons. Finish asks for confirmation first;
     * recheck is sent right away.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId())
        {

            case R.id.btn_finish:
                new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                finishOrder();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.btn_recheck:
                recheck();
                break;
            case R.id.btn_resetpcs:
                // Resets the scan counter to 0 both in preferences and on screen.
                SPUtil.saveConfig(getApplicationContext(),ActivityPartsCheckOrderDetail.key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // The save button is ignored while a save is pending.
                if (!uploading) save();
                break;
        }
    }

    /**
     * Runs each posted code on the thread that created the activity, so views are touched only
     * from there. Codes: 2 loads, 3 redraws, 10 applies a scan, 4 shows a toast, 1 shows a success
     * dialog that closes the screen, 13 does nothing, and -300 plays the repeat prompt. 990 to 995
     * and 999 show error dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // On OK, the dialog closes the activity.
                case 1:
                    // 任务执行结束,弹出对话框
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                case 990:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Shows a fixed message rather than errMsg; OK opens the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCheckOrderDetail.this);
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 2:
                    loadData();
                    break;

                case 3:
                    showData();
                    break;

                case 4: //save ok
                    messageBox("保存成功");
                    break;

                case 13:
                    break;

                // errMsg is used as both the title and the message.
                case 999://messagebox
                    new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle( errMsg )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300: // 重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                // Applies the line returned by save(): it plays a prompt, updates or inserts the
                // line, totals the list again, bumps the counter, moves finished lines to the
                // bottom and clears the detail fields.
                case 10:
                    chk_delete.setChecked(false);
                    // The over-count prompt plays when QtyScan is larger than Qty, for example 5
                    // scanned against 4 expected. Otherwise the success prompt plays.
                    if(scanReturn.getQtyScan()>scanReturn.getQty())
                    {
                        soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0, 1);
                    }
                    else
                    {
                        soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    }
                    totalQtyScan=0;
                    totalQty=0;
                    boolean finded=false;
                    // Matches on product code and container, whereas the scan lookup matches goods
                    // code. Totals are summed in the same pass, after the matched line is updated.
                    for(int i =0;i<listOrder.size();i++)
                    {
                        if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode()) &&
                                listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode()))
                        {
                            finded=true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan+=listOrder.get(i).getQtyScan();
                        totalQty+=listOrder.get(i).getQty();
                    }

                    // A returned line that is not already in the list is added at the top.
                    if(finded==false)
                    {
                        listOrder.add(0,scanReturn);
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // 累加
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),ActivityPartsCheckOrderDetail.key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),ActivityPartsCheckOrderDetail.key_CurrentPcs, tmpCurrentPcs, 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    int itotal = listOrder.size();
                    // move fully scanned lines to the end of the list
                    for(int i =itotal;i>0;i--)
                    {
                        if(listOrder.get(i-1).getQty()==listOrder.get(i-1).getQtyScan())
                        {
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    // Clears the detail fields so the next scan starts blank.
                    field_scanresult.setText("");
                    field_goodscode.setText("");
                    field_qty_current.setText("");
                    field_productname.setText("");
                    field_packinfo.setText("");
                    orderAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
