/*
 * Runs the scanning screen for one scrap order. It loads the order and its product lines from the
 * server, then takes a storage-location scan followed by product barcode scans and posts each scan
 * back. Scans are sorted by the location code rules fetched at start-up: a scan that matches a
 * rule fills the location field, and any other scan becomes the pending product barcode. Network
 * callbacks update shared fields such as errMsg, order, listOrder and scanReturn, then post
 * numbered messages to myHandler, whose switch does the dialogs, sounds, totals and list refresh.
 * The uploading flag stops a second scan request from starting while one is outstanding.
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
import com.evlevia.staff.parts2.adapter.ScrapOrderProductAdapter;
import com.evlevia.staff.parts2.model.ScrapOrder;
import com.evlevia.staff.parts2.model.ScrapOrderProduct;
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

//配件报废单
public class ActivityPartsScrapOrderDetail extends AppCompatActivity implements View.OnClickListener{
	private static final String DEBUG_TAG = "ScrapOrderDetail";
	/**
	 * Key for the scanned-pieces counter. showData reads it through SPUtil.readInt, and message 10
	 * increments it after each successful scan, so the count is kept outside this activity's own
	 * fields.
	 */
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

	/**
	 * field_scanresult holds the product barcode that save() sends, and field_containercode holds
	 * the location code. The other fields only display the looked-up line and the totals.
	 */
	TextView field_orderno, field_barcode,field_qty_current,field_currentpcs, field_cordertypename,field_packinfo,
            field_scanresult, field_productname,field_goodscode,field_status,
            field_total_qty, field_total_qtyscan,field_containercode;
    AmountView field_qty;
	/**
	 * chk_autosave makes a product scan post itself at once, and chk_delete sends deleteflag 1
	 * with the next save. Message 10 unchecks both after every successful scan.
	 */
	CheckBox chk_autosave,chk_delete;//手动删除flag

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * initListview hands this same list instance to the adapter. Every reload therefore clears and
	 * refills it in place and then calls notifyDataSetChanged; assigning a new list would leave
	 * the adapter showing the old rows.
	 */
	private List<ScrapOrderProduct> listOrder = new ArrayList<ScrapOrderProduct>();
    private ScrapOrderProductAdapter orderAdapter;

    JsonUtil jsonUtil;
    SoundPool soundPool;
    public String errMsg;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs,
     * which is why onCreate calls it before initView.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0 , voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0, voiceIdqingsaokuwei = 0, voiceIdShibai = 0;
    /**
     * Sums of getQty and getQtyScan over listOrder. showData and message 10 both recompute them
     * from zero instead of adjusting the previous values.
     */
    int totalQty = 0 , totalQtyScan = 0;

    /**
     * Starts as a holder for the order number and house code from the intent. loadData and
     * finishOrder replace it with the server's copy when a non-null order comes back.
     */
    ScrapOrder order=new ScrapOrder();
    /**
     * Mirrors the stored counter under key_CurrentPcs so it can be shown and incremented.
     */
    int tmpCurrentPcs=0;
    /**
     * Set at the start of save() and cleared in each of its callbacks. The barcode listener and
     * the Save button check it, so no new scan is posted while a request is in flight.
     */
    Boolean uploading =false;
    /**
     * The product line parsed from the last successful scan response. The save callback writes it,
     * and message 10 reads it later on the handler.
     */
    ScrapOrderProduct scanReturn;

    /**
     * Each rule pairs a prefix with an exact code length. The list stays empty until
     * loadPartNameRules succeeds, so until then every scan is handled as a product barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder_detail);
        // The extras are read first because loadData and loadPartNameRules build their queries
        // from this order object.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // The message is handled only after onCreate returns, so loadData runs once the views from
        // initView exist. Because the load is deferred, loadPartNameRules on the next line still
        // sees the house code from the intent, not the server's copy.
        myHandler.sendEmptyMessage(2);//loaddata
        loadPartNameRules();
        // Focus starts on the barcode field so the first scanner input lands in the field whose
        // Enter handler sorts scans.
        field_barcode.requestFocus();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once. The legacy music stream type ties playback to the
        // media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the sample id that play() uses later, and every sample gets priority
        // 1. A sample played before it has finished loading produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); // 扫码成功，1
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫码
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//不合法扫码，
        voiceIdyisaomiao =   soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep  =      soundPool.load(this, R.raw.beep, 1);
        voiceIdDing =      soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 =     soundPool.load(this, R.raw.ding2, 1);

        voiceIdshuliangchaole =     soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao =     soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei =     soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdShibai =     soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //初始化view
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				finish();
            }
        });


        // Save and Finish are routed to onClick(View) at the bottom of the class, while Back is
        // handled inline and simply finishes the activity.
        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
		Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_cordertypename = (TextView) findViewById(R.id.field_cordertypename);
        field_status = (TextView) findViewById(R.id.field_status);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        // Enter on a non-empty location field strips newlines, keeps the text and moves focus to
        // the barcode field, so the next scan is read as a product.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field leaves the key event unconsumed, so the
                    // default Enter handling still runs.
                    if (("".equals(field_containercode.getText().toString())))
                        return false;
                    // 监听并不能防止虚拟键盘带来的换行符
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);
					field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_qty_current = (TextView) findViewById(R.id.field_qty_current);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave= (CheckBox) findViewById(R.id.chk_autosave);
		chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Ignores Enter on an empty field and does not consume the event, as the
                    // location field does.
                    if (("".equals(field_barcode.getText().toString())))
                        return false;
                    // 监听并不能防止虚拟键盘带来的换行符
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    Boolean isPartName = false;
                    // Every rule is checked, with no early exit. A code is taken as a location
                    // only when both the prefix and the exact length match: a rule with prefix
                    // "KW" and length 8 accepts "KW010203" but not "KW0102". A match moves the
                    // code into the location field and clears the barcode field.
                    for (ContainerCodeRule tmpRule : partCodeRules){
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && (tmpboxno.length() == tmpRule.getCodeLen())) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");
                        }
                    }

                    // Location scans skip the product branch. A product scan that arrives while a
                    // save is outstanding is dropped, although the barcode field is still cleared
                    // below.
                    if (!isPartName && (!uploading)) {
                        // A product scan without a location plays a prompt sound, shows errMsg
                        // through the 999 dialog and is discarded, and the Enter key is still
                        // consumed.
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        // field_scanresult keeps the barcode after field_barcode is cleared,
                        // because save() reads it from here.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);

                        // The lookup matches GoodsCode ignoring case and fills the detail fields
                        // from the first match only. With no match, the detail fields keep
                        // whatever they held before, but the barcode is still saved.
                        for (int i1 = 0; i1 < listOrder.size(); i1++) {
                            if (listOrder.get(i1).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                field_goodscode.setText(listOrder.get(i1).getGoodsCode());
                                field_qty_current.setText(String.valueOf(listOrder.get(i1).getQtyScan()) + "/" + String.valueOf(listOrder.get(i1).getQty()));
                                field_productname.setText(listOrder.get(i1).getProductName());
                                field_packinfo.setText(String.valueOf(listOrder.get(i1).getQtyInUint()) + "/" + listOrder.get(i1).getUnit() + "/" + listOrder.get(i1).getBoxType());
                                break;
                            }
                        }

                        // With autosave on, the scan is posted at once. Otherwise it waits for the
                        // Save button, which sends whatever field_scanresult holds at that moment.
                        if (chk_autosave.isChecked())
                            save();
                    }
                    // The barcode field is cleared on both paths so the next scan starts empty.
                    // Returning true consumes the Enter key.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list only displays rows and the refresh callbacks
        // below are not reached by pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is bound to listOrder itself, which is why the code mutates that list in
        // place and then notifies the adapter.
        orderAdapter = new ScrapOrderProductAdapter(this,R.layout.w_item_scraporder_product,listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Central dispatcher for every network outcome. Callbacks set errMsg before posting, so an
     * error dialog shows whatever errMsg holds when the message is handled. A later error can
     * overwrite it before an earlier message is shown.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 999:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Success dialog whose OK button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
											finish();
                                        }
                                    }).create().show();
                    break;
                // Handles the line returned after a successful scan. A scanned quantity above the
                // ordered quantity plays a different sound from a normal scan.
                case 10:
                    if (scanReturn.getQtyScan() > scanReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    } else
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

					// Totals are rebuilt from zero, and the row whose ProductCode matches takes
					// the server's QtyScan as given rather than adding to it. Example: with rows
					// at 2/5 and 3/3 and a return of QtyScan 3 for the first row, the totals
					// become 6 scanned of 8.
					totalQtyScan=0;
					totalQty=0;
					boolean finded = false;
					for (int i = 0; i < listOrder.size(); i++) {//从数据库返回的数据
						if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())) {
							finded = true;
							listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
						}
						totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
						totalQty = totalQty + listOrder.get(i).getQty();
					}

                    // When no row matched, the returned line is inserted at the top. Its
                    // quantities are added here because the loop above did not count it.
                    if (!finded) { //新扫的行
                        listOrder.add(0, scanReturn);
                        totalQtyScan = totalQtyScan + scanReturn.getQtyScan();
                        totalQty = totalQty + scanReturn.getQty();
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    //显示当前盘点数
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    //排序显示行，完成的扫描行排列到最下面
                    int itotal = listOrder.size();
                    for (int i1 = itotal; i1 > 0; i1--) {
                        if (listOrder.get(i1 - 1).getQty() == listOrder.get(i1 - 1).getQtyScan()) {
                            listOrder.add(listOrder.get(i1 - 1));
                            listOrder.remove(i1 - 1);
                        }
                    }
					// Resets the form after each successful scan. The location is cleared, so the
					// next product needs a fresh location scan; autosave and delete are turned off
					// and the quantity goes back to 1.
					chk_delete.setChecked(false);
                    field_containercode.setText("");
                    field_scanresult.setText("");
                    field_goodscode.setText("");
                    field_productname.setText("");
                    field_qty_current.setText("");
                    field_packinfo.setText("");
                    chk_autosave.setChecked(false);
                    field_qty.setAmount(1);
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Message 2 fetches the order, and message 3 renders whatever order and listOrder
                // currently hold.
                case 2://loaddata
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 3:
                    showData();//显示
                    break;
                // Messages 991, 992, 993, 994 and 990 all show errMsg and differ only in the
                // title. save() also uses 991 for a missing location.
                case 991:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Every callback routes error code "99999" here, and OK opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsScrapOrderDetail.this);
                                        }
                                    }).create().show();

                    break;
				// Error code -300 only plays a sound. No dialog is shown and the form keeps its
				// contents.
				case -300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
            }
        }
    };

    /**
     * Called through message 3 after loadData, loadPartNameRules and finishOrder. A status of 2
     * gets the first label and any other value gets the second.
     */
    public void showData(){
        if (order.getStatus()==2){//已完成
            field_status.setText("已完成");
        } else {
            field_status.setText("处理中");
        }
		field_orderno.setText(order.getOrderNo());
        field_cordertypename.setText(order.getCOrderTypeName()+"("+order.getCOrderType()+")");//显示表头信息

        orderAdapter.notifyDataSetChanged();

        // Reads the stored counter so the screen shows the count already kept under
        // key_CurrentPcs.
        int i = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        tmpCurrentPcs = i;
        field_currentpcs.setText(String.valueOf(i));

        // Totals are summed over the current rows, so an empty list shows 0 and 0.
        totalQtyScan=0;totalQty=0;
        for (int i1 = 0; i1 < listOrder.size(); i1++) {
            totalQtyScan=totalQtyScan+listOrder.get(i1).getQtyScan();
            totalQty=totalQty+listOrder.get(i1).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    //获取库位编码规则
    public void loadPartNameRules() {
        // GETs the location code rules with the token and app_version headers and a 60-second
        // connect timeout.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        // The comma-separated container types go out as a single query parameter value.
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    if (content==null || content.equals(""))  return;
                    // A successful reply replaces the whole rule list, and a null parse leaves it
                    // empty. A null or empty body returns without posting any message.
                    if (jsonUtil.jsonReturnSuccess(content)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(content);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if (tmpList !=null)
                            partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    }else{ //msg error
                        String errCode= jsonUtil.jsonReturnErrCode(content);
                        errMsg= jsonUtil.jsonReturnMsg(content);
                        // Error code "99999" leads to the login dialog, and any other code shows
                        // the server's message under 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取订单信息
    public void loadData() {
        // Fetches the order and its lines by the order number taken from the intent.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    if (content==null || content.equals(""))  return;
                    if (jsonUtil.jsonReturnSuccess(content)) {
                        String data = jsonUtil.jsonReturnData(content);
                        Log.d("data","data="+data);
                        ScrapOrder tmpOrder = JSON.parseObject(data,ScrapOrder.class);
                        listOrder.clear();
                        // A null order leaves the list empty and keeps the current order rather than failing.
                        if (tmpOrder !=null) {
                            order = tmpOrder;
                            // The server's product lines become the list rows. A null product list
                            // makes addAll throw, and the catch below reports that as message 993.
                            listOrder.addAll(order.getProducts());
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{ //msg error
                        String errCode= jsonUtil.jsonReturnErrCode(content);
                        errMsg= jsonUtil.jsonReturnMsg(content);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //保存
    public void save(){
        // A location is required: without one the method shows the 991 dialog, plays the failure
        // sound and returns before uploading is set.
        if (field_containercode.getText().toString().equalsIgnoreCase("")) {
            errMsg="库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai,1,1,1,0,1);
            return;
        }

        // Set before the request so further scans and Save presses are skipped until a callback
        // clears it.
        uploading =true;
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/Scan");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // The order number is read from the view that showData fills. A save before the order has
        // been shown sends whatever that view holds.
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        // The barcode comes from field_scanresult, the last product scan, because field_barcode
        // has already been cleared.
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
        // The quantity comes from the AmountView, which message 10 resets to 1 after each
        // successful scan.
        pdest.addQueryStringParameter("QtyScan",String.valueOf(field_qty.getAmount()));
		if (chk_delete.isChecked())
			pdest.addQueryStringParameter("deleteflag","1");
		else
			pdest.addQueryStringParameter("deleteflag","0");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before parsing, so a malformed reply does not leave scanning
                // blocked.
                uploading =false;
                try {
                    if (content == null || content.equals(""))  return;
                    if (jsonUtil.jsonReturnSuccess(content)) {
                        String data = jsonUtil.jsonReturnData(content);
                        Log.d("data", "data=" + data);
                        // The parsed line is stored in a field because message 10 reads it later
                        // on the handler rather than receiving it with the message.
                        scanReturn = JSON.parseObject(data, ScrapOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else { //msg error
                        String errCode = jsonUtil.jsonReturnErrCode(content);
                        // Only the generic branch sets errMsg and plays the failure sound. "99999"
                        // and "-300" reuse the routing that finishOrder also follows.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
						else if ("-300".equals(errCode))
							myHandler.sendEmptyMessage(-300);
                        else {
                            errMsg = jsonUtil.jsonReturnMsg(content);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading =false;
            }

            @Override
            public void onFinished() {
                // onFinished clears the flag once more after whichever outcome callback ran.
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    //结束盘点
    public void finishOrder(){
        // Closes the order on the server. A successful reply carries the updated order, which
        // replaces the header and rows just as loadData does, and errors follow the same routing
        // as save().
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/Finish");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                myHandler.sendEmptyMessage(13);
                try {
                    if (content == null || content.equals(""))  return;
                    if (jsonUtil.jsonReturnSuccess(content)) {
                        String data = jsonUtil.jsonReturnData(content);
                        Log.d("data", "data=" + data);
                        ScrapOrder tmpOrder = JSON.parseObject(data, ScrapOrder.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
                        }
                        // Re-rendering through message 3 refreshes the status label from the
                        // returned order's status.
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    } else { //msg error
                        String errCode = jsonUtil.jsonReturnErrCode(content);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
						else if ("-300".equals(errCode))
							myHandler.sendEmptyMessage(-300);
                        else {
                            errMsg = jsonUtil.jsonReturnMsg(content);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="finishOrder："+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading =false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        final Intent it = new Intent();
        switch (v.getId()) {
		case R.id.btn_save:
            // Save is ignored while a request is outstanding, and otherwise it posts the barcode
            // held in field_scanresult.
            if (!uploading) save();
			break;
			// Sets the stored counter and its display back to zero.
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_finish:
                // Finishing asks for confirmation first, and only the positive button calls
                // finishOrder.
                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(
                                R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // finishOrder returns at once and its result arrives later
                                        // through myHandler, so the dialog closes before the
                                        // server replies.
                                        finishOrder();
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton("否",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                break;
        }
    }

}
