/*
 * Runs the handheld screen for one stock-count order. It loads the order and its detail rows,
 * loads the code rules that mark a barcode as a storage location, and posts each goods scan
 * against the location currently selected. Request callbacks mostly store errMsg or scanReturn and
 * post a code to myHandler, which shows dialogs, redisplays (3), reloads (2) or merges a scan
 * result (10). listOrder is shared by the adapter, the scan lookup and the merge step, and load,
 * recheck and finish responses refill it. A location must be scanned before goods, and the running
 * piece count is kept through SPUtil under key_CurrentPcs rather than only in a field.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.warehouse.model.CheckOrder;
import com.evlevia.staff.warehouse.model.CheckOrderDetail;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles its own button clicks in onClick; its state lives in instance fields that request
 * callbacks and myHandler both read and write.
 */
public class ActivityWarehouseCheckOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "CheckOrderDetail";
	/**
	 * Reads the server's JSON envelope: success flag, data, error code and message. It is created
	 * in onCreate before any request is sent, so every callback finds it ready.
	 */
	JsonUtil jsonUtil;
	/**
	 * Text for the 990–999 dialogs; each failing callback sets it before posting a code, so a
	 * dialog shows whatever the last failure wrote.
	 */
	public String errMsg;
	/**
	 * The adapter wraps this same list object, so loads clear and refill it in place and then
	 * notify the adapter rather than assigning a new list.
	 */
	private List<CheckOrderDetail> listOrder = new ArrayList<CheckOrderDetail>();
	private PullToRefreshListView mPullRefreshListView;
	private CheckOrderDetailAdapter orderAdapter;
	//1. 定义语音引擎
	SoundPool soundPool;
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until then and are what
	 * play() is given for scan feedback.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdshuliangchaole=0;
	int voiceIdmeiyouzhaodao=0;

	int voiceIdqingsaokuwei=0;

	TextView field_orderno;
	TextView field_orderdate;
	TextView field_currentpcs;
	/**
	 * Sums of qty and qtyScan over listOrder, rebuilt from zero in showData and in the message 10
	 * handler.
	 */
	int totalQty=0,totalQtyScan=0;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_status;

	TextView field_barcode;
	TextView field_containercode;

	TextView field_scanresult;
	TextView field_goodscode;
	TextView field_qty_current;
	TextView field_productname;
	TextView field_packinfo;
	AmountView field_qty;
	CheckBox chk_autosave;
	CheckBox chk_delete;
	/**
	 * Holds only OrderNo and HouseCode from the intent at first; loadData, recheck and finishOrder
	 * replace it with the full order from the server.
	 */
	CheckOrder order = new CheckOrder();
	/**
	 * Key of the piece counter that goes up by one per merged scan result and is set back to 0 by
	 * btn_resetpcs.
	 */
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

	/**
	 * Row returned by the last successful save; save's callback writes it just before posting
	 * message 10, which reads it.
	 */
	CheckOrderDetail scanReturn;
	int tmpCurrentPcs =0;
	/**
	 * True while a save request is in flight; the barcode listener drops goods scans while it is
	 * set, and save's callbacks clear it.
	 */
	Boolean uploading=false;
	/**
	 * Filled by loadPartNameRules; a scan that fits any rule's prefix and length is taken as a
	 * location instead of goods.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>(); // 去货库位的编码规则

	/**
	 * Created on the activity's thread, so dialogs, sounds and view updates that follow network
	 * replies are routed here by message code.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Posted by the save, recheck and finish callbacks when the server returns error
				// code -300.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case 990:
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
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
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					// falls through: the 992 dialog is shown as well
				case 992:
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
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
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Posted when the server error code is 99999; confirming opens the login screen.
				case 995:
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWarehouseCheckOrderDetail.this);
								}
							}).create().show();
					break;
				// Generic error: errMsg is used as both the title and the body.
				case 999:
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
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
				// Confirming this dialog closes the activity.
				case 1:
					new AlertDialog.Builder(ActivityWarehouseCheckOrderDetail.this)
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
				// Posted from onCreate, so the order request starts only after onCreate has
				// returned.
				case 2:
					loadData();
					break;
				case 3:
					showData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Merges scanReturn into listOrder. Rows match on product code and container code,
				// compared case-sensitively; a match takes the server's qtyScan, and no match
				// inserts the row at the top. Totals are summed in the same pass after each
				// update, so they already include the new count.
				case 10:
					// Delete mode lasts for one scan only: it is unchecked after each merged
					// result.
					chk_delete.setChecked(false);
					// An over-count plays its own clip, e.g. qty 3 with qtyScan 4 plays the
					// over-count sound instead of the success sound.
					if (scanReturn.getQtyScan()>scanReturn.getQty()) {
						soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					} else {
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					}
					totalQtyScan = 0;
					totalQty = 0;
					boolean finded = false;
					for (int i =0;i<listOrder.size();i++){
						if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode()) && listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode())){
							finded =true;
							listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
						}
						totalQtyScan +=listOrder.get(i).getQtyScan();
						totalQty +=listOrder.get(i).getQty();
					}
					// A newly inserted row was not part of the loop, so its quantities are added
					// here.
					if (!finded) {
						listOrder.add(0, scanReturn);
						totalQtyScan +=scanReturn.getQtyScan();
						totalQty +=scanReturn.getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// The counter is read back from storage instead of trusting tmpCurrentPcs,
					// then raised by one and written back.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs = tmpCurrentPcs + 1;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

					// Moves every row whose qty equals qtyScan to the end. Walking down from the
					// last original index means appended rows are never revisited. Example: [A
					// 5/5, B 3/3, C 2/0]; i=3 keeps C; i=2 appends B and removes index 1, giving
					// [A, C, B]; i=1 appends A and removes index 0, giving [C, B, A]. Completed
					// rows end up in reverse of their earlier order.
					int itotal = listOrder.size();
					for (int i = itotal; i >0; i--) {
						if (listOrder.get(i-1).getQty() == listOrder.get(i-1).getQtyScan()) {
							listOrder.add(listOrder.get(i-1));
							listOrder.remove(i-1);
						}
					}
					orderAdapter.notifyDataSetChanged();
					break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_checkorder_detail);
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		jsonUtil = new JsonUtil();
		// Sounds and views are set up before any request goes out, so callbacks and handler
		// messages find them ready.
		initSoundPool();
		initView();
		// loadData waits in the handler queue, so loadPartNameRules below sends its request first
		// and reads the HouseCode taken from the intent.
		myHandler.sendEmptyMessage(2);
		loadPartNameRules();
	}
	/**
	 * Builds a pool of up to 15 streams on the music stream type and loads each clip, keeping the
	 * sample ids. Each later play(id, 1, 1, 1, 0, 1) means full left and right volume, priority 1,
	 * no loop and normal rate.
	 */
	public void initSoundPool(){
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

		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

		// Loading is not waited on; this listener does nothing.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});
	}
	/**
	 * Binds the buttons to onClick, caches the field views, wires the scanner's Enter key and
	 * builds the list; handler messages touch these views, so this must run before any message
	 * arrives.
	 */
	public void initView(){
		TextView  btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_resetpcs= (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		Button btn_recheck=(Button)findViewById(R.id.btn_recheck);
		btn_recheck.setOnClickListener(this);
		Button btn_finish=(Button) findViewById(R.id.btn_finish);
		btn_finish.setOnClickListener(this);
		Button btn_save=(Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
		field_orderno = (TextView)findViewById(R.id.field_orderno);
		field_orderdate = (TextView)findViewById(R.id.field_orderdate);
		field_status = (TextView)findViewById(R.id.field_status);
		field_containercode =(TextView)findViewById(R.id.field_containercode);
		field_total_qty =(TextView)findViewById(R.id.field_total_qty);
		field_total_qtyscan =(TextView)findViewById(R.id.field_total_qtyscan);

		field_goodscode =(TextView)findViewById(R.id.field_goodscode);
		field_qty_current =(TextView)findViewById(R.id.field_qty_current);
		field_productname =(TextView)findViewById(R.id.field_productname);
		field_packinfo =(TextView)findViewById(R.id.field_packinfo);
		field_qty = (AmountView)findViewById(R.id.field_qty);
		chk_autosave = (CheckBox)findViewById(R.id.chk_autosave);
		chk_delete = (CheckBox)findViewById(R.id.chk_delete);
		field_scanresult = (TextView)findViewById(R.id.field_scanresult);
		field_barcode  = (TextView)findViewById(R.id.field_barcode);
		// A scan is finished with Enter; only ACTION_DOWN is acted on so each scan is handled
		// once, and returning true consumes the key.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// An empty field returns false, so the Enter key is not consumed.
					if ("".equals(field_barcode.getText().toString()))
						return false;
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					// Keeps the text before the first ';', e.g. "AB12;7" gives "AB12"; with no ';'
					// the whole string is kept.
					tmpboxno = tmpboxno.split(";", -1)[0];
					boolean isPartName = false;
					ContainerCodeRule tmpRule;

					// Every rule is checked with no early exit. A code that starts with a rule's
					// prefix and has exactly its length becomes the current location, e.g. prefix
					// "K" with length 6 accepts "K01023" but not "K0102".
					for (ContainerCodeRule rule : partCodeRules) {
						tmpRule = rule;
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							isPartName = true;
							field_containercode.setText(tmpboxno);
							field_barcode.setText("");
						}
					}
					// Goods scans are dropped while a save is in flight; the field is still
					// cleared below.
					if (!isPartName) {
						if (!uploading){
							// With no location scanned yet, the prompt sound plays, a 999 dialog
							// is shown and the scan is discarded.
							if (field_containercode.getText().toString().equals("")){
								errMsg = "请先扫描库位";
								soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(999);
								field_barcode.setText("");
								return true;
							}
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							field_scanresult.setText(tmpboxno);

							// Shows the first row whose container and goods code match, ignoring
							// case. With no match, the detail fields keep the previous row's
							// values, while field_scanresult already holds the new code that
							// save() will send.
							int i = 0;
							for (i = 0; i < listOrder.size(); i++) {
								if (listOrder.get(i).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString())&&listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
									field_goodscode.setText(listOrder.get(i).getGoodsCode());
									field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
									field_productname.setText(listOrder.get(i).getProductName());
									field_packinfo.setText(
											String.valueOf(listOrder.get(i).getQtyInUint())
													+ "/" + listOrder.get(i).getUnit()
													+ "/" + listOrder.get(i).getBoxType());

									break;
								}
							}
							// With autosave on, save() posts right away with the quantity in
							// field_qty; otherwise the user presses btn_save.
							if (chk_autosave.isChecked()){
								save();
							}
						}
					}
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		initListview();
	}
	/**
	 * Pull-to-refresh is disabled, so the refresh listeners only matter if the mode changes. The
	 * adapter is bound to listOrder here, before any load result can arrive.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// 设置刷新监听
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
				String label = DateUtils.formatDateTime(ActivityWarehouseCheckOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 更新显示的label
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉加载更多
				DateUtils.formatDateTime(ActivityWarehouseCheckOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		// 实际的ListView
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		actualListView.setAdapter(orderAdapter = new CheckOrderDetailAdapter(this,R.layout.w_item_checkorder_detail, listOrder));

		// position - 1 indexes listOrder, so one row is assumed to sit ahead of the data rows.
		// Only rows with IsUniqueCode 1 open the barcode screen, with product code and model read
		// from the tapped row's views.
		mPullRefreshListView.setOnItemClickListener (new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position, long id){
				if (listOrder.get(position-1).getIsUniqueCode()==1) { //具备产品条码检测
					TextView p = (TextView) view.findViewById(R.id.field_productcode);
					TextView m = (TextView) view.findViewById(R.id.field_model);
					Intent intent = new Intent();
					intent.setClass(ActivityWarehouseCheckOrderDetail.this, ActivityWarehouseCheckOrderBarcode.class);
					intent.putExtra("OrderNo", field_orderno.getText().toString());
					intent.putExtra("ProductCode", p.getText().toString());
					intent.putExtra("Model", m.getText().toString());
					startActivityForResult(intent, 1);
				}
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
	 * Fills the header from order and rebuilds the totals; it runs through message 3 after each
	 * load. Status 2 and 3 get their own labels, and any other value gets the default label. The
	 * piece counter is read from storage, not from a field.
	 */
	public void showData(){
		switch (order.getStatus()){
			case 2:
				field_status.setText("已盘点");
				break;
			case 3:
				field_status.setText("已审核");
				break;
			default:
				field_status.setText("盘点中");
				break;
		}
		field_orderno.setText(order.getOrderNo());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
		orderAdapter.notifyDataSetChanged();
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyScan = 0;
		totalQty = 0;
		for (int i =0;i<listOrder.size();i++){
			totalQtyScan +=listOrder.get(i).getQtyScan();
			totalQty +=listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));

	}
	/**
	 * Fetches the location code rules for the order's HouseCode and the listed container types. On
	 * success the list is cleared before parsing, so a null parse leaves it empty. Error code
	 * 99999 posts 995, other server errors 994, exceptions 993, transport errors 992 and cancels
	 * 991.
	 */
	public void loadPartNameRules() {

		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns with no dialog and leaves the rules unchanged.
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						partCodeRules.clear();
						//----------data数据组json-------------------data
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList!=null) {
							partCodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg =  jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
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
				errMsg = "loadPartNameRules:" +ex.getMessage();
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
	 * Loads the order and its detail rows by OrderNo and posts 3 to redisplay, using the same
	 * error-code mapping as loadPartNameRules. listOrder is cleared before the null check, so a
	 * null data payload shows an empty list while the old header stays.
	 */
	public void loadData() {

		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/getByOrderNo");
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
			pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
						listOrder.clear();
						if (tmpOrder!=null) {
							order = tmpOrder;
							// ArrayList.addAll throws on a null argument, so a missing details
							// list ends up in the catch and shows dialog 993.
							listOrder.addAll(order.getDetails());
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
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
				errMsg = "loadData:"+ ex.getMessage();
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
	 * Posts one scan: the order number shown in field_orderno, the last goods code from
	 * field_scanresult, the current location, the quantity from field_qty and a delete flag from
	 * chk_delete. uploading is set first, so further goods scans are dropped until a callback
	 * clears it.
	 */
	public void save() {
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/Scan");
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
			pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
			pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
			pdest.addQueryStringParameter("QtyScan",String.valueOf(field_qty.getAmount()));
			if (chk_delete.isChecked())
				pdest.addQueryStringParameter("deleteflag","1");
			else
				pdest.addQueryStringParameter("deleteflag","0");
			pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// uploading is cleared here and again in onFinished, so every outcome allows
				// scanning again.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result != null) {
					try {

						if (result == null || result.equals(""))
							return;
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							// The returned row is kept in scanReturn for the message 10 merge.
							scanReturn = JSON.parseObject(data, CheckOrderDetail.class);
							myHandler.sendEmptyMessage(10);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							// 30002 plays the repeat-scan sound at once and -300 plays it through
							// the handler; neither one sets errMsg or shows a dialog.
							if ("99999".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else if ("30002".equals(errCode))
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							else if ("-300".equals(errCode))
								myHandler.sendEmptyMessage(-300);
							else {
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
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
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
	 * Asks the server to recheck the order shown in field_orderno. Like loadData, it refills
	 * listOrder from the returned order and posts 3, and it maps error codes the same way save
	 * does.
	 */
	public void recheck() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/ReCheck");
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
			pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				if (result != null) {
					try {

						if (result == null || result.equals(""))
							return;
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
							listOrder.clear();
							if (tmpOrder!=null) {
								order = tmpOrder;
								listOrder.addAll(order.getDetails());
							}
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							if ("99999".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else if ("30002".equals(errCode))
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							else if ("-300".equals(errCode))
								myHandler.sendEmptyMessage(-300);
							else {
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
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "recheck:" + ex.getMessage();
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
				myHandler.sendEmptyMessage(13);
			}
		});
	}


	/**
	 * Ends counting for the order shown. In this file it is called only from the confirmation
	 * dialog in onClick. On success the returned order replaces the current one, so message 3
	 * shows the server's new status, and the success sound plays.
	 */
	public void finishOrder() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/Finish");
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
			pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				if (result != null) {
					try {

						if (result == null || result.equals(""))
							return;
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
							listOrder.clear();
							if (tmpOrder!=null) {
								order = tmpOrder;
								listOrder.addAll(order.getDetails());
							}
							myHandler.sendEmptyMessage(3);
							soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							if ("99999".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else if ("30002".equals(errCode))
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							else if ("-300".equals(errCode))
								myHandler.sendEmptyMessage(-300);
							else {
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
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "finishOrder：" + ex.getMessage();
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
				myHandler.sendEmptyMessage(13);
			}
		});
	}


	/**
	 * Short toast on the application context; message 4 uses it.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Handles the four buttons bound in initView.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_finish:
					// A yes/no dialog comes first because finishing stops further counting for the
					// order on the server.
					AlertDialog dialog2 = new AlertDialog.Builder(this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点").setMessage("结束后，将不能继续盘点,确定结束么")
							.setPositiveButton("是", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finishOrder();
									dialog.dismiss();
								}
							}).setNegativeButton("否", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create();
					dialog2.show();
				break;
			case R.id.btn_recheck:
				recheck();
				break;
			// Sets the stored piece counter and the shown value to 0; no request is sent and
			// listOrder is not changed.
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_save :
				save();
				break;
			default:
				break;
		}
	}
}
