/*
 * Drives the scanning screen for preparing one outbound order: it loads the order and its detail
 * lines, then takes scans from the barcode field and records each product scan on the server
 * against the storage location scanned before it. Four requests start when the screen opens (the
 * order, location code rules, the set of allowed locations and barcode split rules) and fill
 * shared lists and a map that the key listener reads. Network callbacks never touch views
 * directly; they set errMsg or scanInReturn and post a numeric code to myHandler, which shows
 * dialogs, plays sounds or refreshes the display. A persisted piece counter counts successful
 * scans across visits to this screen.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHOutOrderPrepareDetail extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {

	private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";
	/**
	 * Pull-to-refresh wrapper around the detail list; its refresh mode is set to disabled in
	 * initListview.
	 */
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list shared with orderAdapter; it is cleared and refilled in place, never replaced,
	 * so the adapter keeps the same reference.
	 */
	private List<OutOrderDetail> listOrder = new ArrayList<>();

	/**
	 * View references bound in initView; field_orderno and field_containercode are read back by
	 * save as request parameters, so they also serve as state.
	 */
	TextView field_currentpcs, field_orderno,field_customer_order_no, field_containercode, field_status, field_statusprepare, field_total_qty, field_total_qtyscan, field_total_qtyprepare,  field_scanresult,field_barcode;

	SoundPool soundPool;
	/**
	 * Sample IDs returned by soundPool.load; zero until initSoundPool runs, and a play on an ID
	 * whose load has not finished produces no sound.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0,
			voiceIdKuweicuowu = 0, voiceIdDing = 0, voiceIdDing2=0, voiceIdshuliangchaole=0, voiceIdmeiyouzhaodao=0, voiceIdqingsaokuwei=0;

	JsonUtil jsonUtil;
	/**
	 * Running sums over listOrder, recomputed from scratch in showData and in handler case 10
	 * rather than updated incrementally.
	 */
	int totalQty = 0, totalQtyPrepare=0, totalQtyScan = 0;

	/**
	 * Starts holding only the order number from the intent, and is replaced whole by the server
	 * copy when loadData succeeds.
	 */
	OutOrder order = new OutOrder();

	/**
	 * Preference key for the piece counter, so the count survives leaving and reopening this
	 * screen until the reset button sets it to zero.
	 */
	public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
	private OutOrderPrepareDetailAdapter orderAdapter;
	public String errMsg;
	/**
	 * Handoff from save's success callback to handler case 10: the callback stores the returned
	 * detail line here, then posts code 10, which merges it into listOrder.
	 */
	OutOrderDetail scanInReturn;
	/**
	 * Working copy of the persisted counter; the stored preference value is the source of truth
	 * and is re-read before each change.
	 */
	int tmpCurrentPcs = 0;
	/**
	 * Set by save and cleared in each of its callbacks; while true, new product scans are dropped
	 * without a request, though location scans are still accepted.
	 */
	Boolean uploading = false;

	/**
	 * Prefix and exact-length pairs that mark a scanned code as a location rather than a product.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();
	/**
	 * Used as a set: key and value are both the location code, so duplicate codes from the server
	 * collapse to one entry.
	 */
	Map<String ,String > mapBeihuoContainer = new HashMap<>();
	/**
	 * Split rules that checkAndGetBarcode applies to product scans.
	 */
	List<BarcodeRule> barcodeRules = new ArrayList<>();

	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that builds
	 * the activity, and callbacks can post codes here for view work.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Save-success dialog whose button also closes the activity.
				case 1:
					AlertDialog dl = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}

					}).create();// 创建
					dl.show();
					return;
				// Re-renders header and totals; the load methods post this code after they replace
				// their data.
				case 2:
					loadData();
					return;
				case 3:
					showData();
					return;
				case 4:
					messageBox("保存成功");
					return;
				// Result of a successful scan: every row with the same product code is replaced by
				// the server's copy, both sums are rebuilt, and the counter goes up by one, for
				// example stored 4 becomes 5 and 5 is written back.
				case 10:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					// update current volume
					totalQtyScan = 0;
					totalQty = 0;
					Boolean findproduct=false;
					for (int i = 0; i < listOrder.size(); i++) {
						if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan += listOrder.get(i).getQtyScan();
						totalQty += listOrder.get(i).getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// Re-read from preferences rather than trusting tmpCurrentPcs, so a reset or
					// another write to the key is picked up.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					// showData rebuilds the same totals again, adding the prepared sum that this
					// loop leaves untouched.
					showData();
					orderAdapter.notifyDataSetChanged();
					return;
				case 990:
					AlertDialog dler = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dler.show();
					return;
				case 991:
					AlertDialog dlg = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dlg.show();
					// 继续执行 992 分支
				case 992:
					AlertDialog dlg992 = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dlg992.show();
					return;
				case 993:
					AlertDialog dler3 = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dler3.show();
					return;
				case 994:
					AlertDialog dlger = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dlger.show();
					return;
				// Server code 99999 is mapped here; the dialog sends the user to the login screen
				// once it is dismissed.
				case 995:
					AlertDialog reerror = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDetail.this);
								}

							}).create();// 创建
					reerror.show();
					return;
				// Generic alert used by the scan checks; errMsg serves as both title and message.
				case 999:
					AlertDialog dlgerr = new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();// 创建
					dlgerr.show();
					return;
				// The -300 and -301 server codes only play a sound and show no dialog.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					return;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					return;
				default:
					return;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_outorder_prepare_detail);
		TextView title = (TextView) findViewById(R.id.activity_title);
		title.setText("按单备货明细");
		//获取出库单号
		order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
		// The order number was read from the intent just above, so loadData, which queues behind
		// onCreate through code 2, can put it in its query.
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		// Posted, not called, so the load starts only after onCreate returns, when initView has
		// bound the views and the adapter that showData uses.
		myHandler.sendEmptyMessage(2);
		// The three rule loads run alongside loadData and may finish in any order; until
		// partCodeRules is filled, every scan is treated as a product barcode.
		loadPartNameRules();
		loadBeihuoContainer();
		loadBarcodeRules();
	}

	/**
	 * Builds the sound pool on the music stream and loads every prompt once; play calls elsewhere
	 * use the returned IDs.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 sounds can play at the same time before the pool stops older streams.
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
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
		// Load completion is not tracked, so a prompt played before its sample is ready is silent.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	/**
	 * Binds the buttons and header fields, installs the scan handler on the barcode field and then
	 * sets up the list, which must exist before the first showData.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		Button btn_reflesh = (Button) findViewById(R.id.btn_reflesh);
		btn_reflesh.setOnClickListener(this);

		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_status = (TextView) findViewById(R.id.field_status);
		field_statusprepare = (TextView) findViewById(R.id.field_statusprepare);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
		field_total_qtyprepare = (TextView) findViewById(R.id.field_total_qtyprepare);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode=(TextView)findViewById(R.id.field_barcode);
		// 设置回车键功能
		field_barcode.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts on Enter key-down only; a scanner that ends each code with Enter triggers
				// one pass per scan.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, so the Enter key is not consumed and its
					// default handling still runs.
					if("".equals(field_barcode.getText().toString())){
						return false;
					}
					// Newlines are stripped so that length checks against the rules count only the
					// code itself.
					String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");
					boolean findInPartCodeRule=false;
					// A code is a location when it starts with a rule's prefix and has exactly
					// that rule's length; with prefix "K" and length 5, "K0102" matches and "K010"
					// does not.
					for (ContainerCodeRule tmpRule:partCodeRules){
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen() ){
							findInPartCodeRule=true;
							// A matching code is accepted only when it is in the allowed-location
							// map; the loop continues after a match, so a code that fits several
							// rules is checked once per rule.
							if (mapBeihuoContainer.containsKey(tmpboxno)){

								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								field_containercode.setText(tmpboxno);

							}else {
								// An unknown location leaves the previously chosen location in
								// place and stops before any product handling.
								soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
								errMsg="库位（"+tmpboxno+")不是备货库位！";
								field_barcode.setText("");
								myHandler.sendEmptyMessage(999);
								return true;
							}
						}
					}

					// Product path: only taken when no location rule matched the code.
					if (!findInPartCodeRule){
						if (!uploading){
							// A product scan needs a location first, since save sends
							// field_containercode as the ContainerCode.
							if (field_containercode.getText().toString().equals("")){
								errMsg="请先扫描库位";
								myHandler.sendEmptyMessage(999);
								soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
								field_barcode.setText("");
								return true;
							}
							// Reduces a multi-part label to the product barcode before it is shown
							// and sent.
							tmpboxno=checkAndGetBarcode(tmpboxno);
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							field_scanresult.setText(tmpboxno);
							// save reads the barcode from field_scanresult, so the text must be
							// set before this call.
							save();
						}
					}

					// Cleared on every consumed Enter, including scans dropped while uploading, so
					// the next scan starts from an empty field.
					field_barcode.setText("");
					return true;

				}

				return false;
			}
		});

		initListview();

	}

	/**
	 * Wires the adapter to listOrder and opens a product's stock screen when a row is tapped.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// 设置下拉刷新模式
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// 下拉刷新
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新业务
				String label = DateUtils.formatDateTime(ActivityWHOutOrderPrepareDetail.this,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHOutOrderPrepareDetail.this,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter keeps listOrder itself, which is why every refresh only needs
		// notifyDataSetChanged.
		orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The product code is read from the tapped row's view instead of from listOrder by
				// position.
				TextView tmp_field=(TextView) view.findViewById(R.id.field_productcode);
				Intent intent = new Intent();
				intent.setClass(ActivityWHOutOrderPrepareDetail.this, ActivityWHStockProduct.class);
				intent.putExtra("ProductCode", tmp_field.getText().toString());
				startActivityForResult(intent, 1); //子activity页面传递的时候用这个带参数的函数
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

	/*
	 * 显示数据
	 */
	public void showData() {
		// Status 1 to 4 each get a label; any other value shows the same label as 1.
		switch (order.getStatus()) {
			case 1:
				field_status.setText("未审核");
				break;
			case 2:
				field_status.setText("已审核");
				break;
			case 3:
				field_status.setText("出库中");
				break;
			case 4:
				field_status.setText("已出库");
				// For status 4 three layout blocks and three divider lines are hidden; other
				// statuses do not set them visible again.
				findViewById(R.id.layout_hide1).setVisibility(View.GONE);
				findViewById(R.id.layout_hide2).setVisibility(View.GONE);
				findViewById(R.id.layout_hide3).setVisibility(View.GONE);
				findViewById(R.id.line_hide1).setVisibility(View.GONE);
				findViewById(R.id.line_hide2).setVisibility(View.GONE);
				findViewById(R.id.line_hide3).setVisibility(View.GONE);
				break;
			default:
				field_status.setText("未审核");
				break;
		}
		// Prepare statuses outside 0 to 2 leave whatever text the field held before.
		switch (order.getStatusPrepare()){
			case 0:
				field_statusprepare.setText("未备货");
				break;
			case 1:
				field_statusprepare.setText("备货中");
				break;
			case 2:
				field_statusprepare.setText("已备货");
				break;
		}

		// field_orderno is what save sends as OrderNo, so scans before the first successful render
		// carry this field's initial text.
		field_orderno.setText(order.getOrderNo());
		field_customer_order_no.setText(order.getCustomerOrderNo());

		orderAdapter.notifyDataSetChanged();
		// recover current volume
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		// Totals start at zero and are summed over all rows; with rows of qty 5 and 3, totalQty
		// becomes 8.
		totalQtyScan = 0;
		totalQty = 0;
		totalQtyPrepare=0;
		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyScan += listOrder.get(i).getQtyScan();
			totalQtyPrepare+= listOrder.get(i).getQtyPrepare();
			totalQty += listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
		field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));

	}


	/**
	 * Fetches the location code rules with GET; success replaces partCodeRules and re-renders, and
	 * errors go through the handler's dialogs.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().get(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null body returns without clearing the old rules or showing any
					// error.
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						// Cleared only after the server reports success, so a failed response
						// keeps the previous rules.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// 99999 means the login expired and leads to the login dialog; any other
						// failure shows errMsg in dialog 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Parse failures, including fastjson errors on malformed data, end up in
					// dialog 993 with the exception message.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The method name is prefixed so that dialog 992 shows which load failed.
				errMsg = "loadPartNameRules:" + ex.getMessage();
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
	 * Fetches product barcode split rules with POST, using an empty JSON filter and the same
	 * success and error handling as the location rules.
	 */
	public void loadBarcodeRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Only page 1 with a size of 1000 is requested, so at most that many rules are loaded.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		String requestStr = "{}";
		pdest.setBodyContent(requestStr);
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().post(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
						if (tmpList != null) {
							barcodeRules.addAll(tmpList);
						}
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
				errMsg = "loadBarcodeRules:" + ex.getMessage();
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
	 * Returns the chosen segment of the first type-0 rule whose separator splits the scan into
	 * exactly the rule's segment count; rules of other types are skipped.
	 */
	public String checkAndGetBarcode(String tmpBarcode ){
		String  retBarcode=tmpBarcode;
		// Rule order matters: when two rules fit the same scan, the earlier one in the server's
		// list wins.
		for (BarcodeRule bar : barcodeRules){
			// The separator is quoted, so separators such as "|" or "." split literally.
			// Trailing empty segments are dropped before the count is compared.
			// getBarcodeStart is a zero-based index and must be below getSegments.
			if (bar.getRuleType()==0 &&  tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
				// With separator ",", 3 segments and a start of 1, the scan "P1,ABC,9" yields
				// "ABC".
				return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
			 }
		}
		// Without a fitting rule the scan is returned unchanged and sent as scanned.
		return retBarcode;
	}

	/**
	 * Fills the set of allowed locations; a location scan is accepted only when its code is in
	 * this map.
	 */
	public void loadBeihuoContainer() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// A single page of up to 10000 rows is requested, and the JSON body restricts rows to a
		// Delflag of 0 and the one container type named in it.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "10000");
		String requestStr = "{\"Delflag\":0,\"ContainerType\":\"备货库位\"}";
		pdest.setBodyContent(requestStr);
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().post(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						// Cleared before filling only on success; unlike the rule loads, no
						// re-render code is posted, as the map is never shown.
						mapBeihuoContainer.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
						// A null data list throws here and is reported through dialog 993.
						for (HouseContainer obj:tmpList){
							mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
						}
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
				errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
	 * Loads the order by number and replaces both order and listOrder, then posts code 3 to render
	 * them.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/outorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Takes the number from order, which onCreate set from the intent, and later from the
		// server's copy.
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().get(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
						// The list is cleared even when parsing yields null, in which case the old
						// order header stays and the list shows empty.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							// A null details list makes addAll throw, which the catch turns into
							// dialog 993 with the list already cleared.
							listOrder.addAll(order.getDetails());
						}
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
				errMsg = "loadData:" + ex.getMessage();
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
	 * Sends one product scan for the order and the current location; success returns the updated
	 * detail line, which reaches the list through scanInReturn and handler code 10.
	 */
	public void save(){
		// Set before the request so that scans entered during the upload are dropped by the key
		// listener.
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/outorder/ScanPrepare");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// All three parameters are read from the views at send time, so they reflect what the
		// screen shows, not fields of order.
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().get(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				// Cleared before the body is checked, so an empty response also frees the scanner.
				uploading=false;
				if (result == null || result.equals(""))
					return;
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// Stored before code 10 is posted, so the handler reads the new line when
						// it runs.
						scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						// -300 and -301 are mapped to their own sound-only handler codes, and
						// 99999 to the login dialog.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("-300".equals(errCode)) {
							myHandler.sendEmptyMessage(-300);
						} else if ("-301".equals(errCode)) {
							myHandler.sendEmptyMessage(-301);
						} else {
							// Other failures play the scan-failed prompt at once and show the
							// server's message in dialog 994.
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Parse errors in the response are reported through dialog 993.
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
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}
			// Clears the flag again after any outcome, as a final step after the other callbacks.
			@Override
			public void onFinished() {
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * Short toast on the application context, used by handler code 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Handles the refresh and counter-reset buttons wired in initView.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			// Reloads by posting code 2, the same path onCreate uses.
			case R.id.btn_reflesh:
				myHandler.sendEmptyMessage(2);
				break;
			case R.id.btn_resetpcs:
				// Writes zero to the persisted counter as well as to the view, so the next
				// successful scan shows 1.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
		}
	}
}
