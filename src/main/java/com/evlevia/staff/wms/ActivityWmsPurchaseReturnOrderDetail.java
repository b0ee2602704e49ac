/*
 * Shows one purchase return order and records scan-outs against it. onCreate reads the order
 * number from the intent, prepares sounds and views, then posts message 2 to myHandler. That
 * message runs loadData, which replaces the order and its detail list, requests the container code
 * rules and posts 3 so showData fills the header. Each Enter on the barcode field either sets the
 * current location, when the code matches a rule's prefix and length, or cleans a product barcode
 * and calls save. Network callbacks set errMsg or scanInReturn and then post a message code, and
 * myHandler turns each code into a sound, a dialog or a list and total update.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.PurchaseReturnOrderDetailAdapter;
import com.evlevia.staff.wms.model.PurchaseReturnOrder;
import com.evlevia.staff.wms.model.PurchaseReturnOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsPurchaseReturnOrderDetail extends AppCompatActivity implements
		View.OnClickListener, TextToSpeech.OnInitListener  {
	// 声明调试标记
	private static final String DEBUG_TAG = "ReturnOrder";
	/**
	 * Preference key for the running scan count; showData reads it, each successful scan
	 * increments it, and the reset button writes 0 to it, so the count is kept through SPUtil
	 * rather than only in this activity.
	 */
	public static final String key_CurrentPcs = "ReturnOrder_scan_currentpcs";
	//Ui界面基本控件
	private PullToRefreshListView mPullRefreshListView;

	/**
	 * This same list instance is handed to the adapter, so it is always cleared and refilled in
	 * place, followed by notifyDataSetChanged, and never reassigned.
	 */
	private List<PurchaseReturnOrderDetail> listOrder = new ArrayList<PurchaseReturnOrderDetail>();
	private PurchaseReturnOrderDetailAdapter orderAdapter;

	TextView field_orderno;
	TextView field_status;
	TextView field_orderdate;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	/**
	 * Its amount is sent as the qty parameter of every ScanOut request.
	 */
	AmountView field_qty;//本次出库数量
	TextView field_thousecode;//库号
	TextView field_containercode;
	TextView field_scanresult;//条码
	TextView field_barcode;//条码
	TextView field_currentpcs;//扫描序列号
	SoundPool soundPool;
	int voiceIdChenggong = 0;//成功
	int voiceIdChongfusaomiao = 0;//重复扫描
	int voiceIdmeiyoujilu = 0;//没有记录
	int voiceIdsaomiaoshibai = 0;//扫描失败
	int voiceIdyisaomiao = 0;//已扫描
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;//数量超了
	int voiceIdmeiyouzhaodao = 0;//没有找到
	int voiceIdqingsaokuwei = 0;//请扫库位

	/**
	 * Network callbacks and the barcode check assign this just before posting an error code,
	 * because the handler's dialogs read it when they are shown.
	 */
	public String errMsg;//错误信息

	/**
	 * Both totals are recomputed from every line of listOrder after each successful scan, so they
	 * are not running sums.
	 */
	int totalQty = 0;//合计数量
	int totalQtyScan = 0;//合计出库数量
	/**
	 * Holds only the order number until loadData swaps in the whole object parsed from the server;
	 * showData and loadPartNameRules read from the replacement.
	 */
	PurchaseReturnOrder order = new PurchaseReturnOrder();
	/**
	 * Written by save's success callback and read by handler case 10, which merges it into
	 * listOrder.
	 */
	PurchaseReturnOrderDetail scanInReturn;//扫描返回的明细

	int tmpCurrentPcs = 0;
	/**
	 * True from the start of save until a callback clears it; while it is set, product scans are
	 * discarded without a request, but location scans are still accepted.
	 */
	Boolean uploading = false;
	/**
	 * Prefix and length rules that mark a scanned code as a location. The list stays empty until
	 * loadPartNameRules succeeds, so until then no scan can set a location and every product scan
	 * is turned away with the location prompt.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

	JsonUtil jsonUtil;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_purchasereturn_order_detail);
		//获取传递参数
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		jsonUtil = new JsonUtil();
		// Sounds and views are set up first because the loading triggered by message 2 writes to
		// these views and plays these sounds. Sending the message makes loading run only after
		// onCreate returns.
		initSoundPool();
		initView();
		myHandler.sendEmptyMessage(2);
		field_barcode.requestFocus();
	}

	/**
	 * 初始化音频池
	 * */
	public void initSoundPool() {
		// SoundPool.Builder and AudioAttributes need API level 21 or later.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		//加载音频资源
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

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});

	}

	public void initView() {
		//绑定返回事件
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//重置
		Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
		// Clicks on the reset button go to this activity's onClick, which zeroes the stored scan
		// count.
		btn_resetpcs.setOnClickListener(this);

		field_currentpcs = (TextView)this.findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) this.findViewById(R.id.field_orderno);
		field_status = (TextView) this.findViewById(R.id.field_status);
		field_orderdate = (TextView) this.findViewById(R.id.field_orderdate);
		field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) this.findViewById(R.id.field_total_qtyscan);
		field_qty = (AmountView) this.findViewById(R.id.field_qty);
		field_thousecode = (TextView) this.findViewById(R.id.field_thousecode);
		field_containercode = (TextView) this.findViewById(R.id.field_containercode);
		field_scanresult = (TextView)this.findViewById(R.id.field_scanresult);
		//扫描
		field_barcode = (TextView)this.findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Reacts only to the key-down of Enter; the key-up and other keys reach the final
				// return false and are left to the view.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// With an empty field, Enter is not consumed and nothing is sent.
					if (ActivityWmsPurchaseReturnOrderDetail.this.field_barcode.getText().toString().equals("")) {
						return false;
					}

					//解析条码
					String tmpboxno = ActivityWmsPurchaseReturnOrderDetail.this.field_barcode.getText().toString().replaceAll("\n", "");
					//扫描的是库位条码
					boolean isPartName = false;
					// Every rule is checked with no early exit. For a rule with prefix "A" and
					// length 6, "A01002" becomes the location, while "A0100" or "B01002" do not.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							isPartName = true;
							field_containercode.setText(tmpboxno);

						}
					}
					//非库位
					if (!isPartName) {
						// A product scan during an upload is dropped, and the field is cleared so
						// the next scan starts fresh.
						if (uploading) {
							field_barcode.setText("");
							return true;
						}
						//非库位码，检测库位条码是否存在
						if (field_containercode.getText().toString().equals("")) {
							errMsg = "请先扫描库位";
							field_barcode.setText("");
							ActivityWmsPurchaseReturnOrderDetail.this.myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
							return true;
						} else {
							//处理
							if (tmpboxno.contains("-")) {
								tmpboxno = tmpboxno.replaceAll("-", "");
							}
							if (tmpboxno.contains(" ")) {
								tmpboxno = tmpboxno.split(" ", -1)[0];
							}
							if (tmpboxno.contains(";")) {
								tmpboxno = tmpboxno.split(";", -1)[0];
							}
							if (tmpboxno.contains("|")) {
								// The pipe is escaped because split takes a regular expression;
								// the limit of -1 does not change element 0.
								tmpboxno = tmpboxno.split("\\|", -1)[0];
							}
							//进行出库--
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							// save reads the barcode from this view, so it has to be set before
							// the call.
							field_scanresult.setText(tmpboxno);
							ActivityWmsPurchaseReturnOrderDetail.this.save();
						}
					}
					// Runs after both location and product scans, leaving the field empty for the
					// next code.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});


		//listview
		initListview();
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// A pull-down only updates the last-updated label and does not reload the
						// order.
						String label = DateUtils.formatDateTime(
								ActivityWmsPurchaseReturnOrderDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						//下拉刷新
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityWmsPurchaseReturnOrderDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
					}
				});

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);

		// The adapter shares listOrder, so changing that list and notifying the adapter is how the
		// rows change.
		orderAdapter = new PurchaseReturnOrderDetailAdapter(this,
				R.layout.wms_item_transferorder_out_detail, listOrder);

		actualListView.setAdapter(orderAdapter);


		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {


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

	public void showData() {
		// Status codes without a case here, including 4 and 5, show the unknown label.
		switch (order.getStatus()) {
			case 0:
				field_status.setText("未提交");
				break;
			case 1:
				field_status.setText("已提交");
				break;
			case 2:
				field_status.setText("已审批");
				break;
			case 3:
				field_status.setText("退货中");
				break;
			case 6:
				field_status.setText("已完成");
				break;
			case 7:
				field_status.setText("已取消");
				break;
			default:
				field_status.setText("未知");
				break;

		}

		field_orderno.setText(order.getOrderNo());
		// The order date is shown as month, day, hour and minute.
		field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		orderAdapter.notifyDataSetChanged();

		// The stored scan count is read back with a default of 0, so a fresh install shows 0.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		// These header totals come from the order object, while case 10 later recomputes them by
		// summing the lines.
		field_total_qty.setText(String.valueOf(order.getQty()));
		field_total_qtyscan.setText(String.valueOf(order.getQtyOut()));
	}

	public void loadPartNameRules() {
		// HouseCode is taken from the order that loadData loaded, which is why this request is
		// only sent from loadData's success path.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		// The rules are requested for this comma-separated set of container types in one call.
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// An empty response is ignored, and any earlier rules are kept.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The rules are cleared only on a successful response, so a failed reload
						// keeps the previous rules. A null parse leaves the list empty.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" shows the login-timeout dialog (995), and every other
						// code shows the server message in dialog 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// A parse or processing exception shows its message in dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The prefix in the message tells which request failed, since all three requests
				// share dialog 992.
				errMsg = "loadPartNameRules:" + ex.getMessage();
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

	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/purchasereturnorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						PurchaseReturnOrder tmpOrder = JSON.parseObject(data, PurchaseReturnOrder.class);
						// The list is cleared before the null check. If the parse returns null,
						// the list stays empty while the old order object is kept, and the rules
						// request and showData still run.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							// A null details list makes addAll throw, so control goes to the catch
							// and dialog 993.
							listOrder.addAll(order.getDetails());
						}
						// The rules request is sent only after the order is replaced, so HouseCode
						// is present.
						loadPartNameRules();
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
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void save() {
		// The flag is set before the request so that scans arriving during it are dropped by the
		// key listener.
		uploading = true;

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/purchasereturnorder/ScanOut");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The order number comes from the header text that showData set, so it is empty if the
		// order never loaded.
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("qty", field_qty.getAmount());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				// The flag is cleared before the response is parsed, so the next scan is accepted
				// even if parsing fails.
				uploading = false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// The returned detail is stored for handler case 10, which updates the
						// matching line and the totals.
						scanInReturn = JSON.parseObject(data, PurchaseReturnOrderDetail.class);
						ActivityWmsPurchaseReturnOrderDetail.this.myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						// Failures play different sounds. "99999" shows the login dialog, "30002"
						// plays the duplicate-scan sound here, "-300" and "-301" are posted for
						// the handler to play the duplicate or over-quantity sound, and any other
						// code plays the failure sound and shows the server message in dialog 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放重复扫描
						} else {
							if ("-300".equals(errCode)) {
								ActivityWmsPurchaseReturnOrderDetail.this.myHandler.sendEmptyMessage(-300);
							} else if ("-301".equals(errCode)) {
								ActivityWmsPurchaseReturnOrderDetail.this.myHandler.sendEmptyMessage(-301);
							} else {
								errMsg = jsonUtil.jsonReturnMsg(result);
								//播放扫描失败
								soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
				// A transport error shows dialog 992 with its message and clears the upload flag.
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
				// The flag is cleared here as well, so it ends false whichever of the other
				// callbacks ran.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	// handler类接收数据
	public final Handler myHandler = new Handler() {
		// Built with no Looper argument, the handler uses the looper of the thread that creates
		// the activity. Callbacks post a code, and this switch does the sound, dialog or view work
		// for each.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放重复扫描
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);//播放超量
					break;
				//返回提示
				case 1:
					// Shows a success dialog whose confirm button closes the activity.
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											ActivityWmsPurchaseReturnOrderDetail.this.finish();
										}
									}).create().show();
					break;
				//刷新数据
				case 2:
					loadData();
					break;
				case 3:
					showData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Each line whose product code matches the returned detail is replaced by it, and
				// then both totals are summed over all lines. With lines qty 5/out 2 and qty 3/out
				// 0, a return of qty 5/out 3 for the first gives totals 8 and 3.
				case 10:
					//播放成功语音
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					//更新出库数，合计出库数
					totalQtyScan = 0;
					totalQty = 0;
					for (int i = 0; i < listOrder.size(); i++) {
						if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan = totalQtyScan + listOrder.get(i).getQtyOut();
						totalQty = totalQty + listOrder.get(i).getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));

					//更新扫描序列号
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);//读取扫描序列号
					tmpCurrentPcs++;//扫描序列号自增1
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);//存入扫描序列号
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));//更新界面扫描序列号
					orderAdapter.notifyDataSetChanged();
					break;
				case 990:
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 991:
					// The code in each dialog title tells which path failed: 991 cancelled, 992
					// transport error, 993 exception while handling a response, 994 failure
					// reported by the server.
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 995:
					// Dialog 995 sends the user to the login screen through PopupUtil once they
					// confirm.
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityWmsPurchaseReturnOrderDetail.this);
										}
									}).create().show();
					break;
				case 999:
					// Dialog 999 uses errMsg for both the title and the message; the
					// missing-location check uses it.
					new AlertDialog.Builder(ActivityWmsPurchaseReturnOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setMessage(ActivityWmsPurchaseReturnOrderDetail.this.errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Uses the application context, so the toast does not hold a reference to this activity.
	 */
	private void messageBox(String err) {
		Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Only the reset button is handled. It writes 0 to the stored count and the view, so the
		// next successful scan shows 1.
		switch (v.getId()) {
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0), 1, true);
				field_currentpcs.setText("0");
				break;
			default:
				break;
		}
	}



}
