/*
 * Shows one outbound order with its detail lines and sends each scanned goods code to the server
 * to record a scan or to remove one. onCreate takes the order number and house code from the
 * intent, posts message 2 so loadData fetches the order, and fetches barcode rules in parallel.
 * Every network callback stores its result or errMsg in a field and then posts a numbered message
 * to myHandler, which updates views, plays sounds or shows dialogs. A scan from the Enter key or
 * btn_enter goes through save(). On success, message 10 swaps the returned line into listOrder,
 * recomputes the totals and bumps the piece count kept by SPUtil.
 */
package com.evlevia.staff.recall;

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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.recall.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallScanOutDetail extends AppCompatActivity implements
        OnClickListener, TextToSpeech.OnInitListener {

	private static final String DEBUG_TAG = "RecallScanOut";

	/**
	 * SPUtil key for the running piece count. initView and showData read it, message 10 increments
	 * it and btn_resetpcs sets it back to 0.
	 */
	public static final String key_CurrentPcs = "Recall_scanOut_currentpcs";

	RadioGroup group_type;

	TextView field_currentpcs;
	TextView field_orderno;
	TextView field_suppliername;
	TextView field_suppliercode;
	TextView field_status;
	TextView field_orderdate;

	TextView field_barcode;
	TextView field_containercode;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_total_qtyprepare;
	TextView field_scanresult;


	private PullToRefreshListView mPullRefreshListView;
	private OutOrderDetailAdapter orderAdapter;

	private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
	/**
	 * Detail line parsed from the last successful save reply. The callback writes it and message
	 * 10 reads it, so it must be set before message 10 is posted.
	 */
	OutOrderDetail scanInReturn;

	JsonUtil jsonUtil;

	/**
	 * Text for the 99x error dialogs. Each failing callback writes it just before posting its
	 * message, and the dialog reads it when the message is handled.
	 */
	public String errMsg;

	SoundPool soundPool;
	/**
	 * Sample ids returned by soundPool.load in initSoundPool and later passed to soundPool.play.
	 * Each is 0 until initSoundPool runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;

	int voiceIdBeep = 0;
	int voiceIdKuweicuowu = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdmeiyouzhaodao = 0;
	int voiceIdqingsaokuwei = 0;
	
	/**
	 * Sums over listOrder that showData rebuilds from scratch. Message 10 also recomputes totalQty
	 * and totalQtyScan before it calls showData.
	 */
	int totalQty=0;
	int totalQtyPrepare=0;
	int totalQtyScan=0;

	/**
	 * Holds only OrderNo and HouseCode from the intent until loadData replaces it with the
	 * server's order.
	 */
	com.evlevia.staff.wh.model.OutOrder order = new com.evlevia.staff.wh.model.OutOrder();

	int tmpCurrentPcs = 0;
	
	/**
	 * Set by save() and cleared by its callbacks. Only the Enter-key listener checks it, so a key
	 * scan made while a save is in flight is dropped.
	 */
	Boolean uploading = false;

	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
	/**
	 * Container codes mapped to themselves, so the map works as a set. loadBeihuoContainer fills
	 * it.
	 */
	Map<String, String> mapBeihuoContainer = new HashMap<String, String>();
	List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_scan_out_detail);

		// HouseCode is used only by loadPartNameRules, and OrderNo is used by loadData.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));

		jsonUtil = new JsonUtil();

		initSoundPool();

		// initView must run before message 2 is handled, because showData writes into the views it
		// looks up.
		initView();

		myHandler.sendEmptyMessage(2);
		// Runs alongside loadData. Both success paths post message 3, so showData may run twice.
		loadBarcodeRules();
		field_barcode.requestFocus();

	}

	/**
	 * Builds a pool that can play up to 15 sounds at once on the music stream and stores the id of
	 * each sample. SoundPool loads samples asynchronously, and a sample played before its load
	 * finishes is not heard.
	 */
	public void initSoundPool() {

		// 管理Sound资源
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);// 设置Sound池的可容纳音频的最大值
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// 设置修饰音频流的属性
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

		// 通过设置监听器监听音频流加载状态、成功与否
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});

	}

	@Override
	public void onInit(int status) {

	}

	public void initView() {

		TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
		// Appends the current department name, from SPUtil, in parentheses to the layout's title
		// text.
		activity_title.setText(activity_title.getText().toString() + "("
				+ SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		Button btn_reset = (Button) this.findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		Button btn_enter = (Button) this.findViewById(R.id.btn_enter);
		btn_enter.setOnClickListener(this);


		group_type = (RadioGroup) this.findViewById(R.id.group_type);
		

		field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
		// Restores the saved piece count, or 0 if none is stored, so the counter carries over
		// between visits to this screen.
		tmpCurrentPcs = SPUtil
				.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		field_orderno = (TextView) this.findViewById(R.id.field_orderno);
		field_suppliername = (TextView) this.findViewById(R.id.field_suppliername);
		field_suppliercode = (TextView) this.findViewById(R.id.field_suppliercode);
		field_status = (TextView) this.findViewById(R.id.field_status);
		field_orderdate = (TextView) this.findViewById(R.id.field_orderdate);

		field_containercode = (TextView) this.findViewById(R.id.field_containercode);
		field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) this.findViewById(R.id.field_total_qtyscan);
		field_total_qtyprepare = (TextView) this.findViewById(R.id.field_total_qtyprepare);

		field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);

		field_barcode = (TextView) this.findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN half of Enter is handled, so one key press triggers one
				// scan. An empty field returns false and lets the key pass on.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						if ("".equals(field_barcode.getText().toString()))
							return false;
						else{

							// Removes newline characters from the scanned text before rule
							// matching.
							String tmpboxno = field_barcode.getText().toString()
									.replaceAll("\n", "");
							
						    // isPartName is always false here, so only the uploading flag decides
						    // whether the scan is sent.
						    boolean isPartName = false;

							if (!isPartName && !uploading) {
								// Applies the barcode rules before the result is shown. save()
								// then reads GoodsCode from field_scanresult, so setText must come
								// before save().
								tmpboxno = checkAndGetBarcode(tmpboxno);
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, (float) 1.0);
								field_scanresult.setText(tmpboxno);
								save();
							} 
							// Clears the input whether or not a save was started, so a scan made
							// during an upload is discarded rather than queued.
							field_barcode.setText("");
							
							// Returning true consumes the Enter key so it does not also reach the
							// view.
							return true;
						}
					}
				}
				return false;
			}

		});

		initListview();

	}

	/**
	 * Binds the pull-to-refresh list to listOrder with pulling disabled, so the refresh listeners
	 * below are not reached by gestures.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setMode(Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityRecallScanOutDetail.this,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);

		// The adapter shares the listOrder reference. loadData and message 10 therefore change the
		// list in place with clear, addAll and set, and then call notifyDataSetChanged.
		orderAdapter = new OutOrderDetailAdapter(ActivityRecallScanOutDetail.this,
				R.layout.recall_item_scan_out_detail, listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

					}
				});

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Fills the header from order, refreshes the list and the piece count, and rebuilds the three
	 * totals from every line. For example, lines with qty 5 and 3 and scanned qty 2 and 3 show a
	 * total of 8 and a scanned total of 5.
	 */
	public void showData() {

		// Any status outside 2 to 4 shows the same label as 1.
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
			break;
		default:
			field_status.setText("未审核");
			break;

		}

		field_orderno.setText(order.getOrderNo());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
		field_suppliercode.setText(order.getSupplierCode());
		field_suppliername.setText(order.getSupplierName());

		orderAdapter.notifyDataSetChanged();

		// Rereads the count from SPUtil rather than trusting tmpCurrentPcs, so the value written
		// by message 10 or by btn_resetpcs is what is shown.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		totalQtyScan=0;
		totalQty=0;
		totalQtyPrepare=0;

		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
			totalQtyPrepare = totalQtyPrepare + listOrder.get(i).getQtyPrepare();
			totalQty = totalQty + listOrder.get(i).getQty();
		}

		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
		field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));
	}

	/**
	 * Fetches container code rules for the listed container types in this order's house and
	 * replaces partCodeRules on success. Like the other loaders, it reports outcomes this way:
	 * cancel 991, transport error 992, exception while parsing 993, server failure 994, and error
	 * code 99999 as 995.
	 */
	public void loadPartNameRules() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallScanOutDetail.this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(ActivityRecallScanOutDetail.this)));

		// The server receives the container types as a single comma-separated query value.
		pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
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
					// A null or empty reply posts no message at all, so the screen stays as it
					// was.
					if (result != null && !result.equals("")) {

						if (jsonUtil.jsonReturnSuccess(result)) {

							// The list is cleared before parsing. If parsing throws, partCodeRules
							// stays empty and message 993 is shown.
							partCodeRules.clear();

							String data = jsonUtil.jsonReturnData(result);

							List<ContainerCodeRule> tmpList = JSON.parseArray(data,
									ContainerCodeRule.class);

							if (tmpList != null) {
								partCodeRules.addAll(tmpList);

							}
							myHandler.sendEmptyMessage(3);

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode))// token过期
								myHandler.sendEmptyMessage(995);
							else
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
	 * POSTs an empty JSON filter for page 1 with page size 1000 and replaces barcodeRules with the
	 * rows returned. checkAndGetBarcode reads the result.
	 */
	public void loadBarcodeRules() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");

		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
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
					if (result != null && !result.equals("")) {

						if (jsonUtil.jsonReturnSuccess(result)) {

							barcodeRules.clear();

							String data = jsonUtil.jsonReturnData(result);

							List<BarcodeRule> tmpList = JSON.parseArray(data,
									BarcodeRule.class);

							if (tmpList != null) {

								barcodeRules.addAll(tmpList);

							}

							myHandler.sendEmptyMessage(3);

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode))// token过期
								myHandler.sendEmptyMessage(995);
							else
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
	 * Returns the segment at BarcodeStart from the first rule of RuleType 0 whose Separator splits
	 * the scan into exactly Segments parts. If no rule matches, or the rules have not loaded yet,
	 * the scan is returned unchanged. The separator is quoted, so it splits literally, and
	 * String.split drops trailing empty parts. For example, with separator ",", Segments 3 and
	 * BarcodeStart 1, "A,B,C" yields "B", while "A,B," splits into only 2 parts and does not
	 * match.
	 */
	public String checkAndGetBarcode(String tmpBarcode) {

		for (BarcodeRule bar : barcodeRules) {
			if (bar.getRuleType() == 0) {
				if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments())
					return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar
							.getBarcodeStart()];
			}
		}

		return tmpBarcode;

	}
	


	/**
	 * POSTs a filter for rows with Delflag 0 and one container type, page 1 with page size 10000.
	 * On success it fills only mapBeihuoContainer and posts no refresh message.
	 */
	public void loadBeihuoContainer() {

		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "wh/housecontainer/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "10000");

		pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
		pdest.setAsJsonContent(true);

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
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
					if (result != null && !result.equals("")) {

						if (jsonUtil.jsonReturnSuccess(result)) {

							mapBeihuoContainer.clear();

							String data = jsonUtil.jsonReturnData(result);

							List<HouseContainer> tmpList = JSON.parseArray(data,
									HouseContainer.class);
							// If the data parses to null, this loop throws and the catch reports
							// message 993 after the map was already cleared.
							for (HouseContainer obj : tmpList) {
								mapBeihuoContainer.put(obj.getContainerCode(),
										obj.getContainerCode());
							}

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode))// token过期
								myHandler.sendEmptyMessage(995);
							else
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
	 * GETs the full order by OrderNo. On success, message 3 redraws the screen.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "wh/outorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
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
					if (result != null && !result.equals("")) {

						if (jsonUtil.jsonReturnSuccess(result)) {

							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							// The whole order, including status and supplier fields, is replaced
							// by a non-null server copy.
							com.evlevia.staff.wh.model.OutOrder tmpOrder = JSON.parseObject(data,
									com.evlevia.staff.wh.model.OutOrder.class);

							// listOrder is cleared even when the order parses to null, so the list
							// goes empty while order keeps its intent values.
							listOrder.clear();

							if (tmpOrder != null) {
								order = tmpOrder;
								// A null details list makes addAll throw, and the catch reports
								// message 993.
								listOrder.addAll(order.getDetails());
							}

							myHandler.sendEmptyMessage(3);

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode))// token过期
								myHandler.sendEmptyMessage(995);
							else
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
	 * Records or removes one scan of the goods code on this order. OrderNo is read from the header
	 * view that showData filled, not from the order field, so it is whatever was last shown.
	 */
	public void save() {
		uploading = true;
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOutPart");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallScanOutDetail.this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(ActivityRecallScanOutDetail.this)));

		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
		// With the delete radio button checked, the scan is sent with delete=true. Any other
		// choice sends false.
		if (group_type.getCheckedRadioButtonId()==R.id.rdo_type_delete)
			pdest.addQueryStringParameter("delete","true");
		else
			pdest.addQueryStringParameter("delete","false");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		// Every outcome clears uploading and posts message 13, which the handler ignores.
		x.http().get(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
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
				// xUtils calls onFinished after the other callbacks, so uploading is cleared here
				// on every outcome, even if a callback above threw.
				uploading = false;

				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onSuccess(String result) {

				myHandler.sendEmptyMessage(13);
				uploading=false;
				try {
					
					if (result != null && !result.equals("")) {

						if (jsonUtil.jsonReturnSuccess(result)) {

							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							scanInReturn = JSON.parseObject(data,
									com.evlevia.staff.wh.model.OutOrderDetail.class);

							myHandler.sendEmptyMessage(10);

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							// Codes -300 and -301 are forwarded as message ids that only play a
							// sound. They set no errMsg and show no dialog.
							if ("99999".equals(errCode))// token过期
								myHandler.sendEmptyMessage(995);
							else if ("-300".equals(errCode))// 重复扫
								myHandler.sendEmptyMessage(-300);
							//超数量
							else if ("-301".equals(errCode))
								myHandler.sendEmptyMessage(-301);
							else {
								errMsg = jsonUtil.jsonReturnMsg(result);

								// Any other server failure plays the failure sound and then shows
								// dialog 994 with the server's message.
								soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0,
										(float) 1.0);

								myHandler.sendEmptyMessage(994);
							}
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
	 * Shows a short toast. Message 4 is the only caller here.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the activity. Every view change from a network callback goes through it.
	 */
	public final Handler myHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Success dialog. Pressing OK dismisses it and closes this screen.
			case 1:
				// 保存成功
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

										ActivityRecallScanOutDetail.this.finish();

									}
								}).create().show();

				break;

			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float) 1.0);
				break;
			case -301:
				soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, (float) 1.0);
				break;
			case 2:
				loadData();
				break;

			case 3:
				showData();
				break;
			case 4:
				messageBox("保存成功");
				break;
			
				
			// Swaps the returned line into every position with the same product code, recomputes
			// the totals, and adds 1 to the stored piece count. For example, a stored count of 4
			// becomes 5 and is saved and shown. If no product code matches, the list stays
			// unchanged but the count still goes up.
			case 10:// 正常扫描之后，刷新listview，
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, (float) 1.0);
				totalQtyScan=0;
				totalQty=0;

				Boolean isfind=false;
				for (int i = 0; i < listOrder.size(); i++) {

					if (listOrder.get(i).getProductCode()
							.equals(scanInReturn.getProductCode())) {

						isfind = true;

						listOrder.set(i, scanInReturn);
					}

					// The sum is taken after any replacement at i, so the totals include the
					// server's new scanned quantity.
					totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
					totalQty = totalQty + listOrder.get(i).getQty();

				}

				field_total_qty.setText(String.valueOf(totalQty));
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));

				tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
				tmpCurrentPcs += 1;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,tmpCurrentPcs, 1, true);

				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

				// showData rebuilds all three totals and rereads the count that was just saved, so
				// it agrees with the values set above.
				showData();
				orderAdapter.notifyDataSetChanged();

				break;
			// Uses errMsg as both the dialog title and its message.
			case 999:

				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();

				break;

			case 990:
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();
				// falls through: the 992 dialog is shown as well
			case 992:
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();

				break;
			case 993:
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败993").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();

				break;
			case 994:
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败994").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								}).create().show();

				break;
			// After the dialog is dismissed, PopupUtil opens the login screen.
			case 995:// token过期
				new AlertDialog.Builder(ActivityRecallScanOutDetail.this)
						.setIcon(
								ActivityRecallScanOutDetail.this.getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(ActivityRecallScanOutDetail.this);
									}
								}).create().show();

				break;
			case 13:
				break;

			}

		}
	};
	
	/**
	 * btn_enter sends the raw field text. Unlike the Enter key, it does not apply
	 * checkAndGetBarcode or check uploading.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_enter:
			if (!field_barcode.getText().toString().equals("")) {
				field_scanresult.setText(field_barcode.getText().toString());
				field_barcode.setText("");
				soundPool.play(voiceIdBeep, 1, 1, 1, 0, (float) 1.0);
				save();
			}
			
			break;

		case R.id.btn_resetpcs:

			// Sets the stored piece count back to 0. The label is updated directly, because
			// showData would otherwise show the old value only until its next reread.
			SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,
					1, true);

			field_currentpcs.setText("0");

			break;
			
		// Clears the container, input and result fields, then reloads the order through message 2,
		// which discards any local changes to the list.
		case R.id.btn_reset:
			
			field_containercode.setText("");
			field_barcode.setText("");
			field_scanresult.setText("");

			myHandler.sendEmptyMessage(2);

			break;

		default:
			break;
		}
	}

}
