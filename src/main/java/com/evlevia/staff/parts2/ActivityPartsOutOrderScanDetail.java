/*
 * Drives a scan screen for one outbound order: it loads the order and its detail lines from the
 * server, then lets the user scan a container code followed by item barcodes, each posted to the
 * server against that container. On create, loadData is queued through myHandler while three other
 * requests fetch container code rules, the set of accepted containers and barcode rules; each
 * fills a shared list or map that the Enter-key listener on field_barcode reads. A scan is first
 * tested against the container rules; a match sets field_containercode, otherwise the barcode is
 * reduced by checkAndGetBarcode and sent by save. Network callbacks set no view text: they store
 * errMsg, order or scanInReturn and send a numbered message to myHandler, which shows dialogs,
 * recomputes totals through showData and advances a piece counter kept through SPUtil.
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
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsOutOrderScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";
	private PullToRefreshListView mPullRefreshListView;
	private OutOrderPrepareDetailAdapter orderAdapter;
	/**
	 * Detail lines backing orderAdapter. loadData replaces its contents and myHandler case 10
	 * swaps in updated lines, so the adapter must be notified after either change, which showData
	 * does.
	 */
	private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();

	/**
	 * Text for the next error dialog. Callbacks set it before sending a message, and the dialog
	 * reads it only when the message is handled, so it shows whatever value the field holds at
	 * that moment.
	 */
	public String errMsg;
	SoundPool soundPool;

	/**
	 * Sample ids returned by soundPool.load in initSoundPool and passed to play; each stays 0
	 * until that method runs.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdKuweicuowu = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0, voiceIdqingsaokuwei = 0;
	/**
	 * Sums over listOrder; showData recomputes all three, and myHandler case 10 recomputes the
	 * first and third.
	 */
	int totalQty = 0,totalQtyPrepare = 0, totalQtyScan = 0;
	OutOrder order = new OutOrder();
	/**
	 * Detail line returned by the last successful save; myHandler case 10 reads it to replace
	 * matching lines in listOrder.
	 */
	OutOrderDetail scanInReturn;
	/**
	 * In-memory copy of the piece counter stored through SPUtil under key_CurrentPcs, read with a
	 * default of 0.
	 */
	int tmpCurrentPcs = 0;
	/**
	 * True while a save request is in flight; the Enter listener drops item barcodes meanwhile,
	 * though container codes are still checked and accepted.
	 */
	Boolean uploading = false;
	TextView field_orderno, field_customer_order_no, field_status, field_statusprepare, field_total_qty, field_total_qtyscan,field_total_qtyprepare, field_containercode, field_scanresult, field_currentpcs, field_barcode;
	public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
	JsonUtil jsonUtil;
	/**
	 * Prefix plus exact-length rules; a scan matching any of them is handled as a container code
	 * rather than an item barcode.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();
	/**
	 * Used as a set: key and value are both the container code, and only codes present here are
	 * accepted as the current container.
	 */
	Map<String,String> mapBeihuoContainer = new HashMap<>();
	List<BarcodeRule> barcodeRules = new ArrayList<>();

	/**
	 * The order number from the launching Intent goes into order first, because loadData reads it
	 * from there.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parts_activity_outorder_scan_detail);
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		// loadData is not called directly: message 2 queues it on the main looper, so it starts
		// after onCreate returns and after the three requests below have been sent. Their replies
		// may arrive in any order.
		myHandler.sendEmptyMessage(2);
		loadPartNameRules();
		loadBeihuoContainer();
		loadBarcodeRules();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes,此处的音频属性来自原生的Android API
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		//加载指定音频文件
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
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});

	}

	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		Button btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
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
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		// The scanner types into field_barcode and ends with Enter; only the key-down event is
		// handled, so one scan is processed once.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, so Enter is not consumed and nothing is sent.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Newlines are stripped so a code arriving with a trailing line break still
					// matches rule lengths and map keys.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					boolean isPartName =false;
					// Each matching rule runs the check below. Example: a rule with prefix "K" and
					// length 6 makes "K00012" a container code, while "K0001" is treated as an
					// item barcode.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
							isPartName =true;
							// A container code missing from mapBeihuoContainer is refused with a
							// sound, a cleared field and dialog 999. Until loadBeihuoContainer
							// succeeds the map is empty, so every container code is refused.
							if(mapBeihuoContainer.containsKey(tmpboxno)) {
								soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
								field_containercode.setText(tmpboxno);
							}else{
								soundPool.play(voiceIdKuweicuowu, 1.0F, 1.0F, 1, 0, 1.0F);
								errMsg = "库位（"+tmpboxno+"）不是备货库位！";
								field_barcode.setText("");
								myHandler.sendEmptyMessage(999);
								return true;
							}
						}
					}
					// While uploading is true an item barcode is dropped: nothing is sent and the
					// field is cleared below.
					if(!isPartName && !uploading) {
						// An item needs a container first; field_containercode keeps its value
						// across scans until btn_reset clears it.
						if(field_containercode.getText().toString().equals("")){
							errMsg = "请先扫描库位";
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdqingsaokuwei, 1.0F, 1.0F, 1, 0, 1.0F);
							field_barcode.setText("");
							return true;
						}
						// save reads the barcode back from field_scanresult, so the reduced value
						// must be shown before save is called.
						tmpboxno = checkAndGetBarcode(tmpboxno);
						soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
						field_scanresult.setText(tmpboxno);
						save();
					}
					// Returning true consumes Enter so it is not passed on to the view.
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
		// With the mode DISABLED the list cannot be pulled, so these refresh listeners only update
		// a label.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新操作
				String label = DateUtils.formatDateTime(ActivityPartsOutOrderScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 更新显示上次刷新的时间
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsOutOrderScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter is built over listOrder itself, so the list changes made elsewhere show
		// after notifyDataSetChanged.
		orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		// A row tap opens ActivityPartsStockProduct with the product code read from the tapped
		// row's field_productcode view, using request code 1.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				TextView tmp_field = (TextView) v.findViewById(R.id.field_productcode);
				Intent intent = new Intent();
				intent.setClass(ActivityPartsOutOrderScanDetail.this, ActivityPartsStockProduct.class);
				intent.putExtra("ProductCode", tmp_field.getText().toString());
				startActivityForResult(intent, 1);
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
	 * Refreshes the header fields and totals from order and listOrder; called on message 3 after
	 * loads and from case 10 after each successful scan.
	 */
	public void showData() {
		// Status 4 also hides three layouts and three divider lines, and nothing in this class
		// makes them visible again. Any value outside 1 to 4 shows the same text as 1.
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

		// A StatusPrepare outside 0 to 2 leaves the previous text in place.
		switch (order.getStatusPrepare()) {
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
		field_orderno.setText(order.getOrderNo());
		field_customer_order_no.setText(order.getCustomerOrderNo());
		orderAdapter.notifyDataSetChanged();

		// The counter is re-read from storage so the view matches what case 10 or btn_resetpcs
		// last saved.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyScan = 0;
		totalQty = 0;
		totalQtyPrepare = 0;
		// Example: two lines with Qty 3 and 2, QtyScan 1 and 2 and QtyPrepare 0 and 1 give totals
		// 5, 3 and 1.
		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyScan += listOrder.get(i).getQtyScan();
			totalQtyPrepare += listOrder.get(i).getQtyPrepare();
			totalQty += listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
		field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));
	}

	/**
	 * GETs container code rules for the container types listed in the query and replaces
	 * partCodeRules on success.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		// A 60-second connect timeout, shared by every request in this class.
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns with no message, so no dialog shows and the
					// rules stay as they were.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The old rules are cleared before parsing; if parsing throws, the list is
						// left empty and dialog 993 shows.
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
						// Error code 99999 leads to the login timeout dialog (995); any other
						// failure shows 994 with the server message.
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
		});
	}

	/**
	 * POSTs an empty JSON filter and takes the first page of up to 1000 barcode rules, replacing
	 * barcodeRules on success.
	 */
	public void loadBarcodeRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodeRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// As with the container rules, the list is cleared before parsing, so a
						// parse failure leaves it empty and checkAndGetBarcode returns barcodes
						// unchanged.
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
		});
	}

	public String checkAndGetBarcode(String tmpBarcode){
		for (BarcodeRule bar : barcodeRules){
			// Only rules with RuleType 0 are tried, and the first whose segment count matches
			// wins. For example, separator ",", Segments 3 and BarcodeStart 1 turn "A,B,C" into
			// "B". The separator is quoted, so "|" or "." splits literally, and split
			// drops trailing empty segments, so "A,B," counts as 2 segments. BarcodeStart must be
			// below Segments.
			if(bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()){
				return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
			}
		}
		// Reached when no rule applies, including while barcodeRules is still empty.
		return tmpBarcode;
	}

	/**
	 * POSTs a filter for undeleted containers of one type, first page of up to 10000, and rebuilds
	 * mapBeihuoContainer. Unlike the other loads it sends no message on success.
	 */
	public void loadBeihuoContainer() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "10000");
		pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBeihuoContainer:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						mapBeihuoContainer.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
						// Repeated codes collapse into a single key.
						for (HouseContainer obj:tmpList) {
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
		});
	}

	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// This is the Intent's order number on the first load and the server's number on later
		// reloads.
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// When the server sends one, order is replaced by the server copy. From
						// here on its OrderNo is the server's, and field_orderno shows it.
						OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
						// listOrder is cleared even when the server returns no order, leaving the
						// list empty while order keeps its old value.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						// Message 3 makes myHandler run showData, which notifies the adapter of
						// the new lines.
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
		});
	}

	/**
	 * Posts one scan. The order number, reduced barcode and container code are all read from the
	 * views, so each must be set before this is called; the order number is whatever showData last
	 * put in field_orderno.
	 */
	public void save() {
		// Set before the request so further item scans are dropped; every callback below sets it
		// back to false.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanPrepare");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onSuccess(String result) {
				// Message 13 does nothing in myHandler.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				try {

					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// The returned line is handed to myHandler through this field; case 10
						// merges it into listOrder.
						scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							// Codes -300 and -301 only play a sound; no dialog shows and errMsg is
							// not updated.
							myHandler.sendEmptyMessage(995);
						} else if ("-300".equals(errCode)) {
							myHandler.sendEmptyMessage(-300);
						} else if ("-301".equals(errCode)) {
							myHandler.sendEmptyMessage(-301);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Any other failure plays the failure sound and shows dialog 994 with
							// the server message.
							soundPool.play(voiceIdsaomiaoshibai, 1.0F, 1.0F, 1, 0, 1.0F);
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}


	/**
	 * Built with the no-argument constructor on the main thread, so messages run on the main
	 * looper; view updates from network results go through here.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Every detail line whose ProductCode equals the returned one is replaced by the
				// returned line, so two lines with the same product both receive it.
				case 10: //扫码备货成功后返回
					//循环所有明细，获取现在的总数
					soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
					totalQtyScan = 0;
					totalQty = 0;
					Boolean multiPcs = false;
					for (int i = 0; i < listOrder.size(); i++) {
						if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan += listOrder.get(i).getQtyScan();
						totalQty += listOrder.get(i).getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));

					// The stored counter is read, incremented and saved, so it keeps counting
					// across visits to this screen until btn_resetpcs stores 0. Example: a stored
					// 4 becomes 5, and 5 is shown.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs += 1;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

					// showData is still needed for the prepare total, which this case does not
					// compute, and it recomputes the other totals from the same list.
					showData();
					orderAdapter.notifyDataSetChanged();
					break;
				case 13: //等待框隐藏，无需处理
					break;
				case 1:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;
				case 2:
					// Also sent by btn_reset, so that button reloads the order from the server.
					loadData();
					break;
				case 3:
					showData();
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1.0F, 1.0F, 1, 0, 1.0F);
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
					break;
				// Used for checks made on this screen, such as a refused container or a missing
				// container; errMsg serves as both title and message.
				case 999:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Reached when a callback saw error code 99999; confirming opens the login screen
				// through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityPartsOutOrderScanDetail.this);
						}
					}).create().show();
					break;
				default:
					break;

			}
		}

	};

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			// Clearing the container means the next item needs a fresh container scan before
			// anything is sent.
			case R.id.btn_reset:
				field_containercode.setText("");
				field_barcode.setText("");
				field_scanresult.setText("");
				myHandler.sendEmptyMessage(2);
				break;
			case R.id.btn_resetpcs:
				// Stores 0 so that case 10 and showData, which read the stored value, restart from
				// zero.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
				field_currentpcs.setText("0");
				break;
		}

	}

}
